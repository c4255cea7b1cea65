/*
 * Keeps an ordered list of QAsnSdnRingKeyAdv ring keys in a raw Vector and converts it to and from
 * the FStruct encoder as a SEQUENCE OF. Each key encodes or decodes itself in list order inside
 * the SEQUENCE OF. print lists the keys comma-separated, each indented two spaces deeper, and
 * toString captures that output.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.util.Enumeration;

import net.quarania.fstru.FStruct;

public class QAsnSdnRingKeyAdvList extends java.util.Vector implements FStruct {
    // public constructor
    public QAsnSdnRingKeyAdvList(){
    }
    // copy constructor
    public QAsnSdnRingKeyAdvList(QAsnSdnRingKeyAdvList arg){
        // A shallow copy: the new list refers to the same QAsnSdnRingKeyAdv objects as arg, so
        // changing a key through one list also shows in the other.
        Enumeration e = arg.elements();
        while ( e.hasMoreElements() ){
            this.addElement( (QAsnSdnRingKeyAdv)e.nextElement() );
        }
    }


    /** serialization method. */
    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException  {
        // Keys are written in Vector order between serializeSequenceOf and finishedBy.
        int seq_of_nr = enc.serializeSequenceOf ();

        Enumeration e = elements();
        while (e.hasMoreElements()){
            QAsnSdnRingKeyAdv temp = (QAsnSdnRingKeyAdv)e.nextElement();
            temp.serialize (enc);
        }
        enc.finishedBy (seq_of_nr);
    }

    /** deserialization method. */
    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException  {
        int seq_of_nr = dec.deserializeSequenceOf ();

        // Loops until finishedBy signals the end of the SEQUENCE OF, appending each decoded key
        // after any elements already present.
        while (! dec.finishedBy (seq_of_nr)){
            QAsnSdnRingKeyAdv tmp = new QAsnSdnRingKeyAdv();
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
            // The flag puts a comma between keys but not before the first. The last key is
            // followed by a newline, and an empty list prints just the header and the closing
            // brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ii++) os.print (' ');

            QAsnSdnRingKeyAdv temp = (QAsnSdnRingKeyAdv)e.nextElement();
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
        // close flushes the stream, so the buffer holds all of print's output before it is turned
        // into a String.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( baos );
        print(ps);
        ps.close();
        return baos.toString();
    }
}
