/*
 * Holds one notification record, an octet-string resDN followed by six optional fields, and
 * converts it to and from an encoded sequence through the fstru Encoder and Decoder. serialize
 * writes resDN without a tag of its own, then writes each non-null optional field under an
 * implicit tag (2, 0) through (2, 6) in field order. deserialize reads the same fields in the same
 * order and takes an optional field only when the decoder does not report its tag as optional.
 * print renders the fields as an indented block, toString captures that block as a String, and the
 * copy constructor duplicates an instance.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Fields are public and are set directly. A null optional field is left out of both the encoding
 * and the printout. resDN has no null check in the copy constructor, so it must be set before an
 * instance is copied.
 */
public class AsnResourceNotify implements FStruct {

    /** Default constructor; fields are filled by deserialize or by the caller. */
    public AsnResourceNotify() {
    }

    /**
     * Copy constructor.
     * 
     * @param arg AsnResourceNotify
     */
    public AsnResourceNotify(AsnResourceNotify arg) {
        // resDN is copied into a fresh array, so later edits to either array do not reach the
        // other. arg.resDN must not be null, or array access throws NullPointerException.
        resDN = new byte[arg.resDN.length];
        System.arraycopy(arg.resDN, 0, resDN, 0, arg.resDN.length);

        if (arg.label != null) {
            // label gets its own array only when present; otherwise it stays null, as it is in
            // arg.
            label = new byte[arg.label.length];
            System.arraycopy(arg.label, 0, label, 0, arg.label.length);
        }

        if (arg.maintype != null){
            // BigInteger values are immutable, so sharing the reference is enough here and for
            // subtype, iResNumber, iid and userid.
            maintype = arg.maintype;
        }

        if (arg.subtype != null){
            subtype = arg.subtype;
        }

        if (arg.iResNumber != null){
            iResNumber = arg.iResNumber;
        }

        if (arg.lstattr != null){
            // lstattr is rebuilt through the AsnResAttrList copy constructor instead of being
            // shared by reference.
            lstattr = new AsnResAttrList(arg.lstattr);
        }

        if (arg.iid != null){
            iid = arg.iid;
        }

        if (arg.userid != null){
            userid = arg.userid;
        }
    }

