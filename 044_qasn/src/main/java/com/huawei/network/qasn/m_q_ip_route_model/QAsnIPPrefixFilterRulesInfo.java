/*
 * Holds one rule entry of seven fields and converts it to and from an encoded SEQUENCE through the
 * Encoder and Decoder, following the definition in the block comment below. serialize and
 * deserialize walk the fields in the same fixed order: four required fields, then up to three
 * optional ones. Each optional field is written and read only when set, and each is marked with
 * its own implicit tag. The copy constructor gives a new object with its own byte arrays, and
 * print, and through it toString, render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*
 * MUSE DEFINITION:
 *
 * QAsnIPPrefixFilterRulesInfo ::=
 *  SEQUENCE{
 *   index OCTET STRING,
 *   matchMode INTEGER,
 *   ipAddress OCTET STRING,
 *   mask OCTET STRING,
 *   poMaskStartRange [0] OCTET STRING OPTIONAL,
 *   poMaskEndRange [1] OCTET STRING OPTIONAL,
 *   poOperMask [2] INTEGER OPTIONAL
 * }
 */

public class QAsnIPPrefixFilterRulesInfo implements FStruct {
    public byte[] index;
    /**
     * Stays -1 until set or decoded, and serialize writes it even then, since matchMode is
     * required.
     */
    public int matchMode = -1;
    public byte[] ipAddress;
    public byte[] mask;
    /**
     * A null value in any of these three optional fields means absent: serialize skips it and
     * print leaves out its line.
     */
    public byte[] poMaskStartRange = null;
    public byte[] poMaskEndRange = null;
    public Integer poOperMask = null;

    public QAsnIPPrefixFilterRulesInfo() {
    }

    /**
     * Copies each byte array into a new one, so later changes to one object's arrays do not reach
     * the other. index, ipAddress and mask must be non-null in arg; the three optional fields are
     * copied only when set and otherwise stay null.
     */
    public QAsnIPPrefixFilterRulesInfo(QAsnIPPrefixFilterRulesInfo arg) {
        index = new byte[arg.index.length];
        System.arraycopy(arg.index, 0, index, 0, arg.index.length);
        matchMode = arg.matchMode;
        ipAddress = new byte[arg.ipAddress.length];
        System.arraycopy(arg.ipAddress, 0, ipAddress, 0, arg.ipAddress.length);
        mask = new byte[arg.mask.length];
        System.arraycopy(arg.mask, 0, mask, 0, arg.mask.length);
        if (arg.poMaskStartRange != null) {
            poMaskStartRange = new byte[arg.poMaskStartRange.length];
            System.arraycopy(arg.poMaskStartRange, 0, poMaskStartRange, 0, arg.poMaskStartRange.length);
        }
        if (arg.poMaskEndRange != null) {
            poMaskEndRange = new byte[arg.poMaskEndRange.length];
            System.arraycopy(arg.poMaskEndRange, 0, poMaskEndRange, 0, arg.poMaskEndRange.length);
        }
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(index);
        // The int is widened to BigInteger for the encoder, so an unassigned matchMode goes out as
        // -1.
        enc.serializeInteger(BigInteger.valueOf(matchMode));
        enc.serializeOctetString(ipAddress);
        enc.serializeOctetString(mask);
        if (poMaskStartRange != null) {
            // setNextImplicit must come directly before the call it applies to. The second
            // argument to buildTag is the [n] tag number from the definition: 0, 1 and 2 for the
            // three optional fields.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poMaskStartRange);
        }
        if (poMaskEndRange != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poMaskEndRange);
        }
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        // Fields must be read in exactly the order serialize writes them. Fields absent from the
        // input keep whatever value this object held before the call, so a reused object can carry
        // over earlier optional values.
        int seq_nr = dec.deserializeSequence();
        index = dec.deserializeOctetString();
        BigInteger bi = dec.deserializeInteger();
        // A null result leaves matchMode unchanged. intValue keeps only the low 32 bits, so a
        // decoded 4294967301 (2^32 + 5) becomes 5.
        if (null != bi) {
            matchMode = bi.intValue();
        }
        ipAddress = dec.deserializeOctetString();
        mask = dec.deserializeOctetString();
        // An optional field is read only when isNextOptional returns false for its tag. The tag is
        // then set as implicit so that the following read matches it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poMaskStartRange = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poMaskEndRange = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // Set to 0 first, so a present field whose integer read returns null still ends up
            // non-null, with value 0.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            bi = dec.deserializeInteger();
            if (null != bi) {
                poOperMask = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    // Define print-function.
    public void print(PrintStream os, int indent) {
        // Prints each field on its own line, indented by indent + 2 spaces, and prints optional
        // fields only when non-null. The closing brace gets indent spaces and no newline. At
        // indent 0, a rule with only required fields gives the header, four field lines and then
        // '}'.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("index = ");
        os.print(FStruFormat.convertToString(index));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("matchMode = ");
        os.print(matchMode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ipAddress = ");
        os.print(FStruFormat.convertToString(ipAddress));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mask = ");
        os.print(FStruFormat.convertToString(mask));
        os.println(',');
        if (poMaskStartRange != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poMaskStartRange = ");
            os.print(FStruFormat.convertToString(poMaskStartRange));
            os.println(',');
        }
        if (poMaskEndRange != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poMaskEndRange = ");
            os.print(FStruFormat.convertToString(poMaskEndRange));
            os.println(',');
        }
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
     * Renders with print at indent 0 into an in-memory buffer, then turns the bytes back into a
     * String with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
