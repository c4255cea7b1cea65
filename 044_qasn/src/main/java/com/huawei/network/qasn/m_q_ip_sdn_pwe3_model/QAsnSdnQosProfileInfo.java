/*
 * Holds one quality-of-service profile record and converts it to and from an ASN.1-style SEQUENCE
 * through the fstru Encoder and Decoder. The fields are written and read in declaration order. The
 * four plain fields always go on the wire, and the seven po-prefixed fields go only when non-null,
 * each marked by its own implicit tag numbered 0 to 6. The print methods render the same record as
 * indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * struct name : QAsnSdnQosProfileInfo
 */
public class QAsnSdnQosProfileInfo implements FStruct {
    /**
     * The -1 defaults stay in place after decoding when the decoder hands back a null integer for
     * type or direction.
     */
    public int type = -1;
    public byte[] id;
    public byte[] name;
    public int direction = -1;
    /**
     * A null optional field means the field is absent: serialize writes nothing for it and print
     * skips its line.
     */
    public Integer poOperMask = null;
    public byte[] poUserLabel = null;
    public QAsnIntList poVlan = null;
    public QAsnIntList poCVlan = null;
    public QAsnIntList poSVlan = null;
    public byte[] poIdentifier = null;
    public Integer poCBQosClassifier = null;

    public QAsnSdnQosProfileInfo() {
    }

    /**
     * Makes a deep copy. The byte arrays are duplicated and the int lists are rebuilt with their
     * own copy constructor, so changing the copy leaves the source untouched. The source's id and
     * name must be non-null, because their lengths are read without a check.
     */
    public QAsnSdnQosProfileInfo(QAsnSdnQosProfileInfo clone) {
        type = clone.type;
        id = new byte[clone.id.length];
        System.arraycopy(clone.id, 0, id, 0, clone.id.length);
        name = new byte[clone.name.length];
        System.arraycopy(clone.name, 0, name, 0, clone.name.length);
        direction = clone.direction;
        // Integer values are immutable, so the copy shares the same boxed instance.
        if (clone.poOperMask != null) {
            poOperMask = clone.poOperMask;
        }
        if (clone.poUserLabel != null) {
            poUserLabel = new byte[clone.poUserLabel.length];
            System.arraycopy(clone.poUserLabel, 0, poUserLabel, 0, clone.poUserLabel.length);
        }
        if (clone.poVlan != null) {
            poVlan = new QAsnIntList(clone.poVlan);
        }
        if (clone.poCVlan != null) {
            poCVlan = new QAsnIntList(clone.poCVlan);
        }
        if (clone.poSVlan != null) {
            poSVlan = new QAsnIntList(clone.poSVlan);
        }
        if (clone.poIdentifier != null) {
            poIdentifier = new byte[clone.poIdentifier.length];
            System.arraycopy(clone.poIdentifier, 0, poIdentifier, 0, clone.poIdentifier.length);
        }
        if (clone.poCBQosClassifier != null) {
            poCBQosClassifier = clone.poCBQosClassifier;
        }
    }

    /**
     * Writes the fields in the order the decoder expects. The sequence number returned here must
     * be handed back to finishedBy at the end to close the sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(type));
        enc.serializeOctetString(id);
        enc.serializeOctetString(name);
        enc.serializeInteger(BigInteger.valueOf(direction));
        if (poOperMask != null) {
            // setNextImplicit applies to the very next value written. It must come right before
            // the field it marks, or the tag lands on the wrong value.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poUserLabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poUserLabel);
        }
        if (poVlan != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poVlan.serialize(enc);
        }
        if (poCVlan != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poCVlan.serialize(enc);
        }
        if (poSVlan != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poSVlan.serialize(enc);
        }
        if (poIdentifier != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(poIdentifier);
        }
        if (poCBQosClassifier != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(poCBQosClassifier.intValue()));
        }
        // Closes the sequence opened at the start of this method.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in the same order that serialize writes them. Each optional field is read
     * only when isNextOptional returns false for its tag, and a tag the stream does not hold
     * leaves that field as it was.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // If the decoder returns null, type keeps its previous value, which is -1 on a fresh
        // object.
        if (null != bi) {
            type = bi.intValue();
        }
        id = dec.deserializeOctetString();
        name = dec.deserializeOctetString();
        bi = dec.deserializeInteger();
        if (null != bi) {
            direction = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Presetting 0 means a present field whose integer decodes to null comes out as 0
            // rather than null. For example, tag 0 present with a null value gives poOperMask
            // equal to 0.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger tmpbi = dec.deserializeInteger();
            if (null != tmpbi) {
                poOperMask = tmpbi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poUserLabel = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // The list is created before the tag is set so that its own deserialize reads the
            // tagged element directly.
            poVlan = new QAsnIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poVlan.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poCVlan = new QAsnIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poCVlan.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poSVlan = new QAsnIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poSVlan.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poIdentifier = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            poCBQosClassifier = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger tmpbi = dec.deserializeInteger();
            if (null != tmpbi) {
                poCBQosClassifier = tmpbi.intValue();
            }
        }
        // Closes the sequence that deserializeSequence opened, using the number it returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the opening brace with no leading spaces, because the caller has already placed it.
     * Each field line is indented by indent + 2 and the closing brace by indent, with no newline
     * after it. For example, indent 4 gives field lines at 6 spaces and the brace at 4, and nested
     * lists are printed at indent 6.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("type = ");
        os.print(type);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("id = ");
        os.print(FStruFormat.convertToString(id));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("name = ");
        os.print(FStruFormat.convertToString(name));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("direction = ");
        os.print(direction);
        os.println(',');
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poUserLabel != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poUserLabel = ");
            os.print(FStruFormat.convertToString(poUserLabel));
            os.println(',');
        }
        if (poVlan != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poVlan = ");
            poVlan.print(os, indent + 2);
            os.println(',');
        }
        if (poCVlan != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCVlan = ");
            poCVlan.print(os, indent + 2);
            os.println(',');
        }
        if (poSVlan != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSVlan = ");
            poSVlan.print(os, indent + 2);
            os.println(',');
        }
        if (poIdentifier != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poIdentifier = ");
            os.print(FStruFormat.convertToString(poIdentifier));
            os.println(',');
        }
        if (poCBQosClassifier != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poCBQosClassifier = ");
            os.print(poCBQosClassifier.toString());
            // This last optional line ends without a comma. When poCBQosClassifier is null, the
            // last printed field keeps its trailing comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    /**
     * Prints with indent 0 into an in-memory buffer and decodes the bytes with the platform
     * default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
