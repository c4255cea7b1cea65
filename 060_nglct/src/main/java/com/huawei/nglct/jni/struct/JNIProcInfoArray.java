/*
 * Holds a list of process records for JSON exchange.
 */
package com.huawei.nglct.jni.struct;

import com.huawei.nglct.jsonbase.TEJsonBase;

import java.util.ArrayList;
import java.util.List;

/**
 *<p> JNIProcInfoArray Class </p>
 * 
 * <p>进程信息列表对象类<p>
 * 
 */
public class JNIProcInfoArray extends TEJsonBase {

    /**
     * Starts as an empty list, but setProcArray stores whatever reference it is given, including
     * null.
     */
    List<JNIProcInfo> procArray = new ArrayList<JNIProcInfo>();

    public List<JNIProcInfo> getProcArray() {
        return procArray;
    }

    public void setProcArray(List<JNIProcInfo> procArray) {
        this.procArray = procArray;
    }
}
