/*
 * Resolves the near-side and far-side NE IDs for a source and destination NE pair through one JNI
 * dispatch routed to the source NE, and packs the outcome into a TEJniHopResult. If the dispatch
 * fails, the caller's own IDs come back with the dispatch error code. If it succeeds, both IDs and
 * the error code come from the response, so callers must check isAllSuccess before trusting the
 * IDs.
 */
package com.huawei.nglct.jni.hop;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.TECNEMgrService;
import com.huawei.nglct.jni.struct.TEJNIHopGetFarSideNERsp;
import com.huawei.nglct.jni.struct.TEJNIHopGetFarSideNeReq;
import com.huawei.nglct.neobj.TEAsnNeInfo;

/**
 * 获取近远端网元
 * 
 */
public class TEHopNearFarSideService
{
    /**
     * 根据源端网元ID和目的端网元ID，获取近端网元ID和远端网元ID
     * @param _srcNEID
     * @param _dstNEID
     * @return 包括返回错误码、近端网元ID和远端网元ID（调用jni失败时为传入的源端和目的端网元ID）
     */
    public static TEJniHopResult getFarNeID(int _srcNEID, int _dstNEID)
    {
        int nearSideNeId = -1;

        int farSideNeId = -1;

        TEJNIHopGetFarSideNeReq reqJni = new TEJNIHopGetFarSideNeReq(_srcNEID, _dstNEID);

        TEJNIHopGetFarSideNERsp respJni = new TEJNIHopGetFarSideNERsp();

        TELogFactory.getNormalLogger().info("Begin to call jni that provided by U2000 server.");

        TEAsnNeInfo neInfo = new TEAsnNeInfo();

        neInfo.setNeid(_srcNEID);

        // Command code 3 is routed to the source NE; a nonzero return means no answer arrived, so
        // respJni is not read and the input IDs are reused below.
        long errcode = TECNEMgrService.dispatch(neInfo, 3, reqJni, respJni);

        TELogFactory.getNormalLogger().info("U2000 Server has return the result");

        if (0L == errcode)
        {
            TELogFactory.getNormalLogger().info("Successed to call JNI.");

            nearSideNeId = respJni.getNearEndNeID();

            farSideNeId = respJni.getFarEndNeID();

            // errcode is replaced by the server's own code, so a delivered call that failed on the
            // server still yields a nonzero result, while the IDs are copied from the response
            // either way.
            errcode = respJni.getErrcode();
            String errCodeInfor;
            if (0L == errcode)
            {
                errCodeInfor = "The errcode that U2000 returned is 0";
            }
            else
            {
                errCodeInfor = "The errcode that U2000 returned is" + errcode;
            }
            TELogFactory.getNormalLogger().info(errCodeInfor);
        }
        else
        {
            TELogFactory.getNormalLogger().info("Failed to call JNI. Error codeis" + errcode);

            // 如果调用jni接口失败，返回原来的NEID
            nearSideNeId = _srcNEID;

            farSideNeId = _dstNEID;
        }

        TELogFactory.getNormalLogger().info("nearSideNeId=" + nearSideNeId);
        TELogFactory.getNormalLogger().info("farSideNeId=" + farSideNeId);

        TEJniHopResult result = new TEJniHopResult(errcode, nearSideNeId, farSideNeId);

        return result;
    }
}
