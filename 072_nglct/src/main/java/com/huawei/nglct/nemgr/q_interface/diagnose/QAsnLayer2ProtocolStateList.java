/*
 * A Vector of QAsnLayer2ProtocolState records encoded as a SEQUENCE OF, used as the protocol list
 * in QAsnQueryLayer2ProtocolRsp. serialize writes each element in list order, deserialize appends
 * decoded records until the decoder reports the sequence finished, and print lists them as
 * indented text.
 */
package com.huawei.nglct.nemgr.q_interface.diagnose;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnLayer2ProtocolStateList extends Vector implements FStruct  {    
    
    public QAsnLayer2ProtocolStateList() {}

    /**
     * Copies element references only, so both lists hold the same state objects; an element of
     * another type throws ClassCastException.
     */
    public QAsnLayer2ProtocolStateList(QAsnLayer2ProtocolStateList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnLayer2ProtocolState)e.nextElement());
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnLayer2ProtocolState)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // A new state object is built for each element, so the appended records are distinct, and
        // any existing elements stay in front.
        while (! dec.finishedBy (seq_of_nr)) {
            QAsnLayer2ProtocolState tmp = new QAsnLayer2ProtocolState();
            tmp.deserialize (dec);
            addElement(tmp);
        }
    }

    @Override    
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print (' ');
            }
            ((QAsnLayer2ProtocolState)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print (' ');
        }
        os.print ('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
