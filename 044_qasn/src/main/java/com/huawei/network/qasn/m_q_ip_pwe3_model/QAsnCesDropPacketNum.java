/*
 * Carries a key, an octet string and an optional result, encoded as one sequence in that order.
 * When the result is present, it is written under the tag built from (2, 0). deserialize mirrors
 * serialize step by step, and print shows the byte array through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * strDropPacketNum has no initializer, so it is null until assigned or decoded. poResult stays
 * null unless set, and a null value means it is left out of the encoding.
 */
public class QAsnCesDropPacketNum implements FStruct {
    /* 隧道 */
    public QAsnCesDropPacketTestKey oCesDropPacketTestKey = new QAsnCesDropPacketTestKey();
    /* 记录CES接口Tunnel入方向或出方向的丢包数目的可视串 */
    public byte[] strDropPacketNum;
    /* 返回的结果 */
    public QAsnErrInfo poResult = null;

    public QAsnCesDropPacketNum() {

    }

    /**
     * The byte array is copied into a new array of the same length, so later changes to arg's
     * bytes do not show up in the copy. arg.strDropPacketNum must be non-null, because its length
     * is read without a check.
     */
    public QAsnCesDropPacketNum(QAsnCesDropPacketNum arg) {

        oCesDropPacketTestKey = new QAsnCesDropPacketTestKey(arg.oCesDropPacketTestKey);
        strDropPacketNum = new byte[arg.strDropPacketNum.length];
        System.arraycopy(arg.strDropPacketNum, 0, strDropPacketNum, 0, arg.strDropPacketNum.length);
        if (arg.poResult != null) {
            poResult = new QAsnErrInfo(arg.poResult);
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();

        oCesDropPacketTestKey.serialize(enc);
        enc.serializeOctetString(strDropPacketNum);
        if (poResult != null) {
            // The same tag is checked and set in deserialize, so the two sides must stay in step.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poResult.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        oCesDropPacketTestKey.deserialize(dec);
        // The field takes whatever array the decoder returns, with no null check.
        strDropPacketNum = dec.deserializeOctetString();
        // poResult is read only when isNextOptional returns false for the tag. Otherwise it keeps
        // its current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The strDropPacketNum line always ends with a comma, even when poResult is absent. When
     * poResult is present, its line is the one that ends with a newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // oCesDropPacketTestKey
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oCesDropPacketTestKey = ");
        oCesDropPacketTestKey.print(os, indent + 2);
        os.println(',');


        // strDropPacketNum
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strDropPacketNum = ");
        os.print(FStruFormat.convertToString(strDropPacketNum));
        os.println(',');

        // poResult
        if (poResult != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poResult = ");
            poResult.print(os, indent + 2);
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
