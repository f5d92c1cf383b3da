/*
 * Holds the app's custom permission names as string constants, each prefixed with the package
 * name.
 */
package com.lorralor.mg;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * These compile-time string constants are inlined into any code that uses them.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="com.lorralor.mg.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE="com.lorralor.mg.permission.JPUSH_MESSAGE";
    }
}
