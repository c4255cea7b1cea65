/*
 * Holds one device's integer ID, a list of per-interface CP rate limit entries and an optional
 * extended attribute list, and converts them to and from one encoded SEQUENCE. serialize writes
 * the ID, then the nested list, then the attribute list only when it is non-null. deserialize
 * reads the fields in that same order, so the two methods must change together. print renders the
 * fields as indented text, and toString reuses it.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * CP Rate Limit information
 */
public class QAsnCpRateLimit implements FStruct {

    /**
     * Stays -1 when the decoder yields no integer for this field.
     */
    public int iDevID = -1;
    public QAsnCpRateLimitInfoList lstCpRateLimitInfo = (QAsnCpRateLimitInfoList)(new QAsnCpRateLimitInfoList());
    public QAsnNVSList poExAttrList = null;

    public QAsnCpRateLimit() {
    }

    /**
     * clone constructor
     */
    public QAsnCpRateLimit(QAsnCpRateLimit x) {
        this.iDevID = x.iDevID;
        // Builds a new list object, but that list's copy constructor adds the same
        // QAsnCpRateLimitInfo references, so a change to an entry shows through both copies;
        // x.lstCpRateLimitInfo must be non-null.
        this.lstCpRateLimitInfo = (QAsnCpRateLimitInfoList)(new QAsnCpRateLimitInfoList(x.lstCpRateLimitInfo));
        if (null != x.poExAttrList) {
            this.poExAttrList = new QAsnNVSList(x.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        lstCpRateLimitInfo.serialize(enc);
        if (null != poExAttrList) {
            // This implicit tag must match the one tested in deserialize, or the optional list
            // will not be recognized on decode.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)  throws FStruException  {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        if(null != bi) {
            // intValue keeps only the low 32 bits of a decoded integer outside int range.
            iDevID = bi.intValue();
        }
        // Decoded entries are appended to whatever the list already holds, so decoding into a
        // reused object accumulates entries.
        lstCpRateLimitInfo.deserialize(dec);
        // The list is created and read only when isNextOptional reports false for the tag;
        // otherwise poExAttrList keeps its prior value, which is null on a fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested values get indent + 2. With indent 0, field lines start with two spaces and the
     * closing brace sits at column 0 with no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iDevID = ");
        os.print(iDevID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lstCpRateLimitInfo = ");
        lstCpRateLimitInfo.print(os, indent + 2);
        os.println(',');
        if (null != poExAttrList) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
