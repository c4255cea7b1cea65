/*
 * Keeps an ordered list of QAsnSdnRingKeyAdvAndVirtualNode elements in a raw Vector and converts
 * it to and from the FStruct encoder as a SEQUENCE OF. Each element serializes, deserializes and
 * prints itself in list order. Decoding appends elements until the decoder reports the end of the
 * SEQUENCE OF. print separates the elements with commas at a deeper indent, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.util.Enumeration;

import net.quarania.fstru.FStruct;

public class QAsnSdnRingKeyAdvAndVirtualNodeList extends java.util.Vector implements FStruct {
    // public constructor
    public QAsnSdnRingKeyAdvAndVirtualNodeList(){
    }
    // copy constructor
    public QAsnSdnRingKeyAdvAndVirtualNodeList(QAsnSdnRingKeyAdvAndVirtualNodeList arg){
        // A shallow copy: both lists share the same element objects. The cast throws
        // ClassCastException on any element of another type.
        Enumeration e = arg.elements();
        while ( e.hasMoreElements() ){
            this.addElement( (QAsnSdnRingKeyAdvAndVirtualNode)e.nextElement() );
        }
    }


    /** serialization method. */
    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException  {
        // The number returned here is passed to finishedBy to close this SEQUENCE OF once every
        // element is written.
        int seq_of_nr = enc.serializeSequenceOf ();

        Enumeration e = elements();
        while (e.hasMoreElements()){
            // If an element has another type, this cast throws partway through, after the earlier
            // elements are already written to the encoder.
            QAsnSdnRingKeyAdvAndVirtualNode temp = (QAsnSdnRingKeyAdvAndVirtualNode)e.nextElement();
            temp.serialize (enc);
        }
        enc.finishedBy (seq_of_nr);
    }

    /** deserialization method. */
    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException  {
        int seq_of_nr = dec.deserializeSequenceOf ();

        // Each element is created with its no-arg constructor, filled by its own deserialize and
        // appended. The list is not cleared first, so a second call adds to the existing elements.
        while (! dec.finishedBy (seq_of_nr)){
            QAsnSdnRingKeyAdvAndVirtualNode tmp = new QAsnSdnRingKeyAdvAndVirtualNode();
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
            // Prints a comma before every element except the first and a newline after the last.
            // An empty list prints only the header line and the closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) os.print (' ');

            QAsnSdnRingKeyAdvAndVirtualNode temp = (QAsnSdnRingKeyAdvAndVirtualNode)e.nextElement();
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
        // The String holds exactly what print(os) writes, decoded with the default charset after
        // close flushes the stream.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( baos );
        print(ps);
        ps.close();
        return baos.toString();
    }
}
