/*
 * Holds an ordered list of QAsnCharacterArgDesc items and moves it to and from an encoded
 * sequence-of form. serialize writes each element in list order, with serializeSequenceOf before
 * them and finishedBy after them. deserialize creates and decodes a fresh QAsnCharacterArgDesc for
 * each element until the decoder reports the sequence finished. print nests each element's own
 * text two columns deeper, and toString captures that output as a String.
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

public class QAsnCharacterArgDescList extends Vector implements FStruct {
    
    
    
    public QAsnCharacterArgDescList() {
        
    }
    
    
    /**
     * The new list holds the same QAsnCharacterArgDesc objects as arg, not copies, so a change to
     * one element appears in both lists.
     */
    public QAsnCharacterArgDescList(QAsnCharacterArgDescList arg) {
        Enumeration e = arg.elements();
        while ( e.hasMoreElements() ) {
            addElement((QAsnCharacterArgDesc) ((QAsnCharacterArgDesc) e.nextElement()));
        }
    }
    
    
    public void serialize(Encoder enc)
    throws FStruException {
        // This handle must reach finishedBy after the last element so the decoder can find where
        // the sequence ends.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while ( e.hasMoreElements() ) {
            ((QAsnCharacterArgDesc) ((QAsnCharacterArgDesc) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // New items are added after any already present, so calling this twice on one list keeps
        // both batches; an empty encoded sequence adds nothing.
        while ( !dec.finishedBy(seq_of_nr) ) {
            QAsnCharacterArgDesc tmp = new QAsnCharacterArgDesc();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    
    public void print(PrintStream os, int indent) {
        // True until the first element is printed, so a comma goes only between elements. With one
        // element the output is the header, the indented element, a newline and the brace; with
        // none it is the header and the brace.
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
            ((QAsnCharacterArgDesc) ((QAsnCharacterArgDesc) e.nextElement())).print(os,indent+2);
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
    
    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        
        print(ps);
        ps.close();
        return baos.toString();
    }
    
}
