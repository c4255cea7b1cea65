/*
 * Round-trips FStruct message classes through FStruEncoder and FStruDecoder and checks both the
 * decoded fields and the exact bytes. encode and decode are the only path to and from the wire.
 * encode serializes into a fresh encoder, and decode fills an instance the caller supplies, so a
 * test can hand in a pre-filled object and show that decoding overwrites it. account and oneReturn
 * build the nested account used by the round-trip and copy tests. Other tests walk the bytes by
 * hand with a Decoder to pin where optional fields land, and check that absent optionals, lists,
 * null mandatory fields and deep copies follow their rules.
 */
package com.huawei.u2020.frame.niclass;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.beldatra.imap.common.asn1.common.check.AsnTMKEY2SVAL;
import com.beldatra.imap.common.asn1.common.copy.AsnMapIfLoadNodesReq;
import com.beldatra.imap.common.asn1.common.ems.AsnDayLightRuleStruc;
import com.beldatra.imap.common.asn1.common.query.AsnMAPTMKEY2SVAL;
import com.beldatra.imap.common.asn1.common.update.AsnEmsIfZoneInfo;
import com.beldatra.imap.common.asn1.common.update.AsnEnumTopoRecords;
import com.beldatra.imap.common.asn1.common.view.AsnZoneDayOfWeek;
import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmsUtilErrInfo;
import com.huawei.vmf.adapter.asn.alarm.AsnTrapExpInfoImportRsp;
import com.huawei.vmf.adapter.asn.devicemgr.AsnDmfSyncDevNameListReq;
import com.huawei.vmf.adapter.asn.devicemgr.AsnPowerAttrResult;
import com.huawei.vmf.adapter.asn.devicemgr.AsnPowerAttrResultList;
import com.huawei.vmf.adapter.asn.nesyntime.AsnNEAccount;
import com.huawei.vmf.adapter.asn.nesyntime.AsnNETimeResult;
import com.huawei.vmf.adapter.asn.nesyntime.AsnNTPKeyAttr;
import com.huawei.vmf.adapter.asn.nesyntime.AsnOneReturn;
import com.huawei.vmf.adapter.asn.nesyntime.AsnResourceObjType;
import com.huawei.vmf.adapter.asn.nesyntime.AsnSingleReturn;
import com.huawei.vmf.adaptor.inventory.asn.AsnSetOpticalPowerBaseLineReq;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

class NiClassMessageCodecTest {

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A new encoder is made for each call, so each result holds only the bytes of s. Serialize
     * failures surface as FStruException, which the null-field tests rely on.
     */
    private static byte[] encode(FStruct s) throws FStruException {
        FStruEncoder enc = new FStruEncoder();
        s.serialize(enc);
        return enc.toByteArray();
    }

    /**
     * Returns the same object it was given, now filled from der. Fields the bytes leave out are
     * set by deserialize rather than kept, as the NE time case with ntpMode preset to 5 and the
     * stale two-entry list both show.
     */
    private static <T extends FStruct> T decode(byte[] der, T into) throws FStruException {
        into.deserialize(new FStruDecoder(der));
        return into;
    }

    private static AsnTMKEY2SVAL keyValue(String key, String value) {
        AsnTMKEY2SVAL kv = new AsnTMKEY2SVAL();
        kv.asnKey = utf8(key);
        kv.asnVal = utf8(value);
        return kv;
    }

    /**
     * Builds one return record. A null name or type leaves that optional absent, and isSuccess is
     * derived from retCode. For example, oneReturn(12, null, null, null) gives id 12, no name or
     * type, isSuccess true and a null retCode, while a code of -3 gives isSuccess false.
     */
    private static AsnOneReturn oneReturn(long id, String name, Integer type, BigInteger retCode) {
        AsnOneReturn r = new AsnOneReturn();
        r.id = BigInteger.valueOf(id);
        r.name = name == null ? null : utf8(name);
        r.type = type == null ? null : new AsnResourceObjType(type);
        r.ret = new AsnSingleReturn();
        r.ret.isSuccess = retCode == null;
        r.ret.retCode = retCode;
        return r;
    }

