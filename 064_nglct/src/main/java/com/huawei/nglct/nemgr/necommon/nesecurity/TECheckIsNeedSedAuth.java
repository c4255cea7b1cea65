/*
 * Asks the security process over ASN.1 whether an operation on a network element needs secondary
 * authorization, and returns the answer as a single output parameter. performBussinessProcess
 * reads row 0 of the input, passes it to checkIsNeedSecondaryAuth, and wraps the returned code
 * string under the name "isNeedSedAuth". The check builds its request from the row's
 * objectClassName, accessName, HTTPREQUEST_TOKEN and objectType params plus an FDN naming the NE,
 * sends it, and turns the reply into a code string. As a side effect it removes the token param
 * from the caller's input row.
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
import com.huawei.nglct.util.fdn.FDNBuilder;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.uflight.platformadapter.asn.ASNSTRINGS;
import com.huawei.uflight.platformadapter.asn.Access;
import com.huawei.uflight.platformadapter.asn.AsnIsNeedSecondaryAuthReq;
import com.huawei.uflight.platformadapter.asn.AsnIsNeedSecondaryAuthRsp;
import com.huawei.uflight.platformadapter.asn.OperationCondition;

/**
 * Tecs check operation is need secondary auth
 */
public class TECheckIsNeedSedAuth extends TENEExplorerBean {

    /**
     * ASN command
     */
    private static final int ASNCMD_CHECK_ISNEED_SECONDARYAUTH = 0x0684;

    /**
     * perform Bussiness Process
     * 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc,
            final Datainterface inputData, final Datainterface memeryData, final String user,
            final String ipAddress) {
        // The arguments are stored in the inherited fields first, because the check below builds
        // its FDN from the neid field rather than from its own argument.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        BussinessParams buss = new BussinessParams();
        RowParams rowParams = new RowParams();
        Param param = new Param();
        param.setName("isNeedSedAuth");
        // The output has exactly one row with one param, whose value is either the server's result
        // code or "1" when no reply arrived.
        param.setValue(checkIsNeedSecondaryAuth(neid, inputData.getBussinessParams().getRowParams(0)));
        rowParams.addParam(param);
        buss.addRowParams(rowParams);
        outputData.setBussinessParams(buss);
        return outputData;
    }

    /**
     * Check operation is need secondary auth
     * 
     * @param neID neID
     * @param rowParams row Params
     * @return the return code of server
     */
    private String checkIsNeedSecondaryAuth(final int neID, final RowParams rowParams) {

        AsnIsNeedSecondaryAuthReq asnReq = new AsnIsNeedSecondaryAuthReq();
        // Access info
        Access accnfo = new Access();
        // These strings go into the request as bytes in the platform default charset, because that
        // is what String.getBytes() uses.
        accnfo.objectClassName = rowParams.getParam("objectClassName").getValue().getBytes();
        accnfo.accessName = rowParams.getParam("accessName").getValue().getBytes();
        asnReq.access = accnfo;
        // Token
        Param tokenParam = rowParams.getParam("HTTPREQUEST_TOKEN");

        String rsatoken = tokenParam.getValue();

        // The token is sent either as plain converted bytes or as decrypted bytes, depending on
        // what TETokenCheckMgr reports for this value.
        if (!TETokenCheckMgr.isTokenNeedDecrypt(rsatoken)) {
            asnReq.token = EncryptUtils.convertStr2Byte(rsatoken);
        } else {
            asnReq.token = EncryptUtils.decrypt(tokenParam.getValue());
        }

        // delete the token value
        rowParams.removeParam(tokenParam);

        // By this point the token param has been removed from the caller's row, so anything that
        // reads inputData later no longer finds it. objectType is a separate param, so the removal
        // does not affect it.
        OperationCondition optCon = new OperationCondition();
        optCon.type = rowParams.getParam("objectType").getValue().getBytes();
        ASNSTRINGS fdns = new ASNSTRINGS();

        FDNBuilder fdnBd = new FDNBuilder();
        // The operation target is a single FDN for the NE, built from the neid field that
        // performBussinessProcess set.
        fdnBd.append(FDNTypeEnum.NE, neid);

        fdns.add(fdnBd.getValue().getBytes());
        optCon.fdns = fdns;
        asnReq.operationObj.add(optCon);

        AsnIsNeedSecondaryAuthRsp asnCheckRsp = new AsnIsNeedSecondaryAuthRsp();
        // sendCommand fills asnCheckRsp in place. Only a return of 0 means a reply arrived, and
        // only then is asnCheckRsp.result read.
        int result = TEASN1CommMgr.sendCommand(TEASN1CommMgr.SECU_PROCID, asnReq, asnCheckRsp,
                ASNCMD_CHECK_ISNEED_SECONDARYAUTH);
        if (result == 0) {
            TELogFactory.getNormalLogger().error("check is need auth end! retCode = " + asnCheckRsp.result.intValue());
            TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(asnCheckRsp));
            // For example, a reply whose result is 0 yields the string "0".
            return String.valueOf(asnCheckRsp.result.intValue());
        } else {
            TELogFactory.getNormalLogger().error("checkUserOperation start checkUserOperation error. "
                    + "There is no response message. retCode = " + result);
            // When no reply arrives the method returns "1", so a caller sees the same value as
            // when the server itself answered 1.
            return String.valueOf(1);
        }
    }

}
