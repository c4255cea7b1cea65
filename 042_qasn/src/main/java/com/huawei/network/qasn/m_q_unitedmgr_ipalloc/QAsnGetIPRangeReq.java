/*
 * Models a request with one optional integer, allocType, encoded as a sequence in which the field
 * is present only when it is non-null. deserialize mirrors serialize: both use the implicit tag
 * built from (2, 0). print shows the field only when it is set.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetIPRangeReq
        implements FStruct {

    /**
     * Null means absent: the field is then neither encoded nor printed.
     */
    public BigInteger allocType;    // optional

    public QAsnGetIPRangeReq() {
        allocType = null;
    }

    public QAsnGetIPRangeReq(QAsnGetIPRangeReq src) {
        allocType = null;
        if (src.allocType != null) {
            // BigInteger is immutable, so sharing the reference works as an independent copy.
            allocType = src.allocType;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int len = enc.serializeSequence();
        if (allocType != null) {
            // The implicit tag replaces the default integer tag, and deserialize must set the same
            // tag for the value to be read back.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(allocType);
        }
        enc.finishedBy(len);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int len = dec.deserializeSequence();
        // When isNextOptional returns true for this tag, the read is skipped and allocType keeps
        // its null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            allocType = dec.deserializeInteger();
        }
        dec.finishedBy(len);
    }

    public void print(PrintStream ps, int indent) {
        ps.println("{ -- SEQUENCE --");
        if (allocType != null) {
            int i = 0;
            for (; i < indent + 2; i++) {
                ps.print(' ');
            }

            ps.print("allocType = ");
            ps.print(allocType.toString());
            ps.println();
        }
        for (int i = 0; i < indent; i++) {
            ps.print(' ');
        }

        ps.print('}');
    }

    public void print(PrintStream ps) {
        print(ps, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
