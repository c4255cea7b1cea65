/*
 * Keeps an ordered, Vector-backed list of BGP instance records and encodes it as one sequence-of,
 * with each element written through its own serialize. Decoding reads elements until the decoder
 * reports the end, and print lays the list out as a brace-wrapped block of comma-separated
 * elements.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnBgpInstanceList extends Vector implements FStruct
{
    public QAsnSdnBgpInstanceList () {
    }
    /**
     * Copies references only, so both lists hold the same QAsnSdnBgpInstance objects. An element
     * of another type in arg throws ClassCastException.
     */
    public QAsnSdnBgpInstanceList (QAsnSdnBgpInstanceList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement ((QAsnSdnBgpInstance)e.nextElement());
        }
    }
    public void serialize (Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnSdnBgpInstance)e.nextElement()).serialize (enc);
        }
        enc.finishedBy (seq_of_nr);
    }
    /**
     * Appends decoded elements to whatever the list already holds. finishedBy is checked before
     * each element, so an empty sequence adds nothing.
     */
    public void deserialize (Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (! dec.finishedBy (seq_of_nr)) {
            QAsnSdnBgpInstance tmp = new QAsnSdnBgpInstance();
            tmp.deserialize (dec);
            addElement (tmp);
        }
    }
    /**
     * With two elements at indent 0: the header line, the first element at column 2, a comma line,
     * the second element, a newline, then '}' at column 0. An empty list prints the header and
     * then '}' directly.
     */
    public void print (PrintStream os,int indent) {
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (! nonePrinted) {
                os.println (',');
            }
            nonePrinted = false;
            for (int ii = 0;ii < indent + 2;ii++)
                os.print (' ');
            ((QAsnSdnBgpInstance)e.nextElement()).print (os,indent + 2);
            if (! e.hasMoreElements())
                os.println();
        }
        for (int ii = 0;ii < indent;ii++)
            os.print (' ');
        os.print ('}');
    }
    public void print (PrintStream os) {
        print (os,0);
    }
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close();
        return baos.toString();
    }
}
