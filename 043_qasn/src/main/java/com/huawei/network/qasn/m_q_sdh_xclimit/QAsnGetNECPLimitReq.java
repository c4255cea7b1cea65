/*
 * Holds a request made of a userID and an ID list, encoded as a two-field sequence in that order
 * and printed as indented text. Neither field carries a tag or can be absent, so deserialize must
 * read them in the same order serialize writes them.
 */
package com.huawei.network.qasn.m_q_sdh_xclimit;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetNECPLimitReq implements FStruct {
    /**
     * Holds -1 until a value is set or decoded; a null decode leaves it unchanged.
     */
    public int userID = -1;

    /**
     * Never null after construction; it is always encoded, even when empty, and deserialize
     * decodes into this same object.
     */
    public QAsnNEIDList neIDList = new QAsnNEIDList();

    /**
     * Creates a new instance of QAsnGetNECPLimitReq
     */
    public QAsnGetNECPLimitReq() {
    }

    /**
     * Copy Constructor 
     * @param arg: object to be copied 
     */
    public QAsnGetNECPLimitReq(QAsnGetNECPLimitReq arg) {
        userID = arg.userID;
        // Builds a separate list object from arg's rather than sharing it.
        neIDList = new QAsnNEIDList(arg.neIDList);
    }

    /**
     * The userID comes first and the list second; the list writes its own sequence-of nested
     * inside this sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue) {
            userID = userIDValue.intValue();
        }

        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * userID prints with a trailing comma and neIDList comes last with a plain line break. The
     * closing brace sits at indent with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0;ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for(int ii = 0;ii < (indent + 2); ii++) {
            os.print(' ');
        }

        os.print("neIDList = ");
        neIDList.print(os,(indent + 2));        
        os.println();
        for(int ii = 0;ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Returns the indent-0 print output as a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        PrintStream ps = new PrintStream(baos);
        print(ps);        
        ps.close();
        return baos.toString();
    }
}
