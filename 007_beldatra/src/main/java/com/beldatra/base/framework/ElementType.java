/*
 * Runtime-retained annotation carrying one Class value, so it can be read through reflection.
 */
package com.beldatra.base.framework;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ElementType
{
    public Class<?> value();
}
