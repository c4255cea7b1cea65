package com.huawei.nglct.jni;

import com.huawei.nglct.jni.struct.JniAsnDataType;
import com.huawei.nglct.jni.struct.TEJNIGnlReq;
import com.huawei.nglct.jni.struct.TEJNIGnlRsp;
import com.huawei.nglct.neobj.TEAsnNeInfo;

/**
 * Gives callers a way to dispatch without depending on the static TECNEMgrService methods.
 */
public interface ITECNEMgrService {

    /**
     * 
     * @description : Dispatch message <br>
     * 
     * @return long result code
     */
    public abstract long dispatch(TEAsnNeInfo destNeInfo, int cMethodCmd,
            TEJNIGnlReq req, TEJNIGnlRsp rsp);

    /**
     * 
     * @description : Dispatch asn message <br>
     * 
     * @return long result code
     */
    public abstract long dispatchAsn(TEAsnNeInfo destNeInfo,
            JniAsnDataType asnDataType);

}
