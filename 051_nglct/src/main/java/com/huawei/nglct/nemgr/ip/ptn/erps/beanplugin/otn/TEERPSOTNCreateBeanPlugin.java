/*
 * Finishes an ERPS creation but looks only at the first operation with command 37896 and ignores
 * all the others. If that operation succeeded, its input fields are copied into a new
 * TEETHERPSMOPO, which is saved with createNEERpsToDB and, unless its ERPS ID reads -1, reported
 * to E2E with the "create" tag. If it failed, its code is only logged and errRet gets nothing from
 * this method.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 类TEERPSOTNCreateBeanPlugin 的实现描述： ERPS OTN CREATE ERPS
 * 
 * 
 */
public class TEERPSOTNCreateBeanPlugin extends TEBeanPlugin {

    /**
     * Logger for the failed error code.
     */
    private Logger normalLog = TELogFactory.getNormalLogger();

    @Override
    public TEErrInfoReturn doAfterSendMessage(final int neID, final SubFunc subFunc, final List<Operation> opers) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TEETHERPSMOPO ethErpsMO = new TEETHERPSMOPO();
        Operation o;
        Input i;
        // True only when the matched 37896 operation succeeded; it guards both the save and the
        // report.
        boolean saveDBflag = false;
        List<Integer> errCodeList = new ArrayList<Integer>(opers.size());
        // The loop ends at the first 37896 operation whether it succeeded or failed, so a second
        // 37896 operation is never read.
        for (int m = 0, n = opers.size(); m < n; m++) {
            o = opers.get(m);
            i = o.getInput();
            // Hold-off, WTR, guard and level commands are skipped, so unlike the E2E create plugin
            // those fields keep the MO defaults.
            if (o.getCmdid() != 37896) {
                continue;
            }
            int errCode = TEETHERPSBeanPluginUtil.getErrorCode(o);
            if (0 == errCode) {
                ethErpsMO.setSlotID(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("slotid")));
                ethErpsMO.setErpsID(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("erpsid")));
                ethErpsMO.setEastSubSlotId(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("eastSubSlotId")));
                ethErpsMO.setEastPortID(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("eastPortId")));
                ethErpsMO.setWestPortID(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("westPortId")));
                ethErpsMO.setWestSubSlotId(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("westSubSlotId")));
                ethErpsMO.setRplPortID(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("rplPortId")));
                ethErpsMO.setIsRplOwner(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("isRPLOwnerFlag")));
                ethErpsMO.setCtrlVlan(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("ctrlVlan")));
                ethErpsMO.setDesMacAddr(TEETHERPSBeanPluginUtil.getStrValue(i.getPartValue("desMacAddr")));
                // Compatible version is fixed at 1, matching the E2E create plugin.
                ethErpsMO.setCompatibleVersion(1);
                saveDBflag = true;

            } else {
                // The failure goes only to this local list for the log; errRet is left untouched,
                // so the caller sees no error for it.
                errCodeList.add(errCode);
            }
            break;

        }

        // The list holds at most one code, because of the break below.
        if (!errCodeList.isEmpty()) {
            normalLog.info("Save DB fail:create erps fail,errorCode = " + errCodeList);
        }

        // With no 37896 operation, or a failed one, nothing is saved or sent and errRet is
        // returned as created.
        if (saveDBflag) {

            TEETHERPSBeanPluginUtil.createNEERpsToDB(neID, ethErpsMO, errRet);
            // An ERPS ID of -1 after the save skips the E2E report.
            if (-1 == ethErpsMO.getErpsID()) {
                return errRet;
            }

            QAsnERPSInfoList erpsInfoList = new QAsnERPSInfoList();
            QAsnERPSInfo erpsInfo = TEE2EErpsUtil.convertETHERPSMopotoQAsnErpsInfo(ethErpsMO, neID);
            erpsInfoList.add(erpsInfo);
            TELogFactory.getE2ELogger().info("send to E2E: create ERPS---" + erpsInfo.toString());
            // The tag is the bytes of "create"; 11537155 is the same code the E2E create plugin
            // sends.
            TEETHERPSBeanPluginUtil.sendRpt(erpsInfoList, "create".getBytes(), 11537155);
        }
        return errRet;
    }

}
