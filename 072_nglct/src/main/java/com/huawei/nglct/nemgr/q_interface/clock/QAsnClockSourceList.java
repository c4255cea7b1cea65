/*
 * A Vector of QAsnClockSource values, encoded as a SEQUENCE OF. serialize writes each element in
 * list order, and deserialize decodes and appends elements until the Decoder reports that the
 * sequence is finished. print lists the elements with commas between them, indenting each two
 * spaces past the caller's indent.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnClockSourceList extends java.util.Vector implements FStruct {
    /* public constructors */
    public QAsnClockSourceList() {
        super();
    }

    /**
     * Copies references only: the new list holds the same QAsnClockSource objects as orig, so a
     * change made to an element through one list is seen through the other. An element of another
     * type makes the cast throw ClassCastException.
     */
    public QAsnClockSourceList(QAsnClockSourceList orig) {
        super();
        java.util.Enumeration friends = orig.elements();

        while (friends.hasMoreElements()) {
            addElement((com.huawei.nglct.nemgr.q_interface.clock.QAsnClockSource) ((com.huawei.nglct.nemgr.q_interface.clock.QAsnClockSource) friends.nextElement()));
        }
    }

    /* (de)serialization methods */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;

        // The handle returned here must reach finishedBy after the last element to close the
        // SEQUENCE OF.
        seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration data = elements();

        while (data.hasMoreElements()) {
            ((com.huawei.nglct.nemgr.q_interface.clock.QAsnClockSource) data.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();
        // The end check comes before each element, so an empty SEQUENCE OF yields no elements. New
        // elements are appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            com.huawei.nglct.nemgr.q_interface.clock.QAsnClockSource tmp;

            tmp = new QAsnClockSource();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /* print routine that writes to 'os', indenting elements by 'indent' + 2 */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: QAsnClockSourceList --");
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration listEl = elements();

        while (listEl.hasMoreElements()) {
            // A comma separates the elements, and a newline follows only the last. With no
            // elements only the header and the braces are printed.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int i = 0; i < indent + 2; i++) {
                os.print(' ');
            }
            ((com.huawei.nglct.nemgr.q_interface.clock.QAsnClockSource) listEl.nextElement()).print(os, indent + 2);
            if (!listEl.hasMoreElements()) {
                os.println();
            }
        }
        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
