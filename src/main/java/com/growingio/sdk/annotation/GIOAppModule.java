/*
 * Member-less marker annotation. With no @Retention it stays in class files but is not visible
 * through runtime reflection.
 */
package com.growingio.sdk.annotation;

public @interface GIOAppModule {
}
