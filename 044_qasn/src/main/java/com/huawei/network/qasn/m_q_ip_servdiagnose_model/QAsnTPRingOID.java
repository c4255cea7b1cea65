/*
 * Wraps a single int ring value, -1 until set, and encodes it as a one-field SEQUENCE, converting
 * to and from BigInteger at the encoder boundary.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPRingOID implements FStruct {
    /**
     * This -1 stays in place when deserialize gets a null integer back, so it marks a value that
     * was never decoded. It is also what serialize writes for an unset object.
     */
    public int ringOID = -1;

    public QAsnTPRingOID() {
    }

    public QAsnTPRingOID(QAsnTPRingOID arg) {
        ringOID = arg.ringOID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(ringOID)); 
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger(); 
        if (null != bi)
		{
        	// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        	ringOID = bi.intValue();
		}
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ringOID = ");
        os.print(ringOID);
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
