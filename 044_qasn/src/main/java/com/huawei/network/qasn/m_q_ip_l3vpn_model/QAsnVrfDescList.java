/*
 * Holds an ordered list of QAsnVrfDesc entries that is encoded as one SEQUENCE OF, decoded back
 * into the same list, and printed as an indented block. serialize and deserialize open a sequence,
 * handle each entry in list order through the entry's own methods, and then close the sequence
 * with the number that the open call returned. print and toString render the list as text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVrfDescList extends Vector implements FStruct {

    public QAsnVrfDescList() {
        super();
    }

    /**
     * Copies references only, so both lists share the same entry objects. Every element of arg
     * must be a QAsnVrfDesc or the cast throws.
     */
    public QAsnVrfDescList(QAsnVrfDescList arg) {
        super();
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnVrfDesc) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements())
            ((QAsnVrfDesc) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Entries are appended until finishedBy reports the end of the sequence, so any existing
     * contents are kept in front.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnVrfDesc tmp = new QAsnVrfDesc();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * An empty list prints as the header line followed by the closing brace. Otherwise, entries
     * are separated by a comma and a newline, with a bare newline after the last entry.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements()) {
            if(!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(ii=0;ii<indent+2;ii++)
                os.print(' ');
            ((QAsnVrfDesc) e.nextElement()).print(os, indent+2);
            if(!e.hasMoreElements())
                os.println();
        }
        for(ii=0;ii<indent;ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os,0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
