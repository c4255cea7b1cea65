/*
 * Carries a route calculation's constraints, two required integers and five optional parts, and
 * encodes them as an fstru SEQUENCE. serialize and deserialize walk the fields in one fixed order:
 * bandwidth, calPolicy, then the optional parts. Each optional part is marked with a tag built
 * from (2, n), where n runs 0 to 4 in declaration order. A null optional part means absent:
 * encoding leaves it out, and decoding fills it only when the decoder finds its tag. print writes
 * the same fields as indented text, skipping absent parts, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnSimpLinkStruList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncRouteConstraint implements FStruct {

    /**
     * Both int fields hold -1 until assigned or decoded, and -1 is encoded like any other value.
     */
    public int bandwidth = -1;

    public int calPolicy = -1;

    /**
     * Each op* field is optional: null means absent, so serialize skips it and print omits it.
     */
    public QAsnSncRouteCalCostMapPolicy opBandwidthcostPolicy = null;

    public QAsnNEIDList opExplicitIncludeNes = null;

    public QAsnSimpLinkStruList opExplicitIncludeLinks = null;

    public QAsnNEIDList opExplicitExcludeNes = null;

    public QAsnSimpLinkStruList opExplicitExcludeLinks = null;

    public QAsnSncRouteConstraint() {
    }

    /**
     * Makes a new object for each present part through that type's copying constructor, so the
     * copy holds none of arg's part objects; absent parts stay null.
     */
    public QAsnSncRouteConstraint(QAsnSncRouteConstraint arg) {
        bandwidth = (int) (arg.bandwidth);
        calPolicy = (int) (arg.calPolicy);
        if (arg.opBandwidthcostPolicy != null) {
            opBandwidthcostPolicy = new QAsnSncRouteCalCostMapPolicy(arg.opBandwidthcostPolicy);
        }
        if (arg.opExplicitIncludeNes != null) {
            opExplicitIncludeNes = new QAsnNEIDList(arg.opExplicitIncludeNes);
        }
        if (arg.opExplicitIncludeLinks != null) {
            opExplicitIncludeLinks = new QAsnSimpLinkStruList(
                    arg.opExplicitIncludeLinks);
        }
        if (arg.opExplicitExcludeNes != null) {
            opExplicitExcludeNes = new QAsnNEIDList(arg.opExplicitExcludeNes);
        }
        if (arg.opExplicitExcludeLinks != null) {
            opExplicitExcludeLinks = new QAsnSimpLinkStruList(
                    arg.opExplicitExcludeLinks);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The decoder reads by position, so fields must be written in exactly the order
        // deserialize reads them. Each optional field's tag number here must match the one used
        // there.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(bandwidth));
        enc.serializeInteger(BigInteger.valueOf(calPolicy));
        if (opBandwidthcostPolicy != null) {
            // The tag set here applies to the next value the encoder writes, so it must come
            // directly before that field's serialize call.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            ((QAsnSncRouteCalCostMapPolicy) opBandwidthcostPolicy).serialize(enc);
        }
        if (opExplicitIncludeNes != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            ((QAsnNEIDList) opExplicitIncludeNes).serialize(enc);
        }
        if (opExplicitIncludeLinks != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            ((QAsnSimpLinkStruList) opExplicitIncludeLinks).serialize(enc);
        }
        if (opExplicitExcludeNes != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            ((QAsnNEIDList) opExplicitExcludeNes).serialize(enc);
        }
        if (opExplicitExcludeLinks != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            ((QAsnSimpLinkStruList) opExplicitExcludeLinks).serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves the field at its previous value, which is -1 on a fresh object.
        // intValue keeps only the low 32 bits, so an encoded value outside int range wraps.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            bandwidth = (int) (bi.intValue());
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            calPolicy = (int) (bi.intValue());
        }
        // When isNextOptional returns false, the field with this tag is present: a fresh object is
        // made and decoded under the same tag. When the field is absent it is not touched, so a
        // reused object keeps its old value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            opBandwidthcostPolicy = new QAsnSncRouteCalCostMapPolicy();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            ((QAsnSncRouteCalCostMapPolicy) opBandwidthcostPolicy).deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            opExplicitIncludeNes = new QAsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            ((QAsnNEIDList) opExplicitIncludeNes).deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            opExplicitIncludeLinks = new QAsnSimpLinkStruList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            ((QAsnSimpLinkStruList) opExplicitIncludeLinks).deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            opExplicitExcludeNes = new QAsnNEIDList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            ((QAsnNEIDList) opExplicitExcludeNes).deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            opExplicitExcludeLinks = new QAsnSimpLinkStruList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            ((QAsnSimpLinkStruList) opExplicitExcludeLinks).deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // Fields print one per line, indented by indent + 2 and ended by a comma. Nested parts
        // print at indent + 2 so their closing brace lines up with the field name. At indent 0,
        // with bandwidth 10 and every option absent, the output is "{ -- SEQUENCE --", "
        // bandwidth = 10,", "  calPolicy = -1," and "}".
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("bandwidth = ");
        os.print(bandwidth);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("calPolicy = ");
        os.print(calPolicy);
        os.println(',');
        if (opBandwidthcostPolicy != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("opBandwidthcostPolicy = ");
            ((QAsnSncRouteCalCostMapPolicy) opBandwidthcostPolicy).print(os, indent + 2);
            os.println(',');
        }
        if (opExplicitIncludeNes != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("opExplicitIncludeNes = ");
            ((QAsnNEIDList) opExplicitIncludeNes).print(os, indent + 2);
            os.println(',');
        }
        if (opExplicitIncludeLinks != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("opExplicitIncludeLinks = ");
            ((QAsnSimpLinkStruList) opExplicitIncludeLinks).print(os, indent + 2);
            os.println(',');
        }
        if (opExplicitExcludeNes != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("opExplicitExcludeNes = ");
            ((QAsnNEIDList) opExplicitExcludeNes).print(os, indent + 2);
            os.println(',');
        }
        if (opExplicitExcludeLinks != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("opExplicitExcludeLinks = ");
            ((QAsnSimpLinkStruList) opExplicitExcludeLinks).print(os, indent + 2);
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

    @Override
    public String toString() {
        // Captures print output in memory. ByteArrayOutputStream.toString decodes the bytes with
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
