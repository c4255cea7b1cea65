/*
 * Holds an ordered list of QAsnCheckVsiResource entries and converts it to and from an encoded
 * SEQUENCE OF. serialize writes each element in list order between serializeSequenceOf and
 * finishedBy. deserialize reads elements until the decoder says the sequence has ended. print and
 * toString render the same order as indented text. Storage comes from Vector, so any Vector method
 * that changes the contents also changes what is encoded next.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCheckVsiResourceList extends Vector implements FStruct {
    public QAsnCheckVsiResourceList() {}
    
    /**
     * Shallow copy: the new list holds the same element objects as arg, so a change to an element
     * shows through both lists. An element of another type stops the copy with a
     * ClassCastException.
     */
    public QAsnCheckVsiResourceList(QAsnCheckVsiResourceList arg) {
        Enumeration e = arg.elements();
        
        while(e.hasMoreElements()){
            addElement((QAsnCheckVsiResource)((QAsnCheckVsiResource)e.nextElement()));
            }
    }
    
    // -- Serialize --
    public void serialize(Encoder enc) throws FStruException {
        
        // -- SEQUENCE OF --
        int seq_of_nr = enc.serializeSequenceOf();
        {
            Enumeration e = elements();
                    
            while(e.hasMoreElements()){
                ((QAsnCheckVsiResource)e.nextElement()).serialize(enc);
            }
        }
        
        enc.finishedBy(seq_of_nr);
    }
    
    // -- Deserialize --
    public void deserialize(Decoder dec) throws FStruException {
        
        // -- SEQUENCE OF --
        int seq_of_nr = dec.deserializeSequenceOf();
        {
            // New elements are appended after whatever the list already holds. The end check runs
            // before each read, so an empty sequence adds nothing.
            while (true) {
                // -- SEQUENCE OF --
                if (dec.finishedBy(seq_of_nr)) break; // end of this sequence-of
                
                
                QAsnCheckVsiResource tmp = new QAsnCheckVsiResource();
                tmp.deserialize(dec);
                addElement(tmp);
            }
        }
    }
    
    // -- Pretty-printer --
    public void print(PrintStream os, int indent) {
        // Only elements after the first are preceded by a comma and a line break. With indent 0
        // and two elements the lines are "{ -- SEQUENCE OF --", "  <first>,", "  <second>" and
        // "}". An empty list prints the header line followed directly by "}".
        boolean nonePrinted=true;
        os.println("{ -- SEQUENCE OF --");
        {
            Enumeration e = elements();
                                                
            while(e.hasMoreElements()){
                if ( ! nonePrinted) {
                    os.println(',');
                }
                nonePrinted=false;
                                
                for(int ii=0;ii<indent+2;ii++) os.print(' ');
                ((QAsnCheckVsiResource)e.nextElement()).print(os, indent+2);
                if(!e.hasMoreElements())os.println();
            }
        }
        for(int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os){
        this.print(os, 0);
    }
    
    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
    
}
