/*
 * Holds an ordered list of QAsnETreeAPSResult entries and moves it between memory and an encoded
 * SEQUENCE OF. Each element encodes and decodes itself in list order inside the sequence opened
 * and closed here. The pretty-printer indents each element two spaces deeper than the list itself.
 * The list is a Vector, so anything added through Vector methods is encoded and printed like the
 * rest.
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

public class QAsnETreeAPSResultList extends Vector implements FStruct {
    public QAsnETreeAPSResultList() {}
    
    /**
     * The copy shares element objects with arg rather than cloning them; only the list itself is
     * new. A non-QAsnETreeAPSResult element makes the cast throw ClassCastException.
     */
    public QAsnETreeAPSResultList(QAsnETreeAPSResultList arg) {
        Enumeration e = arg.elements();
        
        while(e.hasMoreElements()){
            addElement((QAsnETreeAPSResult)((QAsnETreeAPSResult)e.nextElement()));
            }
    }
    
    // -- Serialize --
    public void serialize(Encoder enc) throws FStruException {
        
        // -- SEQUENCE OF --
        int seq_of_nr = enc.serializeSequenceOf();
        {
            Enumeration e = elements();
                    
            while(e.hasMoreElements()){
                ((QAsnETreeAPSResult)e.nextElement()).serialize(enc);
            }
        }
        
        enc.finishedBy(seq_of_nr);
    }
    
    // -- Deserialize --
    public void deserialize(Decoder dec) throws FStruException {
        
        // -- SEQUENCE OF --
        int seq_of_nr = dec.deserializeSequenceOf();
        {
            // Decoding appends to the current contents rather than replacing them. Call it on an
            // empty list to get only the decoded elements; a sequence with no elements leaves the
            // list unchanged.
            while (true) {
                // -- SEQUENCE OF --
                if (dec.finishedBy(seq_of_nr)) break; // end of this sequence-of
                
                
                QAsnETreeAPSResult tmp = new QAsnETreeAPSResult();
                tmp.deserialize(dec);
                addElement(tmp);
            }
        }
    }
    
    // -- Pretty-printer --
    public void print(PrintStream os, int indent) {
        // The opening line gets no indent, so it continues whatever the caller already printed on
        // the current line. With indent 2, each element line starts with four spaces, each element
        // is printed at indent 4, and the closing brace gets two spaces.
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
                ((QAsnETreeAPSResult)e.nextElement()).print(os, indent+2);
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
