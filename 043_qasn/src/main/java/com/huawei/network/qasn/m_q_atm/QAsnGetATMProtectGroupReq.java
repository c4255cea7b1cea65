/*
 * Carries a request made of userID, emsID and one protect group index, and writes it to an encoder
 * or reads it from a decoder as one sequence. serialize and deserialize handle the fields in the
 * same order, which both sides of the exchange rely on. print produces an indented text form that
 * toString captures.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetATMProtectGroupReq implements FStruct {
    /**
     * -1 is the starting value and survives deserialize when the decoder gives no integer here.
     */
    public int userID = -1;
    public int emsID = -1;
    public QAsnATMProtectGroupIndex pgIndex = new QAsnATMProtectGroupIndex();


    public QAsnGetATMProtectGroupReq() {
    }

    public QAsnGetATMProtectGroupReq(QAsnGetATMProtectGroupReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        // A new index object is built from the argument's, so the two requests do not share one
        // instance.
        pgIndex = new QAsnATMProtectGroupIndex(arg.pgIndex);
    }

    public void serialize(Encoder enc) throws FStruException {
        // This sequence number must be handed to finishedBy once the three fields are written.
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        pgIndex.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        BigInteger userIDValue = dec.deserializeInteger();
        // On null the field keeps what it held; larger values are cut to their low 32 bits by
        // intValue.
        if (null != userIDValue)
            userID = userIDValue.intValue();

        BigInteger emsIDValue = dec.deserializeInteger();
        if (null != emsIDValue)
            emsID = emsIDValue.intValue();

        pgIndex.deserialize(dec);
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
        os.print("pgIndex = ");
        // The nested index prints with indent + 2 so that its own lines line up one level deeper
        // than this field.
        pgIndex.print(os, indent + 2);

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
        // Closing flushes the print stream so all text is in the byte buffer before it is turned
        // into a String.
        ps.close();
        return baos.toString();
    }


}
