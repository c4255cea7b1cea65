/*
 * Carries seven optional integer settings and writes them as a SEQUENCE in which each present
 * value gets its own implicit tag, numbered 0 to 6 in field order. A null field means absent:
 * serialize skips it, and deserialize leaves it untouched when the decoder reports that tag's
 * element is not next. Because tags identify the fields, any subset may be encoded, but serialize
 * and deserialize must keep the same order and numbering. print dumps all seven slots in that same
 * order.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanMacAddrPara implements FStruct {
    /**
     * Every field defaults to null, which serialize treats as not present, so a new object encodes
     * as an empty SEQUENCE.
     */
    public BigInteger agingAbility = null;
    public BigInteger agingTime = null;
    public BigInteger tblSpecifiedCapacity = null;
    public BigInteger tblActualCapacity = null;
    public BigInteger tblFullAlarm = null;
    public BigInteger detectionUpperThreshold = null;
    public BigInteger detectionLowerThreshold = null;


    public AsnEthPtnElanMacAddrPara() {
    }

    /**
     * Copies all seven references, nulls included, so the copy encodes exactly the same set of
     * present fields.
     */
    public AsnEthPtnElanMacAddrPara(final AsnEthPtnElanMacAddrPara arg) {
        this.agingAbility = arg.agingAbility;
        this.agingTime = arg.agingTime;
        this.tblSpecifiedCapacity = arg.tblSpecifiedCapacity;
        this.tblActualCapacity = arg.tblActualCapacity;
        this.tblFullAlarm = arg.tblFullAlarm;
        this.detectionUpperThreshold = arg.detectionUpperThreshold;
        this.detectionLowerThreshold = arg.detectionLowerThreshold;
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The sequence number opened here is closed by finishedBy after the seventh optional
        // field.
        int seq_nr = enc.serializeSequence();

        // Example: with only agingTime and tblFullAlarm set, the sequence holds two integers
        // tagged 1 and 4, and nothing is written for the other five fields.
        if (agingAbility != null) {
            // The tag is set just before the integer it labels. Its number must match the one
            // deserialize expects for this field; agingAbility uses 0 on both sides.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(agingAbility);
        }
        if (agingTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(agingTime);
        }
        if (tblSpecifiedCapacity != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(tblSpecifiedCapacity);
        }
        if (tblActualCapacity != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(tblActualCapacity);
        }
        if (tblFullAlarm != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(tblFullAlarm);
        }
        if (detectionUpperThreshold != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(detectionUpperThreshold);
        }
        if (detectionLowerThreshold != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(detectionLowerThreshold);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // When isNextOptional returns true the element is treated as absent and the field keeps
        // its previous value, which is null on a new object. The checks run in tag order 0 to 6,
        // so the encoded elements are expected in that ascending order.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.agingAbility = dec.deserializeInteger();
        }
        // Same pattern for tag 1. Each later tag is tested only after the earlier ones have been
        // read or skipped.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.agingTime = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.tblSpecifiedCapacity = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.tblActualCapacity = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.tblFullAlarm = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.detectionUpperThreshold = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.detectionLowerThreshold = dec.deserializeInteger();
        }

        // Closes the sequence opened at the top once all seven optional tags have been checked.
        dec.finishedBy(seq_nr);
    }

    /**
     * A null field prints nothing in its slot, but the comma line after each of the first six
     * slots is printed either way. With only agingTime set, the output is a lone comma line, the
     * agingTime line, four lone comma lines, an empty line and the brace.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");

        // nonePrinted is set false before every slot, so each following check on it passes and a
        // comma is written after every slot except the last.
        nonePrinted = false;
        // The field line is indented two spaces past the caller's level so it nests inside the
        // braces.
        if (agingAbility != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("agingAbility = ");
            os.print(this.agingAbility.toString());
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (agingTime != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("agingTime = ");
            os.print(this.agingTime.toString());
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (tblSpecifiedCapacity != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("tblSpecifiedCapacity = ");
            os.print(this.tblSpecifiedCapacity.toString());
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (tblActualCapacity != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("tblActualCapacity = ");
            os.print(this.tblActualCapacity.toString());
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (tblFullAlarm != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("tblFullAlarm = ");
            os.print(this.tblFullAlarm.toString());
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (detectionUpperThreshold != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("detectionUpperThreshold = ");
            os.print(this.detectionUpperThreshold.toString());
        }
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        if (detectionLowerThreshold != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("detectionLowerThreshold = ");
            os.print(this.detectionLowerThreshold.toString());
        }
        // The seventh slot has no comma; this newline ends it before the closing brace is indented
        // to the caller's level.
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
