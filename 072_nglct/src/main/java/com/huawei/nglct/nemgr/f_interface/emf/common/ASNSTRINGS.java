/*
 * Represents a list of octet strings as a Vector of byte arrays that can be encoded as a SEQUENCE
 * OF, decoded back, or dumped in readable form. Elements are written and read in vector order.
 * Every element must be a byte[], since each one is cast on use and any other type throws
 * ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class ASNSTRINGS extends Vector implements FStruct{

    public ASNSTRINGS(){
        super();
    }

    /**
     * Adds the same array references, not copies, so changing the bytes inside an element shows up
     * in both lists.
     */
    public ASNSTRINGS(ASNSTRINGS arg){
        Enumeration e = arg.elements();
        while(e.hasMoreElements())
            addElement(((byte[])e.nextElement()));
    }

    public void serialize(Encoder enc) throws FStruException{
        //begin enum SEQUENCE OF
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()){
            enc.serializeOctetString(((byte[])e.nextElement()));
        }
        //end enum SEQUENCE OF
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        //begin enum SEQUENCE OF
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test and closes the sequence once it reports the end, so
        // no separate finish call follows. Decoded strings are appended after any elements already
        // present.
        while (!dec.finishedBy(seq_of_nr)){
            byte[] tmp;
            tmp = dec.deserializeOctetString();
            addElement(tmp);
        }
        //end enum SEQUENCE OF
    }



    public void print(PrintStream os, int indent){
        os.println("-- asn file name: ASNSTRINGS --");

        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while (e.hasMoreElements()){
            // A comma line goes before every element but the first, and the check at the loop's
            // end adds a newline after the last one. An empty list prints only the header and the
            // closing brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for(int ii=0; ii<indent+2; ii++)os.print(' ');
            try{
                new FormatedOutputStream(os).write((byte[]) e.nextElement());
            }
            catch (IOException ex){
                os.print("( unprintable OCTET STRING value )");
            }
            if (!e.hasMoreElements()) os.println();
        }
        for(int ii=0; ii<indent; ii++)os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){ print(os, 0); }
}
