package com.huawei.nglct.jni;

/**
 * Marks a request passed to the native NE manager.
 */
public interface TEJNIGnlReq
{
}
