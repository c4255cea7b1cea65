/*
 * A class's primary key, exposed only as an iterator over its properties.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

public interface IPOKey {

    IPropertyIterator iterator();

}
