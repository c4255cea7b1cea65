/*
 * A Vector of QAsnClockPort values, encoded as a SEQUENCE OF. serialize writes the elements in
 * list order, and deserialize decodes elements until the Decoder reports that the sequence is
 * finished. print lists the elements with commas between them, each indented two spaces past the
 * caller's indent.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnClockPortList extends java.util.Vector implements FStruct {
    /* public constructors */
    public QAsnClockPortList() {
        super();
    }

    /**
     * Copies references only: the new list holds the same QAsnClockPort objects as orig, so a
     * change made to an element through one list shows in the other. Any element of orig that is
     * not a QAsnClockPort makes the cast throw ClassCastException.
     */
    public QAsnClockPortList(QAsnClockPortList orig) {
        super();
        java.util.Enumeration friends = orig.elements();

        while (friends.hasMoreElements()) {
            addElement((com.huawei.nglct.nemgr.q_interface.clock.QAsnClockPort) ((com.huawei.nglct.nemgr.q_interface.clock.QAsnClockPort) friends.nextElement()));
        }
    }

    /* (de)serialization methods */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr;

        // The handle from serializeSequenceOf is given to finishedBy after the last element to
        // close the SEQUENCE OF.
        seq_of_nr = enc.serializeSequenceOf();
        java.util.Enumeration data = elements();

        while (data.hasMoreElements()) {
            ((com.huawei.nglct.nemgr.q_interface.clock.QAsnClockPort) data.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing. Decoded
        // elements are appended after any the list already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            com.huawei.nglct.nemgr.q_interface.clock.QAsnClockPort tmp;

            tmp = new QAsnClockPort();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /* print routine that writes to 'os', indenting elements by 'indent' + 2 */
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: QAsnClockPortList --");
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        java.util.Enumeration listEl = elements();

        while (listEl.hasMoreElements()) {
            // A comma goes before every element except the first, and a newline follows the last
            // one. An empty list prints only the header and the braces.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int i = 0; i < indent + 2; i++) {
                os.print(' ');
            }
            ((com.huawei.nglct.nemgr.q_interface.clock.QAsnClockPort) listEl.nextElement()).print(os, indent + 2);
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
