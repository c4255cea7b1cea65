/*
 * Defines a record that combines a nested SAP record, several integer codes, two byte-array
 * strings and further nested records including a list. It is written to an FStruct Encoder, read
 * back from a Decoder, and printed as indented text. serialize and deserialize handle the members
 * in one shared fixed order inside a single sequence and delegate to each nested member, and
 * toString captures the print output.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Int members default to -1 and nested members to fresh instances. The two byte arrays start as
 * null and only receive a value through assignment, copying or decoding.
 */
public class QAsnSdnSap implements FStruct {
    public QAsnSAP oSapInfo = new QAsnSAP();
    public int iOID = -1;
    public int iVpnOid = -1;
    public byte[] strVpnName;
    public int iGranddadOid = -1;
    public QAsnSdnSapKeyEx oSapKeyEx = new QAsnSdnSapKeyEx();
    public QAsnSdnAddress oAddress = new QAsnSdnAddress();
    public QAsnSdnCtpQos oCtpQos = new QAsnSdnCtpQos();
    public int iAlarmStatus = -1;
    public QAsnSdnCEInfo oCEInfo = new QAsnSdnCEInfo();
    public QAsnSdnGponKeyList lstGpon = new QAsnSdnGponKeyList();
    public QAsnSdnConfigExtend oCExtend = new QAsnSdnConfigExtend();
    public byte[] strBindingPortFDN;
    public int iLockStatus = -1;
    public int iRole = -1;
    public int iUniRole = -1;
    public int iPipeType = -1;

    public QAsnSdnSap() {
    }

    /**
     * Nested records, including the GPON key list, are rebuilt through their own copy
     * constructors. Both byte arrays are copied into new arrays of the same length, so later
     * changes to arg's arrays do not reach this object.
     */
    public QAsnSdnSap(QAsnSdnSap arg) {
        this.oSapInfo = new QAsnSAP(arg.oSapInfo);
        this.iOID = arg.iOID;
        this.iVpnOid = arg.iVpnOid;
        this.strVpnName = new byte[arg.strVpnName.length];
        System.arraycopy(arg.strVpnName, 0, this.strVpnName, 0, arg.strVpnName.length);
        this.iGranddadOid = arg.iGranddadOid;
        this.oSapKeyEx = new QAsnSdnSapKeyEx(arg.oSapKeyEx);
        this.oAddress = new QAsnSdnAddress(arg.oAddress);
        this.oCtpQos = new QAsnSdnCtpQos(arg.oCtpQos);
        this.iAlarmStatus = arg.iAlarmStatus;
        this.oCEInfo = new QAsnSdnCEInfo(arg.oCEInfo);
        this.lstGpon = new QAsnSdnGponKeyList(arg.lstGpon);
        this.oCExtend = new QAsnSdnConfigExtend(arg.oCExtend);
        this.strBindingPortFDN = new byte[arg.strBindingPortFDN.length];
        System.arraycopy(arg.strBindingPortFDN, 0, this.strBindingPortFDN, 0, arg.strBindingPortFDN.length);
        this.iLockStatus = arg.iLockStatus;
        this.iRole = arg.iRole;
        this.iUniRole = arg.iUniRole;
        this.iPipeType = arg.iPipeType;
    }

