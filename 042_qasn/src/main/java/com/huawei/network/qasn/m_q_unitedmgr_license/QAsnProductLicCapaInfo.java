/*
 * Holds a required capaInfoList and a required byte string productName and encodes them as one
 * untagged sequence, list first. deserialize reads them back in the same order, decoding into the
 * existing list. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnProductLicCapaInfo implements FStruct {
    public QAsnProductLicCapaInfo() {
    }

    /**
     * copy constructor
     */
    public QAsnProductLicCapaInfo(final QAsnProductLicCapaInfo arg) {
        // The list is copied through its copy constructor and productName into a new array, so the
        // copy shares neither with arg; arg.productName must be non-null.
        capaInfoList = new QAsnLicCapaInfoList(arg.capaInfoList);
        productName = new byte[arg.productName.length];
        System.arraycopy(arg.productName,0,productName,0,arg.productName.length);
    }

    public QAsnLicCapaInfoList capaInfoList = new QAsnLicCapaInfoList();
    public byte[] productName;

    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        capaInfoList.serialize(enc);
        // This order must match deserialize, since neither field carries a tag to tell them apart.
        enc.serializeOctetString(productName);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        capaInfoList.deserialize(dec);
        productName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(final java.io.PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
        os.print("capaInfoList = ");
        capaInfoList.print(os,indent+2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
        os.print("productName = ");
        os.print(FStruFormat.convertToString(productName));
        // productName is the last field, so its line gets no trailing comma.
        os.println();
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
