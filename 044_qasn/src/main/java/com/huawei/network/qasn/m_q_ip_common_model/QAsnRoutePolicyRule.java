/*
 * Holds one rule as an integer type, an IP prefix list and an optional integer mask, and converts
 * it to and from the fstru encoding. serialize and deserialize each open a sequence, walk the
 * fields in the same fixed order and close with finishedBy on the number the opening call
 * returned, so the two methods must change together. print renders the same fields as indented
 * text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRoutePolicyRule implements FStruct {
    public QAsnRoutePolicyRule() {
    }

    /**
     * The prefix list gets a new object from its own copy constructor, so the two rules do not
     * share that list; a null mask in the source stays null here.
     */
    public QAsnRoutePolicyRule(QAsnRoutePolicyRule arg) {
        type = arg.type;
        ipPrefixList = new QAsnIPPrefixList(arg.ipPrefixList);
        if (arg.poCompOperMask != null) {
            poCompOperMask = arg.poCompOperMask;
        }
    }

    /**
     * Stays -1 unless a value is set or decoded, including a decode where the integer reads as
     * null.
     */
    public int type = -1;
    public QAsnIPPrefixList ipPrefixList = new QAsnIPPrefixList();
    public Integer poCompOperMask = null;

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(type));
        ipPrefixList.serialize(enc);
        // The mask is written only when non-null, under the implicit tag built from (2, 0);
        // deserialize checks that same tag to tell whether the mask is present.
        if (null != poCompOperMask) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger value0 = dec.deserializeInteger();
        if (null != value0) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5.
            type = value0.intValue();
        }
        ipPrefixList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Preset to 0, so a present field whose integer reads as null still leaves the mask
            // non-null with value 0.
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger value1 = dec.deserializeInteger();
            if (null != value1) {
                poCompOperMask = value1.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("type = ");os.print(type);os.println(',');for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("ipPrefixList = ");ipPrefixList.print(os,indent+2);os.println(',');
if (null != poCompOperMask) {
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("poCompOperMask = ");os.print(poCompOperMask.toString());os.println();
        }
          for (ii=0; ii<indent; ii++) os.print(' ');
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
