/*
 * Carries a request holding a single integer, objectType, and converts it to and from an encoded
 * sequence through the Encoder and Decoder, or renders it as indented text. The text form comes
 * from print(os, indent), which toString reaches through print(os) with indent 0.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllSdnUuid2FdnReq implements FStruct {
    /**
     * Defaults to -1, which is what goes out when the field is never set and what stays if
     * decoding yields no integer.
     */
    public int objectType = -1;

    public QAsnGetAllSdnUuid2FdnReq() {
    }

    public QAsnGetAllSdnUuid2FdnReq(QAsnGetAllSdnUuid2FdnReq arg) {
        this.objectType = arg.objectType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf((long)this.objectType));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            this.objectType = bi.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("objectType = ");
        os.print(this.objectType);
        os.println();

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
