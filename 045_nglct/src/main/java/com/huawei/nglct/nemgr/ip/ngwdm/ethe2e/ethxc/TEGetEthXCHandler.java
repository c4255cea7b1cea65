/*
 * Returns one EVPL cross-connect per requested index, its reverse-direction partner if one exists,
 * and the VB links with the same xcID. It reuses getEVPLFromDB from TEGetAllEthXCHandler. For each
 * index, qInterfaceErrorCheck either produces an error entry or lets the database lookups proceed.
 * The overall result is derived afterwards from whether the error list and the info list are
 * empty.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCIndex;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfoList;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetEthXCReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnGetEthXCRsp;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ECheckEmpty;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELog;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;

import net.quarania.fstru.FStruct;

public class TEGetEthXCHandler extends TEGetAllEthXCHandler {

    /**
     * 查询EVPL CC管理信息
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        QAsnGetEthXCReq req = ((QAsnGetEthXCReq) qReq);
        QAsnGetEthXCRsp rsp = ((QAsnGetEthXCRsp) qRsp);
        String FUNC_NAME = "QAsnGetEthXCReq.handleRequestImpl";

        // An empty request returns before errList is created and before result is set.
        if (TEEthE2ECheckEmpty.isListEmpty(req.xcIndexList, FUNC_NAME, "req.xcInfoList")) {
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }

        rsp.result.errList = new QAsnErrInfoList();

        int length = req.xcIndexList.size();
        for (int i = 0; i < length; i++) {
            QAsnEthXCIndex ethxc = (QAsnEthXCIndex) req.xcIndexList.get(i);
            int neID = ethxc.neID;
            int slotID = ethxc.slotID;

            // A non-null error means the NE or slot check failed; that index then contributes only
            // its error entry.
            QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neID, slotID);
            if (errInfo != null) {
                rsp.result.errList.add(errInfo);
            } else {
                // All EVPLs of the slot are loaded and then narrowed to the requested xcID.
                QAsnEthXCInfoList ethXCInfoList = getEVPLFromDB(neID, slotID);
                QAsnEthXCInfo ethxcInfo = getQAsnEthXCInfo(ethXCInfoList, ethxc.xcID);
                if (ethxcInfo != null) {
                    // The partner is searched in the full slot list before it is cleared; clearing
                    // first would leave no candidates.
                    QAsnEthXCInfo coupleEthxcInfo = findConpleEthXC(ethXCInfoList, ethxcInfo);
                    // The list is reused to hold at most two entries: the match and its partner.
                    ethXCInfoList.clear();
                    ethXCInfoList.add(ethxcInfo);
                    if (coupleEthxcInfo != null) {
                        ethXCInfoList.add(coupleEthxcInfo);
                    }
                    rsp.xcInfoList.addAll(ethXCInfoList);
                }

                // 获取VB link
                ethXCInfoList = TEE2EVBUtil.getVBLinkFromDB(neID, slotID);
                // Iterating backwards lets remove(j) drop entries without shifting the ones not
                // yet visited.
                for (int j = ethXCInfoList.size() - 1; j >= 0; j--) {
                    QAsnEthXCInfo ethxcinfo = (QAsnEthXCInfo) ethXCInfoList.get(j);
                    if (ethxcinfo.xcIndex.xcID != ethxc.xcID) {
                        ethXCInfoList.remove(j);
                    }
                }
                rsp.xcInfoList.addAll(ethXCInfoList);
            }
        }

        // An index that passes the check but matches nothing adds neither an error nor info.
        // Example: one failed index and one found XC give partial code 1090650121.
        if (rsp.result.errList.isEmpty()) {
            // 全部成功
            rsp.result.result = 0;
        } else if (rsp.xcInfoList.isEmpty()) {
            // 全部失败
            rsp.result.result = 1090650122;
        } else {
            // 部分成功
            rsp.result.result = 1090650121;
        }

        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return 0;
    }

    private QAsnEthXCInfo getQAsnEthXCInfo(QAsnEthXCInfoList ethXCInfoList, int xcID) {
        QAsnEthXCInfo qasnInfo = null;
        // Scans from the end, so if xcIDs repeat, the match nearest the end of the list is
        // returned; returns null if there is none.
        for (int j = ethXCInfoList.size() - 1; j >= 0; j--) {
            QAsnEthXCInfo ethxcinfo = (QAsnEthXCInfo) ethXCInfoList.get(j);
            if (ethxcinfo.xcIndex.xcID == xcID) {
                qasnInfo = (QAsnEthXCInfo) ethXCInfoList.get(j);
                break;
            }
        }
        return qasnInfo;
    }

    private QAsnEthXCInfo findConpleEthXC(QAsnEthXCInfoList ethXCInfoList, QAsnEthXCInfo xcInfo) {
        QAsnEthXCInfo qasnInfo = null;
        // Returns the candidate nearest the end of the list that isCoupleEvpl accepts, or null.
        for (int j = ethXCInfoList.size() - 1; j >= 0; j--) {
            QAsnEthXCInfo ethxcinfo = (QAsnEthXCInfo) ethXCInfoList.get(j);
            if (isCoupleEvpl(ethxcinfo, xcInfo)) {
                qasnInfo = ethxcinfo;
                break;
            }
        }
        return qasnInfo;
    }

    /**
     * 判断是否是双向EVPL CC
     */
    protected boolean isCoupleEvpl(QAsnEthXCInfo evpl1, QAsnEthXCInfo evpl2) {
        // Port IDs are converted with getWebLCTPortID from portID and portType before any
        // comparison.
        int srcPort1 = TEEthXCUtil.getWebLCTPortID(evpl1.xcAttr.srcEndTP.portID, evpl1.xcAttr.srcEndTP.portType);
        int snkPort1 = TEEthXCUtil.getWebLCTPortID(evpl1.xcAttr.snkEndTP.portID, evpl1.xcAttr.snkEndTP.portType);
        int srcPort2 = TEEthXCUtil.getWebLCTPortID(evpl2.xcAttr.srcEndTP.portID, evpl2.xcAttr.srcEndTP.portType);
        int snkPort2 = TEEthXCUtil.getWebLCTPortID(evpl2.xcAttr.snkEndTP.portID, evpl2.xcAttr.snkEndTP.portType);
        // A pair needs the same NE, slot and isActive, with crossed ports: src1 equals snk2 and
        // snk1 equals src2.
        if (evpl1.xcIndex.neID != evpl2.xcIndex.neID || evpl1.xcIndex.slotID != evpl2.xcIndex.slotID
            || evpl1.xcAttr.isActive != evpl2.xcAttr.isActive || srcPort1 != snkPort2 || snkPort1 != srcPort2) {
            return false;
        }

        // VLANs must also cross: evpl1 with src vlan 10 and snk vlan 20 pairs with evpl2 src 20
        // and snk 10; svlanIDs cross the same way.
        if ((evpl2.xcAttr.srcEndTP.vlanID == evpl1.xcAttr.snkEndTP.vlanID) && (evpl2.xcAttr.snkEndTP.vlanID == evpl1.xcAttr.srcEndTP.vlanID)
            && (evpl1.xcAttr.srcEndTP.svlanID == evpl2.xcAttr.snkEndTP.svlanID) && (evpl1.xcAttr.snkEndTP.svlanID == evpl2.xcAttr.srcEndTP.svlanID)) {
            return true;
        }

        return false;
    }

}
