/*
 * Keeps an ordered list of QAsonLspStatus records and encodes it as a sequence-of. serialize
 * writes the elements in list order, and deserialize decodes new records and appends them until
 * finishedBy reports the end of the sequence.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonLspStatusList extends Vector implements
        FStruct {
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // An element that is not a QAsonLspStatus makes the cast throw ClassCastException.
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsonLspStatus) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is tested before each element, so an empty sequence adds nothing; existing
        // elements are kept, not cleared.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsonLspStatus tmp = new QAsonLspStatus();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        int i;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        // For two elements at indent 0, the output is the header line, then the first element two
        // spaces in followed by a comma, then the second followed by a newline, then the closing
        // brace.
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (i = 0; i < indent + 2; ++i)
                os.print(' ');
            ((QAsonLspStatus) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }

        for (i = 0; i < indent; ++i)
            os.print(' ');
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

    public QAsonLspStatusList() {
    }

    /**
     * Copies references only; both lists share the same QAsonLspStatus objects.
     */
    public QAsonLspStatusList(QAsonLspStatusList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();) {
            addElement((QAsonLspStatus) e.nextElement());
        }
    }
};
