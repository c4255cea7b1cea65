/*
 * Annotation with a single required string element, regular.
 */
package com.huawei.core.basemo.model;

public @interface MOFilterMethod {
    String regular();
}
