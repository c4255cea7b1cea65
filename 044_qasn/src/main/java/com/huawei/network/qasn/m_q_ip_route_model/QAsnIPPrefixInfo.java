/*
 * Combines a name index, a list of filter rules and an optional integer into one SEQUENCE, and
 * hands the encoding and decoding of the first two to their own classes. Both nested fields start
 * as empty objects, so they are non-null unless reassigned. The optional value is carried behind
 * an implicit [0] tag, in the same way as the optional fields of the nested types.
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
 * QAsnIPPrefixInfo ::=
 *  SEQUENCE{
 *   ipPrefixNameIndex QAsnIPPrefixNameIndex,
 *   filterRulesList QAsnIPPrefixFilterRulesInfoList,
 *   poOperMask [0] INTEGER OPTIONAL
 * }
 */

public class QAsnIPPrefixInfo implements FStruct {
    public QAsnIPPrefixNameIndex ipPrefixNameIndex = new QAsnIPPrefixNameIndex();
    public QAsnIPPrefixFilterRulesInfoList filterRulesList = new QAsnIPPrefixFilterRulesInfoList();
    public Integer poOperMask = null;

    public QAsnIPPrefixInfo() {
    }

    /**
     * The name index gets its own copy of its byte array. The rules list, however, is built with
     * the list's copy constructor, which shares its entry objects with arg.
     */
    public QAsnIPPrefixInfo(QAsnIPPrefixInfo arg) {
        ipPrefixNameIndex = new QAsnIPPrefixNameIndex(arg.ipPrefixNameIndex);
        filterRulesList = new QAsnIPPrefixFilterRulesInfoList(arg.filterRulesList);
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // Order matters: the name index first, then the rules list, then the optional tagged
        // integer. deserialize reads them back in the same order.
        int seq_nr = enc.serializeSequence();
        ipPrefixNameIndex.serialize(enc);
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
        // Both nested fields decode into the objects already held, so the rules list gets new
        // entries appended after any it had.
        ipPrefixNameIndex.deserialize(dec);
        filterRulesList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Starts at 0, so a present field whose integer read returns null is kept as 0 instead
            // of null.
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
        // Nested fields print at indent + 2, so their closing braces line up with the field names,
        // and each is followed by ','.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ipPrefixNameIndex = ");
        ipPrefixNameIndex.print(os, indent + 2);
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
