/*
 * Holds a request made of a mandatory AsnDistinguishedResource res and five optional fields: three
 * lists defined in this package and two integers. serialize writes res first, with no tag set at
 * this level, then writes each non-null optional field under an implicit tag (2, 0) through (2,
 * 4). deserialize follows that same order; it decodes res into its existing instance and builds a
 * fresh list object for each list field it reads. print renders an indented block that nests each
 * part's own print, toString returns that text, and the copy constructor copies each part.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * res is created at field initialisation, and deserialize decodes into that instance instead of
 * allocating one, so res must not be set to null before decoding.
 */
public class AsnResourceReq implements FStruct {

    /** Default constructor; fields are filled by deserialize or by the caller. */
    public AsnResourceReq() {
    }

    public AsnResourceReq(AsnResourceReq arg) {
        // arg.res must be non-null; the copy comes from the AsnDistinguishedResource copy
        // constructor.
        res = new AsnDistinguishedResource(arg.res);

        if (arg.attrList != null) {
            // The list copy constructors build new Vectors that hold the same element objects as
            // arg. Adding or removing elements is independent between the two lists, but the
            // element objects themselves are shared.
            attrList = new AsnResourceReqSeqOf(arg.attrList);
        }
        if (arg.iUserID != null) {
            // BigInteger is immutable, so sharing the reference is enough for iUserID and iFlag.
            iUserID = arg.iUserID;
        }
        if (arg.iFlag != null) {
            iFlag = arg.iFlag;
        }
        if (arg.aMaintainInfoTab != null) {
            aMaintainInfoTab = new AsnResourceReqSeqOf1(arg.aMaintainInfoTab);
        }
        if (arg.attrGrpIDLst != null) {
            attrGrpIDLst = new AsnResourceReqSeqOf2(arg.attrGrpIDLst);
        }
    }

    /**
     * Serialize the information object.
     */
    public void serialize(Encoder enc) throws FStruException {
        // Serialize sequence...
        int seq_nr = enc.serializeSequence();

        // Serialize mandatory field...
        res.serialize(enc);

        // Serialize optional field attrList
        if (attrList != null) {
            // Tag numbers 0 to 4 follow field order. Each tag is set just before the value it
            // labels and must match the number deserialize checks for that field.
            enc.setNextImplicit(Encoder.buildTag(
                2,
                0));
            attrList.serialize(enc);
        }

        // Serialize optional field iUserID
        if (iUserID != null) {
            enc.setNextImplicit(Encoder.buildTag(
                2,
                1));
            enc.serializeInteger(iUserID);
        }

        // Serialize optional field iFlag
        if (iFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(
                2,
                2));
            enc.serializeInteger(iFlag);
        }

        // Serialize optional field aMaintainInfoTab
        if (aMaintainInfoTab != null) {
            enc.setNextImplicit(Encoder.buildTag(
                2,
                3));
            aMaintainInfoTab.serialize(enc);
        }

        // Serialize optional field attrGrpIDLst
        if (attrGrpIDLst != null) {
            enc.setNextImplicit(Encoder.buildTag(
                2,
                4));
            attrGrpIDLst.serialize(enc);
        }

