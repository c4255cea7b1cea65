/*
 * Combines an integer id with a nested QAsnSingleReturn and encodes both in one sequence, with the
 * nested value writing its own encoding between the id and the closing call. Decoding fills the
 * existing nested object in place, and print shows it two spaces deeper.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOneReturn implements FStruct {

    /**
     * Stays -1 if the decoder returns null for the id.
     */
    public int id = -1;

    /**
     * Created up front because deserialize decodes into this instance instead of making a new one.
     */
    public QAsnSingleReturn ret = new QAsnSingleReturn();

    public QAsnOneReturn() {
    }

    public QAsnOneReturn(final QAsnOneReturn arg) {
        this.id = arg.id;
        // The copy gets its own QAsnSingleReturn, built by that type's copy constructor, instead
        // of sharing the source's.
        this.ret = new QAsnSingleReturn(arg.ret);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(id));
        ret.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        {
            // getting INTEGER
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                id = bi.intValue();
            }
        }
        // Must come after the id is read, matching the order in which serialize writes them.
        ret.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("id = ");
        os.print(id);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("ret = ");
        ret.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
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
