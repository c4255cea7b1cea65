/*
 * Stores the OSPF authentication setting of a port in the database after the device accepts the
 * set command. doAfterSendMessage passes each successful MD5-auth-type operation to a handler. The
 * handler reads board, port, interface type, path number, auth type and auth code from the
 * operation. It replaces any stored record for the same board and port with a new one, keeps the
 * auth code encrypted, and writes the database result back into the operation.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEOSPFAuthIdentifyMOPO;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * 下发成功后，将OSPF认证设置同步到数据库
 */
public class TESetOSPFAuthIdentifyBeanPlugin extends TEBeanPlugin {

    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for (Operation oper : operationList) {

            if(false == TEBeanPluginUtil.isOperSuccess(oper))
            {
                continue;
            }
            operName = oper.getName();

            // NSCMD_ION_OSPF_SET_MD5AUTHTYPE
            if ("NSCMD_ION_OSPF_SET_MD5AUTHTYPE".equals(operName)) {
                handleNSCMD_ION_OSPF_SET_MD5AUTHTYPE(neid,oper);
            }
        }
        
        return errRet;
    }
    
    /**
     *handleNSCMD_ION_OSPF_SET_MD5AUTHTYPE
     * 
     *
     * @param neID
     * @param oper
     */
    @SuppressWarnings("deprecation")
    private void handleNSCMD_ION_OSPF_SET_MD5AUTHTYPE(int neID, Operation oper)
    {
        // 创建错误返回码
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // Long.parseLong throws NumberFormatException for an empty or non-numeric value, so each
        // of these five inputs must be present as a number.
        long slotid=Long.parseLong(TEBeanPluginUtil.getInputPartValueStr(oper, "slotid", ""));
        long port=Long.parseLong(TEBeanPluginUtil.getInputPartValueStr(oper, "port", ""));
        long iftype=Long.parseLong(TEBeanPluginUtil.getInputPartValueStr(oper, "iftype", ""));
        long pathnum=Long.parseLong(TEBeanPluginUtil.getInputPartValueStr(oper, "pathnum", ""));
        
        long authType=Long.parseLong(TEBeanPluginUtil.getInputPartValueStr(oper, "authType", ""));
        long subCardId = 255;
        String authCode = TEBeanPluginUtil.getInputPartValueStr(oper, "authCode", "");
        // Trimming first means a code made only of spaces counts as empty below.
        authCode = authCode.trim();
        
        // 获取返回值中的错误码
        List<TEOSPFAuthIdentifyMOPO> ospfAuthIdentifyMOList = TEOSPFAuthIdentifyDbMgr.getOSPFAuthIdentifyFromDB(neID, errRet);
        // If the read fails, the handler returns before changing anything and without filling a
        // result into the operation.
        if (0 !=  errRet.getResult()) {
            return;
        }
                
        TEOSPFAuthIdentifyMOPO ospfAuthIdentifyMO = null;
        for(TEOSPFAuthIdentifyMOPO tempMO : ospfAuthIdentifyMOList){
            // Records are matched on board and port only. A new setting for the same port
            // therefore replaces the old one even when the interface type or path number differ.
            if( (tempMO.getBoard() == slotid)
            		&& (tempMO.getPort() == port)){
                ospfAuthIdentifyMO = tempMO;
                break;
            }
        }

        if (null != ospfAuthIdentifyMO) {
            // The old record is removed and a new one is created instead of being updated in
            // place. The delete and the create share errRet, and the create runs whatever the
            // delete reported.
            TEOSPFAuthIdentifyDbMgr.delOSPFAuthIdentifyFromDB(neID, ospfAuthIdentifyMO, errRet);
        }
        
        ospfAuthIdentifyMO = new TEOSPFAuthIdentifyMOPO();
        
        ospfAuthIdentifyMO.setBoard(slotid);
        ospfAuthIdentifyMO.setSubboard(subCardId);
        ospfAuthIdentifyMO.setPort(port);
        ospfAuthIdentifyMO.setCtrliftype(iftype);
        ospfAuthIdentifyMO.setChannelno(pathnum);
        ospfAuthIdentifyMO.setAuthtype(authType);
        //密码加密存储
        if(authCode.equals("")){
        	ospfAuthIdentifyMO.setAuthCode("");
        }else{
        	ospfAuthIdentifyMO.setAuthCode(EncryptUtils.encryptAES(authCode));
        }
        TEOSPFAuthIdentifyDbMgr.createOSPFAuthIdentifyToDB(neID, ospfAuthIdentifyMO, errRet);

        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
        return;    
    }

}
