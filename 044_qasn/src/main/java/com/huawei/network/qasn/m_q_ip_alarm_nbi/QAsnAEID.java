/*
 * Holds two int fields as an encodable structure. serialize writes them as a sequence of two
 * untagged integers through the Encoder, deserialize reads them back in the same order, and print
 * and toString render an indented text form. Encoder and decoder must keep the order eqType then
 * eventID, because nothing else tells the two fields apart.
 */
package com.huawei.network.qasn.m_q_ip_alarm_nbi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAEID implements FStruct {
    public int eqType;
    public int eventID;

    /**
     * Both fields start at -1, and deserialize leaves that value in place whenever the decoder
     * returns null for an integer.
     */
    public QAsnAEID() {
        eqType = -1;
        eventID = -1;
    }

    public QAsnAEID(QAsnAEID arg) {
        eqType  = arg.eqType;
        eventID = arg.eventID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(eqType));
        enc.serializeInteger(BigInteger.valueOf(eventID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a decoded value of 2^32 + 5 becomes 5.
        if (null != bi)
            eqType = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi)
            eventID = bi.intValue();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("eqType = ");
        os.print(eqType);
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("eventID = ");
        os.print(eventID);
        os.println();
        for(ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
