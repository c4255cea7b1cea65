/*
 * Encodes filled structs from several FStruct families with FStruEncoder, decodes them back with
 * FStruDecoder, and checks what survives. roundTrip encodes a value, decodes it into a fresh
 * instance, re-encodes that instance and asserts both byte arrays are equal before handing back
 * the decoded copy. Each test then checks that the fields it set come back and that the optional
 * fields it left out decode as absent: as null, as an empty list, or as a marker value such as -1
 * or FLEXGRID_INVALID. For the clock response, printed also compares the print output of the
 * original and the decoded value.
 */
package com.huawei.trans;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCarInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosColorEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosColorationModleEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCosQueueEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPacketHandleModleEnum;
import com.huawei.trans.asn.nbi.phyclock.QAsnGetPhyClockRsp;
import com.huawei.trans.asn.nbi.phyclock.QAsnPhsClockDevice;
import com.huawei.trans.asn.nbi.phyclock.QAsnPhyClockSrcPri;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnGetOneNEAttribEx;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnDelMEP;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnDelMEPRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp.AsnDeployIgpToDevRsp;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsCurDataReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmMonObjID;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;

import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A message of each family of 078's structs (IPPTN, base config, performance, the Q-interface NBI
 * and the PTN QoS structs) is encoded and decoded back: the decoded value encodes to the same bytes
 * and keeps the optional parts given, while those left out stay absent.
 */
class TransAsnCodecTest {

    /**
     * The structs' text fields are byte arrays, so strings go in and are compared as their UTF-8
     * bytes.
     */
    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Integer fields of the fasn and asn structs are BigInteger, while the qasn ones below take
     * plain ints.
     */
    private static BigInteger big(long v) {
        return BigInteger.valueOf(v);
    }

    /**
     * A fresh encoder per call, so two encodes can be compared byte for byte.
     */
    private static byte[] encode(FStruct s) throws FStruException {
        FStruEncoder enc = new FStruEncoder();
        s.serialize(enc);
        return enc.toByteArray();
    }

    /**
     * The re-encode check fails when decoding drops, adds or changes any part the first encoding
     * carried, so later assertions only check fields the re-encode check cannot pin down.
     */
    private static <T extends FStruct> T roundTrip(FStruct in, T out) throws FStruException {
        byte[] der = encode(in);
        out.deserialize(new FStruDecoder(der));
        assertArrayEquals(der, encode(out));
        return out;
    }

