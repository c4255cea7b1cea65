/*
 * Runs a secondary authentication for a request and reports its outcome. The first row of the
 * input supplies a token, user name and password; these go into an ASN.1 request sent to the
 * security process. The numeric result, or a fixed error code when no response arrives, is
 * returned as the single parameter "performSedAuthResult" in a new one-row output.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.security.TETokenCheckMgr;
import com.huawei.uflight.platformadapter.asn.AsnSecondaryAuthReq;
import com.huawei.uflight.platformadapter.asn.AsnSecondaryAuthRsp;

/**
 * 二次鉴权
 *
 * 获取二次鉴权结果
 *
 */
public class TEPerformSedAuth extends TENEExplorerBean {

    /**
     * ASN.1 command code passed to sendCommand to select the secondary authentication operation.
     */
    private static final int ASNCMD_SECONDARY_AUTH = 1669;

    /**
     * Reported instead of a response code when sendCommand returns non-zero, so callers can tell a
     * failed exchange apart from an authentication verdict.
     */
    private static final int SECONDARY_AUTH_SERVICE_ABNORMAL = -100;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        // Stores the call arguments in inherited fields; outputData is rebuilt on each call.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();

        // 鉴权结果
        Param resultParam = new Param();
        resultParam.setName("performSedAuthResult");
        // Only row 0 of the input is read; any further rows are ignored.
        int result = authUserAndPassword(inputData.getBussinessParams()
                .getRowParams(0));
        resultParam.setValue(String.valueOf(result));

        RowParams rowParams = new RowParams();
        rowParams.addParam(resultParam);
        BussinessParams buss = new BussinessParams();
        buss.addRowParams(rowParams);

        outputData.setBussinessParams(buss);
        return outputData;
    }

    private int authUserAndPassword(RowParams rowParams) {
        Param tokenParam = rowParams.getParam("HTTPREQUEST_TOKEN");
        String rsatoken = tokenParam.getValue();
        AsnSecondaryAuthReq authReq = new AsnSecondaryAuthReq();
        // Tokens that TETokenCheckMgr reports as not needing decryption are converted to bytes as
        // they are; all others are decrypted first.
        if(!TETokenCheckMgr.isTokenNeedDecrypt(rsatoken)){
            authReq.token = EncryptUtils.convertStr2Byte(rsatoken);
        }else{
            authReq.token = EncryptUtils.decrypt(tokenParam.getValue());
        }
        // The token parameter is removed from the caller's row after use, so the input data no
        // longer holds it.
        rowParams.removeParam(tokenParam);
        authReq.userName = EncryptUtils.decrypt(rowParams.getParam("userAuth")
                .getValue());
        authReq.password = EncryptUtils.decrypt(rowParams.getParam("pwdAuth")
                .getValue());
        AsnSecondaryAuthRsp authRsp = new AsnSecondaryAuthRsp();
        int result = TEASN1CommMgr.sendCommand(TEASN1CommMgr.SECU_PROCID,
                authReq, authRsp, ASNCMD_SECONDARY_AUTH);
        // Zero means a response was received; only then is authRsp filled and its result returned.
        if (result == 0) {
            TELogFactory.getNormalLogger().info(
                    "Perform secondary authentication end! retCode = "
                            + authRsp.result.intValue());
            TELogFactory.getNormalLogger().info(TEAsn1Util.getAsn1String(authRsp));
            return authRsp.result.intValue();
        } else {
            TELogFactory.getNormalLogger().error("Perform secondary authentication error. There is no response message. retCode = " + result);
            return SECONDARY_AUTH_SERVICE_ABNORMAL;
        }
    }
}
