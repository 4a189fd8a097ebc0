/*
 * Annotation listing module names in its required modules member. With no @Retention it is not
 * readable through runtime reflection.
 */
package com.growingio.sdk.annotation.compiler;

public @interface Index {
    String[] modules();
}
