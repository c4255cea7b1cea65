/*
 * Holds a request to start loss measurement and converts it to and from a tagged sequence through
 * the Encoder and Decoder, with a readable text form. The mandatory user ID, OAM info and session
 * ID come first, followed by up to three optional members, each with its own context-specific tag
 * number. deserialize must read in exactly the order serialize writes. The copy constructor
 * duplicates the session ID bytes so the two objects do not share that array. print renders the
 * structure one field per line, and toString returns that rendering.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamLMPara;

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
 * TP OAM配置丢包请求
 */
public class QAsnStartTPOamLMReq implements FStruct {
    // 登录用户ID
    public int iUserID = -1; // Default SS Value

    // TP OAM信息
    public QAsnTPOamInfo oamInfo = new QAsnTPOamInfo();

    // 请求会话ID
    public byte[] strSessionID;

    // 配置丢包参数
    public QAsnTPOamLMPara poPara = null;

    // 是否尽力而为
    // 1-true 0-false
    public Integer poBestEffort = null;

    // 是否一直检测
    public Integer poIsContinue = null;

    public QAsnStartTPOamLMReq() {
    }

    /**
     * A null arg.strSessionID throws NullPointerException here, so a copy source needs a session
     * ID. The two Integer members are copied by reference, which is harmless because Integer is
     * immutable.
     */
    public QAsnStartTPOamLMReq(QAsnStartTPOamLMReq arg) {
        iUserID = arg.iUserID;
        oamInfo = new QAsnTPOamInfo(arg.oamInfo);
        strSessionID = new byte[arg.strSessionID.length];
        System.arraycopy(arg.strSessionID, 0, strSessionID, 0,
            arg.strSessionID.length);
        if (arg.poPara != null) {
            poPara = new QAsnTPOamLMPara(arg.poPara);
        }

        if (arg.poBestEffort != null) {
            poBestEffort = arg.poBestEffort;
        }

        if (arg.poIsContinue != null) {
            poIsContinue = arg.poIsContinue;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // seqNr ties this sequence to the finishedBy call at the end. Every field written between
        // the two calls becomes part of this sequence.
        int seqNr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(iUserID));
        oamInfo.serialize(enc);
        enc.serializeOctetString(strSessionID);

        // optional fields use context-specific tags (class 2)
        if (poPara != null) {
            // Tag numbers 0, 1 and 2 go to poPara, poBestEffort and poIsContinue in that order.
            // deserialize expects the same numbers in the same order, and a null member is simply
            // not written.
            enc.setNextImplicit(Encoder.buildTag(2,
                0));
            poPara.serialize(enc);
        }

        if (poBestEffort != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                1));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
        }

        if (poIsContinue != null) {
            enc.setNextImplicit(Encoder.buildTag(2,
                2));
            enc.serializeInteger(BigInteger.valueOf(poIsContinue.intValue()));
        }

        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();

        // If the decoder yields null, iUserID is not touched and keeps -1 on a new object. Values
        // beyond int range wrap, because intValue keeps the low 32 bits.
        BigInteger biUserID = dec.deserializeInteger();
        if (null != biUserID) {
            iUserID = biUserID.intValue();
        }

        oamInfo.deserialize(dec);

        strSessionID = dec.deserializeOctetString();

        // isNextOptional returning false for tag [2,0] leads into reading poPara. When it returns
        // true, poPara is not reset, so a previously decoded value survives on a reused object.
        if (!dec.isNextOptional(Decoder.buildTag(2,
            0))) {
            poPara = new QAsnTPOamLMPara();
            dec.setNextImplicit(Decoder.buildTag(2,
                0));
            poPara.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,
            1))) {
            // Presetting 0 means a present element whose integer comes back null still ends up as
            // 0 rather than null.
            poBestEffort = new Integer(0);
            dec
                .setNextImplicit(Decoder.buildTag(2,
                    1));
            BigInteger biBestEffort = dec.deserializeInteger();

            if (null != biBestEffort) {
                poBestEffort = biBestEffort.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,
            2))) {
            // Same pattern as poBestEffort, checked last because tag 2 follows tag 1 in the
            // encoding.
            poIsContinue = new Integer(0);
            dec
                .setNextImplicit(Decoder.buildTag(2,
                    2));
            BigInteger biIsContinue = dec.deserializeInteger();

            if (null != biIsContinue) {
                poIsContinue = biIsContinue.intValue();
            }
        }

        dec.finishedBy(seqNr);
    }

    /**
     * Each field line is indented by indent + 2 spaces, and nested print calls receive indent + 2
     * so their own fields sit two columns deeper. Optional members appear only when non-null. The
     * final brace is printed without a newline, leaving the line ending to the caller.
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
            os.println(',');
        }

        if (poIsContinue != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poIsContinue = ");
            os.print(poIsContinue.toString());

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
        // Reuses print with indent 0 and collects the text in a byte buffer. Closing the stream
        // flushes it before the bytes are turned into a String with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }

}
