/*
 * Holds a request made of two integer identifiers and converts it to and from an encoded sequence,
 * writing and reading userID then neID in that fixed order, with print giving an indented text
 * form.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryOAMGlobalParamsReq implements FStruct {
    public int userID;
    public int neID;

    public QAsnQueryOAMGlobalParamsReq() {
        // -1 marks each identifier as unset until assigned or decoded.
        this.userID = -1;
        this.neID = -1;
    }

    public QAsnQueryOAMGlobalParamsReq(
            QAsnQueryOAMGlobalParamsReq init) {
        this.userID = init.userID;
        this.neID = init.neID;
    }

    @Override
    public void serialize(Encoder enc) throws
            FStruException {
        // serializeSequence and finishedBy bracket the two integers; the returned handle ties the
        // close to this sequence.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.userID));
        enc.serializeInteger(BigInteger.valueOf(this.neID));

        enc.finishedBy(seq_nr);
    }//end_of_method_serialize

    @Override
    public void deserialize(Decoder dec) throws
            FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();
        // When the decoder returns null the field keeps its prior value. intValue truncates values
        // outside the int range to their low 32 bits.
        if (null != bi) this.userID = bi.intValue();
        bi = dec.deserializeInteger();
        if (null != bi) this.neID = bi.intValue();

        dec.finishedBy(seq_nr);
    }//end_of_method_deserialize

    @Override
    public void print(PrintStream os, int ind) {
        os.println("{ -- SEQUENCE --");
        {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("userID = ");
            os.print(this.userID);
            os.println(',');
        }
        {
            int ii;
            for (ii = 0; ii < ind + 2; ii++) os.print(' ');
            os.print("neID = ");
            os.print(this.neID);
            // neID is the last member, so it ends with a newline and no comma.
            os.println();
        }
        {
            int ii;
            for (ii = 0; ii < ind; ii++) os.print(' ');
            os.print('}');
        }
    }//end_of_method_print

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Produces the same text as print(System-style stream) at indent 0, captured in memory and
     * flushed by close before conversion.
     */
    public String toString() {
        ByteArrayOutputStream baos = new
                ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
