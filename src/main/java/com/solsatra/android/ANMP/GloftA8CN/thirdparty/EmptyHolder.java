/*
 * Declares an empty final class that has no members or behavior.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

final public class EmptyHolder {
}
