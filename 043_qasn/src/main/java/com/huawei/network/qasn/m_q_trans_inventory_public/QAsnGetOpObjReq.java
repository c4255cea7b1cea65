/*
 * Carries three integer settings and a manageDomain list, writing them as one sequence in a fixed
 * order and reading them back in that same order. print lays out the nested structure with
 * indentation that grows by two per level, and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_trans_inventory_public;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetOpObjReq implements FStruct {
    /**
     * -1 marks an integer field that was never set or had no value when decoded.
     */
    public int userID = -1;
    public int functionID = -1;
    public int sortBy = -1;
    public QAsnNEIDList manageDomain = new QAsnNEIDList();

    public QAsnGetOpObjReq() {
    }

    /**
     * Builds a new QAsnNEIDList from the source's list, so the two requests do not hold the same
     * list object.
     */
    public QAsnGetOpObjReq(QAsnGetOpObjReq arg) {
        this.userID = arg.userID;
        this.functionID = arg.functionID;
        this.sortBy = arg.sortBy;
        this.manageDomain = new QAsnNEIDList(arg.manageDomain);
    }

    /**
     * deserialize reads the same four items in the same order; reordering either side breaks the
     * round trip.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.functionID));
        enc.serializeInteger(BigInteger.valueOf(this.sortBy));
        this.manageDomain.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userIdValue = dec.deserializeInteger();
        // When the decoder yields null the field keeps its current value, which is -1 on a fresh
        // object.
        if (null != userIdValue) {
            this.userID = userIdValue.intValue();
        }
        BigInteger functionIdValue = dec.deserializeInteger();
        if (null != functionIdValue) {
            this.functionID = functionIdValue.intValue();
        }
        BigInteger sortByValue = dec.deserializeInteger();
        if (null != sortByValue) {
            this.sortBy = sortByValue.intValue();
        }
        // manageDomain decodes itself inside this sequence, and finishedBy must come after it to
        // close the frame.
        this.manageDomain.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("functionID = ");
        os.print(this.functionID);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("sortBy = ");
        os.print(this.sortBy);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("manageDomain = ");
        // The list is given indent + 2 so its contents nest under this field, and the println
        // after it ends the line; as the last field it takes no comma.
        this.manageDomain.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Closing the PrintStream flushes it into the buffer before the bytes become a string in the
     * platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
