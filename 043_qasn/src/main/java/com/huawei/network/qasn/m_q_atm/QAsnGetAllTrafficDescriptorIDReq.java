/*
 * Carries a request made of userID, emsID and neID, and writes it to an encoder or reads it from a
 * decoder as one sequence. The three integers are written and read in the same fixed order, which
 * both ends depend on. print produces an indented text listing of them, and toString wraps that as
 * a String.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllTrafficDescriptorIDReq implements FStruct {
    /**
     * -1 is the starting value and is kept if the decoded integer is absent.
     */
    public int userID = -1;
    public int emsID = -1;
    public int neID = -1;


    public QAsnGetAllTrafficDescriptorIDReq() {
    }

    /**
     * Plain int copies, so nothing is shared with the argument.
     */
    public QAsnGetAllTrafficDescriptorIDReq(QAsnGetAllTrafficDescriptorIDReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        neID = arg.neID;
    }

    public void serialize(Encoder enc) throws FStruException {
        // Keep the sequence number for finishedBy, which closes the sequence after neID.
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue)
            userID = userIDValue.intValue();

        BigInteger emsIDValue = dec.deserializeInteger();
        if (null != emsIDValue)
            emsID = emsIDValue.intValue();

        BigInteger neIDValue = dec.deserializeInteger();
        // If neID is absent, the earlier value stays; otherwise intValue truncates to 32 bits, so
        // 2^32 + 7 reads as 7.
        if (null != neIDValue)
            neID = neIDValue.intValue();

        dec.finishedBy(seqNr);
    }

    /**
     * For indent 2 the fields are indented four spaces and the brace two; nothing follows the
     * brace.
     */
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
        // As the last field, neID has no comma after it.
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
        // Closing flushes pending text into the byte buffer so the returned String is complete.
        ps.close();
        return baos.toString();
    }
}
