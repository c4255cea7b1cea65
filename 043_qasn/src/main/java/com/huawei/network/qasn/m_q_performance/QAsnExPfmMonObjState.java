/*
 * Holds one monitored-object state (a nested QAsnExPfmMonFilter, three required int fields and two
 * optional Integer fields) and converts it to and from an Encoder/Decoder stream as a sequence.
 * The ints are widened to BigInteger for encoding and narrowed back with intValue on decoding, so
 * only their low 32 bits come back. monitor15m and monitor24h use null for absent, and each
 * carries its own tag so the decoder can tell which one follows. The field order in serialize and
 * deserialize is the wire layout and must match.
 */
package com.huawei.network.qasn.m_q_performance;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmMonObjState implements FStruct {

    public QAsnExPfmMonFilter filter = new QAsnExPfmMonFilter();
    /**
     * The initial -1 remains whenever deserialize receives null from the decoder for this field.
     */
    public int opType = -1;
    public int rpt15m = -1;
    public int rpt24h = -1;
    /**
     * null means absent: serialize skips the field and print leaves it out.
     */
    public Integer monitor15m = null;
    public Integer monitor24h = null;


    public QAsnExPfmMonObjState() {
    }

    /**
     * The filter is duplicated through its copy constructor; the Integer fields share references,
     * and since Integer values cannot change the copies stay independent.
     */
    public QAsnExPfmMonObjState(QAsnExPfmMonObjState arg) {
        this.filter = new QAsnExPfmMonFilter(arg.filter);
        this.opType = arg.opType;
        this.rpt15m = arg.rpt15m;
        this.rpt24h = arg.rpt24h;
        if (arg.monitor15m != null) this.monitor15m = arg.monitor15m;
        if (arg.monitor24h != null) this.monitor24h = arg.monitor24h;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        //
        // -> QAsnExPfmMonFilter
        //
        this.filter.serialize(enc);
        //
        // -> INTEGER
        //
        enc.serializeInteger(BigInteger.valueOf(this.opType));

        //
        // -> INTEGER
        //
        enc.serializeInteger(BigInteger.valueOf(this.rpt15m));

        //
        // -> INTEGER
        //
        enc.serializeInteger(BigInteger.valueOf(this.rpt24h));

        //
        // -> INTEGER
        //
        if (this.monitor15m != null) {
            // Distinct tags built from (2, 0) and (2, 1) let the decoder tell monitor15m from
            // monitor24h when only one of them is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf((this.monitor15m).intValue()));
        }

        //
        // -> INTEGER
        //
        if (this.monitor24h != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf((this.monitor24h).intValue()));
        }

        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        //
        // -> QAsnExPfmMonFilter
        //
        this.filter.deserialize(dec);

        //
        // -> INTEGER
        //
        BigInteger bi = dec.deserializeInteger();
        // A null result keeps the previous value, -1 on a new object; otherwise intValue keeps
        // only the low 32 bits, so for example 4294967297 becomes 1.
        if (null != bi) {
            this.opType = bi.intValue();
        }

        //
        // -> INTEGER
        //
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.rpt15m = bi.intValue();
        }

        //
        // -> INTEGER
        //
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.rpt24h = bi.intValue();
        }

        //
        // -> INTEGER
        //
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Once the field is known to be present it is set to 0 first, so a null from
            // deserializeInteger still leaves it present with value 0 rather than null.
            this.monitor15m = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.monitor15m = bi.intValue();
            }
        }

        //
        // -> INTEGER
        //
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // Checked after monitor15m to match the encoding order, with the same
            // present-then-read steps under the tag built from (2, 1).
            this.monitor24h = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            bi = dec.deserializeInteger();
            if (null != bi) {
                this.monitor24h = bi.intValue();
            }
        }

        dec.finishedBy(seq_nr);

    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("filter = ");
        this.filter.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("opType = ");
        // Primitive ints print directly, so a field never assigned or decoded shows as -1.
        os.print(this.opType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("rpt15m = ");
        os.print(this.rpt15m);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("rpt24h = ");
        os.print(this.rpt24h);
        os.println(',');
        if (this.monitor15m != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("monitor15m = ");
            os.print(this.monitor15m.toString());
            // monitor15m ends with a comma even when monitor24h is absent, so in that case a comma
            // precedes the closing brace.
            os.println(',');
        }
        if (this.monitor24h != null) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("monitor24h = ");
            os.print(this.monitor24h.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
