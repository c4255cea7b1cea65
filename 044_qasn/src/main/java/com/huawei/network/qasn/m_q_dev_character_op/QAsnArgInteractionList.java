/*
 * Holds an ordered list of QAsnArgInteraction items. It converts the list to and from an encoded
 * sequence-of form using the Encoder or Decoder it is given, and also to an indented text form.
 * serialize writes each element in list order between serializeSequenceOf and finishedBy.
 * deserialize reads elements until the decoder reports the sequence finished and appends each one
 * to this list. print and toString render the same contents as text.
 */
package com.huawei.network.qasn.m_q_dev_character_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnArgInteractionList extends Vector implements FStruct {
    
    
    
    public QAsnArgInteractionList() {
        
    }
    
    
    /**
     * Copies references, not elements: the new list holds the same QAsnArgInteraction objects as
     * arg, so changing one element shows in both lists. A ClassCastException is thrown if arg
     * holds anything else.
     */
    public QAsnArgInteractionList(QAsnArgInteractionList arg) {
        Enumeration e = arg.elements();
        while ( e.hasMoreElements() ) {
            addElement((QAsnArgInteraction) ((QAsnArgInteraction) e.nextElement()));
        }
    }
    
    
    public void serialize(Encoder enc)
    throws FStruException {
        // The number returned here identifies this sequence and is handed back to finishedBy after
        // the last element is written.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            ((QAsnArgInteraction) ((QAsnArgInteraction) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are appended to whatever the list already holds, so decode into an empty list
        // to get only the decoded items; an encoded sequence with no elements leaves the list
        // unchanged.
        while ( !dec.finishedBy(seq_of_nr) ) {
            QAsnArgInteraction tmp = new QAsnArgInteraction();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    
    public void print(PrintStream os, int indent) {
        // Controls the separator: a comma and newline are printed before every element except the
        // first. For example, two elements at indent 0 print as the header line, then each element
        // indented by two spaces, a comma between them, a newline, and the closing brace. An empty
        // list prints only the header line and the brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            if ( !nonePrinted ) {
                os.println(',');
            }
            nonePrinted = false;
            for ( int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            ((QAsnArgInteraction) ((QAsnArgInteraction) e.nextElement())).print(os,indent+2);
            if ( !e.hasMoreElements() ) {
                os.println();
            }
        }
        for ( int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    
    public void print(PrintStream os) {
        print(os,0);
    }
    
    
    /**
     * Closing the PrintStream flushes it before the buffered bytes are turned into a String using
     * the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        
        print(ps);
        ps.close();
        return baos.toString();
    }
    
}
