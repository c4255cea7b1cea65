/*
 * Holds a request made of a user ID and a list of NE IDs, and moves it to and from an Encoder or
 * Decoder as one sequence with the integer first and the list second. deserialize must read the
 * fields in the same order serialize writes them, because each read takes the next element. print
 * renders the same two fields as an indented text block, and toString captures that text as a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>Java class for QAsnGetMcTrunkByNeIDReq complex type.</p>
 */
public class QAsnGetMcTrunkByNeIDReq implements FStruct {
    /**
     * Stays -1 until it is assigned or decoded; deserialize leaves it unchanged when the decoder
     * yields no integer.
     */
    public int userID = -1;
    public QAsnNEIDList neIDList = new QAsnNEIDList();

    public QAsnGetMcTrunkByNeIDReq() {
    }

    public QAsnGetMcTrunkByNeIDReq(QAsnGetMcTrunkByNeIDReq arg) {
        userID = arg.userID;
        // Builds a new list from the argument's list, so the two requests don't hold the same list
        // object.
        neIDList = new QAsnNEIDList(arg.neIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded value beyond int range wraps
            // rather than raising an error.
            userID = bi.intValue();
        }
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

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
        os.print("neIDList = ");
        neIDList.print(os, indent + 2);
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
        ps.close();
        return baos.toString();
    }
}
