/*
 * Describes a time zone as a required zone number plus an optional daylight offset and optional
 * start and end daylight rules. It encodes them as a sequence in which each optional member is
 * written only when set and carries its own implicit tag. deserialize reads the members in the
 * same order and fills an optional member only when its tag is present. print renders the fields
 * as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The asn file name: AsnEmsIfZoneInfo
 */
@Deprecated
public class AsnEmsIfZoneInfo implements FStruct {

    public int iZone;

    /**
     * -1 marks the daylight offset as absent, so serialize and print skip it; an offset of exactly
     * -1 therefore cannot be sent.
     */
    public int iDayLightOffset = -1;

    /**
     * Null means no start rule; the end rule below uses null the same way.
     */
    public AsnDayLightRuleStruc oDayLightStartRule = null;

    public AsnDayLightRuleStruc oDayLightEndRule = null;

    public AsnEmsIfZoneInfo() {
    }

    /**
     * A null start or end rule in the source stays null in the copy.
     */
    public AsnEmsIfZoneInfo(AsnEmsIfZoneInfo arg) {
        iZone = arg.iZone;
        iDayLightOffset = arg.iDayLightOffset;
        oDayLightStartRule = arg.oDayLightStartRule == null ? null : new AsnDayLightRuleStruc(arg.oDayLightStartRule);
        oDayLightEndRule = arg.oDayLightEndRule == null ? null : new AsnDayLightRuleStruc(arg.oDayLightEndRule);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iZone);
        // The three optional members use tags (2, 0), (2, 1) and (2, 2) in this order; deserialize
        // checks the same tags in the same sequence, so the two sides must be changed together.
        if (iDayLightOffset != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(iDayLightOffset);
        }
        if (oDayLightStartRule != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            oDayLightStartRule.serialize(enc);
        }
        if (oDayLightEndRule != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            oDayLightEndRule.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iZone = dec.deserializeIntegerAsInt();

        // This block runs only when isNextOptional returns false for tag (2, 0); if it returns
        // true the offset keeps its prior value, -1 on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            iDayLightOffset = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A fresh rule object receives the decoded data, so a rule held from earlier use is
            // replaced rather than partly overwritten.
            oDayLightStartRule = new AsnDayLightRuleStruc();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            oDayLightStartRule.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            oDayLightEndRule = new AsnDayLightRuleStruc();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            oDayLightEndRule.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsIfZoneInfo --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iZone = ");
        os.print(iZone);
        os.println(',');
        // The offset line is printed only when the offset is not -1, and the rule lines only when
        // the rules are non-null, matching what serialize writes.
        if (iDayLightOffset != -1) {
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iDayLightOffset = ");
        os.print(iDayLightOffset);
        }
        os.println(',');
        if (oDayLightStartRule != null) {
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("oDayLightStartRule = ");
        oDayLightStartRule.print(os, indent + 2);
        }
        os.println(',');
        if (oDayLightEndRule != null) {
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("oDayLightEndRule = ");
        oDayLightEndRule.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
