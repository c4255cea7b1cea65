/*
 * Binds a method to a REST URL and HTTP method, read back at runtime by reflection.
 */
package com.huawei.trans.common.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only methods can carry the annotation. It is retained at runtime so that
 * getDeclaredMethod(...).getAnnotation can find it.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RestReqMapping {
    // URL path, which may contain "{name}" placeholders that get filled in from urlParams.
    String value();
    
    // HTTP verb. Only "POST", "GET", "PUT" and "DELETE" are dispatched by RestfullService.
    String method();
}
