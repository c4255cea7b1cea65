/*
 * Carries a request made of userID, emsID and neID, and writes it to an encoder or reads it from a
 * decoder as one sequence. Field order in serialize must match deserialize, since the decoder
 * reads the integers back by position. print writes an indented text form, and toString returns it
 * as a String.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllATMXCReq implements FStruct {
    /**
     * -1 until set by a caller or by a non-null decoded integer.
     */
    public int userID = -1;
    public int emsID = -1;
    public int neID = -1;


    public QAsnGetAllATMXCReq() {
    }

    /**
     * Copies the three ints, so later changes to either object do not affect the other.
     */
    public QAsnGetAllATMXCReq(QAsnGetAllATMXCReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        neID = arg.neID;
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here is required by finishedBy to close this sequence.
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        BigInteger userIDValue = dec.deserializeInteger();
        // Null leaves the old value; a value outside int range keeps only its low 32 bits, so
        // 4294967295 (2^32 − 1) reads as -1.
        if (null != userIDValue)
            userID = userIDValue.intValue();

        BigInteger emsIDValue = dec.deserializeInteger();
        if (null != emsIDValue)
            emsID = emsIDValue.intValue();

        BigInteger neIDValue = dec.deserializeInteger();
        if (null != neIDValue)
            neID = neIDValue.intValue();

        dec.finishedBy(seqNr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; ++i)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int i = 0; i < indent + 2; ++i)
            os.print(' ');
        os.print("emsID = ");
        os.print(emsID);
        os.println(',');

        for (int i = 0; i < indent + 2; ++i)
            os.print(' ');
        os.print("neID = ");
        // The final field is not followed by a comma; the brace goes on its own line at the
        // caller's indent.
        os.print(neID);

        os.println();
        for (int i = 0; i < indent; ++i)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Close flushes the text into the buffer before it is read back as a String.
        ps.close();
        return baos.toString();
    }
}
