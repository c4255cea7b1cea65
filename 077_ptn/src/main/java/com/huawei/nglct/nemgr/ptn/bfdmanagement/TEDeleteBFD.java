/*
 * Deletes a BFD session and can put the request behind a second user check. modifyInputParams
 * strips an authentication row from the input and records whether the check is needed. sendMessage
 * then runs the check before delegating to the normal send, and the result decides what writeLog
 * and getDetailStr report. The flags are instance state, so these calls must happen on the same
 * bean, with modifyInputParams before sendMessage.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.security.TETokenCheckMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.platformadapter.asn.AsnSecondaryAuthReq;
import com.huawei.uflight.platformadapter.asn.AsnSecondaryAuthRsp;

import java.io.File;

public class TEDeleteBFD extends TENEExplorerBean {
    /**
     * res is set by getDetailStr on each call.
     */
    private TEResourceUtil res = null;
    /*
     * 水平认证rowparams
     */
    private RowParams authRowPamrams;
    /*
     * 是否需要水平认证
     */
    private boolean isNeedAuth = false;
    /*
     * 水平认证结果
     */
    private boolean authResult = true;

    /**
     * Row 0 is treated as the authentication row only if it has an "isNeedAuth" parameter.
     * Removing it leaves the session rows for the normal request.
     */
    protected void modifyInputParams() {
        if (inputData.getBussinessParams().getRowParams(0).getParam("isNeedAuth") != null) {
            authRowPamrams = inputData.getBussinessParams().removeRowParams(0);
            // Only the exact string "true" turns the check on; any other value leaves isNeedAuth
            // false.
            isNeedAuth = "true".equals(authRowPamrams.getParam("isNeedAuth").getValue());
        }
    }

    @Override
    public int sendMessage(int neid) {
        // When the check is needed and returns a non-zero code, the delete is never sent, and that
        // code is returned in place of the send result.
        if (isNeedAuth) {
            int retCode = secondaryAuth();
            if (retCode != 0) {
                authResult = false;
                return retCode;
            }
        }
        return super.sendMessage(neid);
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        // After a failed check, the log is written with a substituted error message, then the
        // original message is put back so the caller's outputData is unchanged.
        if (!authResult) {
        	ErrorMessage error = outputData.getErrorMessage();
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090647072));
            super.writeLog(neid, subfunc, inputData, user, ipAddress,
                    outputData);
            outputData.setErrorMessage(error);
        } else {
        	super.writeLog(neid, subfunc, inputData, user, ipAddress,
                    outputData);
        }
    }
    
    /**
     * 进行水平认证
     * @return 错误码
     */
    private int secondaryAuth() {
        AsnSecondaryAuthReq authReq = new AsnSecondaryAuthReq();
        // The token is read from the authentication row; tokens that need decrypting are
        // decrypted, and others are converted to bytes as they are.
        Param tokenParam = authRowPamrams.getParam("HTTPREQUEST_TOKEN");
        final String rsatoken = tokenParam.getValue();
        // 无需解密的token直接转为字节
        if (!TETokenCheckMgr.isTokenNeedDecrypt(rsatoken)) {
            authReq.token = EncryptUtils.convertStr2Byte(rsatoken);
        } else {
            authReq.token = EncryptUtils.decrypt(tokenParam.getValue());
        }
        // The token parameter is removed from the row once it has been copied into the request.
        authRowPamrams.removeParam(tokenParam);
        authReq.userName = EncryptUtils.decrypt(authRowPamrams
                .getParam("userAuth").getValue());
        authReq.password = EncryptUtils.decrypt(authRowPamrams.getParam(
                "pwdAuth").getValue());
        AsnSecondaryAuthRsp authRsp = new AsnSecondaryAuthRsp();
        // The request goes to the security process; a zero result means a response arrived, not
        // that the user passed the check.
        final int result = TEASN1CommMgr.sendCommand(TEASN1CommMgr.SECU_PROCID,
                authReq, authRsp, 1669);
        // The decrypted password is cleared from the request once the command has returned.
        authReq.password = null;
        if (result == 0) {
            TELogFactory.getNormalLogger().error(
                    " auth end! retCode = " + authRsp.result.intValue());
            TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(authRsp));
            // The response's own result code becomes the return value, and sendMessage treats
            // non-zero as failure.
            return authRsp.result.intValue();
        } else {
            TELogFactory
                    .getNormalLogger()
                    .error(
                            "checkUserOperation start checkUserOperation error. There is no response message. retCode = "
                                    + result);
            // -100 is returned when no response message was obtained, which also blocks the
            // delete.
            return -100;
        }
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
    	final StringBuffer filePath = new StringBuffer(80);
    	filePath.append("ptn").append(File.separator).append("res").append(
    			File.separator).append("bfdmanagement").append(File.separator)
    			.append("bfdmanagement_").append(
    					TESysManagerBean.getInstance().getlanguage()).append(".ini");
    	res = TEGetFilePath.getResource(neid, filePath);
        final StringBuffer operDesc = new StringBuffer();
        operDesc.append(res.getString("DELETE_BFD")).append(" ");
        // This reads "sessionindex" in lower case, while the apply path reads "sessionIndex".
        operDesc.append(res.getString("SESSIONINDEX")).append(":").append(rowparams.getParam("sessionindex").getValue());
        // With the check enabled, the decrypted user name and the success or failure text are
        // added on new lines. This relies on authRowPamrams still holding "userAuth".
        if (isNeedAuth) {
            operDesc.append("\n\r");
            operDesc.append(res.getString("authUser")).append(EncryptUtils
                    .convertByte2Str(EncryptUtils.decrypt(authRowPamrams.getParam("userAuth").getValue())));
            operDesc.append("\n\r");
            operDesc.append(res.getString("authResult"))
                    .append(authResult ? res.getString("successful") : res.getString("failed"));
        }

        return operDesc.toString();
    }
}
