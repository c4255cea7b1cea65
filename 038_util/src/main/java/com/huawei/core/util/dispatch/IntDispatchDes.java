/*
 * Runtime-visible method annotation giving the integer key under which IntDispatcher routes calls
 * to that method.
 */
package com.huawei.core.util.dispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface IntDispatchDes {

    public int dispatchKey();

}
