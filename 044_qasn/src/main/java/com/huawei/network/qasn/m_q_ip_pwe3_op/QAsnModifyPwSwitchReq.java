/*
 * Holds a request made of a user ID, an optional byte-array task flag and a nested switch-info
 * list, and converts it to and from the encoder's sequence form. serialize and deserialize handle
 * the three fields in the same order inside one sequence, so any change to one must be made in the
 * other. print writes an indented text form, and toString returns that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwSwitchInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyPwSwitchReq implements FStruct {
    /**
     * Starts at -1. deserialize keeps the current value when the decoder returns no integer.
     */
    public int userID = -1;
    public byte[] poTaskFlag = null;
    public QAsnModifyPwSwitchInfoList pwSwitchList = new QAsnModifyPwSwitchInfoList();

    public QAsnModifyPwSwitchReq() {
    }

    public QAsnModifyPwSwitchReq(QAsnModifyPwSwitchReq arg) {
        userID = arg.userID;
        // A null flag stays null in the copy. Otherwise the copy gets its own array, so later byte
        // edits do not reach the source.
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag,
                    0, arg.poTaskFlag.length);
        }
        pwSwitchList = new QAsnModifyPwSwitchInfoList(arg.pwSwitchList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number goes to finishedBy after the last field, which closes this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if (poTaskFlag != null) {
            // Only a null flag skips this tagged field. An empty array is still written.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        pwSwitchList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so an encoded value outside the int range comes
            // back changed.
            userID = bi.intValue();
        }
        // The flag is read only when isNextOptional returns false for the tag the encoder uses.
        // Otherwise poTaskFlag keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        pwSwitchList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines are indented by indent + 2 and the closing brace by indent. With indent 0, each
     * field name has two spaces before it, the brace has none, and no newline follows the brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        if (poTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(poTaskFlag));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pwSwitchList = ");
        pwSwitchList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing the stream flushes it before the buffer is read. Both the stream and the buffer
        // use the platform default charset.
        ps.close();
        return baos.toString();
    }
}
