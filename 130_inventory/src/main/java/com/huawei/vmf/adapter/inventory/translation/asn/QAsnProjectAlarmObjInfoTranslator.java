/*
 * Encodes a ProjectObj into QAsnProjectAlarmObjInfo. After defaults are set, each helper copies
 * one part: an object ID made of device ID, FDN and an empty MOC; resource type; maStatus; device
 * IP and name; shelf, slot, subslot, port alias and port name; and the physical ID as two numbers.
 * Text goes through StringUtil.globalByte, except the FDN, which is encoded as UTF-8. Shelf and
 * physical ID are skipped when absent, so those fields keep their defaults.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_projectalm.QAsnProjectAlarmObjInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.projectobj.model.ProjectObj;

import java.nio.charset.StandardCharsets;

public class QAsnProjectAlarmObjInfoTranslator extends
        AbstractAsnTranslator<QAsnProjectAlarmObjInfo, ProjectObj> {
    @Override
    public void decode(QAsnProjectAlarmObjInfo asn, ProjectObj mo, IAsnTranslationContext context)
            throws VMFException {
        /** 当前无需要解码的属性 */
    }

    @Override
    public void encode(ProjectObj mo, QAsnProjectAlarmObjInfo asn, IAsnTranslationContext context)
            throws VMFException {
        if (null == mo || null == asn) {
            return;
        }
        // Must come first, because the shelf and physical ID steps may return without writing and
        // their fields then keep these defaults.
        this.setDefaultAsnValue(asn);
        encodeObjIndexFdn(asn, mo);
        encodeObjType(asn, mo);
        encodeMaStatus(asn, mo);
        encodeDevIP(asn, mo);
        encodeDevName(asn, mo);
        encodeShelfID(asn, mo);
        encodeSlotName(asn, mo);
        encodeSubSlotName(asn, mo);
        encodePortAliasName(asn, mo);
        encodePortName(asn, mo);
        encodeNePhyID(asn, mo);
    }

    @Override
    public Class<QAsnProjectAlarmObjInfo> getAsnClass() {
        return QAsnProjectAlarmObjInfo.class;
    }

    @Override
    public Class<ProjectObj> getMoClass() {
        return ProjectObj.class;
    }

    private void encodeDevIP(QAsnProjectAlarmObjInfo asnProject, ProjectObj proObj) {
        asnProject.poNeIP = StringUtil.globalByte(proObj.getDevIP());
    }

    private void encodeDevName(QAsnProjectAlarmObjInfo asnProject, ProjectObj proObj) {
        asnProject.poNeName = StringUtil.globalByte(proObj.getDevName());
    }

    private void encodeShelfID(QAsnProjectAlarmObjInfo asnProject, ProjectObj proObj) {
        // A null chassis ID leaves poShelfID at its default.
        if (null == proObj.getChassisID()) {
            return;
        }
        asnProject.poShelfID = proObj.getChassisID();
    }

    private void encodeMaStatus(QAsnProjectAlarmObjInfo asnProject, ProjectObj proObj) {
        asnProject.maStatus = proObj.getMaStatus();
    }

    private void encodeObjIndexFdn(QAsnProjectAlarmObjInfo asnProject, ProjectObj proObj) {
        QAsnUniResID asnResID = new QAsnUniResID();
        asnResID.neID = proObj.getDevID();
        // There is no null check here, so a null FDN throws NullPointerException.
        asnResID.strFDN = proObj.getObjIndexFdn().getBytes(StandardCharsets.UTF_8);
        // The MOC is set to an empty byte array.
        asnResID.strMOC = "".getBytes(StandardCharsets.UTF_8);
        asnProject.objIndex = asnResID;
    }

    private void encodeObjType(QAsnProjectAlarmObjInfo asnProject, ProjectObj proObj) {
        asnProject.objType = proObj.getResType();
    }

    private void encodePortAliasName(QAsnProjectAlarmObjInfo asnProject, ProjectObj proObj) {
        asnProject.poAliasName = StringUtil.globalByte(proObj.getPortAliasName());
    }

    private void encodePortName(QAsnProjectAlarmObjInfo asnProject, ProjectObj proObj) {
        asnProject.poPortName = StringUtil.globalByte(proObj.getPortName());
    }

    private void encodeSlotName(QAsnProjectAlarmObjInfo asnProject, ProjectObj proObj) {
        asnProject.poSlotName = StringUtil.globalByte(proObj.getSlotName());
    }

    private void encodeSubSlotName(QAsnProjectAlarmObjInfo asnProject, ProjectObj proObj) {
        asnProject.poSubSlotName = StringUtil.globalByte(proObj.getSubslotName());
    }

    private void encodeNePhyID(QAsnProjectAlarmObjInfo asnProject, ProjectObj proObj) {
        // A missing value or the text "--" writes nothing; any other non-numeric text makes
        // parseInt throw NumberFormatException.
        if (null == proObj.getNePhyID() || "--".equals(proObj.getNePhyID())) {
            return;
        }
        // 物理ID格式化为 "高位%256-低16位"
        int iNePhyID = Integer.parseInt(proObj.getNePhyID());
        // Example: 131077 is 2*65536+5, giving "2-5"; 16842753 is 257*65536+1, and 257%256 leaves
        // "1-1".
        String strNePhyID = iNePhyID / 65536 % 256 + "-" + iNePhyID % 65536;
        asnProject.poNePhyID = StringUtil.globalByte(strNePhyID);
    }
}
