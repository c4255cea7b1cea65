package com.huawei.nglct.nemgr.q_interface.inventory_equipmenttree;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** Q3接口实体 */
@Deprecated
public class QAsnEquipmentRoomInfoList extends Vector implements FStruct {
    /** 机房信息列表 */
    public QAsnEquipmentRoomInfoList() {
    }

    /**
     * 机房信息列表
     *
     * @param arg struct instance to copy.
     */
    public QAsnEquipmentRoomInfoList(QAsnEquipmentRoomInfoList arg) {
        // The copy is shallow: the new list holds the same QAsnEquipmentRoomInfo objects as arg,
        // so changing an element through one list changes it in both.
        for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnEquipmentRoomInfo) e.nextElement());
        }
    }

    /**
     *  机房信息列表
     *
     * @param enc Encoder.
     * @exception FStruException If an error occurs.
     */
    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // The number returned here must be handed back to finishedBy so the encoder closes this
        // SEQUENCE OF and not an outer one.
        final int seq_of_nr = enc.serializeSequenceOf();
        for (final Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnEquipmentRoomInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     *  机房信息列表
     *
     * @param dec Decoder.
     * @exception FStruException If an error occurs.
     */
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are read until the decoder reports the end of this SEQUENCE OF, so an empty
        // sequence leaves the list unchanged.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnEquipmentRoomInfo tmp = new QAsnEquipmentRoomInfo();
            tmp.deserialize(dec);
            // Decoded elements are appended, not substituted, so deserializing into a list that
            // already holds entries keeps the old ones ahead of the new.
            addElement(tmp);
        }
    }

    /**
     *  机房信息列表
     *
     * @param os the output stream to write to.
     * @param indent an integer containing the number of local indentationlevels to insert before the next output row.
     */
    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: QAsnEquipmentRoomInfoList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (final Enumeration e = elements(); e.hasMoreElements();) {
            // A comma goes before every element except the first, so no trailing comma follows the
            // last element.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnEquipmentRoomInfo) e.nextElement()).print(os, indent + 2);
            // Only the last element ends its line; an empty list prints the opening line and then
            // the closing brace straight after it.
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
     *  机房信息列表
     *
     * @param os the output stream to write to.
     */
    @Override
    public void print(final PrintStream os) {
        print(os, 0);
    }
}
