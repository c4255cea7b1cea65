package com.huawei.nglct.nemgr.q_interface.inventory_fiber;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 光纤统计信息列表
 * 光纤统计信息列表<BR>
 * 
 */
@Deprecated
public class QAsnFiberStatisticList extends Vector implements FStruct {
    public QAsnFiberStatisticList() {
    }
    
    public QAsnFiberStatisticList(QAsnFiberStatisticList arg) {
        // Elements are added by reference, so the new list shares each QAsnFiberStatistic with the
        // source list.
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((QAsnFiberStatistic)e.nextElement());
        }
    }
        
    /**
     * This method serializes this object without its tag.
     * (It is serialized as ASN.1 SEQUENCE OF.)
     * 
     * @param enc the instance of class <code>Encoder</code> used for encoding
     * 
     * @throws FStruException
     */
    public void serialize(Encoder enc)
        throws FStruException {
        
        // Elements are written in list order; an empty list still produces an empty SEQUENCE OF.
        int seq_of_nr = enc.serializeSequenceOf();
        
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            ((QAsnFiberStatistic)e.nextElement()).serialize(enc);
        }
        
        // Closes the SEQUENCE OF opened above using the number it returned.
        enc.finishedBy(seq_of_nr);
    }
    
    /**
     * This method deserializes the ASN.1 value from the stream without decoding
     * its tag.
     * (It is serialized as ASN.1 SEQUENCE OF.)
     * 
     * @param dec the instance of class <code>Decoder</code> used
     *            for decoding
     * @throws FStruException
     */
    public void deserialize(Decoder dec)
        throws FStruException {
        
        int seq_of_nr = dec.deserializeSequenceOf();
        
        // Each call both tests for the end of the SEQUENCE OF and consumes it when reached, so
        // there is no separate finishedBy after the loop.
        while(!dec.finishedBy(seq_of_nr)) {
            QAsnFiberStatistic tmp = new QAsnFiberStatistic();
            
            tmp.deserialize(dec);
            
            // Decoded elements are appended to whatever the list already holds; reusing a list
            // without clearing it keeps the old entries.
            addElement(tmp);
        }
    }
    
    /**
     * This method prints the value onto the specified stream.
     * The text will be correctly indented.
     * 
     * @param os output stream
     * @indent how many spaces to use for indentation
     */
    public void print(PrintStream os, int indent) {
        
        // Tracks whether a comma is needed, so separators go only between elements and never after
        // the last one.
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            
            if (!nonePrinted) {
                os.println(',');
            }
            
            nonePrinted = false;
            
            int ii;
            
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            
            ((QAsnFiberStatistic)e.nextElement()).print(os, indent + 2);
            
            // Only the last element is followed by a bare newline; earlier ones get the comma line
            // at the top of the next pass.
            if(!e.hasMoreElements()) {
                os.println();
            }
        }
        
        
        // An empty list prints the header line and then the closing brace at the outer
        // indentation.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        
        os.print('}');
    }
    
    
    /**
     * This method prints the value onto the specified stream.
     * The text will be correctly indented when unprintable
     * values (like OCTET STRING, BIT STRING) are encountered.
     * 
     * @param os output stream
     */
    public void print(PrintStream os) {
        print(os,0);
    }
}
