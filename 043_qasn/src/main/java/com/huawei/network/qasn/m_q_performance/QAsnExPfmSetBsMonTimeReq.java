/*
 * Carries a user ID and a monitoring-time list as one sequence and converts it to and from an
 * Encoder or Decoder, or to readable text. serialize writes userID and then monTimeList between
 * the sequence number it opens and the matching finishedBy, and deserialize reads them back in
 * exactly that order, so the two methods must stay in step. print gives an indented block, and
 * toString returns that same text.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 * Sequence QAsnExPfmSetBsMonTimeReq
 */
public class QAsnExPfmSetBsMonTimeReq implements FStruct {

    /**
     * Defaults to -1 and stays there when deserialize gets no integer.
     */
    public int userID = -1; /* INTEGER */
    public QAsnExPfmBsMonTimeList monTimeList = new QAsnExPfmBsMonTimeList(); /* QAsnExPfmBsMonTimeList */


    public QAsnExPfmSetBsMonTimeReq() {
    }

    /**
     * Makes its own monTimeList through the list type's copy constructor, so this object never
     * holds arg's list instance.
     */
    public QAsnExPfmSetBsMonTimeReq(QAsnExPfmSetBsMonTimeReq arg) {
        userID = arg.userID;
        monTimeList = new QAsnExPfmBsMonTimeList(arg.monTimeList);
    }

    /* -- methods from interface FStruct -- */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        monTimeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIDValue = dec.deserializeInteger();
        // Skips a null from the decoder; a value beyond int range is cut to its low 32 bits, for
        // example 2147483648 turns into -2147483648.
        if (null != userIDValue) {
            userID = userIDValue.intValue();
        }
        monTimeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested structures print at indent + 2, so each level shifts two more spaces; the closing
     * brace has no newline after it.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0;
                 ii < indent + 2; ii++) { os.print(' '); }
        os.print("userID = ");
        os.print(userID); 
        os.println(',');
        for (ii = 0;
                 ii < indent + 2; ii++) { os.print(' '); }
        os.print("monTimeList = ");
        monTimeList.print(os, indent + 2); 
        os.println();
        for (ii = 0;
                 ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0); 
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


}
