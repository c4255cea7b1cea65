/*
 * Holds a request made of an integer user ID and a list of names, and converts it to and from the
 * encoder's SEQUENCE form and to indented text. serialize and deserialize must handle userID and
 * then nameList in the same order. Each method wraps its work between the sequence number it opens
 * and the matching finishedBy call. toString captures the output of print as a String.
 */
package com.huawei.network.qasn.m_q_tnp_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryTNPBaseByNativeEMSNameReq
    implements FStruct {
    /**
     * Starts at -1. After deserialize it is still -1 if the decoder yields no integer.
     */
    public int userID = -1;
    public QAsnStrList nameList = new QAsnStrList();

    public QAsnQueryTNPBaseByNativeEMSNameReq() {}

    public QAsnQueryTNPBaseByNativeEMSNameReq(QAsnQueryTNPBaseByNativeEMSNameReq arg) {
        userID = arg.userID;
        // Gives the copy its own list object, so adding to or removing from one request's list
        // leaves the other unchanged.
        nameList = new QAsnStrList(arg.nameList);
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        nameList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded 4294967297 becomes 1.
            userID = bi.intValue();
        }
        nameList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With userID 5 and indent 0, prints "{ -- SEQUENCE --", then "  userID = 5,", then "
     * nameList = " followed by the list's own text, and ends with "}" on its own line with no
     * trailing newline.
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
        os.print("nameList = ");
        nameList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
