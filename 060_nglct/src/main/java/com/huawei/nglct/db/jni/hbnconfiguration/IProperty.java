/*
 * A mapped property described by its name, type and column name.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

public interface IProperty {

    String getName();

    String getType();

    String getColumnName();

}
