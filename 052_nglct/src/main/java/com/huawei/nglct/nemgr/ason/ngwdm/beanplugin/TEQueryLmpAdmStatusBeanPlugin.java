/*
 * Post-processes the NE's reply to an LMP status query by rebuilding the stored LMP admin-status
 * table for that NE. doAfterSendMessage walks the returned operations, skips failed ones, and for
 * each NSCMD_ION_SC_GET_LMP_STATUS reply clears the table and inserts one record per output row
 * whose linksignaltype is an OMS or fiber type. Errors from each handled operation are merged into
 * the returned result, which is set to 2 when any of them failed.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.TELmpAdmStatusMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.List;

import org.slf4j.Logger;

/**
 * Description     : LMP管理状态查询BeanPlugin
 */
public class TEQueryLmpAdmStatusBeanPlugin extends TEBeanPlugin {
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * Only output rows whose linksignaltype equals this value or SIGNALTYPE_FIBER are stored; rows
     * with other types are skipped.
     */
    public static int SIGNALTYPE_OMS = 12;

    public static int SIGNALTYPE_FIBER = 51;

    /**
     * 功能描述:后处理
     *
     * @param neid
     * @param subFunc
     * @param operationList
     * @return TEErrInfoReturn
     */
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList){
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        String operName = null;
        for (Operation oper : operationList) {
            // Operations that did not succeed are skipped and leave the stored table unchanged.
            if (!TEBeanPluginUtil.isOperSuccess(oper)) {
                continue;
            }
            operName = oper.getName();
            if ("NSCMD_ION_SC_GET_LMP_STATUS".equals(operName)) {
                // Each operation gets its own error holder; a nonzero result marks the whole call
                // as 2 and appends that operation's error list.
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_ION_SC_GET_LMP_STATUS(neid, oper, tempErrRet);
                if (0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            } 
        }

        return errRet;
    }

    private void handleNSCMD_ION_SC_GET_LMP_STATUS(int neID, Operation oper,
            TEErrInfoReturn errRet) {
        // step1 clean adminStatus table
        TELmpAdmStatusDbMgr.delAllLmpAdmStatusFromDB(neID, errRet);

        Output[] outputs = oper.getOutput();
        for (Output output : outputs) {
            // Integer.parseInt throws NumberFormatException on a null or non-numeric part value,
            // and nothing in this method catches it.
            int linksignaltype = Integer
                    .parseInt(output.getPartValue("linksignaltype"));
            if ((SIGNALTYPE_OMS == linksignaltype) || (SIGNALTYPE_FIBER == linksignaltype)) {
                // Slot, sub-card and port are parsed as int and widened to long for the MO
                // setters.
                long slotid = Integer.parseInt(output.getPartValue("slotid"));
                long subCardId = Integer
                        .parseInt(output.getPartValue("subCardId"));
                long port = Integer.parseInt(output.getPartValue("port"));
                int lmpStatus = Integer
                        .parseInt(output.getPartValue("lmpStatus"));
                TELmpAdmStatusMOPO lmpAdmStatusMO = new TELmpAdmStatusMOPO();
                lmpAdmStatusMO.setBoard(slotid);
                lmpAdmStatusMO.setSubboard(subCardId);
                lmpAdmStatusMO.setPort(port);
                // The raw signal type and LMP status are converted by TELmpAdmStatusDbMgr helpers
                // before they are stored.
                lmpAdmStatusMO.setPayload(TELmpAdmStatusDbMgr.getSignalType(linksignaltype));
                lmpAdmStatusMO.setAdminstatus(TELmpAdmStatusDbMgr.getAdminStatus(lmpStatus));
                TELmpAdmStatusDbMgr.createLmpAdmStatusToDB(neID, lmpAdmStatusMO, errRet);
            }
        }
        // operation结果是否有错误
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }


}
