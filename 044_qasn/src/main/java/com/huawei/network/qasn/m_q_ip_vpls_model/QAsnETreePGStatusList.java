/*
 * Holds an ordered list of QAsnETreePGStatus entries and converts it to and from an encoded
 * SEQUENCE OF. Each element serializes, deserializes and prints itself, while the list adds the
 * sequence framing and the separators between elements. All three operations walk the elements in
 * Vector order, so the order of insertion is the order on the wire and in the text.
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

public class QAsnETreePGStatusList extends Vector implements FStruct {
    public QAsnETreePGStatusList() {}
    
    /**
     * Only the list is new: its entries are the same QAsnETreePGStatus objects as in arg, so
     * editing one affects both lists. A foreign element type fails the cast.
     */
    public QAsnETreePGStatusList(QAsnETreePGStatusList arg) {
        Enumeration e = arg.elements();
        
        while(e.hasMoreElements()){
            addElement((QAsnETreePGStatus)((QAsnETreePGStatus)e.nextElement()));
            }
    }
    
    // -- Serialize --
    public void serialize(Encoder enc) throws FStruException {
        
        // -- SEQUENCE OF --
        int seq_of_nr = enc.serializeSequenceOf();
        {
            Enumeration e = elements();
                    
            while(e.hasMoreElements()){
                ((QAsnETreePGStatus)e.nextElement()).serialize(enc);
            }
        }
        
        enc.finishedBy(seq_of_nr);
    }
    
    // -- Deserialize --
    public void deserialize(Decoder dec) throws FStruException {
        
        // -- SEQUENCE OF --
        int seq_of_nr = dec.deserializeSequenceOf();
        {
            // Each pass builds a fresh QAsnETreePGStatus, fills it from the decoder and appends
            // it. Elements therefore end up in stream order after any already in the list.
            while (true) {
                // -- SEQUENCE OF --
                if (dec.finishedBy(seq_of_nr)) break; // end of this sequence-of
                
                
                QAsnETreePGStatus tmp = new QAsnETreePGStatus();
                tmp.deserialize(dec);
                addElement(tmp);
            }
        }
    }
    
    // -- Pretty-printer --
    public void print(PrintStream os, int indent) {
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
                ((QAsnETreePGStatus)e.nextElement()).print(os, indent+2);
                // The final element ends its line here, which puts the closing brace on its own
                // line. With three elements, separators are printed before the second and third
                // only.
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
