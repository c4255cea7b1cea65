/*
 * Keeps an ordered list of ring hops in a raw Vector and converts it to and from the FStruct
 * encoder as a SEQUENCE OF. Each hop encodes or decodes itself in list order inside that SEQUENCE
 * OF. print writes the elements comma-separated, each at a deeper indent, and toString captures
 * that output.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.util.Enumeration;

import net.quarania.fstru.FStruct;

public class QAsnSdnRingHopList extends java.util.Vector implements FStruct {
    // public constructor
    public QAsnSdnRingHopList(){
    }
    // copy constructor
    public QAsnSdnRingHopList(QAsnSdnRingHopList arg){
        // A shallow copy: the new list holds the same hop objects as arg. The cast throws
        // ClassCastException if arg holds anything else.
        Enumeration e = arg.elements();
        while ( e.hasMoreElements() ){
            this.addElement( (QAsnSdnRingHop)e.nextElement() );
        }
    }


    /** serialization method. */
    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException  {
        // Elements are written in Vector order, so decoding rebuilds them in the same order.
        int seq_of_nr = enc.serializeSequenceOf ();

        Enumeration e = elements();
        while (e.hasMoreElements()){
            QAsnSdnRingHop temp = (QAsnSdnRingHop)e.nextElement();
            temp.serialize (enc);
        }
        enc.finishedBy (seq_of_nr);
    }

    /** deserialization method. */
    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException  {
        int seq_of_nr = dec.deserializeSequenceOf ();

        // Reads hops until finishedBy reports the end of the SEQUENCE OF. New hops are appended
        // after any elements already in the list, which is not cleared first.
        while (! dec.finishedBy (seq_of_nr)){
            QAsnSdnRingHop tmp = new QAsnSdnRingHop();
            tmp.deserialize( dec );
            this.addElement( tmp );
        }
    }

    /** print method. */
    public void print (java.io.PrintStream os , int indent)  {
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements()){
            // Commas go only between elements, because the flag skips one before the first and the
            // last element gets a newline instead. An empty list prints just the header line and
            // the closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) os.print (' ');

            QAsnSdnRingHop temp = (QAsnSdnRingHop)e.nextElement();
            temp.print (os , indent+2);
            if (!e.hasMoreElements()) os.println ();
        }

        for (int ii=0; ii<indent; ii++) os.print (' ');
        os.print ('}');
    }

    /** print method. */
    public void print (java.io.PrintStream os)  {
        print (os , 0);
    }

    /** toString method. */
    public String toString()   {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( baos );
        print(ps);
        ps.close();
        return baos.toString();
    }
}
