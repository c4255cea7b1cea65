/*
 * Holds a request to start a throughput test and encodes or decodes it as a tagged sequence
 * through the Encoder and Decoder, with a printable text form. The field order is fixed: user ID,
 * OAM info and session ID first, then optional test parameters and an optional best-effort flag,
 * each identified by a context-specific tag. serialize and deserialize must stay in step on this
 * order and on the tag numbers. The copy constructor gives the new object its own session ID
 * array. toString is built on print.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamTestPara;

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
 * TP OAM吞吐量测试请求
 */
public class QAsnStartTPOamTestReq implements FStruct {
    // 登录用户ID
    public int iUserID = -1; // Default SS Value

    // TP OAM信息
    public QAsnTPOamInfo oamInfo = new QAsnTPOamInfo();

    // 请求会话ID
    public byte[] strSessionID;

    // 吞吐量测试参数
    public QAsnTPOamTestPara poPara = null;

    // 是否尽力而为
    // 1-true 0-false
    public Integer poBestEffort = null;

    public QAsnStartTPOamTestReq() {
    }

    /**
     * The source must have a non-null strSessionID, or reading its length throws
     * NullPointerException. poPara is rebuilt through its copy constructor only when present.
     */
    public QAsnStartTPOamTestReq(QAsnStartTPOamTestReq arg) {
        iUserID = arg.iUserID;
        oamInfo = new QAsnTPOamInfo(arg.oamInfo);
        strSessionID = new byte[arg.strSessionID.length];
        System.arraycopy(arg.strSessionID, 0, strSessionID, 0,
            arg.strSessionID.length);
        if (arg.poPara != null) {
            poPara = new QAsnTPOamTestPara(arg.poPara);
        }

        if (arg.poBestEffort != null) {
            poBestEffort = arg.poBestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The sequence opened here is closed by finishedBy(seqNr) after the last optional field.
        int seqNr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(iUserID));
        oamInfo.serialize(enc);
        enc.serializeOctetString(strSessionID);

        // optional fields use context-specific tags (class 2)
        if (poPara != null) {
            // poPara is tagged 0 and poBestEffort is tagged 1, matching the checks in deserialize.
            // Absent members produce no output.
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

        // A null integer leaves iUserID unchanged, so it stays -1 on a new object. intValue
        // truncates to 32 bits, for example 2^32 + 7 becomes 7.
        BigInteger biUserID = dec.deserializeInteger();
        if (null != biUserID) {
            iUserID = biUserID.intValue();
        }

        oamInfo.deserialize(dec);

        strSessionID = dec.deserializeOctetString();

        // Decoding happens only when isNextOptional returns false for tag [2,0]. Otherwise poPara
        // keeps its earlier value, so reusing an object can leave old parameters in place.
        if (!dec.isNextOptional(Decoder.buildTag(2,
            0))) {
            poPara = new QAsnTPOamTestPara();
            dec.setNextImplicit(Decoder.buildTag(2,
                0));
            poPara.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,
            1))) {
            // The 0 preset makes the field non-null whenever the tagged element exists, even if
            // its integer decodes as null.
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
     * Writes an opening line, then one line per present field at indent + 2 spaces, passing indent
     * + 2 to nested structures. The closing brace ends without a newline so a parent print can
     * continue on the same line.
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
        // The text from print is buffered in memory, flushed by close, and converted with the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }

}
