/*
 * Keeps an ordered, growable list of QAsnPortRegRegular entries on top of Vector and maps it to an
 * fstru SEQUENCE OF. serialize writes each element in vector order between serializeSequenceOf and
 * finishedBy. deserialize appends newly built elements until the decoder reports the end, so it
 * adds to whatever the list already holds.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPortRegRegularList extends Vector implements
        FStruct {

    public QAsnPortRegRegularList() {
    }

    public QAsnPortRegRegularList(final com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc.QAsnPortRegRegularList arg) {
        // The copy holds the same element objects as arg, not new ones, so a change made to an
        // element through either list shows in both.
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnPortRegRegular) e.nextElement());
        }
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnPortRegRegular) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is the loop test here, and for an empty SEQUENCE OF it ends the loop before
        // any element is created.
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnPortRegRegular tmp = new QAsnPortRegRegular();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: QAsnPortRegRegularList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = elements();
        while (e.hasMoreElements()) {
            // For two elements the output is the header, then the first element with a comma on
            // the same line, then the second element and a newline, then the closing brace. An
            // empty list prints the brace right after the header.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnPortRegRegular) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }
}
