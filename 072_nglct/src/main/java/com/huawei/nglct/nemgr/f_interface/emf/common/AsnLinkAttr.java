/*
 * Holds one link's attributes and moves them through the fstru Encoder and Decoder as one
 * sequence: a link ID, left and right object IDs with their integer types, and seven optional
 * members. The required members are written first, in a fixed order and untagged. Each optional
 * member follows only when present (non-null for the two byte arrays, not -1 for the five ints),
 * under its own implicit tag built from (2, 0) through (2, 6). deserialize reads in that same
 * order, and print renders the same layout as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnLinkAttr implements FStruct {

    /**
     * Required: serialize writes it unconditionally and the copy constructor dereferences it, so
     * it must be non-null before either is used.
     */
    public byte[] strLinkID;
    public byte[] strLeftObjID;
    public int iLeftObjType;
    public byte[] strRightObjID;
    public int iRightObjType;
    /**
     * Null means absent, here and for strComment: serialize omits the value and print leaves its
     * slot empty.
     */
    public byte[] strLabel = null;
    public byte[] strComment = null;
    /**
     * -1 marks absent for this and the next four ints, so a real value of -1 cannot be sent;
     * serialize skips it exactly as it skips an unset field.
     */
    public int iViewID = -1;
    public int iLineWidth = -1;
    public int iLineType = -1;
    public int iDirection = -1;
    public int iStatusDmPID = -1;

    public AsnLinkAttr() {
    }

    /**
     * Deep copy of every byte array; throws NullPointerException if any required array in the
     * source is null, while an absent optional strLabel or strComment is copied as absent.
     */
    public AsnLinkAttr(AsnLinkAttr arg) {
        strLinkID = new byte[arg.strLinkID.length];
        System.arraycopy(arg.strLinkID, 0, strLinkID, 0, arg.strLinkID.length);
        strLeftObjID = new byte[arg.strLeftObjID.length];
        System.arraycopy(arg.strLeftObjID, 0, strLeftObjID, 0, arg.strLeftObjID.length);
        iLeftObjType = arg.iLeftObjType;
        strRightObjID = new byte[arg.strRightObjID.length];
        System.arraycopy(arg.strRightObjID, 0, strRightObjID, 0, arg.strRightObjID.length);
        iRightObjType = arg.iRightObjType;
        if (arg.strLabel != null) {
            strLabel = new byte[arg.strLabel.length];
            System.arraycopy(arg.strLabel, 0, strLabel, 0, arg.strLabel.length);
        }
        if (arg.strComment != null) {
            strComment = new byte[arg.strComment.length];
            System.arraycopy(arg.strComment, 0, strComment, 0, arg.strComment.length);
        }
        iViewID = arg.iViewID;
        iLineWidth = arg.iLineWidth;
        iLineType = arg.iLineType;
        iDirection = arg.iDirection;
        iStatusDmPID = arg.iStatusDmPID;

    }

    /**
     * Opens a sequence and writes the five required members untagged. Each present optional member
     * is preceded by setNextImplicit, so that tag applies only to the value written right after
     * it. The method closes with finishedBy on the number serializeSequence returned. Example:
     * with iViewID = 4 and every other optional absent, only one optional value is emitted, under
     * tag (2, 2).
     */
    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strLinkID);
        enc.serializeOctetString(strLeftObjID);
        enc.serializeInteger(iLeftObjType);
        enc.serializeOctetString(strRightObjID);
        enc.serializeInteger(iRightObjType);
        if (strLabel != null) {
            // The second tag argument is the member's position among the optionals, and
            // deserialize checks the same number, so renumbering one side alone breaks decoding.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strLabel);
        }

        if (strComment != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(strComment);
        }

        if (iViewID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(iViewID);
        }

        if (iLineWidth != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(iLineWidth);
        }

        if (iLineType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(iLineType);
        }

        if (iDirection != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(iDirection);
        }

        if (iStatusDmPID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(iStatusDmPID);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Mirrors serialize step for step. Each optional is read only when isNextOptional returns
     * false for its tag. Otherwise the field keeps whatever value it already had: -1 or null on a
     * fresh object, or a previous value if the object is reused.
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strLinkID = dec.deserializeOctetString();
        strLeftObjID = dec.deserializeOctetString();
        iLeftObjType = dec.deserializeIntegerAsInt();
        strRightObjID = dec.deserializeOctetString();
        iRightObjType = dec.deserializeIntegerAsInt();
        // Optional tags are tested in ascending order, (2, 0) to (2, 6), matching the order in
        // which serialize emits them.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strLabel = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            strComment = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            iViewID = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            iLineWidth = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            iLineType = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            iDirection = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            iStatusDmPID = dec.deserializeIntegerAsInt();
        }

        // Closes the sequence opened at the start, using the number deserializeSequence returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the header and opening brace without indentation, then each member on its own line
     * indented by indent + 2 spaces. Octet strings go through FormatedOutputStream and ints print
     * as decimals. If writing bytes throws IOException, a placeholder text replaces the value and
     * printing continues.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnLinkAttr --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("strLinkID = ");
        try {
            new FormatedOutputStream(os).write(strLinkID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("strLeftObjID = ");
        try {
            new FormatedOutputStream(os).write(strLeftObjID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("iLeftObjType = ");
        os.print(iLeftObjType);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("strRightObjID = ");
        try {
            new FormatedOutputStream(os).write(strRightObjID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("iRightObjType = ");
        os.print(iRightObjType);
        os.println(',');
        if (strLabel != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("strLabel = ");
            try {
                new FormatedOutputStream(os).write(strLabel);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // The comma line is printed even when strLabel is absent, so each absent optional leaves a
        // line holding only a comma; the same holds for the optional members after it.
        os.println(',');
        if (strComment != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("strComment = ");
            try {
                new FormatedOutputStream(os).write(strComment);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (iViewID != -1) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("iViewID = ");
            os.print(iViewID);
        }
        os.println(',');
        if (iLineWidth != -1) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("iLineWidth = ");
            os.print(iLineWidth);
        }
        os.println(',');
        if (iLineType != -1) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("iLineType = ");
            os.print(iLineType);
        }
        os.println(',');
        if (iDirection != -1) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("iDirection = ");
            os.print(iDirection);
        }
        os.println(',');
        if (iStatusDmPID != -1) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("iStatusDmPID = ");
            os.print(iStatusDmPID);
        }
        // The last member ends with a plain newline instead of a comma. The closing brace is
        // indented by indent alone and has no newline after it, so the caller controls what
        // follows.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints at top level with zero indentation.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
