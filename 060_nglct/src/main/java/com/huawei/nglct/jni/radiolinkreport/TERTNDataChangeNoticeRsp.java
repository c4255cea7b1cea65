package com.huawei.nglct.jni.radiolinkreport;

import com.huawei.nglct.jni.TEJNIGnlRsp;

/**
 * 
 * This class is a response of TERTNDataChangeNoticeReq.
 *  
 */
public class TERTNDataChangeNoticeRsp implements TEJNIGnlRsp {
    /**
     * Stays -1 when the empty constructor is used; no setter exists to change it later.
     */
    private long errcode = -1;

    public TERTNDataChangeNoticeRsp(long _errcode) {
        errcode = _errcode;
    }

    public TERTNDataChangeNoticeRsp() {

    }
    
    /**
     * @return the errcode
     */
    public long getErrcode() {
        return errcode;
    }
}
