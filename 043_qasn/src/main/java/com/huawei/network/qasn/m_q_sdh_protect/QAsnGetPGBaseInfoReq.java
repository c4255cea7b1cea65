/*
 * Carries a request of a user number, a QAsnUniResIDList of keys and a bestEffort integer, encoded
 * and decoded as one sequence through the fstru Encoder and Decoder. The wire order is iUserID,
 * lstPGKey, bestEffort in both serialize and deserialize, so any new field must be added at the
 * same position on both sides. print emits the same three fields as indented text, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPGBaseInfoReq implements FStruct
{
    public int iUserID = -1;
    public QAsnUniResIDList lstPGKey = new QAsnUniResIDList();
    /**
     * Like iUserID, this starts at -1 and is overwritten by deserialize only when the decoder
     * returns a non-null integer.
     */
    public int bestEffort = -1;

    public QAsnGetPGBaseInfoReq() {}

    public QAsnGetPGBaseInfoReq(final QAsnGetPGBaseInfoReq arg) {
        iUserID = arg.iUserID;
        lstPGKey = new QAsnUniResIDList(arg.lstPGKey);
        bestEffort = arg.bestEffort;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        lstPGKey.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(bestEffort));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger bi = dec.deserializeInteger();
            if ( null != bi ) {
                iUserID = bi.intValue();
            }
        }
        lstPGKey.deserialize(dec);
        {
            BigInteger bi = dec.deserializeInteger();
            if ( null != bi ) {
                // intValue keeps the low 32 bits, so an out-of-range decoded value wraps instead
                // of failing: 2147483648 becomes -2147483648.
                bestEffort = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("iUserID = ");
            os.print(iUserID);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("lstPGKey = ");
            lstPGKey.print(os, indent+2);
            // A comma follows the nested list because bestEffort comes after it. The last field
            // ends with a bare newline instead.
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("bestEffort = ");
            os.print(bestEffort);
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
