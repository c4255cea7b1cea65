/*
 * Holds a request to start a loopback test and converts it to and from a tagged sequence through
 * the Encoder and Decoder, with a text dump for logging. serialize and deserialize walk the fields
 * in the same order: user ID, OAM info, session ID, then the two optional members. Each optional
 * member carries its own context-specific tag so a reader can tell which ones are present. The
 * copy constructor gives the new object its own session ID array. print writes one field per line
 * with nested indentation, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLbPara;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 
 * TP OAM环回启动请求
 */
public class QAsnStartTPOamLBReq implements FStruct {
    // 登录用户ID
    public int iUserID = -1; // Default SS Value

    // TP OAM信息
    public QAsnTPOamInfo oamInfo = new QAsnTPOamInfo();

    // 请求会话ID
    public byte[] strSessionID;

    // 环回参数
    public QAsnTPOamLbPara poPara = null;

    // 是否尽力而为
    // 1-true 0-false
    public Integer poBestEffort = null;

    public QAsnStartTPOamLBReq() {
    }

    /**
     * arg.strSessionID must be non-null because its length is read, so a null array throws
     * NullPointerException. poBestEffort is shared rather than copied, which is harmless because
     * Integer is immutable.
     */
    public QAsnStartTPOamLBReq(QAsnStartTPOamLBReq arg) {
        iUserID = arg.iUserID;
        oamInfo = new QAsnTPOamInfo(arg.oamInfo);
        strSessionID = new byte[arg.strSessionID.length];
        System.arraycopy(arg.strSessionID, 0, strSessionID, 0,
            arg.strSessionID.length);
        if (arg.poPara != null) {
            poPara = new QAsnTPOamLbPara(arg.poPara);
        }

        if (arg.poBestEffort != null) {
            poBestEffort = arg.poBestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies the open sequence and must be passed to finishedBy after
        // the last field so the encoder can close it.
        int seqNr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(iUserID));
        oamInfo.serialize(enc);
        enc.serializeOctetString(strSessionID);

        // optional fields use context-specific tags (class 2)
        if (poPara != null) {
            // Tag number 0 marks poPara and 1 marks poBestEffort, and deserialize checks the same
            // numbers, so both methods must change together. A null member is left out of the
            // output entirely.
            enc.setNextImplicit(Encoder.buildTag(2,
                0));
            poPara.serialize(enc);
        }

        if (poBestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                1));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
        }

        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();

        // A null result leaves iUserID at its current value, which is -1 on a fresh object.
        // intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) would become 5.
        BigInteger biUserID = dec.deserializeInteger();
        if (null != biUserID) {
            iUserID = biUserID.intValue();
        }

        oamInfo.deserialize(dec);

        strSessionID = dec.deserializeOctetString();

        // This block runs only when isNextOptional returns false for tag [2,0]. Otherwise poPara
        // keeps whatever it held before, so a reused object can carry over an old value.
        if (!dec.isNextOptional(Decoder.buildTag(2,
            0))) {
            poPara = new QAsnTPOamLbPara();
            dec.setNextImplicit(Decoder.buildTag(2,
                0));
            poPara.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,
            1))) {
            // The field starts at 0, so if the element is present but its integer decodes as null,
            // the field is still non-null and reads 0.
            poBestEffort = new Integer(0);
            dec
                .setNextImplicit(Decoder.buildTag(2,
                    1));
            BigInteger biBestEffort = dec.deserializeInteger();
            if (null != biBestEffort) {
                poBestEffort = biBestEffort.intValue();
            }
        }

        dec.finishedBy(seqNr);
    }

    /**
     * Prints an opening line, then each present field on its own line indented by indent + 2
     * spaces. Nested structures get indent + 2 as their base. The closing brace has no newline
     * after it, so an enclosing print can append its own comma. With indent 0, fields start at
     * column 2 and the brace sits at column 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("oamInfo = ");
        oamInfo.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("strSessionID = ");
        os.print(FStruFormat.convertToString(strSessionID));
        os.println(',');

        if (poPara != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poPara = ");
            poPara.print(os, indent + 2);
            os.println(',');
        }

        if (poBestEffort != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());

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

    @Override
    public String toString() {
        // print writes into memory through a PrintStream, and close flushes it. The bytes are then
        // decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }

}
