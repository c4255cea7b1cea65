/*
 * Wraps a Vector of AsnNESubCards so it can travel through an Encoder or Decoder as a single
 * sequence-of and be printed with indentation. The encode and decode loops each pass the number
 * returned when the sequence is opened back to finishedBy, which marks where this list's content
 * ends.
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
 * This class implements a SEQUENCE OF AsnNESubCards.
 * 
 */
public class AsnSubCardList extends Vector implements FStruct {
    
    public AsnSubCardList() {
    }
    
    /**
     * Entries are copied by reference and cast to AsnNESubCards, so arg must hold only that type.
     */
    public AsnSubCardList(AsnSubCardList arg) {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            addElement((AsnNESubCards) e.nextElement());
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies this sequence-of, and the finishedBy call after the loop
        // must receive it unchanged.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        AsnNESubCards tmp;
        while(e.hasMoreElements()) {
            tmp = (AsnNESubCards) e.nextElement();
            tmp.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        AsnNESubCards tmp;
        while(! dec.finishedBy(seq_of_nr)) {
            // A fresh object on each pass keeps decoded entries from sharing state.
            tmp = new AsnNESubCards();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        AsnNESubCards tmp;
        while(e.hasMoreElements()) {
            if (! nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for(int ii=0; ii<indent+2; ii++) {
                os.print(' ');
            }
            tmp = (AsnNESubCards) e.nextElement();
            tmp.print(os, indent+2);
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
    
    /**
     * The PrintStream is closed before the buffer is read, so all printed text is flushed into it;
     * the bytes become a String in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
    
}
