/*
 * Holds an ordered, untyped Vector of QAsnAtmPwe3ServiceEntry objects and encodes it as a
 * sequence-of in which each element encodes itself in list order. serialize and print cast every
 * element to QAsnAtmPwe3ServiceEntry and throw ClassCastException for any other type.
 */
package com.huawei.network.qasn.asnptnatm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAtmPwe3ServiceEntryList extends Vector
        implements FStruct {
    public QAsnAtmPwe3ServiceEntryList() {}

    /**
     * The new list holds the same entry objects as arg, not copies, so a change made through
     * either list's elements shows in both.
     */
    public QAsnAtmPwe3ServiceEntryList(QAsnAtmPwe3ServiceEntryList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement((QAsnAtmPwe3ServiceEntry)
                            (QAsnAtmPwe3ServiceEntry) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            ((QAsnAtmPwe3ServiceEntry) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decodes one entry per pass until finishedBy reports the sequence-of is used up. An empty
        // sequence-of adds nothing, and decoded entries are appended after any already in the
        // list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnAtmPwe3ServiceEntry tmp = new QAsnAtmPwe3ServiceEntry();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    /**
     * Elements are separated by a comma and newline, and the last one is followed by a newline. An
     * empty list prints the header line, then the closing brace at indent spaces.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ++ii) { os.print(' ');
            }

            ((QAsnAtmPwe3ServiceEntry) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ++ii) { os.print(' ');
        }

        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }


    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);

        ps.close();
        return baos.toString();
    }
}
