/*
 * Carries three int values as a fixed sequence of three integers. serialize opens a sequence on
 * the Encoder, writes userID, procID and fiberType in that order, and closes it. deserialize reads
 * them back in the same order, so the two methods and any peer must agree on that order. Every
 * field starts at -1, and a fresh instance keeps -1 for any integer the Decoder returns as null.
 * print renders the values as an indented text block, and toString captures that block as a
 * String.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
  * : QAsnSyncFiberDataReq
  */
public class QAsnSyncFiberDataReq implements FStruct {

    /**  userID */
    public int userID = -1;

    /**  procID */
    public int procID = -1;

    /**  fiberType */
    public int fiberType = -1;

    public QAsnSyncFiberDataReq() {

    }

    /**
     * Field-by-field copy; because every field is a primitive, the new object shares nothing with
     * arg.
     */
    public QAsnSyncFiberDataReq(QAsnSyncFiberDataReq arg) {
        userID = arg.userID;
        procID = arg.procID;
        fiberType = arg.fiberType;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The handle returned when the sequence is opened must be passed back to finishedBy, so
        // the encoder closes this same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(procID));
        enc.serializeInteger(BigInteger.valueOf(fiberType));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded value of 2^32 + 5 becomes 5. A
            // null result leaves the field unchanged, which is -1 on a fresh instance.
            userID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            procID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            fiberType = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The header line comes first. Each field then gets its own line, indented by indent + 2
     * spaces, with a comma after all but the last. The block ends with indent spaces and a closing
     * brace and no newline, so a caller nesting this output can follow it with a comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("procID = ");
        os.print(procID);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("fiberType = ");
        os.print(fiberType);
        os.println();
        for(int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
      * toString
      *
      * @return String
      */
    @Override
    public String toString() {
        // Closing the PrintStream flushes it into the buffer before the buffer becomes a String in
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
