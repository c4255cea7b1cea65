/*
 * Holds a request with a single integer NE ID and converts it to and from a one-field encoded
 * sequence. deserialize reads the integer between opening and finishing the sequence, and print
 * and toString render it as an indented block.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateL2VEL3VEReq implements FStruct {
    /* members */
    public int neID;

    /** creates an empty object */
    public QAsnCreateL2VEL3VEReq() {
        /* init members */
        neID = -1;
    }

    /**
     * Copies the only field; arg must not be null.
     */
    public QAsnCreateL2VEL3VEReq(QAsnCreateL2VEL3VEReq arg) {
        /* copy neID */
        neID = arg.neID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();

        // The sequence number from serializeSequence must be passed to finishedBy after the field
        // is written.
        enc.serializeInteger(BigInteger.valueOf(neID));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();

        BigInteger neIDData = dec.deserializeInteger();
        if (null != neIDData)
        {
        	// intValue keeps only the low 32 bits, so 2^32 + 7 becomes 7. A null result leaves
        	// neID at -1 on a new object.
        	neID = neIDData.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        /* printing neID */
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        // The only field, so its line ends without a comma.
        os.print(neID);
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
