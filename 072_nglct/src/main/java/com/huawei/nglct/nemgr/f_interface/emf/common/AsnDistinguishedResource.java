/*
 * Describes a resource by a mandatory distinguished name plus six optional members, where null
 * means absent. serialize writes resDN plainly, then writes each present optional member after
 * setting the next implicit tag to buildTag(2, n), with n running from 0 to 5 in declaration
 * order. deserialize checks each of those same tags with isNextOptional and decodes only the
 * members that are there, so both methods must keep tags and order aligned. print shows resDN and
 * only the non-null members.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Unlike the types that carry an asn file name, print writes no header line before the opening
 * brace.
 */
@Deprecated
public class AsnDistinguishedResource implements FStruct {

    /**
     * Mandatory: serialize, print and the copy constructor use it without a null check, so it must
     * be set before any of them runs.
     */
    public byte[] resDN;

    public byte[] label;

    public BigInteger maintype;

    public BigInteger subtype;

    public BigInteger iResNumber;

    public byte[] wholeLabel;

    public AsnDistinguishedResourceSeqOf aResRelation;

    /**
     * Sets every optional member to null, meaning absent; resDN is also left null and has to be
     * assigned before use.
     */
    public AsnDistinguishedResource() {
        label = null;
        maintype = null;
        subtype = null;
        iResNumber = null;
        wholeLabel = null;
        aResRelation = null;
    }

    /**
     * Byte arrays are copied into new arrays and the relation list goes through its copy
     * constructor. The BigIntegers are shared, which is harmless because BigInteger is immutable.
     * Absent members stay null in the copy.
     */
    public AsnDistinguishedResource(AsnDistinguishedResource arg) {
        resDN = new byte[arg.resDN.length];
        System.arraycopy(arg.resDN, 0, resDN, 0, arg.resDN.length);
        // optional members may be absent
        if (arg.label != null) {
            label = new byte[arg.label.length];
            System.arraycopy(arg.label, 0, label, 0, arg.label.length);
        }
        maintype = arg.maintype;
        subtype = arg.subtype;
        iResNumber = arg.iResNumber;
        if (arg.wholeLabel != null) {
            wholeLabel = new byte[arg.wholeLabel.length];
            System.arraycopy(arg.wholeLabel, 0, wholeLabel, 0, arg.wholeLabel.length);
        }
        if (arg.aResRelation != null) {
            aResRelation = new AsnDistinguishedResourceSeqOf(arg.aResRelation);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(resDN);
        if (label != null) {
            // The implicit tag replaces the value's own tag for this one value, which is how the
            // decoder tells which optional member follows. For example, a record with only subtype
            // set encodes resDN and then one integer under buildTag(2, 2).
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(label);
        }
        if (maintype != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(maintype);
        }
        if (subtype != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(subtype);
        }
        if (iResNumber != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(iResNumber);
        }
        if (wholeLabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(wholeLabel);
        }
        if (aResRelation != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            aResRelation.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        resDN = dec.deserializeOctetString();
        // When isNextOptional returns true, the member with this tag is not next, so the field
        // keeps its current value; on a fresh instance that value is null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder
                    .buildTag(2, 0));
            label = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder
                    .buildTag(2, 1));
            maintype = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder
                    .buildTag(2, 2));
            subtype = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder
                    .buildTag(2, 3));
            iResNumber = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder
                    .buildTag(2, 4));
            wholeLabel = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            // The list is allocated only when its tag is present, so an absent list leaves
            // aResRelation null rather than empty.
            aResRelation = new AsnDistinguishedResourceSeqOf();
            dec.setNextImplicit(Decoder
                    .buildTag(2, 5));
            aResRelation.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("resDN = ");
        // Byte arrays are turned into text with new String, which uses the platform default
        // charset.
        os.print(new String(resDN));
        os.println(',');
        if (label != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("label = ");
            os.print(new String(label));
            os.println(',');
        }
        if (maintype != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("maintype = ");
            os.print(maintype.toString());
            os.println(',');
        }
        if (subtype != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("subtype = ");
            os.print(subtype.toString());
            os.println(',');
        }
        if (iResNumber != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iResNumber = ");
            os.print(iResNumber.toString());
            os.println(',');
        }
        if (wholeLabel != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("wholeLabel = ");
            os.print(new String(wholeLabel));
            os.println(',');
        }
        if (aResRelation != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("aResRelation = ");
            aResRelation.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
