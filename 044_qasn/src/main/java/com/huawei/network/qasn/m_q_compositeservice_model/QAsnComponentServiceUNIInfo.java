/*
 * Models one record made of a QAsnComponentServiceUNIKey, two byte-string names, a VLAN segment
 * list, four status integers and three optional members, and converts it to and from an encoded
 * sequence. serialize and deserialize visit the fields in one fixed order, and that order is the
 * wire layout. Each optional member is marked with its own tag so the decoder can tell which are
 * present. Nested members encode, decode and print themselves through the same calls, given the
 * shared Encoder, Decoder or PrintStream. print and toString produce an indented, human-readable
 * dump.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesLbl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnComponentServiceUNIInfo implements FStruct {

    public QAsnComponentServiceUNIKey oComponentServiceUNIKey;
    /**
     * Left null by the default constructor, unlike the key and VLAN list; the copy constructor
     * reads its length, so it must be set before copying.
     */
    public byte[] siteName;
    public byte[] strNameForDisplay;
    public QAsnVlanSegmentInfoList lstVlanSegment;
    /**
     * Optional: null means absent; serialize writes it only when non-null, under the tag with
     * index 0, and deserialize creates it only when that tag comes next.
     */
    public QAsnCEInfo oCEInfo;
    /**
     * The four status integers default to -1; deserialize keeps the current value when the decoder
     * returns no integer, so a fresh object then still reports -1.
     */
    public int iDeployStatus;
    public int iEnableStatus;
    public int iRunStatus;
    public int iAlarmStatus;
    /**
     * Optional with tag index 1, same presence rule as oCEInfo.
     */
    public QAsnCesLbl oCesInfo;
    /**
     * Optional with tag index 2, the last element of the encoding.
     */
    public QAsnNVSList poExAttrList;
    /**
     * The key and VLAN list are created up front so deserialize can fill them in place; optional
     * members stay null until the decoder finds their tags.
     */
    public QAsnComponentServiceUNIInfo() {
        oComponentServiceUNIKey = new QAsnComponentServiceUNIKey();
        lstVlanSegment = new QAsnVlanSegmentInfoList();
        oCEInfo = null;
        iDeployStatus = -1;
        iEnableStatus = -1;
        iRunStatus = -1;
        iAlarmStatus = -1;
        oCesInfo = null;
        poExAttrList = null;
    }

    /**
     * Duplicates both byte arrays with System.arraycopy and passes nested members to their own
     * copy constructors instead of sharing them; optional members that are null in arg stay null
     * here. arg.siteName and arg.strNameForDisplay must be non-null, since their lengths are read.
     */
    public QAsnComponentServiceUNIInfo(QAsnComponentServiceUNIInfo arg) {
        oComponentServiceUNIKey = new QAsnComponentServiceUNIKey(arg.oComponentServiceUNIKey);
        siteName = new byte[arg.siteName.length];
        System.arraycopy(arg.siteName, 0, siteName,
                0, arg.siteName.length);
        strNameForDisplay = new byte[arg.strNameForDisplay.length];
        System.arraycopy(arg.strNameForDisplay, 0, strNameForDisplay,
                0, arg.strNameForDisplay.length);
        lstVlanSegment = new QAsnVlanSegmentInfoList(arg.lstVlanSegment);
        if (arg.oCEInfo != null) {
            oCEInfo = new QAsnCEInfo(arg.oCEInfo);
        }
        iDeployStatus = arg.iDeployStatus;
        iEnableStatus = arg.iEnableStatus;
        iRunStatus = arg.iRunStatus;
        iAlarmStatus = arg.iAlarmStatus;
        if (arg.oCesInfo != null) {
            oCesInfo = new QAsnCesLbl(arg.oCesInfo);
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * Element order must match deserialize exactly: key, two octet strings, VLAN list, optional CE
     * info, four integers, then the two remaining optional members.
     */
    public void serialize(Encoder enc) throws FStruException {
// sequence
        int seq_nr = enc.serializeSequence();
// oComponentServiceUNIKey
        oComponentServiceUNIKey.serialize(enc);
// siteName
        enc.serializeOctetString(siteName);
// strNameForDisplay
        enc.serializeOctetString(strNameForDisplay);
// lstVlanSegment
        lstVlanSegment.serialize(enc);
// oCEInfo
        if (oCEInfo != null) {
            // The tag set here is the one deserialize checks to detect oCEInfo, so the indices 0,
            // 1 and 2 must stay distinct and in step with the decoder.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            oCEInfo.serialize(enc);
        }
// iDeployStatus
        enc.serializeInteger(BigInteger.valueOf(iDeployStatus));
// iEnableStatus
        enc.serializeInteger(BigInteger.valueOf(iEnableStatus));
// iRunStatus
        enc.serializeInteger(BigInteger.valueOf(iRunStatus));
// iAlarmStatus
        enc.serializeInteger(BigInteger.valueOf(iAlarmStatus));
// oCesInfo
        if (oCesInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            oCesInfo.serialize(enc);
        }
// poExAttrList
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExAttrList.serialize(enc);
        }
        // Closes the sequence opened above; nested serialize calls close their own.
        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes into the existing key and VLAN list rather than new ones, and creates optional
     * members only when their tags appear, so a reused object keeps old optional values when the
     * input omits them.
     */
    public void deserialize(Decoder dec) throws FStruException {
// sequence
        int seq_nr = dec.deserializeSequence();
// oComponentServiceUNIKey
        oComponentServiceUNIKey.deserialize(dec);
// siteName
        siteName = dec.deserializeOctetString();
// strNameForDisplay
        strNameForDisplay = dec.deserializeOctetString();
// lstVlanSegment
        lstVlanSegment.deserialize(dec);
// oCEInfo
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            oCEInfo = new QAsnCEInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            oCEInfo.deserialize(dec);
        }
// iDeployStatus
        BigInteger deployStatusValue = dec.deserializeInteger();

        // intValue keeps only the low 32 bits, e.g. 4294967297 (2^32 + 1) becomes 1.
        if (null != deployStatusValue) {
            iDeployStatus = deployStatusValue.intValue();
        }
// iEnableStatus
        BigInteger enableStatusValue = dec.deserializeInteger();

        if (null != enableStatusValue) {
            iEnableStatus = enableStatusValue.intValue();
        }
// iRunStatus
        BigInteger runStatusValue = dec.deserializeInteger();

        if (null != runStatusValue) {
            iRunStatus = runStatusValue.intValue();
        }
// iAlarmStatus
        BigInteger alarmStatusValue = dec.deserializeInteger();

        if (null != alarmStatusValue) {
            iAlarmStatus = alarmStatusValue.intValue();
        }
// oCesInfo
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            oCesInfo = new QAsnCesLbl();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            oCesInfo.deserialize(dec);
        }
// poExAttrList
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExAttrList.deserialize(dec);
        }
        // Runs after the last optional check, so any trailing optional members are consumed before
        // the sequence is closed.
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening line is not indented because the caller has already printed the field name.
     * Fields go at indent + 2, and the closing brace gets no line end, so the caller adds ',' or a
     * newline. At indent 0, fields start at column 2 and the key's own fields at column 4.
     */
    public void print(PrintStream os,
            int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oComponentServiceUNIKey = ");
        oComponentServiceUNIKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("siteName = ");
        os.print(FStruFormat.convertToString(siteName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strNameForDisplay = ");
        os.print(FStruFormat.convertToString(strNameForDisplay));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstVlanSegment = ");
        lstVlanSegment.print(os, indent + 2);
        os.println(',');
        // Optional members get a line only when present.
        if (oCEInfo != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oCEInfo = ");
            oCEInfo.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDeployStatus = ");
        os.print(iDeployStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iEnableStatus = ");
        os.print(iEnableStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iRunStatus = ");
        os.print(iRunStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iAlarmStatus = ");
        os.print(iAlarmStatus);
        os.println(',');
        if (oCesInfo != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oCesInfo = ");
            oCesInfo.print(os, indent + 2);
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders print(os, 0) into memory; closing the PrintStream flushes it, and the bytes become a
     * String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
