package com.huawei.nglct.jni;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.asncommu.TEJniDispatchAsnMsg;
import com.huawei.nglct.jni.struct.JniAsnDataType;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 
 * @Description: <br>
 *               This is the service class for wnemgr's jni interface.
 */
final class TEWNEMgrService {

    private static Logger embededWnemgrlog = TELogFactory
            .getembededWnemgrLogger();

    /**
     * Only logs the request and response; no message is sent. Both must be non-null.
     */
    public static void dispatch(int wMethodCmd, FStruct req, FStruct rsp) {
        embededWnemgrlog.info(req.toString());
        embededWnemgrlog.info(rsp.toString());
    }

    /**
     * 
     * @description : Dispatch asn message <br>
     * 
     * @return int error code, always 0
     */
    public static int dispatchAsnMsg(JniAsnDataType asnDataType) {
        // Always returns 0; any failure inside TEJniDispatchAsnMsg.dispatch shows up only as an
        // exception.
        int errorCode = 0;
        TEJniDispatchAsnMsg.dispatch(asnDataType);
        embededWnemgrlog.info(asnDataType.toString());

        return errorCode;
    }

}
