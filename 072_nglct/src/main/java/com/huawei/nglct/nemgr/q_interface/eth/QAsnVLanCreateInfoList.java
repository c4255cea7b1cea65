/*
 * A Vector of QAsnVLanCreateInfo elements that is encoded as a sequence-of. serialize writes each
 * element in index order inside one open/close pair. deserialize keeps appending decoded elements
 * until the decoder reports the sequence-of finished. print lists the elements using the same
 * indentation scheme as the element classes.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnVLanCreateInfoList extends Vector implements FStruct {
    public QAsnVLanCreateInfoList() {
        super();
    }

    /**
     * Adds the same element references as arg, in the same order, so the two lists share their
     * QAsnVLanCreateInfo objects. Any element of another type fails the cast.
     */
    public QAsnVLanCreateInfoList(QAsnVLanCreateInfoList arg) {
        for (Enumeration e = arg.elements(); e.hasMoreElements();)
            addElement((QAsnVLanCreateInfo) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((QAsnVLanCreateInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Appends to whatever the list already holds without clearing it, so earlier elements stay in
     * front of the decoded ones. An empty sequence-of adds nothing.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnVLanCreateInfo tmp = new QAsnVLanCreateInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * An empty list prints the header line and then the closing brace directly. Otherwise a comma
     * and newline separate the elements, and only the last element is followed by a plain newline.
     */
    public void print(PrintStream os, int ind) {
        boolean nonePrinted = true;
        int ii;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (ii = 0; ii < ind + 2; ii++)
                os.print(' ');
            ((QAsnVLanCreateInfo) e.nextElement()).print(os, ind + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (ii = 0; ii < ind; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
} // end of class QAsnVLanCreateInfoList
