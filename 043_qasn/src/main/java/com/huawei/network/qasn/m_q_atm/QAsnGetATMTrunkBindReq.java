/*
 * Carries a request made of userID, emsID and one port index, and writes it to an encoder or reads
 * it from a decoder as one sequence. serialize and deserialize must keep the fields in the same
 * order, or a round trip would read values into the wrong fields. print gives an indented text
 * view, and toString returns that view as a String.
 */
package com.huawei.network.qasn.m_q_atm;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetATMTrunkBindReq implements FStruct {
    /**
     * Starts at -1; deserialize overwrites it only when the decoder returns an integer.
     */
    public int userID = -1;
    public int emsID = -1;
    public QAsnPortIndex portIndex = new QAsnPortIndex();


    public QAsnGetATMTrunkBindReq() {
    }

    public QAsnGetATMTrunkBindReq(QAsnGetATMTrunkBindReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        // Builds a separate port index from the argument's instead of sharing the same object.
        portIndex = new QAsnPortIndex(arg.portIndex);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number ties this opening to the finishedBy call after the last field.
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        portIndex.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        BigInteger userIDValue = dec.deserializeInteger();
        // Skipping null keeps the prior value, -1 on a fresh object; a decoded 4294967296 (2^32)
        // becomes 0 through intValue.
        if (null != userIDValue)
            userID = userIDValue.intValue();

        BigInteger emsIDValue = dec.deserializeInteger();
        if (null != emsIDValue)
            emsID = emsIDValue.intValue();

        portIndex.deserialize(dec);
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
        os.print("portIndex = ");
        // The port index prints itself one level deeper; the closing brace below returns to the
        // caller's indent.
        portIndex.print(os, indent + 2);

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
        // Close flushes buffered text into the byte array, which is then decoded with the platform
        // default charset that the print stream also used.
        ps.close();
        return baos.toString();
    }
}
