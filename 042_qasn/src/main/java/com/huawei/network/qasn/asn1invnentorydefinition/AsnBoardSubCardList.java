/*
 * Holds AsnBoardSubCards elements in insertion order and encodes, decodes and prints them as one
 * sequence-of. serialize opens the sequence, lets each element write itself in vector order, then
 * closes it with the number the opening call returned. deserialize walks the same bracket,
 * building a fresh element on each pass until the decoder reports the end.
 */
package com.huawei.network.qasn.asn1invnentorydefinition;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class implements a SEQUENCE OF AsnBoardSubCards.
 * 
 */
public class AsnBoardSubCardList extends Vector implements FStruct {
    
    public AsnBoardSubCardList() {
    }
    
    /**
     * Shallow copy: element objects are shared with arg, not cloned, and any element in arg that
     * is not an AsnBoardSubCards fails the cast.
     */
    public AsnBoardSubCardList(AsnBoardSubCardList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((AsnBoardSubCards) e.nextElement());
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        AsnBoardSubCards tmp;
        while(e.hasMoreElements()) {
            tmp = (AsnBoardSubCards) e.nextElement();
            tmp.serialize(enc);
        }
        // Passing seq_of_nr back closes this particular sequence, which keeps nesting correct when
        // elements open sequences of their own.
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        AsnBoardSubCards tmp;
        while(! dec.finishedBy(seq_of_nr)) {
            tmp = new AsnBoardSubCards();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        AsnBoardSubCards tmp;
        while(e.hasMoreElements()) {
            if (! nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            tmp = (AsnBoardSubCards) e.nextElement();
            tmp.print(os, indent+2);
            // Only the last element gets a plain newline; each earlier one is ended by the comma
            // line at the top of the next iteration.
            if (! e.hasMoreElements()) {
                os.println();
            }
        }
        for(int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
    
}
