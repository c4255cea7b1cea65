/*
 * Rebuilds the stored LMP control-channel table for an NE from its reply to a control-channel
 * query. doAfterSendMessage skips failed operations and sends each
 * NSCMD_ION_LMP_GET_CONTROL_CHANNEL reply to the handler, which deletes all existing records and
 * inserts one record per output row. Each handled operation's errors are collected separately and
 * merged into the returned result, which is set to 2 on any failure.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONCommon;
import com.huawei.nglct.po.embeddednemgrmo.TELmpAddCCMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.List;

import org.slf4j.Logger;

public class TEQueryLmpCCBeanPlugin extends TEBeanPlugin{
    
    /** 日志类 */
    private static final Logger logger = TELogFactory.getNormalLogger();

    public static final int ETHERNET_TYPE = 5;
    
    /**
     * 功能描述: 后处理<br>
     *
     * @param neid
     * @param subFunc
     * @param operationList
     * @return TEErrInfoReturn
     */
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        // 输出参数
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        String operName = null;
        for (Operation oper : operationList) {
            // Failed operations are skipped, so the previously stored channels stay in place.
            if (!TEBeanPluginUtil.isOperSuccess(oper)) {
                continue;
            }

            operName = oper.getName();
            
            if ("NSCMD_ION_LMP_GET_CONTROL_CHANNEL".equals(operName)) {
                // 查询外部通道操作
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_ION_LMP_GET_CONTROL_CHANNEL(neid, oper, tempErrRet);
                if(0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            } 
        }

        return errRet;
    }

    private void handleNSCMD_ION_LMP_GET_CONTROL_CHANNEL(int neID, Operation oper,
            TEErrInfoReturn errRet) {
        // step1 clean 外部通道
        TEAddLmpCCDbMgr.delAllLmpCCFromDB(neID, errRet);

        Output[] outputs = oper.getOutput();
        for (Output output : outputs) {
            // parseInt throws on a missing or non-numeric slot or port, and the exception is not
            // caught here.
            long slotid = Integer.parseInt(output.getPartValue("slotid"));
            // Every control-channel record gets subboard 255; no sub-card value is read from the
            // reply.
            long subCardId = 255;
            long port = Integer.parseInt(output.getPartValue("port"));
            // Destination and next-hop addresses are converted from hex text to IP strings by
            // TEASONCommon.hexConvertIPStr before storage.
            String destaddrIp = TEASONCommon.hexConvertIPStr(
                    output.getPartValue("destaddr"));
            String nexthopaddrIp = TEASONCommon.hexConvertIPStr(
                    output.getPartValue("nexthop"));
            TELmpAddCCMOPO lmpCCMO = new TELmpAddCCMOPO();
            lmpCCMO.setBoard(slotid);
            lmpCCMO.setSubboard(subCardId);
            lmpCCMO.setPort(port);
            lmpCCMO.setRemoteaddr(destaddrIp);
            lmpCCMO.setNexthopaddr(nexthopaddrIp);
            TEAddLmpCCDbMgr.createLmpAddCCMOToDB(neID, lmpCCMO, errRet);
            
        }
        // operation结果是否有错误
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

}
