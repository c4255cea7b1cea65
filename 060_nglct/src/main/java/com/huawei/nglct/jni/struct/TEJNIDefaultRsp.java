package com.huawei.nglct.jni.struct;

/**
 * Response of JNI calls that return nothing but their return code.
 */
public class TEJNIDefaultRsp extends TEJNIGnlRsp
{
}
