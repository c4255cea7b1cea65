/*
 * Holds an NE ID and two optional process-info lists, one for OSPF and one for ISIS, as a sequence
 * for the Encoder and Decoder. A null list marks an absent field: serialize skips it, print omits
 * its line, and deserialize leaves it null unless the decoder finds it. Each list is written and
 * read under its own implicit tag, built from (2, 0) and (2, 1). Both directions keep the order
 * neID, OSPF, ISIS, because the decoder tests for the tags in that sequence.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIGPRouteBaseInfo implements FStruct {
    public int neID;
    public QAsnOSPFRouteProcessInfoList poLstOSPFProcessInfo;
    public QAsnISISRouteProcessInfoList poLstISISProcessInfo;

    /**
     * Default constructor.
     */
    public QAsnIGPRouteBaseInfo() {
        neID = -1;
        // With both lists absent, a fresh object serializes as neID alone.
        poLstOSPFProcessInfo = null;
        poLstISISProcessInfo = null;
    }

    /**
     * Copy constructor.
     * @param arg the object to be copied.
     */
    public QAsnIGPRouteBaseInfo(QAsnIGPRouteBaseInfo arg) {
        neID = arg.neID;
        // Each present list is copied into a new list object, while an absent one stays null in
        // the copy.
        if (arg.poLstOSPFProcessInfo != null)
            poLstOSPFProcessInfo = new QAsnOSPFRouteProcessInfoList(arg.poLstOSPFProcessInfo);
        if (arg.poLstISISProcessInfo != null)
            poLstISISProcessInfo = new QAsnISISRouteProcessInfoList(arg.poLstISISProcessInfo);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        if (poLstOSPFProcessInfo != null) {
            // setNextImplicit puts this tag on the list in place of its own sequence-of tag. It
            // must match the tag deserialize checks for this field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poLstOSPFProcessInfo.serialize(enc);
        }
        if (poLstISISProcessInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poLstISISProcessInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null integer leaves neID unchanged, and an out-of-range value keeps only its low 32
        // bits.
        if (null != bi) neID = bi.intValue();
        // Only when isNextOptional for tag (2, 0) returns false is the list created, given the
        // matching implicit tag and decoded. Otherwise the field keeps its prior value, which is
        // null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poLstOSPFProcessInfo = new QAsnOSPFRouteProcessInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poLstOSPFProcessInfo.deserialize(dec);
        }
        // The ISIS check comes after the OSPF one, matching the order serialize writes them in.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poLstISISProcessInfo = new QAsnISISRouteProcessInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poLstISISProcessInfo.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int i=0; i<(indent + 2); ++i) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        if (poLstOSPFProcessInfo != null) {
            for (int i=0; i<(indent + 2); ++i) os.print(' ');
            os.print("poLstOSPFProcessInfo = ");
            poLstOSPFProcessInfo.print(os, indent + 2);
            os.println(',');
        }
        if (poLstISISProcessInfo != null) {
            for (int i=0; i<(indent + 2); ++i) os.print(' ');
            os.print("poLstISISProcessInfo = ");
            poLstISISProcessInfo.print(os, indent + 2);
            os.println();
        }
        for (int i = 0; i < indent; ++i) os.print(' ');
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
