/*
 * Pairs a required QAsnLicItemInfoEx with an optional QAsnLicenseParaList and an optional integer,
 * encoded as one sequence. baseInfo is written and read first, without a tag. subItem uses the
 * implicit tag built from (2, 0) and notSynPltfm the one built from (2, 1); each is written only
 * when non-null and read only when its tag comes next. print nests the child blocks two spaces
 * deeper.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnProdLicItemInfoEx implements FStruct {
    public QAsnProdLicItemInfoEx() {
    }

    /**
     * copy constructor
     */
    public QAsnProdLicItemInfoEx(final QAsnProdLicItemInfoEx arg) {
        // The two nested objects are built anew through their own copy constructors instead of
        // being shared, while the immutable BigInteger is shared by reference.
        baseInfo = new QAsnLicItemInfoEx(arg.baseInfo);
        if (arg.subItem != null) { subItem = new QAsnLicenseParaList(arg.subItem); }
        if (arg.notSynPltfm != null) { notSynPltfm = arg.notSynPltfm; }
    }

    /**
     * baseInfo starts as an empty object so deserialize can fill it in place.
     */
    public QAsnLicItemInfoEx baseInfo = new QAsnLicItemInfoEx();
    public QAsnLicenseParaList subItem = null;
    public BigInteger notSynPltfm = null;

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        baseInfo.serialize(enc);

        if (subItem != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            subItem.serialize(enc);
        }

        // notSynPltfm is the last field, so its tag number 1 must follow subItem's 0 in both
        // serialize and deserialize.
        if (notSynPltfm != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(notSynPltfm);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        baseInfo.deserialize(dec);

        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            // A fresh list is created for each decode, so a present subItem never starts from
            // earlier contents.
            subItem = new QAsnLicenseParaList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            subItem.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            notSynPltfm = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(final java.io.PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
        os.print("baseInfo = ");
        baseInfo.print(os,indent+2);
        // The comma is printed after whatever baseInfo.print writes, on the same line as its
        // closing output.
        os.println(',');

        if (subItem != null) {
            for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
            os.print("subItem = ");
            subItem.print(os,indent+2);
            os.println(',');
        }

        if (notSynPltfm != null) {
            for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
            os.print("notSynPltfm = ");
            os.print(notSynPltfm.toString());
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
