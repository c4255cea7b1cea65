/*
 * A request record pairing a mandatory BigInteger ID with an optional list of ID strings. It
 * encodes as a SEQUENCE in which the list, when present, carries the implicit tag pair (2, 0).
 * deserialize peeks for that tag to decide whether to build the list and otherwise leaves it null,
 * so the tag in serialize and deserialize must match.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnStringList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetElanInfoReq implements FStruct {
    /**
     * Has no default, and print calls toString on it, so printing before this field is set throws
     * a NullPointerException.
     */
    public BigInteger userID;
    public QAsnStringList poListUniqueID = null;

    public QAsnGetElanInfoReq() {
    }

    public QAsnGetElanInfoReq(QAsnGetElanInfoReq arg) {
        // BigInteger is immutable, so sharing the reference keeps the two objects independent. The
        // list is copied only when the source has one.
        this.userID = arg.userID;
        if (arg.poListUniqueID != null) {
            this.poListUniqueID = new QAsnStringList(arg.poListUniqueID);
        }

    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        if (this.poListUniqueID != null) {
            // The tag is set immediately before the list writes itself so that it applies to that
            // list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poListUniqueID.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        // A false result means the tagged list follows, so it is created and decoded under the
        // same tag.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poListUniqueID = new QAsnStringList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poListUniqueID.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');
        // The optional list is the last field and ends with a bare newline. When it is absent, the
        // userID line's trailing comma stays before the closing brace.
        if (this.poListUniqueID != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poListUniqueID = ");
            this.poListUniqueID.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
