/*
 * Wraps a Vector of QAsnPortXCLevel entries as an fstru SEQUENCE OF, giving the same encode,
 * decode and print round trip as a single entry. The element order in the vector is the order on
 * the wire, and decoding appends to the existing contents rather than clearing them.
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
public class QAsnPortXCLevelList extends Vector implements
        FStruct {

    public QAsnPortXCLevelList() {
    }

    public QAsnPortXCLevelList(final com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc.QAsnPortXCLevelList arg) {
        // Shallow copy: the new list refers to the very same QAsnPortXCLevel objects as arg.
        final Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnPortXCLevel) e.nextElement());
        }
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_of_nr = enc.serializeSequenceOf();
        final Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnPortXCLevel) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            // Each element starts from the no-argument constructor, so its optional lists stay
            // null unless the decoder finds them.
            final QAsnPortXCLevel tmp = new QAsnPortXCLevel();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: QAsnPortXCLevelList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final Enumeration e = elements();
        while (e.hasMoreElements()) {
            // A comma goes before every element except the first, so the list never ends with a
            // trailing comma.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnPortXCLevel) e.nextElement()).print(os, indent + 2);
            // Only the last element ends its line here; each of the others is closed by the comma
            // printed on the next pass.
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
