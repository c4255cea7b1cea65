/*
 * Maps a Vector of QAsnVC4XCLevel entries to an fstru SEQUENCE OF; QAsnPortXCLevel uses it for its
 * optional vc4LimitList. Encoding walks the vector in order. Decoding appends one new entry per
 * element until the decoder closes the sequence. print lays out each element two spaces further in
 * than the list.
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
public class QAsnVC4XCLevelList extends Vector implements
        FStruct {

    public QAsnVC4XCLevelList() {
    }

    public QAsnVC4XCLevelList(final com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc.QAsnVC4XCLevelList arg) {
        // Elements are shared with arg rather than duplicated, so only the vector itself is new.
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnVC4XCLevel) e.nextElement());
        }
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnVC4XCLevel) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        // The number from deserializeSequenceOf names this SEQUENCE OF, and finishedBy is asked
        // about that number on each pass to learn when the last element has been read.
        final int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            final QAsnVC4XCLevel tmp = new QAsnVC4XCLevel();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: QAsnVC4XCLevelList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            // With indent 2, as when a QAsnPortXCLevel printed at indent 0 prints this list, each
            // element line starts with four spaces.
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnVC4XCLevel) e.nextElement()).print(os, indent + 2);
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
