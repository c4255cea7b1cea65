/*
 * Holds an ordered list of AsnDelMA entries encoded as a sequence-of. It extends Vector, so
 * entries are added with the usual Vector methods. serialize, print and the copy constructor cast
 * every element to AsnDelMA, so any other type stored in the list causes a ClassCastException
 * there.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 删除ma列表
 * 
 */
@Deprecated
public class AsnDelMAList extends Vector implements FStruct
{
    public AsnDelMAList()
    {
    }
    
    /**
     * Makes a shallow copy: the new list holds the same AsnDelMA objects as arg, so changing an
     * entry through one list changes it in the other.
     */
    public AsnDelMAList(AsnDelMAList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((AsnDelMA)e.nextElement());
        }
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            ((AsnDelMA)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads entries until finishedBy reports the end of the sequence-of, so an empty encoded
        // list adds nothing. Decoded entries are appended after any elements already in the list.
        while (!(dec.finishedBy(seq_of_nr)))
        {
            AsnDelMA tmp = new AsnDelMA();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    /**
     * An empty list prints "{ -- SEQUENCE OF --" and then the closing brace. With two entries at
     * indent 0, each entry line starts with two spaces, a comma and a newline separate the
     * entries, and a newline follows the last one before "}".
     */
    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            /*
             * In any case: _now_ we printed something!
             */
            nonePrinted = false;
            
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            ((AsnDelMA)e.nextElement()).print(os, indent + 2);
            // The newline after the last entry puts the closing brace on its own line; earlier
            // entries get theirs from the comma println at the top of the next pass.
            if (e.hasMoreElements() == false)
                os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
}
