// Stand-in for the billing SDK's exit listener, which can't be had here (see README).
package com.gl.bw;

/** Told how the exit dialog was answered: a() to quit, b() to stay. */
public interface b {
    void a();

    void b();
}
