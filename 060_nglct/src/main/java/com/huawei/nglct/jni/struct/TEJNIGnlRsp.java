package com.huawei.nglct.jni.struct;

import com.huawei.nglct.jsonbase.TEJsonBase;

/**
 *<p> TEJNIGnlRsp Class </p>
 * 
 * <p> Jni 出参 基类 <p>
 * 
 */
public class TEJNIGnlRsp extends TEJsonBase {
    
}
