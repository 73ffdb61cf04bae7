// Stand-in for the billing SDK's purchase listener, which can't be had here (see README).
package com.gl.bw;

/** Told how a billing ended: a() cancelled, a(request) failed, a(request, response) paid. */
public interface e {
    void a();

    void a(d request);

    void a(d request, a_2 response);
}
