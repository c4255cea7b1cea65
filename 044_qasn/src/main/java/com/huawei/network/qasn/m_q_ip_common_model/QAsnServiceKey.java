/*
 * Pairs a resource key with an integer service type and encodes both as a sequence, in that order
 * and without tags, so both are always present in the encoded form. deserialize reads them back in
 * place in the same order, and print and toString render them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnServiceKey implements FStruct {
    public QAsnServiceKey() {
    }

    /**
     * The key gets a new object from its copy constructor, and the int is copied by value.
     */
    public QAsnServiceKey(QAsnServiceKey arg) {
        serviceKey = new QAsnUniResID(arg.serviceKey);
        iServiceType = arg.iServiceType;
    }

    public QAsnUniResID serviceKey = new QAsnUniResID();
    /**
     * Stays -1 when decoding yields a null integer; a decoded value beyond int range keeps only
     * its low 32 bits.
     */
    public int iServiceType = -1;

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        serviceKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iServiceType));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        serviceKey.deserialize(dec);
        // The integer must follow the key because the decoder reads positionally; swapping these
        // lines without changing serialize would misread both.
        BigInteger value1 = dec.deserializeInteger();
        if (null != value1) {
            iServiceType = value1.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("serviceKey = ");serviceKey.print(os,indent+2);os.println(',');for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iServiceType = ");os.print(iServiceType);os.println();
          for (ii=0; ii<indent; ii++) os.print(' ');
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
