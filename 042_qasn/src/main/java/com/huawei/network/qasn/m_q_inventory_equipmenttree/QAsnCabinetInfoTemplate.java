/*
 * Holds up to eleven optional column values describing a cabinet, encodes and decodes them as one
 * sequence through the fstru Encoder and Decoder, and prints them as indented text. Every field
 * starts null and stays null unless it is assigned or decoded. serialize writes only the non-null
 * fields, each under an implicit tag whose second number is its position from 0 to 10. deserialize
 * checks for those tags in the same order, so a field added or moved must change serialize,
 * deserialize and print together.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCabinetInfoTemplate implements FStruct {

    /**
     * Null means absent: serialize and print skip the field, and deserialize leaves it unset when
     * isNextOptional reports its tag as optional. The declaration order here matches tag numbers 0
     * through 10.
     */
    public QAsnColumn name = null;
    public QAsnColumn equipmentRoomName = null;
    public QAsnColumn containedShelfList = null;
    public QAsnColumn cabinetType = null;
    public QAsnColumn height = null;
    public QAsnColumn width = null;
    public QAsnColumn depth = null;
    public QAsnColumn powerVoltag = null;
    public QAsnColumn powerBoxType = null;
    public QAsnColumn memo = null;
    public QAsnColumn exAttribList = null;

    public QAsnCabinetInfoTemplate() {
    }

    /**
     * Each non-null field of arg becomes a new QAsnColumn built from that source column, and null
     * fields stay null. arg itself must not be null, or the first field access throws
     * NullPointerException.
     */
    public QAsnCabinetInfoTemplate(QAsnCabinetInfoTemplate arg) {
        if (arg.name != null) {
            this.name = new QAsnColumn(arg.name);
        }
        if (arg.equipmentRoomName != null) {
            this.equipmentRoomName = new QAsnColumn(arg.equipmentRoomName);
        }
        if (arg.containedShelfList != null) {
            this.containedShelfList = new QAsnColumn(arg.containedShelfList);
        }
        if (arg.cabinetType != null) {
            this.cabinetType = new QAsnColumn(arg.cabinetType);
        }
        if (arg.height != null) {
            this.height = new QAsnColumn(arg.height);
        }
        if (arg.width != null) {
            this.width = new QAsnColumn(arg.width);
        }
        if (arg.depth != null) {
            this.depth = new QAsnColumn(arg.depth);
        }
        if (arg.powerVoltag != null) {
            this.powerVoltag = new QAsnColumn(arg.powerVoltag);
        }
        if (arg.powerBoxType != null) {
            this.powerBoxType = new QAsnColumn(arg.powerBoxType);
        }
        if (arg.memo != null) {
            this.memo = new QAsnColumn(arg.memo);
        }
        if (arg.exAttribList != null) {
            this.exAttribList = new QAsnColumn(arg.exAttribList);
        }
    }

    /**
     * The sequence opened by serializeSequence must be closed with finishedBy using the same
     * seq_nr. Every field write falls between the two calls, so the nested column encodings end up
     * inside this sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        if (this.name != null) {
            // setNextImplicit has to run just before the column's own serialize so its encoding
            // carries tag (2, 0). Each later field repeats this with its own number, up to 10.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.name.serialize(enc);
        }
        if (this.equipmentRoomName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.equipmentRoomName.serialize(enc);
        }
        if (this.containedShelfList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.containedShelfList.serialize(enc);
        }
        if (this.cabinetType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.cabinetType.serialize(enc);
        }
        if (this.height != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.height.serialize(enc);
        }
        if (this.width != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            this.width.serialize(enc);
        }
        if (this.depth != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            this.depth.serialize(enc);
        }
        if (this.powerVoltag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            this.powerVoltag.serialize(enc);
        }
        if (this.powerBoxType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            this.powerBoxType.serialize(enc);
        }
        if (this.memo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            this.memo.serialize(enc);
        }
        if (this.exAttribList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            this.exAttribList.serialize(enc);
        }
        // Closes the sequence opened at the top, after the last optional field.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads fields in the order serialize writes them. For each tag from 0 to 10, a false result
     * from isNextOptional creates a fresh QAsnColumn, sets the expected implicit tag and lets the
     * column decode itself. A true result leaves the field as it was, which is null on a new
     * instance. For example, input holding only tags 0 and 4 fills name and height and leaves the
     * other nine fields null.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.name = new QAsnColumn();
            // The implicit tag is set after the column is created and before it decodes, so its
            // deserialize reads under tag (2, 0).
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.name.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.equipmentRoomName = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.equipmentRoomName.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.containedShelfList = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.containedShelfList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.cabinetType = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.cabinetType.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.height = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.height.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.width = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.width.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.depth = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.depth.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            this.powerVoltag = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.powerVoltag.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            this.powerBoxType = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.powerBoxType.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            this.memo = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.memo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            this.exAttribList = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            this.exAttribList.deserialize(dec);
        }
        // Ends the sequence begun by deserializeSequence, using the same seq_nr.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints a header line, then one line for each present field indented by indent + 2 spaces. It
     * ends with a closing brace after indent spaces and no newline, so the caller adds the comma
     * or line break. Nested columns receive indent + 2, so their closing lines align with the
     * field label. With indent 0 and only name set, the output is the header, then two spaces,
     * "name = ", the column text and a comma, then the brace on a new line.
     */
    public void print(PrintStream os, int indent) {
        // No indent is printed here, because the caller has already written its own indent and
        // field label on this line.
        os.println("{ -- SEQUENCE --");
        if (this.name != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("name = ");
            this.name.print(os, indent + 2);
            os.println(',');
        }
        if (this.equipmentRoomName != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("equipmentRoomName = ");
            this.equipmentRoomName.print(os, indent + 2);
            os.println(',');
        }
        if (this.containedShelfList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("containedShelfList = ");
            this.containedShelfList.print(os, indent + 2);
            os.println(',');
        }
        if (this.cabinetType != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("cabinetType = ");
            this.cabinetType.print(os, indent + 2);
            os.println(',');
        }
        if (this.height != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("height = ");
            this.height.print(os, indent + 2);
            os.println(',');
        }
        if (this.width != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("width = ");
            this.width.print(os, indent + 2);
            os.println(',');
        }
        if (this.depth != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("depth = ");
            this.depth.print(os, indent + 2);
            os.println(',');
        }
        if (this.powerVoltag != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("powerVoltag = ");
            this.powerVoltag.print(os, indent + 2);
            os.println(',');
        }
        if (this.powerBoxType != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("powerBoxType = ");
            this.powerBoxType.print(os, indent + 2);
            os.println(',');
        }
        if (this.memo != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("memo = ");
            this.memo.print(os, indent + 2);
            os.println(',');
        }
        if (this.exAttribList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("exAttribList = ");
            this.exAttribList.print(os, indent + 2);
            // exAttribList is the last field, so its line ends without the comma the other ten
            // print.
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Indent 0 puts the closing brace at column zero.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * print writes into memory here. Closing the PrintStream flushes it before the bytes become a
     * String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
