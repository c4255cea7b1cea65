/*
 * Holds one QAsnVplsPwkey and an integer operation type, and encodes or decodes them as one
 * sequence through the fstru Encoder and Decoder. serialize and deserialize both handle the key
 * first and the integer second, so any change to the field order must be made in both methods.
 * print delegates the key to its own print, and toString captures print's output as a string.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsPwkeyAndOperType
 implements FStruct {

    public QAsnVplsPwkey oPwKey = new QAsnVplsPwkey();
    /**
     * Stays -1 unless it is set or decoded; serialize writes it unchanged, so an unset value is
     * encoded as -1.
     */
    public int iOperType = -1;

    public QAsnVplsPwkeyAndOperType() {
    }

    public QAsnVplsPwkeyAndOperType(QAsnVplsPwkeyAndOperType arg) {
        oPwKey = new QAsnVplsPwkey(arg.oPwKey);
        iOperType = arg.iOperType;
    }

    public void serialize(Encoder enc)
            throws FStruException{
        // The handle returned here is passed back to finishedBy once both fields are written, to
        // close the sequence.
        int seq_nr = enc.serializeSequence();
        oPwKey.serialize(enc);
                {
            enc.serializeInteger(BigInteger.valueOf(iOperType));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oPwKey.deserialize(dec);
                {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue keeps only the low 32 bits, so a decoded 2^32+5 becomes 5. A null
                // result leaves the previous value in place.
                iOperType = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii = 0;
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
        os.print("oPwKey = ");
        oPwKey.print(os, indent + 2);
        os.println(',');
            for (ii=0; ii < indent+2; ii++) {
                os.print(' ');
            }
        os.print("iOperType = ");
        os.print(iOperType);
        os.println();
            for (ii=0; ii < indent; ii++) {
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