        // Closes the sequence opened by serializeSequence; seq_nr pairs the two calls.
        enc.finishedBy(seq_nr);

    } // End serialize

    /**
     * Deserialize the information object.
     */
    public void deserialize(Decoder dec) throws FStruException {

        // Deserialize sequence...
        int seq_nr = dec.deserializeSequence();

        // Deserialize mandatory field...
        this.res.deserialize(dec);

        // Deserialize optional field attrList
        if (!dec.isNextOptional(Decoder.buildTag(
            2,
            0))) {

            // A fresh list is made before reading, because the list's deserialize appends to
            // whatever it already holds.
            this.attrList = new AsnResourceReqSeqOf();
            dec.setNextImplicit(Decoder.buildTag(
                2,
                0));
            this.attrList.deserialize(dec);
        }

        // Deserialize optional field iUserID
        if (!dec.isNextOptional(Decoder.buildTag(
            2,
            1))) {

            // The integer fields are read only when isNextOptional returns false for their tag.
            // Otherwise they keep their current value, which is null on a fresh instance.
            dec.setNextImplicit(Decoder.buildTag(
                2,
                1));
            this.iUserID = dec.deserializeInteger();
        }

        // Deserialize optional field iFlag
        if (!dec.isNextOptional(Decoder.buildTag(
            2,
            2))) {

            dec.setNextImplicit(Decoder.buildTag(
                2,
                2));
            this.iFlag = dec.deserializeInteger();
        }

        // Deserialize optional field aMaintainInfoTab
        if (!dec.isNextOptional(Decoder.buildTag(
            2,
            3))) {

            this.aMaintainInfoTab = new AsnResourceReqSeqOf1();
            dec.setNextImplicit(Decoder.buildTag(
                2,
                3));
            this.aMaintainInfoTab.deserialize(dec);
        }

        // Deserialize optional field attrGrpIDLst
        if (!dec.isNextOptional(Decoder.buildTag(
            2,
            4))) {

            this.attrGrpIDLst = new AsnResourceReqSeqOf2();
            dec.setNextImplicit(Decoder.buildTag(
                2,
                4));
            this.attrGrpIDLst.deserialize(dec);
        }

        // Matches the deserializeSequence call at the top through seq_nr.
        dec.finishedBy(seq_nr);

    } // End deserialize

    /**
     * Pretty print the contents.
     */
    public void print(
                      PrintStream os,
                      int indent) {
        // Sequence header.
        os.println("{ -- SEQUENCE --");

        // Mandatory element res
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("res = ");
        // Nested parts print at indent + 2, so their closing brace lines up under the field name.
        res.print(
            os,
            indent + 2);
        os.println(',');

        if (attrList != null) {
            // Optional element attrList
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("attrList = ");
            attrList.print(
                os,
                indent + 2);
            os.println(',');

        }

        if (iUserID != null) {
            // Optional element iUserID
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("iUserID = ");
            os.print(iUserID.toString());
            os.println(',');

        }

        if (iFlag != null) {
            // Optional element iFlag
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("iFlag = ");
            os.print(iFlag.toString());
            os.println(',');

        }

        if (aMaintainInfoTab != null) {
            // Optional element aMaintainInfoTab
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("aMaintainInfoTab = ");
            aMaintainInfoTab.print(
                os,
                indent + 2);
            os.println(',');

        }

        if (attrGrpIDLst != null) {
            // Optional element attrGrpIDLst
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("attrGrpIDLst = ");
            attrGrpIDLst.print(
                os,
                indent + 2);
            // attrGrpIDLst is the last field, so its line ends without a comma.
            os.println();

        }

        // The closing brace returns to the caller's indent, and no newline follows it. With indent
        // 0, res set and iFlag 1, the output is the header, "  res = " plus res's own block and
        // ",", then "  iFlag = 1,", then "}".
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    } // end print

    // Convenience wrapper
    public void print(PrintStream os) {
        print(os,
            0);
    }

    /**
     * Return contents as String.
     */
    public String toString() {
        // print writes into an in-memory buffer; closing the stream flushes it before conversion
        // with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    // Member variables for the sequence fields.
    public AsnDistinguishedResource res = new AsnDistinguishedResource();
    /**
     * Optional fields default to null, which serialize and print treat as absent.
     */
    public AsnResourceReqSeqOf attrList = null;
    public BigInteger iUserID = null;
    public BigInteger iFlag = null;
    public AsnResourceReqSeqOf1 aMaintainInfoTab = null;
    public AsnResourceReqSeqOf2 attrGrpIDLst = null;
} // end class AsnResourceReq
