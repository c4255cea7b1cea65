/*
 * Holds an ordered list of AsnMarineEndCable and encodes it as a SEQUENCE OF, with the elements
 * written one after another between the opening and closing of the sequence. Elements are stored
 * in the inherited raw Vector, so anything added must be an AsnMarineEndCable, or serialize and
 * print fail with a ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnMarineEndCableList
 */
@Deprecated
public class AsnMarineEndCableList extends Vector implements FStruct {
    public AsnMarineEndCableList(){

    }

    /**
     * This is a shallow copy: the new list holds the same element objects as arg, not copies of
     * them.
     */
    public AsnMarineEndCableList(AsnMarineEndCableList arg){
        super();
        Enumeration e = arg.elements();
        while (e.hasMoreElements()){
            addElement((AsnMarineEndCable)e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException{
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
            (((AsnMarineEndCable)e.nextElement())).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_of_nr = dec.deserializeSequenceOf();
        AsnMarineEndCable tmp;
        // Reads elements until finishedBy reports that the SEQUENCE OF is used up. New elements
        // are appended, so a list that was not empty keeps its old elements in front.
        while (!dec.finishedBy(seq_of_nr)){
            tmp = new AsnMarineEndCable();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent){  
        java.util.Enumeration e = elements();
        boolean none_printed = true;
        os.println("{ -- SEQUENCE OF --");
        for (; e.hasMoreElements();) {
            // A comma goes before every element except the first, and a newline follows the last
            // one.
            if (!none_printed)
                os.println(',');
            none_printed = false;
            for (int ii=0; ii<indent+2; ii++) os.print(' '); (((AsnMarineEndCable)e.nextElement())).print(os, indent + 2); if (!e.hasMoreElements()) os.println();
        }
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){  
        print(os, 0);
    }
};