    /**
     * The write order must match deserialize's read order member for member; the two octet strings
     * and the lstGpon list sit at fixed positions in that order.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.oSapInfo.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iOID));
        enc.serializeInteger(BigInteger.valueOf(iVpnOid));
        // The byte array is written as an octet string in its current state.
        enc.serializeOctetString(strVpnName);
        enc.serializeInteger(BigInteger.valueOf(iGranddadOid));
        this.oSapKeyEx.serialize(enc);
        this.oAddress.serialize(enc);
        this.oCtpQos.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iAlarmStatus));
        this.oCEInfo.serialize(enc);
        // The list writes its own sequence-of framing nested inside this record's sequence.
        this.lstGpon.serialize(enc);
        this.oCExtend.serialize(enc);
        enc.serializeOctetString(strBindingPortFDN);
        enc.serializeInteger(BigInteger.valueOf(iLockStatus));
        enc.serializeInteger(BigInteger.valueOf(iRole));
        enc.serializeInteger(BigInteger.valueOf(iUniRole));
        enc.serializeInteger(BigInteger.valueOf(iPipeType));
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this object in place, reading members in exactly the order serialize writes them.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.oSapInfo.deserialize(dec);
        BigInteger iOID_tmp = dec.deserializeInteger();
        if (null != iOID_tmp) {
            // A null result keeps the current value, and intValue keeps only the low 32 bits of an
            // out-of-range number.
            iOID = Integer.valueOf(iOID_tmp.intValue());
        }
        BigInteger iVpnOid_tmp = dec.deserializeInteger();
        if (null != iVpnOid_tmp) {
            iVpnOid = Integer.valueOf(iVpnOid_tmp.intValue());
        }
        // Unlike the int members, this byte array is replaced by whatever the decoder returns,
        // with no null check.
        strVpnName = dec.deserializeOctetString();
        BigInteger iGranddadOid_tmp = dec.deserializeInteger();
        if (null != iGranddadOid_tmp) {
            iGranddadOid = Integer.valueOf(iGranddadOid_tmp.intValue());
        }
        this.oSapKeyEx.deserialize(dec);
        this.oAddress.deserialize(dec);
        this.oCtpQos.deserialize(dec);
        BigInteger iAlarmStatus_tmp = dec.deserializeInteger();
        if (null != iAlarmStatus_tmp) {
            iAlarmStatus = Integer.valueOf(iAlarmStatus_tmp.intValue());
        }
        this.oCEInfo.deserialize(dec);
        // Elements decoded here are appended to whatever lstGpon already holds.
        this.lstGpon.deserialize(dec);
        this.oCExtend.deserialize(dec);
        strBindingPortFDN = dec.deserializeOctetString();
        BigInteger iLockStatus_tmp = dec.deserializeInteger();
        if (null != iLockStatus_tmp) {
            iLockStatus = Integer.valueOf(iLockStatus_tmp.intValue());
        }
        BigInteger iRole_tmp = dec.deserializeInteger();
        if (null != iRole_tmp) {
            iRole = Integer.valueOf(iRole_tmp.intValue());
        }
        BigInteger iUniRole_tmp = dec.deserializeInteger();
        if (null != iUniRole_tmp) {
            iUniRole = Integer.valueOf(iUniRole_tmp.intValue());
        }
        BigInteger iPipeType_tmp = dec.deserializeInteger();
        if (null != iPipeType_tmp) {
            iPipeType = Integer.valueOf(iPipeType_tmp.intValue());
        }
        // Checks the end of the sequence opened at the start; its result is ignored.
        dec.finishedBy(seq_nr);
    }

    /**
     * Uses the same layout as the other records: one member per line at indent + 2 spaces, nested
     * records at indent + 2, and no comma after the last member.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oSapInfo = ");
        this.oSapInfo.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iOID = ");
        os.print(this.iOID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iVpnOid = ");
        os.print(this.iVpnOid);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strVpnName = ");
        // Byte-array members are printed through FStruFormat.convertToString rather than as raw
        // array references.
        os.print(FStruFormat.convertToString(this.strVpnName));
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iGranddadOid = ");
        os.print(this.iGranddadOid);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oSapKeyEx = ");
        this.oSapKeyEx.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oAddress = ");
        this.oAddress.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oCtpQos = ");
        this.oCtpQos.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iAlarmStatus = ");
        os.print(this.iAlarmStatus);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oCEInfo = ");
        this.oCEInfo.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstGpon = ");
        this.lstGpon.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oCExtend = ");
        this.oCExtend.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strBindingPortFDN = ");
        os.print(FStruFormat.convertToString(this.strBindingPortFDN));
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iLockStatus = ");
        os.print(this.iLockStatus);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iRole = ");
        os.print(this.iRole);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iUniRole = ");
        os.print(this.iUniRole);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iPipeType = ");
        os.print(this.iPipeType);
        // The last member, iPipeType, ends with a plain newline before the closing brace.
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        // The closing brace has no newline after it, so an enclosing print can follow it with a
        // comma.
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Builds the indent-0 text in memory and returns it using the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
