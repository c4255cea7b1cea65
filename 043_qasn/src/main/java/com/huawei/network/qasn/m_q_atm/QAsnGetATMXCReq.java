/*
 * Carries a request made of userID, emsID and one cross-connect index, and writes it to an encoder
 * or reads it from a decoder as one sequence. Writing and reading follow the same field order, so
 * changing one side alone breaks decoding. print lays the fields out as indented text, which
 * toString returns.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetATMXCReq implements FStruct {
    /**
     * Default -1, left unchanged by deserialize when no integer is decoded.
     */
    public int userID = -1;
    public int emsID = -1;
    public QAsnATMXCIndex xcIndex = new QAsnATMXCIndex();


    public QAsnGetATMXCReq() {
    }

    public QAsnGetATMXCReq(QAsnGetATMXCReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        // The copy gets its own index object built from the argument's.
        xcIndex = new QAsnATMXCIndex(arg.xcIndex);
    }

    public void serialize(Encoder enc) throws FStruException {
        // Keep this number for finishedBy, which ends the sequence opened here.
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        xcIndex.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        BigInteger userIDValue = dec.deserializeInteger();
        // A null result keeps the field as it was; otherwise only the low 32 bits are stored.
        if (null != userIDValue)
            userID = userIDValue.intValue();

        BigInteger emsIDValue = dec.deserializeInteger();
        if (null != emsIDValue)
            emsID = emsIDValue.intValue();

        xcIndex.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * With indent 4, fields are indented six spaces and the closing brace four, and nothing is
     * printed after the brace.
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
        os.print("xcIndex = ");
        // No comma after the last field; the println below ends its line.
        xcIndex.print(os, indent + 2);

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
        ps.close();
        return baos.toString();
    }
}
