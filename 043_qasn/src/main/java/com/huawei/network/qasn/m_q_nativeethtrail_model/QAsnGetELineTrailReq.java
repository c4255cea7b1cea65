/*
 * A request record holding a list of ID strings and two int options. It encodes as a SEQUENCE
 * containing the string list followed by two INTEGERs, and all three are always written. Both
 * options default to -1, and deserialize keeps an option's current value when the decoder returns
 * null for it.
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

public class QAsnGetELineTrailReq implements FStruct {
    /**
     * Starts as an empty list so serialize, deserialize and print can use it without null checks.
     * The copy constructor assumes the source list is non-null.
     */
    public QAsnStringList lstUniqueID = new QAsnStringList();
    /**
     * -1 is the value that gets encoded when the option is never set.
     */
    public int queryRoute = -1;
    public int queryPortAttr = -1;

    public QAsnGetELineTrailReq() {
    }

    public QAsnGetELineTrailReq(QAsnGetELineTrailReq arg) {
        this.lstUniqueID = new QAsnStringList(arg.lstUniqueID);
        this.queryRoute = arg.queryRoute;
        this.queryPortAttr = arg.queryPortAttr;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.lstUniqueID.serialize(enc);
        // The int is widened to long and wrapped in a BigInteger, so the default -1 is written as
        // a negative INTEGER.
        enc.serializeInteger(BigInteger.valueOf((long) this.queryRoute));
        enc.serializeInteger(BigInteger.valueOf((long) this.queryPortAttr));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decodes into the existing list object instead of creating a new one, so entries already
        // present are kept.
        this.lstUniqueID.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps.
            // For example, 4294967295 becomes -1.
            this.queryRoute = bi.intValue();
        }

        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            this.queryPortAttr = bi1.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("lstUniqueID = ");
        this.lstUniqueID.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("queryRoute = ");
        os.print(this.queryRoute);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("queryPortAttr = ");
        os.print(this.queryPortAttr);
        os.println();

        // indent + 0 places the closing brace at the caller's indent, two columns left of the
        // field lines.
        for (ii = 0; ii < indent + 0; ++ii) {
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
