package com.huawei.nglct.nemgr.q_interface.inventory_equipmenttree;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * The element type and the encoding match QAsnEquipmentRoomInfoSeqOf, so a fix to either class
 * must be made in both.
 */
@Deprecated
public class QAsnEquipmentRoomInfoSeqOf1 extends Vector implements FStruct {
    public QAsnEquipmentRoomInfoSeqOf1() {
    }

    /**
     * SEQUENCE OF
     *
     * @param arg struct instance to copy.
     */
    public QAsnEquipmentRoomInfoSeqOf1(QAsnEquipmentRoomInfoSeqOf1 arg) {
        // The copy is shallow: both lists share the same byte[] elements, so a change to the bytes
        // in one shows in the other.
        for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((byte[]) e.nextElement());
        }
    }

    /**
     * Serialize a QAsnEquipmentRoomInfoSeqOf1 object.
     *
     * @param enc Encoder.
     * @exception FStruException If an error occurs.
     */
    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // Elements go out as OCTET STRINGs in list order; the number from serializeSequenceOf must
        // go back to finishedBy.
        final int seq_of_nr = enc.serializeSequenceOf();
        for (final Enumeration e = elements(); e.hasMoreElements();) {
            enc.serializeOctetString((byte[]) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize a QAsnEquipmentRoomInfoSeqOf1 object.
     *
     * @param dec Decoder.
     * @exception FStruException If an error occurs.
     */
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // The loop ends when the decoder reports the end of this sequence; decoded elements are
        // appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr))  {
            final byte[] tmp = dec.deserializeOctetString();
            addElement(tmp);
        }
    }

    /**
     * Print a QAsnEquipmentRoomInfoSeqOf1 object.
     *
     * @param os the output stream to write to.
     * @param indent an integer containing the number of local indentationlevels to insert before the next output row.
     */
    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: QAsnEquipmentRoomInfoSeqOf1 --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (final Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            try {
                // A new FormatedOutputStream wraps os for each element.
                new FormatedOutputStream(os).write((byte[]) e.nextElement());
            } catch (final IOException ex) {
                // When the write fails, only this placeholder stands in for the element and the
                // printing goes on.
                os.print("( unprintable OCTET STRING value )");
            }
            // The final element ends its line so the closing brace starts on a fresh, indented
            // line.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print a QAsnEquipmentRoomInfoSeqOf1 object.
     *
     * @param os The output stream to write to.
     */
    @Override
    public void print(final PrintStream os) {
        print(os, 0);
    }
}
