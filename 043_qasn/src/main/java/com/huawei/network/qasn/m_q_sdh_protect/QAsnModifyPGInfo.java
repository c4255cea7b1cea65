package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Describes a protection group before and after a modification. The old info is always encoded
 * before the new info, and the decoder relies on that order.
 */
public class QAsnModifyPGInfo implements FStruct {
    public int neID = -1;
    // 保护倒换组信息
    public QAsnPGInfoList oldPgInfo = new QAsnPGInfoList();
    // 保护倒换组信息
    public QAsnPGInfoList newPgInfo = new QAsnPGInfoList();

    public QAsnModifyPGInfo() {
    }

    /**
     * This constructor builds new list containers, but the QAsnPGInfoList copy constructor decides
     * whether the elements are shared.
     */
    public QAsnModifyPGInfo(QAsnModifyPGInfo arg) {
        neID = arg.neID;
        oldPgInfo = new QAsnPGInfoList(arg.oldPgInfo);
        newPgInfo = new QAsnPGInfoList(arg.newPgInfo);
    }

    /**
     * Serialize the encoder.
     * @param enc the encoder to serialize.
     * @exception net.quarania.fstru.FStruException if the serialization fails.
     */
    public void serialize(Encoder enc) throws FStruException {
        // SEQUENCE
        int seq_nr = enc.serializeSequence();
        // - neID
        enc.serializeInteger(BigInteger.valueOf(neID));
        // - oldPgInfo
        oldPgInfo.serialize(enc);
        // - newPgInfo
        newPgInfo.serialize(enc);
        // - Set the final index
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize the decoder.
     * @param dec the decoder to deserialize.
     * @exception net.quarania.fstru.FStruException if the deserialization fails.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence();
        // - neID
        BigInteger bi = dec.deserializeInteger();
        // A missing neID leaves the current value, which is -1 on a fresh object. intValue
        // truncates any value wider than 32 bits.
        if (null != bi) {
            neID = bi.intValue();
        }
        // - oldPgInfo
        oldPgInfo.deserialize(dec);
        // - newPgInfo
        newPgInfo.deserialize(dec);
        // - Set the final index
        dec.finishedBy(seq_nr);
    }

    /**
     * Print to a stream.
     * @param os the stream to print to.
     * @param indent the number of indents to print.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        // Print - neID
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        // Print - oldPgInfo
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oldPgInfo = ");
        oldPgInfo.print(os, indent + 2);
        os.println(',');
        // Print - newPgInfo
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("newPgInfo = ");
        newPgInfo.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * Print to a stream.
     * @param os the stream to print to.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Returns a string representation of the object.
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
