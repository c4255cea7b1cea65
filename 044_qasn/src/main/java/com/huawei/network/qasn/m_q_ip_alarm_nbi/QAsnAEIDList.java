/*
 * Keeps an ordered, growable list of QAsnAEID records and encodes it as a sequence-of. serialize
 * opens the container, has each element serialize itself, then closes it. deserialize reads
 * elements until the decoder reports that the container is finished. print nests each element's
 * own printout inside braces at a deeper indent.
 */
package com.huawei.network.qasn.m_q_ip_alarm_nbi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAEIDList extends Vector implements FStruct {
    public QAsnAEIDList() {
        super();
    }

    /**
     * Copies only the list. The new list holds the same QAsnAEID objects as arg, so a field
     * changed through one list shows in the other.
     */
    public QAsnAEIDList(QAsnAEIDList arg) {
        super();
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnAEID) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            ((QAsnAEID) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each element, so an empty sequence-of adds nothing. Decoded
        // elements are appended after any the list already holds.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnAEID tmp = new QAsnAEID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        boolean n = true;
        int     ii;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            // Commas go between elements, not after the last one; the last element is followed by
            // a newline before the closing brace.
            if (!n) os.println(',');
            n = false;
            for(ii = 0; ii < indent + 2; ii++) os.print(' ');
            ((QAsnAEID) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        for(ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream           ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
