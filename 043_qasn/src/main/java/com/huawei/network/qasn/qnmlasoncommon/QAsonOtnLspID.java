/*
 * Describes one identifier as a sequence of mandatory values (lspOid, two QAsonOtnTP endpoints,
 * level, rate and direct) followed by two optional integers. serialize and deserialize handle the
 * fields in exactly this order. The optional ones are written and read only under their implicit
 * tags, (2, 0) for odtukts and (2, 1) for serviceType. print and toString render the same fields
 * as indented text.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonOtnLspID implements FStruct {

    public BigInteger lspOid;

    public QAsonOtnTP src;

    public QAsonOtnTP snk;

    public BigInteger level;

    public BigInteger rate;

    public BigInteger direct;

    public BigInteger odtukts;

    public BigInteger serviceType;

    /**
     * Only the endpoints are created. The mandatory integers stay null until assigned or decoded,
     * and serialize and print use them without null checks.
     */
    public QAsonOtnLspID() {
        src = new QAsonOtnTP();
        snk = new QAsonOtnTP();
        odtukts = null;
        serviceType = null;
    }

    /**
     * Endpoints become new QAsonOtnTP objects built from arg's. The integers are shared
     * references, which is enough for immutable BigInteger values.
     */
    public QAsonOtnLspID(QAsonOtnLspID arg) {
        lspOid = arg.lspOid;
        src = new QAsonOtnTP(arg.src);
        snk = new QAsonOtnTP(arg.snk);
        level = arg.level;
        rate = arg.rate;
        direct = arg.direct;
        if (null != arg.odtukts) {
            odtukts = arg.odtukts;
        }
        if (null != arg.serviceType) {
            serviceType = arg.serviceType;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(lspOid);
        src.serialize(enc);
        snk.serialize(enc);
        enc.serializeInteger(level);
        enc.serializeInteger(rate);
        enc.serializeInteger(direct);
        // Null optional fields are skipped entirely, so the encoding holds only the tags of fields
        // that are present.
        if (odtukts != null) {
            /* optional */
            enc.setNextImplicit(Encoder.buildTag((short) 2, (short) 0)); /* implicit */
            enc.serializeInteger(odtukts);
        }
        if (serviceType != null) {
            /* optional */
            enc.setNextImplicit(Encoder.buildTag((short) 2, (short) 1)); /* implicit */
            enc.serializeInteger(serviceType);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lspOid = dec.deserializeInteger();
        src.deserialize(dec);
        snk.deserialize(dec);
        level = dec.deserializeInteger();
        rate = dec.deserializeInteger();
        direct = dec.deserializeInteger();
        // Each optional field is decoded only when isNextOptional returns false for its tag, after
        // setNextImplicit tells the decoder to expect that same tag.
        if (!dec.isNextOptional(Decoder.buildTag((short) 2, (short) 0))) {
            dec.setNextImplicit(Decoder.buildTag((short) 2, (short) 0)); /* implicit */
            odtukts = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag((short) 2, (short) 1))) {
            dec.setNextImplicit(Decoder.buildTag((short) 2, (short) 1)); /* implicit */
            serviceType = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 2, as when nested in another record, field lines start four spaces in and the
     * closing brace two spaces in. The header line prints at the current cursor position, with no
     * indent of its own.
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
        os.print("level = ");

        os.print(level.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("rate = ");

        os.print(rate.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("direct = ");

        os.print(direct.toString());
        os.println(',');
        if (odtukts != null) {
            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("odtukts = ");

            os.print(odtukts.toString());
            os.println(',');
        }
        if (serviceType != null) {
            for (ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("serviceType = ");

            os.print(serviceType.toString());
            os.println();
        }
        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Calls print with indent 0 into an in-memory buffer; closing the PrintStream flushes it
     * before the bytes become a String.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
