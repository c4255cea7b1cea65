package com.huawei.nglct.jni;

/**
 * Marks a response the native NE manager fills in.
 */
public interface TEJNIGnlRsp
{
}