    /**
     * Builds one account with one NTP key whose error list holds a failed PORT return, plus a part
     * error with every optional absent. A single value thus covers nested lists, an enum and both
     * present and absent optionals. Each call builds new objects, so tests never share state
     * through it.
     */
    private static AsnNEAccount account() {
        AsnNEAccount acc = new AsnNEAccount();
        acc.neID = 4097;
        acc.ntpState = 2;
        AsnNTPKeyAttr key = new AsnNTPKeyAttr();
        key.ntpKey = 7;
        key.code = utf8("k-7");
        key.credit = 1;
        key.keyErrorCode.add(oneReturn(11, "key-7", AsnResourceObjType.PORT, BigInteger.valueOf(-3)));
        acc.ntpKeyAttrList.add(key);
        acc.partErrorCode.add(oneReturn(12, null, null, null));
        return acc;
    }

    @Test
    void imapLoadNodesRequestRoundTripsWithEnumAndOptionalKeyList() throws Exception {
        AsnMapIfLoadNodesReq req = new AsnMapIfLoadNodesReq();
        req.iUserID = BigInteger.valueOf(3);
        req.iRecNum = new AsnEnumTopoRecords(AsnEnumTopoRecords.IBYVIEWID);
        req.strObjID = utf8("view-1");
        req.lstCol2Val = new AsnMAPTMKEY2SVAL();
        req.lstCol2Val.add(keyValue("devType", "router"));
        req.lstCol2Val.add(keyValue("state", "up"));
        byte[] der = encode(req);

        AsnMapIfLoadNodesReq back = decode(der, new AsnMapIfLoadNodesReq());

        assertEquals(BigInteger.valueOf(3), back.iUserID);
        assertEquals(AsnEnumTopoRecords.IBYVIEWID, back.iRecNum.value);
        assertArrayEquals(utf8("view-1"), back.strObjID);
        assertEquals(2, back.lstCol2Val.size());
        // Checks the second entry, so list order must survive the trip.
        assertArrayEquals(utf8("state"), back.lstCol2Val.get(1).asnKey);
        assertArrayEquals(utf8("up"), back.lstCol2Val.get(1).asnVal);
        // Re-encoding the decoded object must give the same bytes, so nothing may be lost or
        // reordered on decode.
        assertArrayEquals(der, encode(back));
    }

    @Test
    void vmfNeAccountRoundTripsWithNestedListsEnumsAndOptionals() throws Exception {
        byte[] der = encode(account());

        AsnNEAccount back = decode(der, new AsnNEAccount());

        assertEquals(4097, back.neID);
        AsnNTPKeyAttr key = back.ntpKeyAttrList.get(0);
        assertArrayEquals(utf8("k-7"), key.code);
        AsnOneReturn keyErr = key.keyErrorCode.get(0);
        assertArrayEquals(utf8("key-7"), keyErr.name);
        assertEquals(AsnResourceObjType.PORT, keyErr.type.value);
        assertEquals(BigInteger.valueOf(-3), keyErr.ret.retCode);
        AsnOneReturn part = back.partErrorCode.get(0);
        assertEquals(BigInteger.valueOf(12), part.id);
        // The part error was built with every optional null. Each must decode as null, with
        // isSuccess true and no retCode, rather than as a default value.
        assertNull(part.name);
        assertNull(part.type);
        assertTrue(part.ret.isSuccess);
        assertNull(part.ret.retCode);
        assertArrayEquals(der, encode(back));
    }

