/*
 * Carries a request holding only the neID integer, encoded and decoded as a one-field sequence
 * through the fstru Encoder and Decoder. serialize and deserialize bracket the field with a
 * sequence start and finishedBy, passing the returned number. print and toString give the indented
 * text form.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPsnInfoByNEReq implements FStruct
{
    public int neID = -1;

    public QAsnGetPsnInfoByNEReq() {}

    public QAsnGetPsnInfoByNEReq(final QAsnGetPsnInfoByNEReq arg) {
        neID = arg.neID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger bi = dec.deserializeInteger();
            // A null from the decoder leaves neID as it was, which is -1 on a new object. A value
            // beyond int range keeps only its low 32 bits.
            if ( null != bi ) {
                neID = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("neID = ");
            os.print(neID);
            // With one field there is no comma. At indent 0 the output is three lines ending in }
            // with no trailing newline.
            os.println();
        }
        for(int ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
