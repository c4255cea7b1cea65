/*
 * Holds a request made of a user ID, an optional byte-array task flag and a nested template list,
 * and converts it to and from the encoder's sequence form. One sequence wraps the three fields,
 * which serialize and deserialize handle in the same order, so they must be changed together.
 * print writes an indented text form, and toString returns it.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwTmplList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyPwTemplReq implements FStruct {
    /**
     * -1 until it is set. A decode that yields a null integer leaves it unchanged.
     */
    public int userID = -1;
    public byte[] poTaskFlag = null;
    public QAsnModifyPwTmplList pwTmplList = new QAsnModifyPwTmplList();

    public QAsnModifyPwTemplReq() {
    }

    public QAsnModifyPwTemplReq(QAsnModifyPwTemplReq arg) {
        userID = arg.userID;
        // The copy gets a separate array and a separate list, so changing the copy does not affect
        // the source's flag bytes. A null flag stays null.
        if (arg.poTaskFlag != null) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag,
                    0, arg.poTaskFlag.length);
        }
        pwTmplList = new QAsnModifyPwTmplList(arg.pwTmplList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here closes the sequence through finishedBy.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if (poTaskFlag != null) {
            // A null flag is skipped. An empty array still produces a tagged, zero-length octet
            // string.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        pwTmplList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // Values outside the int range are cut to their low 32 bits by intValue.
            userID = bi.intValue();
        }
        // The flag is decoded only when isNextOptional returns false for the tag serialize uses.
        // Otherwise the field keeps its prior content.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        // Decodes into the current pwTmplList object.
        pwTmplList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field line is indented by indent + 2, and the nested list is printed at that depth. The
     * closing brace uses indent and is not followed by a newline.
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
        os.print("pwTmplList = ");
        pwTmplList.print(os, indent + 2);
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
        // The stream is closed, which flushes its output, and then the buffer is converted in the
        // default charset.
        ps.close();
        return baos.toString();
    }
}
