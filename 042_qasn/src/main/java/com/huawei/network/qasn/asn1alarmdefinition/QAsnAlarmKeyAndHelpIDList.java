/*
 * Keeps an ordered list of QAsnAlarmKeyAndHelpID entries and moves it to and from an Encoder or
 * Decoder as one sequence-of, with each entry encoding itself in between. serialize and
 * deserialize each open the sequence, handle the entries, and hand the number returned by the
 * opening call back to finishedBy. print writes an indented text form, which toString captures
 * into a string.
 */
package com.huawei.network.qasn.asn1alarmdefinition;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class implements a SEQUENCE OF QAsnAlarmKeyAndHelpID.
 * 
 */
public class QAsnAlarmKeyAndHelpIDList extends Vector implements FStruct {
    
    public QAsnAlarmKeyAndHelpIDList() {
    }
    
    /**
     * Copies by reference: the new list holds the same entry objects as arg, so a change made to
     * an entry through one list shows in the other.
     */
    public QAsnAlarmKeyAndHelpIDList(QAsnAlarmKeyAndHelpIDList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnAlarmKeyAndHelpID) e.nextElement());
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        QAsnAlarmKeyAndHelpID tmp;
        while(e.hasMoreElements()) {
            tmp = (QAsnAlarmKeyAndHelpID) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        QAsnAlarmKeyAndHelpID tmp;
        // Appends rather than replaces, so entries already in the list stay in front; an empty
        // encoded sequence leaves the list unchanged.
        while(! dec.finishedBy(seq_of_nr)) {
            tmp = new QAsnAlarmKeyAndHelpID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * Two entries at indent 0 print as the header line, two spaces, the first entry, a comma line,
     * two spaces, the second entry, a newline and a closing brace. No newline follows the brace,
     * so an enclosing print can add a comma after it.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        QAsnAlarmKeyAndHelpID tmp;
        while(e.hasMoreElements()) {
            if (! nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            tmp = (QAsnAlarmKeyAndHelpID) e.nextElement();
            tmp.print(os, indent+2);
            if (! e.hasMoreElements()) {
                os.println();
            }
        }
        for(int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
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
        return(baos.toString());
    }
    
}
