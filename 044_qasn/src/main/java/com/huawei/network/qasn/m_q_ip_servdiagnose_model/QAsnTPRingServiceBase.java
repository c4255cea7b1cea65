/*
 * Describes one ring service record: four integer identifiers and states, three byte-array texts,
 * a switched flag and an optional extension list. These are encoded as one SEQUENCE through the
 * fstru Encoder and Decoder. serialize and deserialize visit the fields in the same fixed order,
 * so adding or moving a field means changing both, plus print. The byte arrays travel as OCTET
 * STRINGs and are turned into text by FStruFormat.convertToString only when printed. The extension
 * list is on the wire only when non-null, marked by the tag built from (2, 0).
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTPRingServiceBase implements FStruct {
    public BigInteger ringOID;
    public BigInteger iRingID;						//环ID
    public BigInteger iRingType;
    public BigInteger iAlarmStatus;
    /**
     * No character conversion happens in this class; these bytes are encoded and decoded exactly
     * as held.
     */
    public byte[] strServiceName ; 					// 业务名称
    public byte[] strServiceMemo ; 					// 备注
    public BigInteger isSwitched;					//是否倒换
    public byte[] strBandwidth ; 					// 带宽
    public QAsnNVSList poExAttrList = null;//扩展字段

    public QAsnTPRingServiceBase() {
    }

    /**
     * All three byte arrays in arg must be non-null, since their lengths are read. Each array is
     * copied into a fresh one, so later edits to either object's bytes stay separate. The
     * BigInteger fields are shared references, and the extension list is rebuilt through its copy
     * constructor.
     */
    public QAsnTPRingServiceBase(QAsnTPRingServiceBase arg) {

        ringOID = arg.ringOID;

        iRingID = arg.iRingID;

        iRingType = arg.iRingType;

        iAlarmStatus = arg.iAlarmStatus;

        strServiceName = new byte[arg.strServiceName.length];
        System.arraycopy(arg.strServiceName, 0, strServiceName, 0, arg.strServiceName.length);

        strServiceMemo = new byte[arg.strServiceMemo.length];
        System.arraycopy(arg.strServiceMemo, 0, strServiceMemo, 0, arg.strServiceMemo.length);

        isSwitched = arg.isSwitched;

        strBandwidth = new byte[arg.strBandwidth.length];
        System.arraycopy(arg.strBandwidth, 0, strBandwidth, 0, arg.strBandwidth.length);

        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * The field order here is the wire layout: ringOID, iRingID, iRingType, iAlarmStatus,
     * strServiceName, strServiceMemo, isSwitched, strBandwidth, then the optional list.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(ringOID);

        enc.serializeInteger(iRingID);

        enc.serializeInteger(iRingType);

        enc.serializeInteger(iAlarmStatus);

        enc.serializeOctetString(strServiceName);

        enc.serializeOctetString(strServiceMemo);

        enc.serializeInteger(isSwitched);

        enc.serializeOctetString(strBandwidth);
        // The implicit tag must be set immediately before the list serializes, so that deserialize
        // can recognise it under the same tag.
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        ringOID = dec.deserializeInteger();
        iRingID = dec.deserializeInteger();
        iRingType = dec.deserializeInteger();
        iAlarmStatus = dec.deserializeInteger();
        strServiceName = dec.deserializeOctetString();
        strServiceMemo = dec.deserializeOctetString();
        isSwitched = dec.deserializeInteger();
        strBandwidth = dec.deserializeOctetString();
        // If isNextOptional reports the tagged list as absent, poExAttrList is left unchanged.
        // Otherwise a new list is read under the same implicit tag that serialize wrote.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Every BigInteger field must be non-null because toString is called on each. Every mandatory
     * line ends with a comma even when no extension list follows.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ringOID = ");
        os.print(ringOID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iRingID = ");
        os.print(iRingID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iRingType = ");
        os.print(iRingType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iAlarmStatus = ");
        os.print(iAlarmStatus.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strServiceName = ");
        os.print(FStruFormat.convertToString(strServiceName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strServiceMemo = ");
        os.print(FStruFormat.convertToString(strServiceMemo));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("isSwitched = ");
        os.print(isSwitched.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strBandwidth = ");
        os.print(FStruFormat.convertToString(strBandwidth));
        os.println(',');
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
     * Closing the PrintStream flushes it before the collected bytes are turned back into a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
