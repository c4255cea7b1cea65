/*
 * Carries a list of AsnPcpIcpDepend records in a raw Vector through the fstru Encoder and Decoder
 * as one sequence-of. Each record encodes its two ints and its nested slot list inside the list's
 * opening call and finishedBy.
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
 * PCP与ICP的依赖关系列表
 */

@Deprecated
public class AsnPcpIcpDependList extends Vector implements FStruct
{
    public AsnPcpIcpDependList()
    {
    }
    
    
    /**
     * Shallow copy: both lists refer to the same AsnPcpIcpDepend records, so edits to a record's
     * fields or to its nested slot list show through either list.
     */
    public AsnPcpIcpDependList(AsnPcpIcpDependList arg)
    { 
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
            addElement((AsnPcpIcpDepend)e.nextElement());
    }
    
    
    public void serialize(Encoder enc)
        throws FStruException 
    {
        int seq_of_nr = enc.serializeSequenceOf();
        
        for (Enumeration e = elements(); e.hasMoreElements(); )
            ((AsnPcpIcpDepend)e.nextElement()).serialize(enc);
        
        enc.finishedBy(seq_of_nr);
    }
    
    
    public void deserialize(Decoder dec)
        throws FStruException 
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        
        // Each loop turn builds a fresh AsnPcpIcpDepend with its own empty nested list, so every
        // decoded record gets a separate slot-list instance.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnPcpIcpDepend tmp = new AsnPcpIcpDepend();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    
    /**
     * At indent 0, each record starts two spaces in and is told to indent its own fields by 2
     * more. A list of one record prints the record, a newline, and then '}'.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnPcpIcpDependList --");
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((AsnPcpIcpDepend)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    
    public void print(PrintStream os) { print(os, 0); }
}
