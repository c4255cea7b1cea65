/*
 * Pairs two integers, granularity and type, and encodes them as a two-field SEQUENCE. print shows
 * them as indented text.
 */
package com.huawei.trans.ptn.vmtcustom.performance.asn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnPtnPmsPeriod implements FStruct {
    /**
     * Both fields are null after the default constructor until they are assigned or decoded, and
     * print calls toString on each one.
     */
    public BigInteger granularity;

    public BigInteger type;

    public AsnPtnPmsPeriod() {
    }

    /**
     * Sharing the references is enough because BigInteger values are immutable.
     */
    public AsnPtnPmsPeriod(AsnPtnPmsPeriod argp) {
        this.granularity = argp.granularity;
        this.type = argp.type;
    }

    public void serialize(Encoder encoder) throws FStruException {
        // granularity is written before type, and deserialize reads them back in that same order.
        int seq_nr = encoder.serializeSequence();
        encoder.serializeInteger(this.granularity);
        encoder.serializeInteger(this.type);
        encoder.finishedBy(seq_nr);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int seq_nr = decoder.deserializeSequence();
        this.granularity = decoder.deserializeInteger();
        this.type = decoder.deserializeInteger();
        decoder.finishedBy(seq_nr);
    }

    /**
     * At indent 4, each field line starts after six spaces and the closing brace after four.
     */
    public void print(PrintStream ps, int indent) {
        ps.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            ps.print(' ');
        }
        ps.print("granularity = ");
        ps.print(this.granularity.toString());
        ps.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            ps.print(' ');
        }
        ps.print("type = ");
        ps.print(this.type.toString());
        ps.println();
        for (int ii = 0; ii < indent; ii++) {
            ps.print(' ');
        }
        ps.print('}');
    }

    public void print(PrintStream ps) {
        print(ps, 0);
    }
}
