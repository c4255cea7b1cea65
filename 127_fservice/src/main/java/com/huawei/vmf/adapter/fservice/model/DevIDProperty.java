package com.huawei.vmf.adapter.fservice.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the property path (dot separated) that holds the device ID of the annotated model.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DevIDProperty {
    /**
     * RUNTIME retention lets the path be read by reflection. Only types can carry this annotation.
     */
    String value();
}
