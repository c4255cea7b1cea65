/*
 * Carries a list of AsnPathName entries in a raw Vector through the fstru Encoder and Decoder as a
 * sequence-of. Both serialize and deserialize bracket the entries between the opening call and
 * finishedBy, passing finishedBy the number that call returned.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 系列化结构体
 */

@Deprecated
public class AsnPathNameList extends Vector implements FStruct
{
    /**
     * 构建数组
     */
  
    public AsnPathNameList()
    {
    }
    
    
    /**
     * After this, both lists share the same AsnPathName objects, including their name arrays.
     * Separate arrays come only from AsnPathName's own copy constructor.
     */
    public AsnPathNameList(AsnPathNameList arg)
    { 
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
            addElement((AsnPathName)e.nextElement());
    }
    
    
    public void serialize(Encoder enc)
        throws FStruException 
    {
        int seq_of_nr = enc.serializeSequenceOf();
        
        for (Enumeration e = elements(); e.hasMoreElements(); )
            ((AsnPathName)e.nextElement()).serialize(enc);
        
        enc.finishedBy(seq_of_nr);
    }
    
    
    public void deserialize(Decoder dec)
        throws FStruException 
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        
        // Decoding appends, so deserializing into a list that already holds entries leaves those
        // entries ahead of the decoded ones.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnPathName tmp = new AsnPathName();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnPathNameList --");
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        // nonePrinted suppresses the separator before the first entry. Every later entry first
        // ends the previous entry's line with ','.
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((AsnPathName)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    
    public void print(PrintStream os) { print(os, 0); }
}
