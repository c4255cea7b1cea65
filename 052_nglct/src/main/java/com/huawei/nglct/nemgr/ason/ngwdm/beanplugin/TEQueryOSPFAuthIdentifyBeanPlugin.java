/*
 * Refreshes the stored OSPF authentication settings for an NE from its reply to an MD5 auth-type
 * query. doAfterSendMessage skips failed operations and passes each NSCMD_ION_OSPF_GET_MD5AUTHTYPE
 * reply to a handler that clears the table and inserts one record per output row, with the auth
 * code cut at its first NUL character and then AES-encrypted. Errors are gathered per operation
 * and merged, with the overall result set to 2 when any operation failed.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEOSPFAuthIdentifyMOPO;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.List;

public class TEQueryOSPFAuthIdentifyBeanPlugin extends TEBeanPlugin {

    /**
     * 功能描述: 后处理
     *
     * @param neid
     * @param subFunc
     * @param operationList
     * @return TEErrInfoReturn
     */
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc,
            List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();

        String operName = null;
        for (Operation oper : operationList) {
            if (!TEBeanPluginUtil.isOperSuccess(oper)) {
                continue;
            }
            operName = oper.getName();
            if ("NSCMD_ION_OSPF_GET_MD5AUTHTYPE".equals(operName)) {
                // 查询OSPF认证信息操作
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                // OSPF_AUTHTYPE db操作
                handleNSCMD_ION_OSPF_GET_MD5AUTHTYPE(neid, oper, tempErrRet);
                // A nonzero result from the handler marks the overall return as 2 and appends that
                // operation's errors.
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }
        return errRet;
    }

    private void handleNSCMD_ION_OSPF_GET_MD5AUTHTYPE(int neID, Operation oper,
            TEErrInfoReturn errRet) {
        // Existing records are removed first so the table holds only the current reply; a delete
        // failure is recorded, and the inserts still run.
        TEOSPFAuthIdentifyDbMgr.delAllOSPFAuthIdentifyFromDB(neID, errRet);

        Output[] outputs = oper.getOutput();
        for (Output output : outputs) {
            long authType = Integer.parseInt(output.getPartValue("authType"));
            long slotid = Integer.parseInt(output.getPartValue("slotid"));
            // Subboard is fixed at 255 for every record rather than read from the reply.
            long subCardId = 255;
            long port = Integer.parseInt(output.getPartValue("port"));
            // iftype and pathnum are stored as the control-interface type and channel number.
            long iftype = Integer.parseInt(output.getPartValue("iftype"));
            long pathnum = Integer.parseInt(output.getPartValue("pathnum"));
            String authCode = output.getPartValue("authCode");
            // 截断到第一个结束符
            char end = 0;
            // The code field may contain trailing NUL characters; cutting at the first one turns
            // "abc" followed by three NULs into "abc", and a value with no NUL is kept whole.
            if (!authCode.equals("") && authCode.indexOf(end)>-1) {
                authCode = authCode.substring(0, authCode.indexOf(end));
            }
            
            TEOSPFAuthIdentifyMOPO mo = new TEOSPFAuthIdentifyMOPO();
            mo.setBoard(slotid);
            mo.setSubboard(subCardId);
            mo.setPort(port);
            mo.setCtrliftype(iftype);
            mo.setChannelno(pathnum);
            mo.setAuthtype(authType);
            // The auth code is AES-encrypted with EncryptUtils before it is put on the MO, so the
            // DAO receives only the encrypted form.
            mo.setAuthCode(EncryptUtils.encryptAES(authCode));
            TEOSPFAuthIdentifyDbMgr.createOSPFAuthIdentifyToDB(neID, mo, errRet);
        }
        // operation结果是否有错误
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }
}
