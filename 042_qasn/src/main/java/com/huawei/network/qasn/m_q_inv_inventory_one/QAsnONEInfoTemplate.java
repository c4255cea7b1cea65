/*
 * Holds up to eleven optional QAsnColumn values and moves them to and from an encoded sequence
 * through the FStruct serialize and deserialize pair. Any field may be null, and a null field is
 * left out of the encoding. Each field carries a fixed tag built from (2, n), with n running 0 to
 * 10 in declaration order. serialize, deserialize and print all walk the fields in that same
 * order. print writes a readable nested form, and toString captures it as a string.
 */
package com.huawei.network.qasn.m_q_inv_inventory_one;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ONE information template.<br>
 */
public class QAsnONEInfoTemplate implements FStruct {

    /** ONE ID */
    public QAsnColumn emsID = null;

    /** ONE type */
    public QAsnColumn type = null;

    /** ONE name */
    public QAsnColumn name = null;

    /** ONE memo */
    public QAsnColumn memo = null;

    /** ONE location */
    public QAsnColumn location = null;

    /** ONE vendor information */
    public QAsnColumn vendor = null;

    /** NE id list attached to ONE */
    public QAsnColumn sccNEList = null;

    /**
     * Encoded under tag (2, 7), between sccNEList and userLabel; when left null it is skipped by
     * serialize and print.
     */
    public QAsnColumn neCPList = null;

    /** User label of ONE */
    public QAsnColumn userLabel = null;

    /** ONE owner account */
    public QAsnColumn owner = null;

    /**
     * Last field of the sequence, encoded under tag (2, 10); print ends its line without the
     * trailing comma the other fields get.
     */
    public QAsnColumn exAttribList = null;

    /**
     * Leaves every field null, so serializing a new instance yields an empty sequence until fields
     * are set.
     */
    public QAsnONEInfoTemplate() {
    }

    /**
     * Builds a new QAsnColumn through its copy constructor for each non-null column of the source
     * and leaves the rest null; a null source throws NullPointerException on the first field
     * access.
     */
    public QAsnONEInfoTemplate(QAsnONEInfoTemplate _oin) {
        if (_oin.emsID != null) {
            this.emsID = new QAsnColumn(_oin.emsID);
        }
        if (_oin.type != null) {
            this.type = new QAsnColumn(_oin.type);
        }
        if (_oin.name != null) {
            this.name = new QAsnColumn(_oin.name);
        }
        if (_oin.memo != null) {
            this.memo = new QAsnColumn(_oin.memo);
        }
        if (_oin.location != null) {
            this.location = new QAsnColumn(_oin.location);
        }
        if (_oin.vendor != null) {
            this.vendor = new QAsnColumn(_oin.vendor);
        }
        if (_oin.sccNEList != null) {
            this.sccNEList = new QAsnColumn(_oin.sccNEList);
        }
        if (_oin.neCPList != null) {
            this.neCPList = new QAsnColumn(_oin.neCPList);
        }
        if (_oin.userLabel != null) {
            this.userLabel = new QAsnColumn(_oin.userLabel);
        }
        if (_oin.owner != null) {
            this.owner = new QAsnColumn(_oin.owner);
        }
        if (_oin.exAttribList != null) {
            this.exAttribList = new QAsnColumn(_oin.exAttribList);
        }
    }

    /**
     * Opens a sequence, writes each non-null field after setting its tag, then closes the sequence
     * with the number the opening call returned. Each block sets its tag right before that field's
     * serialize call, and deserialize uses the same (2, n) in the same ascending order. Swapping
     * two blocks or reusing a tag number breaks that pairing.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        // seq_nr is kept until finishedBy closes the sequence opened here; an exception from a
        // field's serialize skips that call.
        seq_nr = enc.serializeSequence();

        if (this.emsID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            emsID.serialize(enc);
        }

        if (this.type != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            type.serialize(enc);
        }

        if (this.name != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            name.serialize(enc);
        }

        if (this.memo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            memo.serialize(enc);
        }

        if (this.location != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            location.serialize(enc);
        }

        if (this.vendor != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            vendor.serialize(enc);
        }

        if (this.sccNEList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            sccNEList.serialize(enc);
        }

        if (this.neCPList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            neCPList.serialize(enc);
        }

        if (this.userLabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            userLabel.serialize(enc);
        }

        if (this.owner != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            owner.serialize(enc);
        }

        if (this.exAttribList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            exAttribList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in tag order 0 to 10. A skipped field is not reset, so decoding into a
     * reused instance keeps older values for those fields, while a fresh instance keeps them null.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;

        seq_nr = dec.deserializeSequence();

        // A true result from isNextOptional skips the field and leaves it untouched; a false
        // result allocates a new column, sets the same tag on the decoder, and lets the column
        // decode itself.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.emsID = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.emsID.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.type = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.type.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.name = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.name.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.memo = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.memo.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.location = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.location.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.vendor = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.vendor.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.sccNEList = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.sccNEList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            this.neCPList = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.neCPList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            this.userLabel = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.userLabel.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            this.owner = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.owner.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            this.exAttribList = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            this.exAttribList.deserialize(dec);
        }

        // Closes the sequence opened at the start; the boolean result of finishedBy is not checked
        // here.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the header, then one line per non-null field, and finally indent spaces and "}" with
     * no newline, leaving the caller to end the line. Each field line is indent+2 spaces, the
     * field name with " = ", and the column's own print at indent+2. Each field line ends with a
     * comma except exAttribList, so when exAttribList is null the last printed field still ends
     * with one. Example: indent 0 with only name set gives "{ -- SEQUENCE --", "  name =
     * <column>,", "}".
     */
    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");

        if (this.emsID != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("emsID = ");
            this.emsID.print(os, indent + 2);
            os.println(',');
        }

        if (this.type != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("type = ");
            this.type.print(os, indent + 2);
            os.println(',');
        }

        if (this.name != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("name = ");
            this.name.print(os, indent + 2);
            os.println(',');
        }

        if (this.memo != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("memo = ");
            this.memo.print(os, indent + 2);
            os.println(',');
        }

        if (this.location != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("location = ");
            this.location.print(os, indent + 2);
            os.println(',');
        }

        if (this.vendor != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("vendor = ");
            this.vendor.print(os, indent + 2);
            os.println(',');
        }

        if (this.sccNEList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("sccNEList = ");
            this.sccNEList.print(os, indent + 2);
            os.println(',');
        }

        if (this.neCPList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("neCPList = ");
            this.neCPList.print(os, indent + 2);
            os.println(',');
        }

        if (this.userLabel != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("userLabel = ");
            this.userLabel.print(os, indent + 2);
            os.println(',');
        }

        if (this.owner != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("owner = ");
            this.owner.print(os, indent + 2);
            os.println(',');
        }

        if (this.exAttribList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("exAttribList = ");
            this.exAttribList.print(os, indent + 2);
            os.println();
        }

        // The closing brace sits at the caller's indent, two spaces left of the field lines.
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * Top-level form of print with no indentation.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders print(os) into a byte buffer; closing the PrintStream flushes it before the buffer
     * is read. The PrintStream and baos.toString both use the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
