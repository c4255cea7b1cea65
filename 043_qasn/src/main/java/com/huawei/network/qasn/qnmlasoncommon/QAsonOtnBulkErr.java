/*
 * Carries three integers, lspOid, result and needRollBack, which are encoded and decoded as a
 * sequence in that order. result is kept as a Java int and converted to and from BigInteger at the
 * encoding boundary.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonOtnBulkErr implements FStruct {

    public BigInteger lspOid;

    /**
     * Starts at -1 in the no-argument constructor and keeps that value if decoding yields no
     * integer.
     */
    public int result;

    public BigInteger needRollBack;

    public QAsonOtnBulkErr() {
        result = -1;
    }

    /**
     * Every field is either a primitive or an immutable BigInteger, so copying references is
     * enough.
     */
    public QAsonOtnBulkErr(QAsonOtnBulkErr arg) {
        lspOid = arg.lspOid;
        result = arg.result;
        needRollBack = arg.needRollBack;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(lspOid);
        // Widened to BigInteger for the encoder; for example, result -1 is written as the integer
        // -1.
        enc.serializeInteger(java.math.BigInteger.valueOf(result));
        enc.serializeInteger(needRollBack);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lspOid = dec.deserializeInteger();
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a decoded value outside the int range does not
        // round-trip.
        if (null != bi) {
            result = bi.intValue();
        }
        needRollBack = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * lspOid and needRollBack must be non-null here, since toString is called on them.
     */
    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("lspOid = ");

        os.print(lspOid.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("result = ");
        os.print(result);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("needRollBack = ");

        os.print(needRollBack.toString());
        os.println();
        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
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
