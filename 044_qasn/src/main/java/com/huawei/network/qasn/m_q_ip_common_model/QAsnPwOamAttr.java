/*
 * Holds the attributes of one pw OAM configuration and converts them to and from an encoded
 * sequence through the fstru Encoder and Decoder, with a readable text dump as well. serialize
 * writes twelve mandatory values in fixed order. It then writes each optional po field only when
 * it is non-null, each under its own implicit tag built from (2, 0) through (2, 9). deserialize
 * reads the same order and tags back, so serialize, deserialize and print must change together
 * when a field is added or moved. toString renders through print into a string.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPwOamAttr implements FStruct {

    /**
     * The plain int fields start at -1, which stays in place until set or decoded and is then
     * encoded like any other value; the po fields start at null, meaning absent, and are left out
     * of the encoding.
     */
    public int oamState = -1; // pw oam状态
    public int checkWay = -1; // pw oam检测方式

    public int checkMsgType = -1; // pw oam检测报文类型

    public int checkFreque = -1; // pw oam检测频率

    public int sf = -1;

    public int sd = -1;

    /**
     * Mandatory octet string; unlike the po arrays, it is written and copied with no null check.
     */
    public byte[] recvLsrID; // pw oam remote peer lsrid

    public int sendPwID = -1;

    public int pwState = -1;

    public int defectType = -1;

    public int forbidTime = -1;

    public int defectLocation = -1;

    public Integer poOperBit = null; // 维护标记

    public byte[] poPeerIP = null; // PeerIP

    public Integer poPeerPWID = null; // PeerPWID

    public Integer poRemotePWType = null; // 对端PW Type

    public Integer poCompatibilityMode = null; // 兼容模式

    public Integer poBDIFrequency = null;

    public Integer poForceSwitch = null; // 强制切换

    public QAsnNVSList poExAttrList = null; // pw oam 扩展属性

    public QAsnErrInfo poResult = null; // pw oam结果

    public Integer poExp = null; // EXP属性

    public QAsnPwOamAttr() {

    }

    /**
     * Primitive and Integer values are assigned directly, since Integer is immutable. Byte arrays
     * are duplicated with arraycopy, and the nested list and error info are rebuilt through their
     * own copy constructors, so changing the copy's arrays does not touch the source.
     */
    public QAsnPwOamAttr(QAsnPwOamAttr source) {
        oamState = source.oamState;
        checkWay = source.checkWay;
        checkMsgType = source.checkMsgType;
        checkFreque = source.checkFreque;
        sf = source.sf;
        sd = source.sd;

        // source.recvLsrID must be non-null here, because its length is read with no guard.
        recvLsrID = new byte[source.recvLsrID.length];
        System.arraycopy(source.recvLsrID, 0, this.recvLsrID, 0, source.recvLsrID.length);

        sendPwID = source.sendPwID;
        pwState = source.pwState;
        defectType = source.defectType;
        forbidTime = source.forbidTime;
        defectLocation = source.defectLocation;
        if (null != source.poOperBit) {
            poOperBit = source.poOperBit;
        }

        if (null != source.poPeerIP) {
            poPeerIP = new byte[source.poPeerIP.length];
            System.arraycopy(source.poPeerIP, 0, this.poPeerIP, 0, source.poPeerIP.length);
        }

        if (null != source.poPeerPWID) {
            poPeerPWID = source.poPeerPWID;
        }

        if (null != source.poRemotePWType) {
            poRemotePWType = source.poRemotePWType;
        }

        if (null != source.poCompatibilityMode) {
            poCompatibilityMode = source.poCompatibilityMode;
        }

        if (null != source.poBDIFrequency) {
            poBDIFrequency = source.poBDIFrequency;
        }

        if (null != source.poForceSwitch) {
            poForceSwitch = source.poForceSwitch;
        }

        // Null optional parts stay null in the copy, so the copy encodes the same set of optional
        // fields as the source.
        if (null != source.poExAttrList) {
            poExAttrList = new QAsnNVSList(source.poExAttrList);
        }

        if (null != source.poResult) {
            poResult = new QAsnErrInfo(source.poResult);
        }

        if (null != source.poExp) {
            poExp = source.poExp;
        }
    }

    /**
     * Writes one sequence: the mandatory values in declaration order, then the present optional
     * ones in ascending tag order; deserialize depends on this exact order.
     */
    public void serialize(Encoder enc) throws FStruException {
        // sequence
        int seq_nr = enc.serializeSequence();

        // Each int is widened to long and wrapped as BigInteger, keeping its sign, so an unset
        // field goes out as the integer -1, and an int holding 0x80000000 goes out as -2147483648.
        enc.serializeInteger(BigInteger.valueOf((long) oamState));
        enc.serializeInteger(BigInteger.valueOf((long) checkWay));
        enc.serializeInteger(BigInteger.valueOf((long) checkMsgType));
        enc.serializeInteger(BigInteger.valueOf((long) checkFreque));
        enc.serializeInteger(BigInteger.valueOf((long) sf));
        enc.serializeInteger(BigInteger.valueOf((long) sd));
        // recvLsrID is the only mandatory octet string and sits between sd and sendPwID in the
        // encoded order.
        enc.serializeOctetString(recvLsrID);
        enc.serializeInteger(BigInteger.valueOf((long) sendPwID));
        enc.serializeInteger(BigInteger.valueOf((long) pwState));
        enc.serializeInteger(BigInteger.valueOf((long) defectType));
        enc.serializeInteger(BigInteger.valueOf((long) forbidTime));
        enc.serializeInteger(BigInteger.valueOf((long) defectLocation));

        // setNextImplicit comes immediately before the write it tags, and the tag number must
        // equal the one deserialize tests with isNextOptional for the same field.
        if (null != poOperBit) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf((long)poOperBit.intValue()));
        }

        if (null != poPeerIP) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poPeerIP);
        }

        if (null != poPeerPWID) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf((long)poPeerPWID.intValue()));
        }

        if (null != poRemotePWType) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf((long)poRemotePWType.intValue()));
        }

        if (null != poCompatibilityMode) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf((long)poCompatibilityMode.intValue()));
        }

        if (null != poBDIFrequency) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf((long)poBDIFrequency.intValue()));
        }

        if (null != poForceSwitch) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf((long)poForceSwitch.intValue()));
        }

        // Nested structures receive the implicit tag the same way, by setting it before calling
        // their own serialize.
        if (null != poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            poExAttrList.serialize(enc);
        }

        if (null != poResult) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            poResult.serialize(enc);
        }

        if (null != poExp) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(BigInteger.valueOf((long)poExp.intValue()));
        }

        // Closes the sequence opened at the start, using the number returned by serializeSequence.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the sequence written by serialize and fills this object in place. An optional field
     * whose tag isNextOptional reports is left untouched, so decoding into a reused object can
     * keep po values from an earlier decode, while a fresh object leaves them null.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // sequence
        int seq_nr = dec.deserializeSequence();
        BigInteger struVal;

        // A null result from deserializeInteger leaves the field at its prior value, which on a
        // fresh object is -1.
        struVal = dec.deserializeInteger();
        if (null != struVal) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            oamState = struVal.intValue();
        }

        struVal = dec.deserializeInteger();
        if (null != struVal) {
            checkWay = struVal.intValue();
        }

        struVal = dec.deserializeInteger();
        if (null != struVal) {
            checkMsgType = struVal.intValue();
        }

        struVal = dec.deserializeInteger();
        if (null != struVal) {
            checkFreque = struVal.intValue();
        }

        struVal = dec.deserializeInteger();
        if (null != struVal) {
            sf = struVal.intValue();
        }

        struVal = dec.deserializeInteger();
        if (null != struVal) {
            sd = struVal.intValue();
        }

        // Assigned with no null guard, so recvLsrID takes whatever deserializeOctetString returns.
        recvLsrID = dec.deserializeOctetString();

        struVal = dec.deserializeInteger();
        if (null != struVal) {
            sendPwID = struVal.intValue();
        }

        struVal = dec.deserializeInteger();
        if (null != struVal) {
            pwState = struVal.intValue();
        }

        struVal = dec.deserializeInteger();
        if (null != struVal) {
            defectType = struVal.intValue();
        }

        struVal = dec.deserializeInteger();
        if (null != struVal) {
            forbidTime = struVal.intValue();
        }

        struVal = dec.deserializeInteger();
        if (null != struVal) {
            defectLocation = struVal.intValue();
        }

        // Each optional block runs only when isNextOptional returns false for that tag; the tag is
        // then set implicit before the read so the decoder expects it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Presetting 0 means a present element whose integer decodes as null still leaves the
            // field non-null, holding 0, so print and a later serialize treat it as present.
            poOperBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            struVal = dec.deserializeInteger();
            if (null != struVal) {
                poOperBit = struVal.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poPeerIP = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poPeerPWID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            struVal = dec.deserializeInteger();
            if (null != struVal) {
                poPeerPWID = struVal.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poRemotePWType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            struVal = dec.deserializeInteger();
            if (null != struVal) {
                poRemotePWType = struVal.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poCompatibilityMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            struVal = dec.deserializeInteger();
            if (null != struVal) {
                poCompatibilityMode = struVal.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poBDIFrequency = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            struVal = dec.deserializeInteger();
            if (null != struVal) {
                poBDIFrequency = struVal.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            poForceSwitch = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            struVal = dec.deserializeInteger();
            if (null != struVal) {
                poForceSwitch = struVal.intValue();
            }
        }

        // A new list is created before decoding, so the nested content comes only from this input
        // and not from an earlier value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poExAttrList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poResult.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            poExp = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            struVal = dec.deserializeInteger();
            if (null != struVal) {
                poExp = struVal.intValue();
            }
        }

        // Ends the sequence opened above, matched by the number deserializeSequence returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening line starts wherever the caller has left the cursor. Each field line is indented
     * by indent + 2 spaces and all but the poExp line end with a comma. The closing brace is
     * indented by indent with no newline after it, so the caller decides what follows.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;

        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("oamState");
        os.print(" = ");
        os.print(oamState); os.println(',');
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("checkWay");
        os.print(" = ");
        os.print(checkWay); os.println(',');
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("checkMsgType");
        os.print(" = ");
        os.print(checkMsgType); os.println(',');
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("checkFreque");
        os.print(" = ");
        os.print(checkFreque); os.println(',');
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("sf");
        os.print(" = ");
        os.print(sf); os.println(',');
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("sd");
        os.print(" = ");
        os.print(sd); os.println(',');
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("recvLsrID");
        os.print(" = ");
        // Byte arrays are turned into text with FStruFormat.convertToString rather than printed as
        // array references.
        os.print(FStruFormat.convertToString(recvLsrID)); os.println(',');
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("sendPwID");
        os.print(" = ");
        os.print(sendPwID); os.println(',');
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("pwState");
        os.print(" = ");
        os.print(pwState); os.println(',');
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("defectType");
        os.print(" = ");
        os.print(defectType); os.println(',');
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("forbidTime");
        os.print(" = ");
        os.print(forbidTime); os.println(',');
        for (ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("defectLocation");
        os.print(" = ");
        os.print(defectLocation); os.println(',');
        // Optional fields appear only when non-null, matching what serialize would write.
        if (null != poOperBit) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poOperBit");
            os.print(" = ");
            os.print(poOperBit.toString()); os.println(',');
        }

        if (null != poPeerIP) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poPeerIP");
            os.print(" = ");
            os.print(FStruFormat.convertToString(poPeerIP)); os.println(',');
        }

        if (null != poPeerPWID) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poPeerPWID");
            os.print(" = ");
            os.print(poPeerPWID.toString()); os.println(',');
        }

        if (null != poRemotePWType) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poRemotePWType");
            os.print(" = ");
            os.print(poRemotePWType.toString()); os.println(',');
        }

        if (null != poCompatibilityMode) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poCompatibilityMode");
            os.print(" = ");
            os.print(poCompatibilityMode.toString()); os.println(',');
        }

        if (null != poBDIFrequency) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poBDIFrequency");
            os.print(" = ");
            os.print(poBDIFrequency.toString()); os.println(',');
        }

        if (null != poForceSwitch) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poForceSwitch");
            os.print(" = ");
            os.print(poForceSwitch.toString()); os.println(',');
        }

        if (null != poExAttrList) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poExAttrList");
            os.print(" = ");
            // Nested structures print with indent + 2, so their closing brace lines up under this
            // field's name.
            poExAttrList.print(os, indent + 2); os.println(',');
        }

        if (null != poResult) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poResult");
            os.print(" = ");
            poResult.print(os, indent + 2); os.println(',');
        }

        if (null != poExp) {
            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poExp");
            os.print(" = ");
            // poExp is the last possible field, so it ends its line without a comma.
            os.print(poExp.toString()); os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Top-level print with no indentation.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // print output is collected in memory; closing the PrintStream flushes it, and
        // baos.toString decodes the bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);

        ps.close();

        return baos.toString();
    }
}
