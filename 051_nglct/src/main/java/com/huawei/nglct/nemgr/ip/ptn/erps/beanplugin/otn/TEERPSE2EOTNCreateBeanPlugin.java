/*
 * Finishes an ERPS creation after its operations were sent to an NE. A first pass checks each
 * operation's error code; the first non-zero code is recorded as an operation failure and the
 * method returns at once, so nothing is saved. Otherwise a second pass folds the inputs of all
 * operations into one TEETHERPSMOPO by command id. That record is saved with createNEERpsToDB and
 * then, unless its ERPS ID reads -1, converted to a QAsnERPSInfo and reported to E2E in a one-item
 * list.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.otn;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.TENEERPSBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.TEETHERPSMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 类TEERPSE2EOTNCreateBeanPlugin 的实现描述： ERPS E2E CREATE ERPS
 *
 **/
public class TEERPSE2EOTNCreateBeanPlugin extends TEBeanPlugin {

    /**
     * Logger for the error-code summary before the save.
     */
    private Logger normalLog = TELogFactory.getNormalLogger();

    /**
     * Returns errRet, which collects failures from addOperFail and from createNEERpsToDB; every
     * path returns this same object.
     */
    @Override
    public TEErrInfoReturn doAfterSendMessage(final int neID, final SubFunc subFunc, final List<Operation> opers) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // One MO gathers fields from every operation. A field whose command is absent from opers
        // keeps the TEETHERPSMOPO default.
        TEETHERPSMOPO ethErpsMO = new TEETHERPSMOPO();
        int errCode = 0;
        Operation o;
        Input i;
        List<Integer> errCodeList = new ArrayList<Integer>(opers.size());
        // Error pass only. It stops at the first failing operation: with three operations where
        // the second returns code X, errRet gets one failure for X and the third is never checked.
        for (int m = 0, n = opers.size(); m < n; m++) {
            o = opers.get(m);
            errCode = TENEERPSBeanPluginUtil.getErrorCode(o);
            if (0 != errCode) {
                TENEERPSBeanPluginUtil.addOperFail(neID, errRet, errCode);
                errCodeList.add(errCode);
                return errRet;
            }
        }

        if (!errCodeList.isEmpty()) {
            normalLog.info("Save DB fail:create erps fail,errorCode = " + errCodeList);
        }

        // Fill pass. Each command id writes its own fields; if the same id occurs twice, the later
        // operation overwrites the earlier values, and ids not listed are ignored.
        for (int m = 0, n = opers.size(); m < n; m++) {
            o = opers.get(m);
            i = o.getInput();
            switch (o.getCmdid()) {
                // Carries the identity, port, RPL, control VLAN and destination MAC fields; the
                // compatible version is fixed at 1 rather than read from the input.
                case 37896:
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
                    ethErpsMO.setCompatibleVersion(1);
                    break;
                case 37900:
                    ethErpsMO.setHoldOffTime(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("holdoffTime")));
                    break;
                case 37902:
                    ethErpsMO.setWtrTime(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("wtrTime")));
                    break;
                case 37904:
                    ethErpsMO.setGuardTime(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("guardTime")));
                    break;
                case 37906:
                    // One command carries two values, entity level and send interval.
                    ethErpsMO.setEntityLevel(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("entityLevel")));
                    ethErpsMO.setPktTrsInterval(TEETHERPSBeanPluginUtil.getIntValue(i.getPartValue("sendInterval")));
                    break;
                default:
                    break;
            }
        }
        // The save must come before the report, since the report is built from the saved MO; save
        // errors go into errRet.
        TEETHERPSBeanPluginUtil.createNEERpsToDB(neID, ethErpsMO, errRet);
        // An ERPS ID of -1 after the save ends the method before any E2E report is sent.
        if (-1 == ethErpsMO.getErpsID()) {
            return errRet;
        }

        QAsnERPSInfoList erpsInfoList = new QAsnERPSInfoList();
        // Converted with neID so the E2E record is tied to this NE.
        QAsnERPSInfo erpsInfo = TEE2EErpsUtil.convertETHERPSMopotoQAsnErpsInfo(ethErpsMO, neID);
        erpsInfoList.add(erpsInfo);
        TELogFactory.getE2ELogger().info("send to E2E: create ERPS---" + erpsInfo.toString());
        // Reported with the bytes of "NMLIP_ERPS" as the tag and 11537155, the same code the OTN
        // create plugin uses with its "create" tag.
        TEETHERPSBeanPluginUtil.sendRpt(erpsInfoList, "NMLIP_ERPS".getBytes(),
                11537155);
        return errRet;
    }

}