    /**
     * Serialize the information object.
     */
    public void serialize(Encoder enc) throws FStruException {
        // Serialize sequence...
        int seq_nr = enc.serializeSequence();

        // Serialize mandatory field...
        enc.serializeOctetString(resDN);

        // Serialize optional field label
        if (label != null) {
            // Each implicit tag is set right before the value it labels. Tag numbers 0 to 6 follow
            // field order and must match the numbers deserialize checks for the same fields.
            enc.setNextImplicit(Encoder.buildTag(
                2,
                0));
            enc.serializeOctetString(label);
        }

        // Serialize optional field maintype
        if (maintype != null) {
            enc.setNextImplicit(Encoder.buildTag(
                2,
                1));
            enc.serializeInteger(maintype);
        }

        // Serialize optional field subtype
        if (subtype != null) {
            enc.setNextImplicit(Encoder.buildTag(
                2,
                2));
            enc.serializeInteger(subtype);
        }

        // Serialize optional field iResNumber
        if (iResNumber != null) {
            enc.setNextImplicit(Encoder.buildTag(
                2,
                3));
            enc.serializeInteger(iResNumber);
        }

        // Serialize optional field lstattr
        if (lstattr != null) {
            enc.setNextImplicit(Encoder.buildTag(
                2,
                4));
            // The implicit tag (2, 4) is already pending when the nested list starts writing
            // itself.
            lstattr.serialize(enc);
        }

        // Serialize optional field iid
        if (iid != null) {
            enc.setNextImplicit(Encoder.buildTag(
                2,
                5));
            enc.serializeInteger(iid);
        }

        // Serialize optional field userid
        if (userid != null) {
            enc.setNextImplicit(Encoder.buildTag(
                2,
                6));
            enc.serializeInteger(userid);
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
        this.resDN = dec.deserializeOctetString();

        // Deserialize optional field label
        if (!dec.isNextOptional(Decoder.buildTag(
            2,
            0))) {

            // Reached only when isNextOptional returns false for tag (2, 0); the same tag is then
            // set as implicit for the read. A field whose check fails is not touched, so it keeps
            // its current value, which is null on a fresh instance.
            dec.setNextImplicit(Decoder.buildTag(
                2,
                0));
            this.label = dec.deserializeOctetString();
        }

        // Deserialize optional field maintype
        if (!dec.isNextOptional(Decoder.buildTag(
            2,
            1))) {

            dec.setNextImplicit(Decoder.buildTag(
                2,
                1));
            this.maintype = dec.deserializeInteger();
        }

        // Deserialize optional field subtype
        if (!dec.isNextOptional(Decoder.buildTag(
            2,
            2))) {

            dec.setNextImplicit(Decoder.buildTag(
                2,
                2));
            this.subtype = dec.deserializeInteger();
        }

        // Deserialize optional field iResNumber
        if (!dec.isNextOptional(Decoder.buildTag(
            2,
            3))) {

            dec.setNextImplicit(Decoder.buildTag(
                2,
                3));
            this.iResNumber = dec.deserializeInteger();
        }

        // Deserialize optional field lstattr
        if (!dec.isNextOptional(Decoder.buildTag(
            2,
            4))) {

            // A fresh list is created before reading, so decoded elements never mix with those of
            // an earlier lstattr.
            this.lstattr = new AsnResAttrList();
            dec.setNextImplicit(Decoder.buildTag(
                2,
                4));
            this.lstattr.deserialize(dec);
        }

        // Deserialize optional field iid
        if (!dec.isNextOptional(Decoder.buildTag(
            2,
            5))) {

            dec.setNextImplicit(Decoder.buildTag(
                2,
                5));
            this.iid = dec.deserializeInteger();
        }

        // Deserialize optional field userid
        if (!dec.isNextOptional(Decoder.buildTag(
            2,
            6))) {

            dec.setNextImplicit(Decoder.buildTag(
                2,
                6));
            this.userid = dec.deserializeInteger();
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

        // Mandatory element resDN
        for (int ii = 0; ii < indent + 2; ++ii) {
            // Field lines are indented two spaces deeper than indent. The opening brace gets no
            // indent because the caller has already placed it, for example right after "lstattr =
            // ".
            os.print(' ');
        }

        os.print("resDN = ");
        os.print(FStruFormat.convertToString(resDN));
        os.println(',');

        if (label != null) {
            // Optional element label
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("label = ");
            os.print(FStruFormat.convertToString(label));
            os.println(',');

        }

        if (maintype != null) {
            // Optional element maintype
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("maintype = ");
            os.print(maintype.toString());
            os.println(',');

        }

        if (subtype != null) {
            // Optional element subtype
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("subtype = ");
            os.print(subtype.toString());
            os.println(',');

        }

        if (iResNumber != null) {
            // Optional element iResNumber
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("iResNumber = ");
            os.print(iResNumber.toString());
            os.println(',');

        }

        if (lstattr != null) {
            // Optional element lstattr
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("lstattr = ");
            // The nested list prints at indent + 2, so its elements sit two spaces deeper and its
            // closing brace lines up under this field's name.
            lstattr.print(
                os,
                indent + 2);
            os.println(',');

        }

        if (iid != null) {
            // Optional element iid
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("iid = ");
            os.print(iid.toString());
            os.println(',');

        }

        if (userid != null) {
            // Optional element userid
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("userid = ");
            os.print(userid.toString());
            // userid is the last field, so its line ends without a comma.
            os.println();

        }

        // The closing brace returns to the caller's indent, and no newline follows it. With indent
        // 0, resDN set and maintype 5, the output is "{ -- SEQUENCE --", then "  resDN = " plus
        // the formatted bytes and ",", then "  maintype = 5,", then "}".
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    } // end print

    // Convenience wrapper
    public void print(PrintStream os) {
        // Starts at indent 0, so fields get two spaces and the closing brace none.
        print(os,
            0);
    }

    /**
     * Return contents as String.
     */
    public String toString() {
        // print writes into an in-memory buffer. Closing the PrintStream flushes it before the
        // bytes become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    // Member variables for the sequence fields.
    public byte[] resDN;
    /**
     * Optional fields default to null, which serialize and print treat as absent.
     */
    public byte[] label = null;
    public BigInteger maintype = null;
    public BigInteger subtype = null;
    public BigInteger iResNumber = null;
    public AsnResAttrList lstattr = null;
    public BigInteger iid = null;
    public BigInteger userid = null;
} // end class AsnResourceNotify
