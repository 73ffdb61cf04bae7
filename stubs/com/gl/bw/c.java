// Stand-in for the billing SDK's logo listener, which can't be had here (see README).
package com.gl.bw;

/** Told when the logo is done. */
public interface c {
    void a();
}