    @Test
    void optionalsUseContextTagsByDefaultAndExplicitWrappersWhenTheClassAsks() throws Exception {
        // The platform's hand-written zone info reads what the annotated one writes, and back.
        AsnEmsIfZoneInfo zone = new AsnEmsIfZoneInfo();
        zone.iZone = BigInteger.valueOf(480);
        zone.oDayLightEndRule = new AsnDayLightRuleStruc();
        AsnDayLightRuleStruc rule = zone.oDayLightEndRule;
        // All five fields share one BigInteger.ONE, which is harmless because BigInteger is
        // immutable.
        rule.iMonth = rule.iDay = rule.iHour = rule.iMinute = rule.iSecond = BigInteger.ONE;
        rule.iDayOfWeek.value = AsnZoneDayOfWeek.IZONESAT;
        zone.strZoneName = utf8("CST");
        // Encodes the annotated class and decodes the bytes as the platform class of the same
        // simple name. That is a different type, and it must agree on every tag.
        com.huawei.network.intf.plat.AsnEmsIfZoneInfo plat =
            decode(encode(zone), new com.huawei.network.intf.plat.AsnEmsIfZoneInfo());
        // The offset and the start rule were never set, so they must come back absent on the other
        // side.
        assertNull(plat.iDayLightOffset);
        assertNull(plat.oDayLightStartRule);
        assertEquals(AsnZoneDayOfWeek.IZONESAT, plat.oDayLightEndRule.iDayOfWeek.value);
        assertArrayEquals(utf8("CST"), plat.strZoneName);
        // In the reverse direction the name is dropped and the offset added, so both a newly
        // absent and a newly present optional cross the boundary.
        plat.strZoneName = null;
        plat.iDayLightOffset = BigInteger.valueOf(60);
        AsnEmsIfZoneInfo back = decode(encode(plat), new AsnEmsIfZoneInfo());
        assertEquals(BigInteger.valueOf(60), back.iDayLightOffset);
        assertNull(back.strZoneName);

        // An explicitly tagged class wraps a present optional in a constructed [0].
        AsnDmfSyncDevNameListReq sync = new AsnDmfSyncDevNameListReq();
        sync.iUserID = BigInteger.ONE;
        sync.iSessionID = BigInteger.TEN;
        sync.oDevIDList.add(BigInteger.valueOf(300));
        sync.poProgressMissionID = BigInteger.valueOf(77);
        // Reads the bytes by hand instead of decoding into the class, so the test sees the wrapper
        // itself. Three elements are passed over, and then the optional must open as a constructed
        // context [0].
        Decoder dec = new FStruDecoder(encode(sync));
        int seq = dec.deserializeSequence();
        dec.passOverNext();
        dec.passOverNext();
        dec.passOverNext();
        int wrapper = dec.deserializeExplicit(Decoder.buildContextTag(0));
        assertEquals(BigInteger.valueOf(77), dec.deserializeInteger());
        // Both markers must be finished: nothing may follow the integer inside the wrapper, or the
        // wrapper inside the sequence.
        assertTrue(dec.finishedBy(wrapper));
        assertTrue(dec.finishedBy(seq));
        // With the field null, the wrapper is left out and decoding gives null.
        sync.poProgressMissionID = null;
        assertNull(decode(encode(sync), new AsnDmfSyncDevNameListReq()).poProgressMissionID);

        // A primitive optional holding -1 is absent: left out, and read back as -1.
        AsnNETimeResult time = new AsnNETimeResult();
        time.ntpState = 3;
        byte[] withoutMode = encode(time);
        // Setting 0 must add exactly 3 bytes to the encoding, so 0 counts as present; only -1 is
        // left out.
        time.ntpMode = 0;
        assertEquals(withoutMode.length + 3, encode(time).length);
        AsnNETimeResult timeBack = new AsnNETimeResult();
        // The mode is preset to 5 so the assertion shows that decoding writes -1 for a missing
        // mode instead of keeping the old value.
        timeBack.ntpMode = 5;
        decode(withoutMode, timeBack);
        assertEquals(-1, timeBack.ntpMode);
        assertEquals(3, timeBack.ntpState);

        // The DMF result leaves out an absent total code.
        AsnTrapExpInfoImportRsp rsp = new AsnTrapExpInfoImportRsp();
        AsnDmsUtilErrInfo err = new AsnDmsUtilErrInfo();
        err.iErrCode = BigInteger.valueOf(5);
        err.strErrDesc = utf8("down");
        err.strObjName = utf8("NE-5");
        rsp.oResult.olstErrInfo.addElement(err);
        // The result's total code is never set, so it must decode as null while the error list
        // still carries its entry.
        AsnTrapExpInfoImportRsp rspBack = decode(encode(rsp), new AsnTrapExpInfoImportRsp());
        assertNull(rspBack.oResult.poiTotalErrCode);
        assertArrayEquals(utf8("NE-5"), ((AsnDmsUtilErrInfo) rspBack.oResult.olstErrInfo.get(0)).strObjName);
    }

