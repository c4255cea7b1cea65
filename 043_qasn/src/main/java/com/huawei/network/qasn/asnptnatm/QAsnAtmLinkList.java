/*
 * A Vector of QAsnAtmLink items that encodes as a SEQUENCE OF, with each element serializing
 * itself in list order. Decoding appends new elements until the decoder reports the end of the
 * sequence. The raw Vector accepts any object, but the copy constructor, serialize and print cast
 * every element to QAsnAtmLink. An element of another type makes them throw ClassCastException.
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

public class QAsnAtmLinkList extends Vector implements FStruct {

    public QAsnAtmLinkList() {

    }

    /**
     * The new list holds the same QAsnAtmLink objects as arg, not copies. A change made to an
     * element through either list shows in both.
     */
    public QAsnAtmLinkList(QAsnAtmLinkList arg) {
        Enumeration e = arg.elements();
        QAsnAtmLink item;
        while (e.hasMoreElements()) {
            item = (QAsnAtmLink) e.nextElement();
            addElement(item);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        QAsnAtmLink item;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            item = (QAsnAtmLink) e.nextElement();
            item.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        QAsnAtmLink tmp;
        // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing. The
        // list is not cleared first, so decoded elements are appended after any already present.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new QAsnAtmLink();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * A comma goes before every element after the first and a newline after the last. An empty
     * list prints only the header line followed by indent spaces and "}".
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnAtmLink) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
