/*
 * Response holding a single error code, which stays -1 unless the one-argument constructor sets
 * it.
 */
package com.huawei.nglct.jni.struct;

public class TERTNDataChangeNoticeRsp extends TEJNIGnlRsp {

    private long errcode = -1;

    public TERTNDataChangeNoticeRsp(){

    }
    public TERTNDataChangeNoticeRsp(long _errcode){
        this.errcode = _errcode;
    }

    public long getErrcode() {
        return errcode;
    }

}
