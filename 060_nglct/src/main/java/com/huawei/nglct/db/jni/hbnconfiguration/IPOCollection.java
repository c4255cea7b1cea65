/*
 * Describes a mapped collection by its name, element type and key.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

interface IPOCollection {

    String getName();

    String getElementType();

    IPOKey getKey();

}
