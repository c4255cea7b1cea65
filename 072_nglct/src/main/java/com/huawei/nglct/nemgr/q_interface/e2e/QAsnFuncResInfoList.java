/*
 * A growable list of QAsnFuncResInfo records encoded as a SEQUENCE OF. serialize writes each
 * element in list order between a sequence-of marker and its closing finishedBy. deserialize reads
 * elements until finishedBy reports the end and appends each one to this list. print lays the
 * elements out one per line at indent+2.
 */
package com.huawei.nglct.nemgr.q_interface.e2e;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnFuncResInfoList extends Vector implements FStruct
{

    public QAsnFuncResInfoList()
    {
        super();
    }

    /**
     * The copy holds the same element objects as arg rather than new ones, so a change to an
     * element shows in both lists.
     */
    public QAsnFuncResInfoList(QAsnFuncResInfoList arg)
    {
        super();
        Enumeration e;
        e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnFuncResInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr;
        Enumeration e;

        seq_of_nr = enc.serializeSequenceOf();
        e = elements();
        // Each element is cast to QAsnFuncResInfo, so an element of any other type throws
        // ClassCastException.
        while (e.hasMoreElements()) {
            ((QAsnFuncResInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr;

        seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the end test here: the loop runs until the decoder reaches the end
        // of this sequence-of, and an empty sequence adds nothing. Elements are appended, so
        // decoding into a non-empty list keeps its existing entries.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnFuncResInfo tmp;
            tmp = new QAsnFuncResInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        Enumeration e;
        boolean nonePrinted;

        nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        e = elements();
        while (e.hasMoreElements()) {
            // A comma goes before every element except the first and a newline only after the
            // last, so an empty list prints just the header line and '}'.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnFuncResInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

}
