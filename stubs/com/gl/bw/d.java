// Stand-in for the billing SDK's billing request, which can't be had here (see README).
package com.gl.bw;

/** One billing request, handed back to the purchase listener. */
public class d {
}
