/*
 * Represents one identifier record and converts it to and from the Encoder/Decoder format as a
 * sequence. Two QAsonTPID endpoints and two integers are always written, then up to three optional
 * fields, each marked by its own implicit tag. serialize and deserialize walk the fields in the
 * same order with the same tags, so a change to one must be mirrored in the other. print renders
 * the record as indented text, which toString captures.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonLspID implements FStruct {

    public QAsonTPID src;

    public QAsonTPID snk;

    /**
     * Written and printed without a null check, so it must be set before serialize or print; the
     * no-argument constructor leaves it null.
     */
    public BigInteger cascadeNum;

    public BigInteger direct;

    /**
     * Optional, like proSnk and ovpnId: null means the field is left out of the encoding and out
     * of the printed text.
     */
    public QAsonTPID proSrc;

    public QAsonTPID proSnk;

    public BigInteger ovpnId;

    /**
     * Creates empty endpoints so deserialize can fill them in place.
     */
    public QAsonLspID() {
        this.src = new QAsonTPID();
        this.snk = new QAsonTPID();
        this.proSrc = null;
        this.proSnk = null;
        this.ovpnId = null;
    }

    /**
     * Endpoints get new QAsonTPID objects built from arg's. The BigInteger fields share arg's
     * references, which is harmless since BigInteger is immutable.
     */
    public QAsonLspID(QAsonLspID arg) {
        src = new QAsonTPID(arg.src);
        snk = new QAsonTPID(arg.snk);
        cascadeNum = arg.cascadeNum;
        direct = arg.direct;
        if (null != arg.proSrc) {
            this.proSrc = new QAsonTPID(arg.proSrc);
        }
        if (null != arg.proSnk) {
            this.proSnk = new QAsonTPID(arg.proSnk);
        }
        if (null != arg.ovpnId) {
            this.ovpnId = arg.ovpnId;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        src.serialize(enc);
        snk.serialize(enc);
        enc.serializeInteger(cascadeNum);
        enc.serializeInteger(direct);
        // Optional fields are written only when non-null, each after setNextImplicit with its tag:
        // (2, 0) for proSrc, (2, 1) for proSnk and (2, 2) for ovpnId.
        if (proSrc != null) {
            /* optional */
            enc.setNextImplicit(Encoder.buildTag((short) 2, (short) 0)); /* implicit */
            proSrc.serialize(enc);
        }
        if (proSnk != null) {
            /* optional */
            enc.setNextImplicit(Encoder.buildTag((short) 2, (short) 1)); /* implicit */
            proSnk.serialize(enc);
        }
        if (ovpnId != null) {
            /* optional */
            enc.setNextImplicit(Encoder.buildTag((short) 2, (short) 2)); /* implicit */
            enc.serializeInteger(ovpnId);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        src.deserialize(dec);
        snk.deserialize(dec);
        cascadeNum = dec.deserializeInteger();
        direct = dec.deserializeInteger();
        // A field is read only when isNextOptional returns false for its tag; otherwise it keeps
        // its current value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag((short) 2, (short) 0))) {
            proSrc = new QAsonTPID();
            dec.setNextImplicit(Decoder.buildTag((short) 2, (short) 0)); /* implicit */
            proSrc.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag((short) 2, (short) 1))) {
            proSnk = new QAsonTPID();
            dec.setNextImplicit(Decoder.buildTag((short) 2, (short) 1)); /* implicit */
            proSnk.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag((short) 2, (short) 2))) {
            dec.setNextImplicit(Decoder.buildTag((short) 2, (short) 2)); /* implicit */
            ovpnId = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines are indented by indent + 2, and nested values also receive indent + 2. For
     * indent 0, fields start two spaces in and the closing brace sits at column 0.
     */
    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("src = ");
        src.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("snk = ");
        snk.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("cascadeNum = ");

        os.print(cascadeNum.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("direct = ");

        os.print(direct.toString());
        os.println(',');
        if (proSrc != null) {
            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("proSrc = ");
            proSrc.print(os, indent + 2);
            os.println(',');
        }
        if (proSnk != null) {
            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("proSnk = ");
            proSnk.print(os, indent + 2);
            os.println(',');
        }
        if (ovpnId != null) {
            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("ovpnId = ");

            os.print(ovpnId.toString());
            os.println();
        }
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
