/*
 * Annotation whose one required member, path, names a class. With no @Retention it is not visible
 * through runtime reflection.
 */
package com.growingio.sdk.annotation;

public @interface GIOTracker {
    Class<?> path();
}
