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

@Deprecated
public class QAsnEquipmentRoomInfoSeqOf extends Vector implements FStruct {
    /** 机房描述信息*/
    public QAsnEquipmentRoomInfoSeqOf() {
    }

    /**
     * 机房描述信息
     *
     * @param arg struct instance to copy.
     */
    public QAsnEquipmentRoomInfoSeqOf(QAsnEquipmentRoomInfoSeqOf arg) {
        // The new list shares the same byte arrays as arg, so editing the bytes of one element
        // also edits the other list's element.
        for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((byte[]) e.nextElement());
        }
    }

    /**
     *  机房描述信息
     *
     * @param enc Encoder.
     * @exception FStruException If an error occurs.
     */
    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // Each element goes out as an OCTET STRING in list order, and the encoder's SEQUENCE OF is
        // closed with the same number it returned.
        final int seq_of_nr = enc.serializeSequenceOf();
        for (final Enumeration e = elements(); e.hasMoreElements();) {
            enc.serializeOctetString((byte[]) e.nextElement());
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     *  机房描述信息
     *
     * @param dec Decoder.
     * @exception FStruException If an error occurs.
     */
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Reading stops only when the decoder reports the end of this sequence; every element is
        // appended, so the list should be empty before decoding.
        while (!dec.finishedBy(seq_of_nr)) {
            final byte[] tmp = dec.deserializeOctetString();
            addElement(tmp);
        }
    }

    /**
     *  机房描述信息
     *
     * @param os the output stream to write to.
     * @param indent an integer containing the number of local indentationlevels to insert before the next output row.
     */
    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: QAsnEquipmentRoomInfoSeqOf --");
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
                // Every element gets its own FormatedOutputStream wrapped around os.
                new FormatedOutputStream(os).write((byte[]) e.nextElement());
            } catch (final IOException ex) {
                // A failed write prints this placeholder in the element's place and the listing
                // carries on with the remaining elements.
                os.print("( unprintable OCTET STRING value )");
            }
            // A line break follows only the final element, and an empty list prints the closing
            // brace right under the opening line.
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
     *  机房描述信息
     *
     * @param os the output stream to write to.
     */
    @Override
    public void print(final PrintStream os) {
        print(os, 0);
    }
}
