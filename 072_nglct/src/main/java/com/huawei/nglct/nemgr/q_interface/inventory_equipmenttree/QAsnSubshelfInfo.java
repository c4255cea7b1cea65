/*
 * Holds one subshelf record, made of six required fields and two optional byte-array fields. It
 * converts the record to and from an encoded SEQUENCE through the Encoder and Decoder, and it can
 * also dump it as readable text. serialize and deserialize must visit the fields in the same
 * order: neID, neName, roomID, equipmentRoomName, cabinetName, subshelfNO, then subshelfPosition
 * and subshelfMemo. A null optional field means the field is absent, so encoding, copying and
 * printing skip it. Each optional field carries its own implicit tag, built from (2, 0) or (2, 1),
 * which lets the decoder tell which of them follow.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_equipmenttree;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Q3接口实体
 * 子架信息
 */
@Deprecated
public class QAsnSubshelfInfo implements FStruct {

    /**
     * 子架所属网元ID
     */
    public int neID;

    /**
     * 子架所属网元名称
     */
    public byte[] neName;

    /**
     * 子架所属机房ID
     */
    public int roomID;

    /**
     * 子架所属机房名称
     */
    public byte[] equipmentRoomName;

    /**
     * 子架所属机柜名称
     */
    public byte[] cabinetName;

    /**
     * 子架位号
     */
    public byte[] subshelfNO;

    /**
     * 位置标识
     */
    public byte[] subshelfPosition = null;

    /**
     * 子架备注
     */
    public byte[] subshelfMemo = null;

    /**
     * Constructs a QAsnSubshelfInfo object. 子架信息
     */
    public QAsnSubshelfInfo() {
    }

    /**
     * 子架信息
     *
     * @param arg The struct instance to copy.
     */
    public QAsnSubshelfInfo(QAsnSubshelfInfo arg) {
        neID = arg.neID;
        // Each byte field gets a new array, so the copy shares no array with arg. The four
        // required arrays are read without a null check, so arg must have all of them set or a
        // NullPointerException is thrown.
        neName = new byte[arg.neName.length];
        System.arraycopy(arg.neName, 0, neName, 0, arg.neName.length);
        roomID = arg.roomID;
        equipmentRoomName = new byte[arg.equipmentRoomName.length];
        System.arraycopy(arg.equipmentRoomName, 0, equipmentRoomName, 0, arg.equipmentRoomName.length);
        cabinetName = new byte[arg.cabinetName.length];
        System.arraycopy(arg.cabinetName, 0, cabinetName, 0, arg.cabinetName.length);
        subshelfNO = new byte[arg.subshelfNO.length];
        System.arraycopy(arg.subshelfNO, 0, subshelfNO, 0, arg.subshelfNO.length);
        // optional fields may be absent
        if (arg.subshelfPosition != null) {
            // The optional fields are copied only when arg has them. Otherwise they keep their
            // initial null, so the copy shows the same absence.
            subshelfPosition = new byte[arg.subshelfPosition.length];
            System.arraycopy(arg.subshelfPosition, 0, subshelfPosition, 0, arg.subshelfPosition.length);
        }
        if (arg.subshelfMemo != null) {
            subshelfMemo = new byte[arg.subshelfMemo.length];
            System.arraycopy(arg.subshelfMemo, 0, subshelfMemo, 0, arg.subshelfMemo.length);
        }
    }

    /**
     * Serialize a QAsnSubshelfInfo object.
     *
     * @param enc Encoder.
     * @exception FStruException If an error occurs.
     */
    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // The number returned here is passed to finishedBy at the end, which closes this same
        // sequence.
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeOctetString(neName);
        enc.serializeInteger(roomID);
        enc.serializeOctetString(equipmentRoomName);
        enc.serializeOctetString(cabinetName);
        enc.serializeOctetString(subshelfNO);
        if (subshelfPosition != null) {
            // setNextImplicit affects the next serialize call, so it must sit right before the
            // octet string it tags. The two tags differ in their second argument, so a record that
            // has only a memo still decodes as a memo, not as a position.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(subshelfPosition);
        }
        if (subshelfMemo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(subshelfMemo);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize a QAsnSubshelfInfo object.
     *
     * @param dec Decoder.
     * @exception FStruException If an error occurs.
     */
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        // Fields are read in exactly the order serialize wrote them; if either method's order
        // changes, values land in the wrong fields or decoding fails.
        final int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeIntegerAsInt();
        neName = dec.deserializeOctetString();
        roomID = dec.deserializeIntegerAsInt();
        equipmentRoomName = dec.deserializeOctetString();
        cabinetName = dec.deserializeOctetString();
        subshelfNO = dec.deserializeOctetString();
        // When isNextOptional reports false for tag (2, 0), the next element is read under that
        // implicit tag. Otherwise subshelfPosition keeps its current value, which is null on an
        // object built by the list decoder.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            subshelfPosition = dec.deserializeOctetString();
        }
        // This check must come after the position check, because the encoder always writes the
        // position before the memo.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            subshelfMemo = dec.deserializeOctetString();
        }
        // Closes the sequence opened by deserializeSequence above.
        dec.finishedBy(seq_nr);
    }

    /**
     * Print a QAsnSubshelfInfo object.
     *
     * @param os     the output stream to write to.
     * @param indent an integer containing the number of local indentationlevels to insert before the next output row.
     */
    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: QAsnSubshelfInfo --");
        os.println("{ -- SEQUENCE --");
        // Each field goes on its own line, indented by indent + 2 spaces and ended with a comma.
        // For example, with indent 0 each field starts after two spaces.
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neName = ");
        try {
            // A new FormatedOutputStream wraps os for each byte field. If writing throws
            // IOException, a placeholder text takes the value's place and printing goes on.
            new FormatedOutputStream(os).write(neName);
        } catch (final IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("roomID = ");
        os.print(roomID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("equipmentRoomName = ");
        try {
            new FormatedOutputStream(os).write(equipmentRoomName);
        } catch (final IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cabinetName = ");
        try {
            new FormatedOutputStream(os).write(cabinetName);
        } catch (final IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("subshelfNO = ");
        try {
            new FormatedOutputStream(os).write(subshelfNO);
        } catch (final IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        if (subshelfPosition != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("subshelfPosition = ");
            try {
                new FormatedOutputStream(os).write(subshelfPosition);
            } catch (final IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (subshelfMemo != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("subshelfMemo = ");
            try {
                new FormatedOutputStream(os).write(subshelfMemo);
            } catch (final IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // Ends the last field line. The closing brace is indented by indent only, one level out
        // from the fields, and has no newline after it, so the enclosing printer adds the comma or
        // line break.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print a QAsnSubshelfInfo object.
     *
     * @param os the output stream to write to.
     */
    @Override
    public void print(final PrintStream os) {
        // A record printed on its own starts at indent 0.
        print(os, 0);
    }
}