    @Test
    void opticalPowerBaseLineRequestSendsItsMissionIdUnderTheFirstOptionalTag() throws Exception {
        AsnSetOpticalPowerBaseLineReq req = new AsnSetOpticalPowerBaseLineReq();
        req.iUserID = BigInteger.ONE;
        req.poProgressMissionID = BigInteger.valueOf(77);
        // Walks the sequence by hand. After three elements are passed over, isNextOptional reports
        // false for [0], and the mission id is then read as an integer carrying context tag [0]
        // directly, with no constructed wrapper as in the explicit case.
        Decoder dec = new FStruDecoder(encode(req));
        int seq = dec.deserializeSequence();
        dec.passOverNext();
        dec.passOverNext();
        dec.passOverNext();
        assertFalse(dec.isNextOptional(Decoder.buildContextTag(0)));
        dec.setNextImplicit(Decoder.buildContextTag(0));
        assertEquals(BigInteger.valueOf(77), dec.deserializeInteger());
        // The sequence must end right after the mission id.
        assertTrue(dec.finishedBy(seq));
    }

    @Test
    void listsEnumsAndMandatoryFieldsKeepTheirWireRules() throws Exception {
        AsnPowerAttrResultList list = new AsnPowerAttrResultList();
        AsnPowerAttrResult attr = new AsnPowerAttrResult();
        attr.attrib.attribID = BigInteger.valueOf(272288);
        attr.attrib.attribAccess = BigInteger.ZERO;
        attr.attrib.intValue = BigInteger.valueOf(-120);
        attr.result.isSuccess = true;
        list.add(attr);
        // Decoding into a list that already holds two entries must leave only the one decoded
        // entry, so deserialize replaces the list's contents rather than appending to them.
        AsnPowerAttrResultList stale = new AsnPowerAttrResultList();
        stale.add(new AsnPowerAttrResult());
        stale.add(new AsnPowerAttrResult());
        AsnPowerAttrResultList back = decode(encode(list), stale);
        assertEquals(1, back.size());
        assertEquals(BigInteger.valueOf(-120), back.get(0).attrib.intValue);
        // strValue was never set, so that absent optional decodes as null.
        assertNull(back.get(0).attrib.strValue);

        // Pins the exact bytes of one enum value, so any change to how enums are written fails
        // here.
        assertArrayEquals(new byte[] {0x0A, 0x01, 0x06}, encode(new AsnZoneDayOfWeek(AsnZoneDayOfWeek.IZONESAT)));

        AsnTMKEY2SVAL noValue = keyValue("k", "v");
        // A mandatory field set to null cannot be encoded and must raise FStruException rather
        // than produce a message.
        noValue.asnVal = null;
        assertThrows(FStruException.class, () -> encode(noValue));
        AsnMAPTMKEY2SVAL withNull = new AsnMAPTMKEY2SVAL();
        // A null element inside a list is refused in the same way.
        withNull.add(null);
        assertThrows(FStruException.class, () -> encode(withNull));
    }

    @Test
    void copyIsDeepAndKeepsAbsentOptionalsAbsent() throws Exception {
        AsnNEAccount original = account();
        // Copy constructor. The checks below change the copy at every level and require the
        // original to stay as it was.
        AsnNEAccount copy = new AsnNEAccount(original);
        assertArrayEquals(encode(original), encode(copy));

        // Writes into the copy's byte array, its enum and its list; if any of these were shared,
        // the checks on the original would fail.
        copy.ntpKeyAttrList.get(0).code[0] = 'X';
        copy.ntpKeyAttrList.get(0).keyErrorCode.get(0).type.value = AsnResourceObjType.NE;
        copy.partErrorCode.clear();
        assertArrayEquals(utf8("k-7"), original.ntpKeyAttrList.get(0).code);
        assertEquals(AsnResourceObjType.PORT, original.ntpKeyAttrList.get(0).keyErrorCode.get(0).type.value);
        assertEquals(1, original.partErrorCode.size());
        // Copying keeps the absent name null.
        assertNull(new AsnNEAccount(original).partErrorCode.get(0).name);
        // The list elements themselves are new objects, not just the lists holding them.
        assertFalse(copy.ntpKeyAttrList.get(0) == original.ntpKeyAttrList.get(0));
    }
}
