/*
 * Holds a request to stop a throughput test and encodes or decodes it as a tagged sequence through
 * the Encoder and Decoder, with a printable form. The user ID, NE ID, session ID and key are
 * always present, in that order. Optional test parameters may follow under context-specific tag 0.
 * serialize and deserialize share this order and tag, so both must change together. The copy
 * constructor gives the new object its own session ID array, and toString is built on print.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;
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
 * TP-OAM停止吞吐量测试请求
 */
public class QAsnStopTPOamTestReq implements FStruct {
    // 用户ID
    public int userID = -1; // Default SS Value

    // 网元ID
    public int neID = -1; // Default SS Value

    // 请求会话ID
    public byte[] strSessionID;

    // 查询点key
    public QAsnTPOamResKey oKey = new QAsnTPOamResKey();

    // 停止参数
    public QAsnTPOamTestPara poPara = null;

    public QAsnStopTPOamTestReq() {
    }

    /**
     * The source's strSessionID must be non-null, or taking its length throws
     * NullPointerException. poPara is copied only when present, so a null source value stays null.
     */
    public QAsnStopTPOamTestReq(QAsnStopTPOamTestReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        strSessionID = new byte[arg.strSessionID.length];
        System.arraycopy(arg.strSessionID, 0, strSessionID, 0,
            arg.strSessionID.length);
        oKey = new QAsnTPOamResKey(arg.oKey);
        if (null != arg.poPara) {
            poPara = new QAsnTPOamTestPara(arg.poPara);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The sequence opened here stays open until finishedBy(seqNr), which comes after the
        // optional member.
        int seqNr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeOctetString(strSessionID);
        oKey.serialize(enc);

        // optional field uses a context-specific tag (class 2)
        if (poPara != null) {
            // Tag number 0 here must match the tag checked in deserialize. When poPara is null,
            // nothing is written for it.
            enc.setNextImplicit(Encoder.buildTag(2,
                0));
            poPara.serialize(enc);
        }
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();

        // A null integer leaves userID, or neID below, unchanged, which is -1 on a new object.
        // intValue keeps only the low 32 bits, so 2^32 + 3 would become 3.
        BigInteger biUserID = dec.deserializeInteger();
        if (null != biUserID) {
            userID = biUserID.intValue();
        }
        BigInteger biNeID = dec.deserializeInteger();
        if (null != biNeID) {
            neID = biNeID.intValue();
        }
        strSessionID = dec.deserializeOctetString();
        oKey.deserialize(dec);

        // poPara is created and read only when isNextOptional returns false for tag [2,0].
        // Otherwise it keeps its previous value, so a reused object may hold stale parameters.
        if (!dec.isNextOptional(Decoder.buildTag(2,
            0))) {
            poPara = new QAsnTPOamTestPara();
            dec.setNextImplicit(Decoder.buildTag(2,
                0));
            poPara.deserialize(dec);
        }

        dec.finishedBy(seqNr);
    }

    /**
     * Prints one field per line at indent + 2 spaces, passing indent + 2 to oKey and poPara.
     * poPara appears only when non-null. The closing brace gets no newline, so an enclosing print
     * decides what follows.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("strSessionID = ");
        os.print(FStruFormat.convertToString(strSessionID));
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("oKey = ");
        oKey.print(os, indent + 2);
        os.println(',');

        if (poPara != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poPara = ");
            poPara.print(os, indent + 2);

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
        // print writes through a PrintStream into a byte buffer. Closing the stream flushes it
        // before the bytes are decoded with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }

}
