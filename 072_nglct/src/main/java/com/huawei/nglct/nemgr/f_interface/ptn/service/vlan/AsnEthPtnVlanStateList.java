/*
 * Holds a list of VLAN state entries by extending Vector and encodes it as a sequence-of, passing
 * each element to its own serialize. Decoding reads elements until the decoder reports the end of
 * the sequence-of. Each element is appended, so the encoded order is kept.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Raw Vector: serialize and print cast every element to AsnEthPtnVlanState, so any other element
 * type throws ClassCastException there.
 */
@Deprecated
public class AsnEthPtnVlanStateList 
    extends    Vector
    implements FStruct {

    public AsnEthPtnVlanStateList() { /* empty constructor */ }

    /**
     * Adds the same element objects as arg rather than copies, so a change made to an entry
     * through one list is seen through the other.
     */
    public AsnEthPtnVlanStateList(AsnEthPtnVlanStateList arg)
    {
        /* used for copy */
        Enumeration e = arg.elements();

        while(e.hasMoreElements())
        {
           addElement(e.nextElement());
        }
    }

    /* serialize and deserialize are simple if all elements is of the same type */

    public void serialize(Encoder enc)
           throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while(e.hasMoreElements())
        {
                 ((AsnEthPtnVlanState)e.nextElement()).serialize(enc); 
        } 

        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec)
           throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The end check runs before each element, so an empty sequence-of adds nothing. Entries
        // are appended, so decoding into a non-empty list keeps the old entries in front of the
        // new ones.
        while(!dec.finishedBy(seq_of_nr))
        {
                   AsnEthPtnVlanState tmp = new AsnEthPtnVlanState(); tmp.deserialize(dec);
                   addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        // Puts a comma and a newline between entries but none before the first, and a newline
        // after the last. With three entries the output is: entry, comma, entry, comma, entry,
        // newline.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration e = elements();
        while(e.hasMoreElements())
        {
            if(!nonePrinted) os.println(',');
            nonePrinted = false;
            for(int ii=0;ii<indent+2;ii++) { os.print(' '); }
            ((AsnEthPtnVlanState)e.nextElement()).print(os,indent+2);

            if(!e.hasMoreElements()) os.println();
        }
        // The closing brace goes at the caller's indent, while entries sit at indent+2.
        for(int ii=0;ii<indent;ii++) { os.print(' '); }
        os.print('}');

    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

}
