package com.huawei.nglct.nemgr.q_interface.inventory_equipmenttree;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  Q3接口实体
 *
 * 子架信息列表
 */
@Deprecated
public class QAsnSubshelfInfoList extends Vector implements FStruct {
    /**
     * 子架信息列表
     */
    public QAsnSubshelfInfoList() {
    }

    /**
     *
     * SEQUENCE OF
     * @param arg struct instance to copy.
     */
    public QAsnSubshelfInfoList(QAsnSubshelfInfoList arg) {
        // Only references are copied: the new list holds the same QAsnSubshelfInfo objects as arg.
        for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsnSubshelfInfo) e.nextElement());
        }
    }

    /**
     * Serialize a QAsnSubshelfInfoList object.
     *
     * @param enc Encoder.
     * @exception FStruException If an error occurs.
     */
    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // Each element writes its own SEQUENCE, optional tags included, inside this SEQUENCE OF.
        final int seq_of_nr = enc.serializeSequenceOf();
        for (final Enumeration e = elements(); e.hasMoreElements();) {
            ((QAsnSubshelfInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     *  Deserialize a QAsnSubshelfInfoList object.
     *
     * @param dec Decoder.
     * @exception FStruException If an error occurs.
     */
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are decoded until the end of this sequence; each one starts as a fresh object,
        // so no optional field carries over from an earlier element.
        while (!dec.finishedBy(seq_of_nr))  {
            final QAsnSubshelfInfo tmp = new QAsnSubshelfInfo();
            tmp.deserialize(dec);
            // Decoded elements are appended, so a list reused for decoding keeps its earlier
            // entries ahead of the new ones.
            addElement(tmp);
        }
    }

    /**
     * Print a QAsnSubshelfInfoList object.
     *
     * @param os the output stream to write to.
     * @param indent an integer containing the number of local indentationlevels to insert before the next output row.
     */
    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: QAsnSubshelfInfoList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (final Enumeration e = elements(); e.hasMoreElements();) {
            // Elements are separated by commas, with no comma after the last one.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnSubshelfInfo) e.nextElement()).print(os, indent + 2);
            // Only the last element gets a line break; an empty list prints just the header, the
            // opening line and the closing brace.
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
     * Print a QAsnSubshelfInfoList object.
     *
     * @param os The output stream to write to.
     */
    @Override
    public void print(final PrintStream os) {
        print(os, 0);
    }

}
