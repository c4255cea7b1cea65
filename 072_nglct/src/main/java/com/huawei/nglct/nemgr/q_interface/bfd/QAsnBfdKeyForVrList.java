/*
 * Stores QAsnBfdKeyForVr elements in a Vector and encodes them as a sequence-of, with each element
 * handling its own fields through its own serialize and deserialize. Decoding appends to the
 * current contents without clearing them first. print nests each element's output two spaces
 * deeper than the list itself.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnBfdKeyForVrList extends Vector implements FStruct {
    public QAsnBfdKeyForVrList() {}

    /**
     * The same element objects are added, not copies, so changing an element through either list
     * affects both. An element of another type makes the cast throw ClassCastException.
     */
    public QAsnBfdKeyForVrList(QAsnBfdKeyForVrList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((QAsnBfdKeyForVr)(QAsnBfdKeyForVr)e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            ((QAsnBfdKeyForVr)(QAsnBfdKeyForVr)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads a fresh element on each pass until finishedBy reports that the sequence-of is
        // closed. If it reports closed at once, no element is added.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnBfdKeyForVr tmp = new QAsnBfdKeyForVr();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Example at indent 0 with two elements: the header line, then each element after two spaces
     * with ',' and a line break between them, a newline after the last, then '}'. An empty list
     * prints only the header line and '}'.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            ((QAsnBfdKeyForVr)(QAsnBfdKeyForVr)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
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
