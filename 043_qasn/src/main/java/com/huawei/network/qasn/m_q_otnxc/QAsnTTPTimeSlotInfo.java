/*
 * Holds one ASN.1 SEQUENCE record made of a QAsnTTPIndex, two QAsnTinyIntList values (available
 * and used time slots) and an optional QAsnNVSList, and converts it to and from an encoder stream.
 * serialize and deserialize visit the members in the same fixed schema order inside one sequence,
 * because the encoding carries no member names; reordering one side without the other breaks
 * decoding. The optional list travels under implicit context-specific tag 0 and stays null when
 * absent. print renders an indented text tree, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/******************************************************************************
 * QAsnTTPTimeSlotInfo
 ******************************************************************************
 * Provides type QAsnTTPTimeSlotInfo.
 *
 * <pre>
 * QAsnTTPTimeSlotInfo ::= SEQUENCE
 * {
 * ttpIndex QAsnTTPIndex,
 * availableTimeSlot QAsnTinyIntList,
 * usedTimeSlot QAsnTinyIntList,
 * poExAttrList QAsnNVSList OPTIONAL -- context tag 0
 * }
 * </pre>
 */
public class QAsnTTPTimeSlotInfo implements FStruct {

    // MEMBER VARIABLES
    // ================
    public QAsnTTPIndex ttpIndex;
    public QAsnTinyIntList availableTimeSlot;
    public QAsnTinyIntList usedTimeSlot;
    /**
     * poExAttrList is the only optional member: null means it is not encoded, and the constructor,
     * copy constructor, serialize, deserialize and print all test for null.
     */
    public QAsnNVSList poExAttrList;

    // CONSTRUCTORS
    // ============
    /**
     * QAsnTTPTimeSlotInfo - constructor
     */
    public QAsnTTPTimeSlotInfo() {
        // The three required members start as empty objects, so serialize and deserialize can call
        // them without null checks, and deserialize fills these existing objects in place.
        this.ttpIndex = new QAsnTTPIndex();
        this.availableTimeSlot = new QAsnTinyIntList();
        this.usedTimeSlot = new QAsnTinyIntList();
        this.poExAttrList = null;
    }

    /**
     * QAsnTTPTimeSlotInfo - copy constructor
     */
    public QAsnTTPTimeSlotInfo(QAsnTTPTimeSlotInfo arg) {
        this.ttpIndex = new QAsnTTPIndex(arg.ttpIndex);
        this.availableTimeSlot = new QAsnTinyIntList(arg.availableTimeSlot);
        this.usedTimeSlot = new QAsnTinyIntList(arg.usedTimeSlot);
        // A null source list stays null in the copy, which keeps the member absent; the required
        // members are rebuilt through their own copy constructors.
        if (arg.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    // METHODS
    // =======
    /**
     * Serialize QAsnTTPTimeSlotInfo
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.ttpIndex.serialize(enc);
        this.availableTimeSlot.serialize(enc);
        this.usedTimeSlot.serialize(enc);
        if (this.poExAttrList != null) {
            // buildTag(2, 0) gives the context-specific class with tag number 0, as in the schema;
            // setNextImplicit must come directly before the list's serialize so that call writes
            // this tag instead of its own.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poExAttrList.serialize(enc);
        }
        // Closes the sequence opened as seq_nr, so every member must already be written.
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize QAsnTTPTimeSlotInfo
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.ttpIndex.deserialize(dec);
        this.availableTimeSlot.deserialize(dec);
        this.usedTimeSlot.deserialize(dec);
        // The list is created and decoded only when isNextOptional returns false for context tag
        // 0; otherwise poExAttrList keeps its earlier value, which is null on a freshly built
        // object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poExAttrList = new QAsnNVSList();
            // Uses the same implicit tag as serialize, so the list's decoder expects tag 0 rather
            // than its own tag.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Print QAsnTTPTimeSlotInfo
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ttpIndex = ");

        this.ttpIndex.print(os, indent + 2);

        // Nested values print without a trailing newline, so the separator comma and line break
        // are added here.
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("availableTimeSlot = ");

        this.availableTimeSlot.print(os, indent + 2);

        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("usedTimeSlot = ");

        this.usedTimeSlot.print(os, indent + 2);

        os.println(',');

        // When poExAttrList is null this block is skipped, and usedTimeSlot's trailing comma then
        // sits directly before the closing brace.
        if (this.poExAttrList != null) {

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");

            this.poExAttrList.print(os, indent + 2);

            os.println();
        }

        // The brace goes at indent, two columns left of the members: with indent 0, members start
        // at column 2 and the brace at column 0, with no newline after it.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print QAsnTTPTimeSlotInfo
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // print runs at indent 0; close flushes the stream before the buffer is read, and
        // baos.toString decodes the bytes with the platform default charset.
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