    /**
     * The stream flushes on each write, so after print() the captured bytes hold the whole text.
     */
    private static String printed(FStruct s) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8);
        s.print(out);
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /**
     * Every MEP shares the same md and ma index and differs only by mepID; errorCode stays unset.
     */
    private static AsnDelMEP mep(long mepID) {
        AsnDelMEP mep = new AsnDelMEP();
        mep.mdIndex = big(1);
        mep.maIndex = big(2);
        mep.mepID = big(mepID);
        return mep;
    }

    @Test
    void ipptnResponsesKeepTheirListsAndPerEntryErrors() throws Exception {
        AsnDelMEPRsp rsp = new AsnDelMEPRsp();
        // A failed overall result with a return code but no reason, so the reason must decode as
        // null.
        rsp.result.isSuccess = false;
        rsp.result.retCode = big(-2);
        AsnDelMEP failed = mep(8);
        // Only the first list entry carries an error; the second must decode with errorCode null,
        // so per-entry optionals are kept apart.
        failed.errorCode = new com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn();
        failed.errorCode.retCode = big(1617);
        failed.errorCode.reason = utf8("MEP in use");
        rsp.delMepList.add(failed);
        rsp.delMepList.add(mep(9));

        AsnDelMEPRsp back = roundTrip(rsp, new AsnDelMEPRsp());

        assertFalse(back.result.isSuccess);
        assertEquals(big(-2), back.result.retCode);
        assertNull(back.result.reason);
        assertEquals(big(1617), back.delMepList.get(0).errorCode.retCode);
        assertArrayEquals(utf8("MEP in use"), back.delMepList.get(0).errorCode.reason);
        assertEquals(big(9), back.delMepList.get(1).mepID);
        assertNull(back.delMepList.get(1).errorCode);

        AsnDeployIgpToDevRsp igp = new AsnDeployIgpToDevRsp();
        // result is a plain int here, not a BigInteger like the MEP response's retCode.
        igp.result = 3;
        AsnErrInfo err = new AsnErrInfo();
        err.strObjName = utf8("ospf-1");
        err.errCode = big(5);
        err.strOperDesc = utf8("area mismatch");
        igp.errors.add(err);

        AsnDeployIgpToDevRsp igpBack = roundTrip(igp, new AsnDeployIgpToDevRsp());

        assertEquals(3, igpBack.result);
        assertArrayEquals(utf8("area mismatch"), igpBack.errors.get(0).strOperDesc);
    }

    @Test
    void baseConfigNeAttributesKeepTheGatewayOptionalsAndExtendedAttributes() throws Exception {
        AsnGetOneNEAttribEx ne = new AsnGetOneNEAttribEx();
        ne.result.isSuccess = true;
        ne.id = big(0x90001);
        ne.type = big(21);
        ne.name = utf8("NE-east");
        ne.memo = utf8("");
        ne.slotMode = big(1);
        ne.gateWaySetting.gateWayType = big(1);
        ne.gateWaySetting.gneIpAddress = big(0x7F000001L);
        ne.gateWaySetting.gneIpPort = big(1400);
        ne.isPreConfig = true;
        ne.neVersion = big(8);
        // Set to zero, and checked as big(0) after decoding, so a zero value is kept and not taken
        // for absent.
        ne.usedAsExtendedShelf = big(0);
        AsnNameAndValueString attr = new AsnNameAndValueString();
        attr.name = utf8("site");
        attr.value = utf8("B2");
        ne.nExAttribList.add(attr);

        AsnGetOneNEAttribEx back = roundTrip(ne, new AsnGetOneNEAttribEx());

        assertEquals(big(0x90001), back.id);
        assertEquals(big(1400), back.gateWaySetting.gneIpPort);
        // Neither gateway optional was set, so both decode as null while the set gateway fields
        // come back.
        assertNull(back.gateWaySetting.belongedGNE);
        assertNull(back.gateWaySetting.tp4GNEAddress);
        assertEquals(big(0), back.usedAsExtendedShelf);
        assertNull(back.neShelfType);
        assertArrayEquals(utf8("B2"), back.nExAttribList.get(0).value);
    }

    /**
     * Only slot and port vary between keys, so the slot checks tell the two monitored objects
     * apart.
     */
    private static AsnfbKey fbKey(long slot, long port) {
        AsnfbKey key = new AsnfbKey();
        key.oneID = big(0);
        key.neID = big(3);
        key.slotID = big(slot);
        key.cpType = big(0);
        key.fbType = big(1);
        key.portID = big(port);
        key.fbID1 = big(0);
        key.fbID2 = big(0);
        return key;
    }

    @Test
    void performanceQueryKeepsMonitoredObjectsAndTheirFlexGridMarker() throws Exception {
        AsnPfmGetBsCurDataReq req = new AsnPfmGetBsCurDataReq();
        req.userID = big(4);
        req.misID = big(77);
        req.bufID = big(0);
        req.frmSize = big(200);
        AsnPfmMonObjID flex = new AsnPfmMonObjID();
        flex.monObjID = fbKey(5, 2);
        flex.qryType = big(1);
        // Only the first object gets a flex grid id; the second, left unset, must decode as
        // FLEXGRID_INVALID rather than null.
        flex.flexgrID = 12;
        AsnPfmMonObjID plain = new AsnPfmMonObjID();
        plain.monObjID = fbKey(6, 1);
        req.moList.add(flex);
        req.moList.add(plain);
        req.objFilter = big(0);
        // Two periods in order; the check on index 1 for 24 shows list order is kept.
        req.filter.periodList.add(big(15));
        req.filter.periodList.add(big(24));
        req.filter.mainTypeList.add(big(2));
        req.display = big(1);

        AsnPfmGetBsCurDataReq back = roundTrip(req, new AsnPfmGetBsCurDataReq());

        AsnPfmMonObjID backFlex = back.moList.get(0);
        AsnPfmMonObjID backPlain = back.moList.get(1);
        assertEquals(big(5), backFlex.monObjID.slotID);
        assertEquals(big(1), backFlex.qryType);
        assertEquals(12, backFlex.flexgrID);
        assertNull(backFlex.srcSnkFlag);
        assertEquals(big(6), backPlain.monObjID.slotID);
        assertNull(backPlain.qryType);
        assertEquals(AsnPfmMonObjID.FLEXGRID_INVALID, backPlain.flexgrID);
        assertEquals(big(24), back.filter.periodList.get(1));
        // subTypeList was never filled and decodes as an empty list, while sortCondList, also
        // unset, decodes as null.
        assertEquals(0, back.filter.subTypeList.size());
        assertNull(back.sortCondList);
        assertEquals(big(1), back.display);
    }

    private static QAsnPortIndex port(int slot, int port) {
        QAsnPortIndex p = new QAsnPortIndex();
        p.neID = 3;
        p.slotID = slot;
        p.portID = port;
        return p;
    }

    @Test
    void nbiPhysicalClockResponseKeepsSourcesAndTheirOptionalParts() throws Exception {
        QAsnPhsClockDevice dev = new QAsnPhsClockDevice();
        dev.neID = 3;
        dev.neClockMode = 1;
        dev.s1Quality = 2;
        dev.s1ClockSourceName = port(4, 1);
        dev.syncSourceName = port(4, 2);
        dev.protocolStatus = 1;
        QAsnPhyClockSrcPri line = new QAsnPhyClockSrcPri();
        // The line source sets a name, a priority and a far-end port; the internal source below
        // sets only its receive quality.
        line.phyClkSrcType = 2;
        line.poClockSource = utf8("4-EG16-1");
        line.poClockSourcePri = 1;
        line.poOtherFiberEnd = port(7, 3);
        QAsnPhyClockSrcPri internal = new QAsnPhyClockSrcPri();
        internal.phyClkSrcType = 0;
        internal.poReceiveQuality = 15;
        dev.phySrcSysPriList.add(line);
        dev.phySrcSysPriList.add(internal);
        QAsnGetPhyClockRsp rsp = new QAsnGetPhyClockRsp();
        rsp.phyClockNEList.add(dev);
        rsp.result.result = 0;

        QAsnGetPhyClockRsp back = roundTrip(rsp, new QAsnGetPhyClockRsp());

        // The printed text covers every field, including the ones not asserted one by one.
        assertEquals(printed(rsp), printed(back));
        QAsnPhsClockDevice backDev = back.phyClockNEList.get(0);
        assertEquals(2, backDev.syncSourceName.portID);
        assertNull(backDev.poExAttrList);
        QAsnPhyClockSrcPri backLine = backDev.phySrcSysPriList.get(0);
        QAsnPhyClockSrcPri backInternal = backDev.phySrcSysPriList.get(1);
        assertArrayEquals(utf8("4-EG16-1"), backLine.poClockSource);
        assertEquals(7, backLine.poOtherFiberEnd.slotID);
        // Unset int optionals of a source decode as -1: the line source's receive quality and the
        // internal source's priority.
        assertEquals(-1, backLine.poReceiveQuality);
        assertNull(backInternal.poClockSource);
        assertEquals(-1, backInternal.poClockSourcePri);
        assertEquals(15, backInternal.poReceiveQuality);
        assertEquals(0, back.result.result);
    }

    @Test
    void ptnQosCarKeepsItsEnumeratedActionsAndEgressOptionals() throws Exception {
        AsnPTNQosCarInfo car = new AsnPTNQosCarInfo();
        car.iCIR = big(10000);
        car.iCBS = big(64);
        car.iPIR = big(20000);
        car.iPBS = big(128);
        // Of the egress optionals only PIR is set, so egress CIR and PBS must decode as null.
        car.poiEgrPIR = big(30000);
        car.iColorModle = new AsnPTNQosColorationModleEnum(AsnPTNQosColorationModleEnum.COLORAWARE);
        car.iRedHandleMode = new AsnPTNQosPacketHandleModleEnum(AsnPTNQosPacketHandleModleEnum.DISCARD);
        // NONE is set explicitly for the red queue and color and must come back as NONE.
        car.iRedRemarkQueue = new AsnPTNQosCosQueueEnum(AsnPTNQosCosQueueEnum.NONE);
        car.iRedRemarkColor = new AsnPTNQosColorEnum(AsnPTNQosColorEnum.NONE);
        car.iYellowHandleMode = new AsnPTNQosPacketHandleModleEnum(AsnPTNQosPacketHandleModleEnum.REMARK);
        car.iYellowRemarkQueue = new AsnPTNQosCosQueueEnum(AsnPTNQosCosQueueEnum.AF2);
        car.iYellowRemarkColor = new AsnPTNQosColorEnum(AsnPTNQosColorEnum.RED);
        car.iGreenHandleMode = new AsnPTNQosPacketHandleModleEnum(AsnPTNQosPacketHandleModleEnum.PASS);
        car.iGreenRemarkQueue = new AsnPTNQosCosQueueEnum(AsnPTNQosCosQueueEnum.BE);
        car.iGreenRemarkColor = new AsnPTNQosColorEnum(AsnPTNQosColorEnum.GREEN);

        AsnPTNQosCarInfo back = roundTrip(car, new AsnPTNQosCarInfo());

        assertEquals(big(20000), back.iPIR);
        assertNull(back.poiEgrCIR);
        assertEquals(big(30000), back.poiEgrPIR);
        assertNull(back.poiEgrPBS);
        assertEquals(AsnPTNQosColorationModleEnum.COLORAWARE, back.iColorModle.value);
        assertEquals(AsnPTNQosCosQueueEnum.NONE, back.iRedRemarkQueue.value);
        assertEquals(AsnPTNQosCosQueueEnum.AF2, back.iYellowRemarkQueue.value);
        assertEquals(AsnPTNQosColorEnum.RED, back.iYellowRemarkColor.value);
        assertEquals(AsnPTNQosPacketHandleModleEnum.PASS, back.iGreenHandleMode.value);
    }
}
