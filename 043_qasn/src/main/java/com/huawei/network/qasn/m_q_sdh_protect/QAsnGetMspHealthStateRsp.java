/*
 * Carries a response of an integer result and a QAsnPgHealthStateList, encoded and decoded as one
 * sequence through the fstru Encoder and Decoder. Both directions handle result first and the list
 * second. Each direction is bracketed by the number that serializeSequence or deserializeSequence
 * returns and finishedBy receives, so changing the order on one side alone breaks round trips.
 * print and toString give an indented text form of the same fields.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetMspHealthStateRsp implements FStruct
{
    /**
     * Stays -1 when no value was decoded, because deserialize overwrites it only on a non-null
     * integer.
     */
    public int result = -1;
    public QAsnPgHealthStateList pgHealthState = new QAsnPgHealthStateList();

    public QAsnGetMspHealthStateRsp() {}

    public QAsnGetMspHealthStateRsp(final QAsnGetMspHealthStateRsp arg) {
        result = arg.result;
        pgHealthState = new QAsnPgHealthStateList(arg.pgHealthState);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(result));
        pgHealthState.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger bi = dec.deserializeInteger();
            if ( null != bi ) {
                result = bi.intValue();
            }
        }
        pgHealthState.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("result = ");
            os.print(result);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("pgHealthState = ");
            // The nested list prints at indent+2, so its closing brace lines up under the field
            // name. The following println ends that line without a comma because this is the last
            // field.
            pgHealthState.print(os, indent+2);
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
