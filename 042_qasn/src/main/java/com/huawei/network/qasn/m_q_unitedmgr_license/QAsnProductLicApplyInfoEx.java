/*
 * Holds a required applyInfoList, a required integer forceApply and an optional byte string
 * product, encoded as one sequence in that order. Only product carries an implicit tag, built from
 * (2, 0); it is written when non-null and read only when that tag comes next. print and toString
 * render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnProductLicApplyInfoEx implements FStruct {
    public QAsnProductLicApplyInfoEx() {
    }

    /**
     * copy constructor
     */
    public QAsnProductLicApplyInfoEx(final QAsnProductLicApplyInfoEx arg) {
        // applyInfoList is rebuilt through its copy constructor and product is copied into a new
        // array, so the copy owns both; forceApply is shared, which BigInteger's immutability
        // permits.
        applyInfoList = new QAsnLicApplyInfoExList(arg.applyInfoList);
        forceApply = arg.forceApply;
        if (arg.product != null) {
            product = new byte[arg.product.length];
            System.arraycopy(arg.product,0,product,0,arg.product.length);
        }
    }

    /**
     * Starts as an empty list so deserialize can decode into it directly.
     */
    public QAsnLicApplyInfoExList applyInfoList = new QAsnLicApplyInfoExList();
    public BigInteger forceApply;
    public byte[] product = null;

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        applyInfoList.serialize(enc);
        // forceApply is written with no null check, and print calls toString on it, so it needs a
        // value before either call.
        enc.serializeInteger(forceApply);

        if (product != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeOctetString(product);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        applyInfoList.deserialize(dec);
        forceApply = dec.deserializeInteger();

        // If the tag is not next, product keeps its prior value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            product = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(final java.io.PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
        os.print("applyInfoList = ");
        applyInfoList.print(os,indent+2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
        os.print("forceApply = ");
        os.print(forceApply.toString());
        os.println(',');

        if (product != null) {
            for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
            os.print("product = ");
            os.print(FStruFormat.convertToString(product));
            os.println();
        }

        for (ii = 0; ii < indent; ++ii) { os.print(' '); }
        os.print('}');
    }

    public void print(final java.io.PrintStream os) {
        print(os,0);    // don't indent by default.
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
