// Stand-in for the billing SDK's billing response, which can't be had here (see README).
package com.gl.bw;

/** The answer to a paid billing request. */
public class a_2 {
}
