/*
 * Marks a property that forms part of a class's key.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

interface IPOKeyProperty extends IProperty {

}
