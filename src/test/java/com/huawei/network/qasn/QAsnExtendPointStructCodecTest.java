package com.huawei.network.qasn;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnIDAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnIVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnPortSpecialInfo;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnSlotInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoTemplate;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3SapInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticCRTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyStaticCRTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelISUsedRsp;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The structs the extension points pass between the parts (inventory card/slot/port queries, tunnel
 * OAM and static CR tunnel messages, port detail and PWE3 SAP data) go through the FStru encoder and
 * come back equal: decoding and encoding again gives the same bytes, each optional member lands in
 * its own field, and absent ones stay null.
 */
class QAsnExtendPointStructCodecTest {

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] encode(FStruct s) throws FStruException {
        FStruEncoder enc = new FStruEncoder();
        s.serialize(enc);
        return enc.toByteArray();
    }

    private static <T extends FStruct> T roundTrip(FStruct in, T out) throws FStruException {
        byte[] der = encode(in);
        out.deserialize(new FStruDecoder(der));
        assertArrayEquals(der, encode(out));
        return out;
    }

    private static QAsnUniResID key(int neId, String fdn) {
        QAsnUniResID key = new QAsnUniResID();
        key.strFDN = utf8(fdn);
        key.strMOC = utf8("Tunnel");
        key.neID = neId;
        return key;
    }

    private static QAsnCPIndex cp(int neId, int slotId) {
        QAsnCPIndex index = new QAsnCPIndex();
        index.neID = neId;
        index.slotID = slotId;
        return index;
    }

    @Test
    void cardInfoRequestKeepsTemplateAndDomainApart() throws Exception {
        QAsnGetCPInfoReq byDomain = new QAsnGetCPInfoReq();
        byDomain.cpIndexList.add(cp(5, 1));
        byDomain.cpIndexList.add(cp(5, 2));
        byDomain.domain = 3;

        QAsnGetCPInfoReq back = roundTrip(byDomain, new QAsnGetCPInfoReq());
        assertEquals(2, back.cpIndexList.size());
        assertEquals(2, ((QAsnCPIndex) back.cpIndexList.get(1)).slotID);
        assertNull(back.attrTemplate);
        assertEquals(Integer.valueOf(3), back.domain);
        assertTrue(back.toString().contains("domain = 3"));

        QAsnGetCPInfoReq byTemplate = new QAsnGetCPInfoReq();
        byTemplate.cpIndexList.add(cp(6, 4));
        byTemplate.attrTemplate = new QAsnCPInfoTemplate();
        byTemplate.attrTemplate.portList = new QAsnColumn();
        byTemplate.attrTemplate.portList.strCondition = utf8("all");

        back = roundTrip(byTemplate, new QAsnGetCPInfoReq());
        assertNull(back.domain);
        assertNotNull(back.attrTemplate);
        assertArrayEquals(utf8("all"), back.attrTemplate.portList.strCondition);
        assertNull(back.attrTemplate.memo);
    }

    @Test
    void cardInfoResponseCarriesResultAndCards() throws Exception {
        QAsnGetCPInfoRsp rsp = new QAsnGetCPInfoRsp();
        rsp.result.result = 0;
        QAsnCPInfo card = new QAsnCPInfo();
        card.cpIndex = cp(5, 3);
        card.type = 42;
        card.name = utf8("LOGIC(42)");
        rsp.cpInfoList.add(card);

        QAsnGetCPInfoRsp back = roundTrip(rsp, new QAsnGetCPInfoRsp());
        assertEquals(0, back.result.result);
        assertNull(back.result.errList);
        assertEquals(1, back.cpInfoList.size());
        QAsnCPInfo got = (QAsnCPInfo) back.cpInfoList.get(0);
        assertEquals(3, got.cpIndex.slotID);
        assertArrayEquals(utf8("LOGIC(42)"), got.name);
    }

    @Test
    void slotInfoPutsEachOptionalMemberInItsOwnField() throws Exception {
        QAsnSlotInfo slot = new QAsnSlotInfo();
        slot.slotID = 7;
        slot.nePhysicCP = utf8("BD(5)");
        slot.occupyState = 0;
        slot.acceptableEqtList = new QAsnStrList();
        slot.acceptableEqtList.add(utf8("BD(5)"));
        slot.acceptableEqtList.add(utf8("BD(6)"));
        slot.userLabel = utf8("left");

        QAsnSlotInfo back = roundTrip(slot, new QAsnSlotInfo());
        assertEquals(7, back.slotID);
        assertNull(back.subSlotID);
        assertNull(back.neLogicCP);
        assertArrayEquals(utf8("BD(5)"), back.nePhysicCP);
        assertNull(back.nmInstallCP);
        assertEquals(Integer.valueOf(0), back.occupyState);
        assertEquals(2, back.acceptableEqtList.size());
        assertArrayEquals(utf8("BD(6)"), (byte[]) back.acceptableEqtList.get(1));
        assertArrayEquals(utf8("left"), back.userLabel);

        QAsnSlotInfo sub = new QAsnSlotInfo();
        sub.slotID = 7;
        sub.subSlotID = 2;
        sub.neLogicCP = utf8("SUB(9)");
        sub.nmInstallCP = utf8("SUB(9)");
        back = roundTrip(sub, new QAsnSlotInfo());
        assertEquals(Integer.valueOf(2), back.subSlotID);
        assertArrayEquals(utf8("SUB(9)"), back.neLogicCP);
        assertNull(back.nePhysicCP);
        assertNull(back.occupyState);
        assertNull(back.acceptableEqtList);
        assertNull(back.userLabel);
    }

    @Test
    void portSpecialInfoCarriesTheAttributeListOnlyWhenSet() throws Exception {
        QAsnPortSpecialInfo info = new QAsnPortSpecialInfo();
        info.portIndex.neID = 5;
        info.portIndex.slotID = 1;
        info.portIndex.portID = 3;
        info.domainType = 251;
        info.exAttribList = new QAsnIVSList();
        QAsnIDAndValueString medium = new QAsnIDAndValueString();
        medium.id = 204;
        medium.value = utf8("1");
        info.exAttribList.add(medium);

        QAsnPortSpecialInfo back = roundTrip(info, new QAsnPortSpecialInfo());
        assertEquals(3, back.portIndex.portID);
        assertEquals(251, back.domainType);
        QAsnIDAndValueString got = (QAsnIDAndValueString) back.exAttribList.get(0);
        assertEquals(204, got.id);
        assertArrayEquals(utf8("1"), got.value);

        info.exAttribList = null;
        assertNull(roundTrip(info, new QAsnPortSpecialInfo()).exAttribList);
    }

    @Test
    void tunnelOamConfigurationRequestAndResponse() throws Exception {
        QAsnConfigOAMInfoReq req = new QAsnConfigOAMInfoReq();
        for (int id : new int[] {11, 12}) {
            QAsnTunnelOAMInfo oam = new QAsnTunnelOAMInfo();
            oam.oOAMKey = key(3, "NE=3,Tunnel=" + id);
            oam.oBackwardTunnel = key(3, "NE=3,Tunnel=" + (id + 100));
            oam.iOAMEnable = 1;
            req.lstTunnelOAMInfo.add(oam);
        }
        req.bestEffort = 1;

        QAsnConfigOAMInfoReq back = roundTrip(req, new QAsnConfigOAMInfoReq());
        assertEquals(2, back.lstTunnelOAMInfo.size());
        QAsnTunnelOAMInfo second = (QAsnTunnelOAMInfo) back.lstTunnelOAMInfo.get(1);
        assertArrayEquals(utf8("NE=3,Tunnel=12"), second.oOAMKey.strFDN);
        assertArrayEquals(utf8("NE=3,Tunnel=112"), second.oBackwardTunnel.strFDN);
        assertNull(back.strTaskFlag);
        assertEquals(Integer.valueOf(1), back.bestEffort);

        req.strTaskFlag = utf8("task-7");
        req.bestEffort = null;
        back = roundTrip(req, new QAsnConfigOAMInfoReq());
        assertArrayEquals(utf8("task-7"), back.strTaskFlag);
        assertNull(back.bestEffort);

        QAsnConfigOAMInfoRsp rsp = new QAsnConfigOAMInfoRsp();
        QAsnTunnelKeyResult ok = new QAsnTunnelKeyResult();
        ok.oTunnelKey = key(3, "NE=3,Tunnel=11");
        ok.result.errCode = 0;
        rsp.lstOAMKeySuccess.add(ok);
        rsp.oResult.result = 0;
        QAsnConfigOAMInfoRsp rspBack = roundTrip(rsp, new QAsnConfigOAMInfoRsp());
        assertEquals(0, rspBack.oResult.result);
        assertArrayEquals(utf8("NE=3,Tunnel=11"),
            ((QAsnTunnelKeyResult) rspBack.lstOAMKeySuccess.get(0)).oTunnelKey.strFDN);
    }

    @Test
    void staticCrTunnelAndTunnelUsageResponses() throws Exception {
        QAsnCreateStaticCRTnlRsp created = new QAsnCreateStaticCRTnlRsp();
        created.oResult.result = 1107499878;
        created.oResult.errList = new QAsnErrInfoList();
        QAsnTunnelKeyResult failed = new QAsnTunnelKeyResult();
        failed.oTunnelKey = key(4, "NE=4,Tunnel=1");
        failed.result.errCode = 1090593323;
        failed.result.strOperDesc = utf8("no bandwidth");
        created.lstFail.add(failed);
        QAsnCreateStaticCRTnlRsp createdBack = roundTrip(created, new QAsnCreateStaticCRTnlRsp());
        assertEquals(1107499878, createdBack.oResult.result);
        QAsnTunnelKeyResult failedBack = (QAsnTunnelKeyResult) createdBack.lstFail.get(0);
        assertEquals(4, failedBack.oTunnelKey.neID);
        assertEquals(1090593323, failedBack.result.errCode);
        assertArrayEquals(utf8("no bandwidth"), failedBack.result.strOperDesc);

        QAsnModifyStaticCRTnlRsp modified = new QAsnModifyStaticCRTnlRsp();
        modified.oResult.result = 0;
        QAsnModifyStaticCRTnlRsp modifiedBack = roundTrip(modified, new QAsnModifyStaticCRTnlRsp());
        assertEquals(0, modifiedBack.oResult.result);
        assertTrue(modifiedBack.lstStaticCRTunnelInfo.isEmpty());

        QAsnQueryTunnelISUsedRsp used = new QAsnQueryTunnelISUsedRsp();
        used.lstSucTunnelKey.add(key(3, "NE=3,Tunnel=1"));
        used.lstSucTunnelKey.add(key(3, "NE=3,Tunnel=2"));
        used.lstFailTunnelKey.add(key(3, "NE=3,Tunnel=9"));
        used.oResult.result = 1107499879;
        QAsnQueryTunnelISUsedRsp usedBack = roundTrip(used, new QAsnQueryTunnelISUsedRsp());
        assertEquals(2, usedBack.lstSucTunnelKey.size());
        assertEquals(1, usedBack.lstFailTunnelKey.size());
        assertArrayEquals(utf8("NE=3,Tunnel=9"), ((QAsnUniResID) usedBack.lstFailTunnelKey.get(0)).strFDN);
        assertEquals(1107499879, usedBack.oResult.result);
    }

    @Test
    void portDetailResultsAndPwe3Saps() throws Exception {
        QAsnSetPortDetailInfoRsp rsp = new QAsnSetPortDetailInfoRsp();
        rsp.result.result = 1107499879;
        QAsnPortResult port = new QAsnPortResult();
        port.serialNumber = 2;
        port.portIndex = key(5, "NE=5,Port=2");
        port.result.isSuccess = false;
        port.result.reason = utf8("dcn busy");
        rsp.portResultList.add(port);
        QAsnSetPortDetailInfoRsp rspBack = roundTrip(rsp, new QAsnSetPortDetailInfoRsp());
        assertEquals(1107499879, rspBack.result.result);
        QAsnPortResult portBack = (QAsnPortResult) rspBack.portResultList.get(0);
        assertEquals(2, portBack.serialNumber);
        assertArrayEquals(utf8("dcn busy"), portBack.result.reason);

        QAsnPwe3SapInfo saps = new QAsnPwe3SapInfo();
        for (int p : new int[] {1, 2}) {
            QAsnSAP sap = new QAsnSAP();
            sap.ctpKey = key(5, "NE=5,Port=" + p);
            sap.description = utf8("uni-" + p);
            saps.sapInfoList.add(sap);
        }
        QAsnPwe3SapInfo sapsBack = roundTrip(saps, new QAsnPwe3SapInfo());
        assertEquals(2, sapsBack.sapInfoList.size());
        assertArrayEquals(utf8("uni-2"), ((QAsnSAP) sapsBack.sapInfoList.get(1)).description);
    }
}
