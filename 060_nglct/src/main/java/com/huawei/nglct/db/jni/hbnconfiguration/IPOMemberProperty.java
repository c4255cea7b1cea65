/*
 * Marks an ordinary mapped property held in a class's property map.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

interface IPOMemberProperty extends IProperty {

}
