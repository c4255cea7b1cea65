/*
 * Combines a filter name index, a list of filter rules and an optional integer into one SEQUENCE,
 * with the same layout as QAsnIPPrefixInfo. serialize and deserialize handle the two nested fields
 * in order and then the optional value behind an implicit [0] tag. print renders all three as
 * indented text.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * MUSE DEFINITION:
 *
 * QAsnIPRDFilterInfo ::=
 *  SEQUENCE{
 *   ipRDFilterNameIndex QAsnIPRDFilterNameIndex,
 *   filterRulesList QAsnIPRDFilterRulesInfoList,
 *   poOperMask [0] INTEGER OPTIONAL
 * }
 */

public class QAsnIPRDFilterInfo implements FStruct {
    /**
     * Both nested fields start as empty objects, so they are non-null unless reassigned, and
     * deserialize fills them in place.
     */
    public QAsnIPRDFilterNameIndex ipRDFilterNameIndex = new QAsnIPRDFilterNameIndex();
    public QAsnIPRDFilterRulesInfoList filterRulesList = new QAsnIPRDFilterRulesInfoList();
    public Integer poOperMask = null;

    public QAsnIPRDFilterInfo() {
    }

    public QAsnIPRDFilterInfo(QAsnIPRDFilterInfo arg) {
        ipRDFilterNameIndex = new QAsnIPRDFilterNameIndex(arg.ipRDFilterNameIndex);
        filterRulesList = new QAsnIPRDFilterRulesInfoList(arg.filterRulesList);
        // Copied only when set; an Integer cannot change, so sharing the reference is enough.
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The nested fields must come first and in this order, because deserialize reads them back
        // by position before looking for the optional tag.
        int seq_nr = enc.serializeSequence();
        ipRDFilterNameIndex.serialize(enc);
        filterRulesList.serialize(enc);
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        ipRDFilterNameIndex.deserialize(dec);
        filterRulesList.deserialize(dec);
        // Read only when isNextOptional returns false for tag [0]. A present field whose integer
        // read returns null yields 0, and an absent one leaves any earlier value in place.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poOperMask = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    // Define print-function.
    public void print(PrintStream os, int indent) {
        // Each field line is indented by indent + 2 spaces, and nested objects print at that
        // indent too; poOperMask appears only when non-null.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ipRDFilterNameIndex = ");
        ipRDFilterNameIndex.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("filterRulesList = ");
        filterRulesList.print(os, indent + 2);
        os.println(',');
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints at indent 0 into a buffer and returns it decoded with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
