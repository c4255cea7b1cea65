/*
 * Carries one native process's ID and handler number as a JSON-serialisable bean; the fields are
 * public and also reachable through plain getters and setters.
 */
package com.huawei.nglct.jni.struct;

import com.huawei.nglct.jsonbase.TEJsonBase;

/**
 *<p> JNIProcInfo Class </p>
 * 
 * <p>JNI进程信息类<p>
 * 
 */
public class JNIProcInfo extends TEJsonBase {
    
    public int procID;
    
    public int procHandler;
    
    public int getProcID() {
        return procID;
    }

    public void setProcID(int procID) {
        this.procID = procID;
    }

    public int getProcHandler() {
        return procHandler;
    }

    public void setProcHandler(int procHandler) {
        this.procHandler = procHandler;
    }
}
