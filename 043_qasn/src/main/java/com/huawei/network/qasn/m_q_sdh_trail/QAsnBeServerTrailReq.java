/*
 * Holds a request made of userID, emsID and an octet-string sncID, and moves it to and from an
 * encoder or decoder as one sequence: two integers followed by an octet string. serialize and
 * deserialize each work at the stream's current position, so they must keep the same field order.
 * print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_sdh_trail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBeServerTrailReq implements FStruct {
    /**
     * -1 marks the field as unset. The field also keeps -1 after a deserialize in which the
     * decoder returns no integer for this slot.
     */
    public int userID = -1;
    public int emsID = -1;
    public byte[] sncID;

    public QAsnBeServerTrailReq() {
    }

    public QAsnBeServerTrailReq(QAsnBeServerTrailReq arg) {
        userID = arg.userID;
        emsID = arg.emsID;
        // Requires arg.sncID to be non-null, or a NullPointerException is thrown. A fresh array is
        // filled, so the copy and the source never share bytes.
        sncID = new byte[arg.sncID.length];
        System.arraycopy(arg.sncID, 0, sncID, 0, arg.sncID.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned opens the sequence and must be passed to finishedBy after the last
        // element is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        enc.serializeOctetString(sncID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
        // becomes 5.
        if (null != bi)
            userID = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi)
            emsID = bi.intValue();
        // Takes whatever the decoder returns, with no null check.
        sncID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening line has no indent because the caller has already printed the field name on that
     * line. Members go at indent+2 and the closing brace at indent, with no newline after it, so
     * the caller can append a comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("emsID = ");
        os.print(emsID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("sncID = ");
        os.print(FStruFormat.convertToString(sncID));
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders print at indent 0 into memory. Closing the stream flushes it before the bytes are
     * turned into a String with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
