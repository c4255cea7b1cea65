/*
 * Holds AsnDisplayPortID entries in a raw Vector and moves them through the fstru Encoder and
 * Decoder as one sequence-of. Each entry serializes, deserializes and prints itself, while the
 * list supplies the enclosing markers and separators.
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
 * 连续端口数组
 */

@Deprecated
public class AsnOneRangePortList extends Vector implements FStruct
{
    /**
     * 构建空数组
     */
    
    public AsnOneRangePortList()
    {
    }
    
    
    /**
     * Shallow copy of arg: the same AsnDisplayPortID objects end up in both lists, in the same
     * order. A null arg throws NullPointerException.
     */
    public AsnOneRangePortList(AsnOneRangePortList arg)
    { 
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
            addElement((AsnDisplayPortID)e.nextElement());
    }
    
    
    /**
     * Writes the entries in Vector order, so the decoder rebuilds them in that order. An element
     * of another type throws ClassCastException partway through, after the sequence-of has already
     * been opened.
     */
    public void serialize(Encoder enc)
        throws FStruException 
    {
        int seq_of_nr = enc.serializeSequenceOf();
        
        for (Enumeration e = elements(); e.hasMoreElements(); )
            ((AsnDisplayPortID)e.nextElement()).serialize(enc);
        
        enc.finishedBy(seq_of_nr);
    }
    
    
    public void deserialize(Decoder dec)
        throws FStruException 
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        
        while(!dec.finishedBy(seq_of_nr)) {
            AsnDisplayPortID tmp = new AsnDisplayPortID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnOneRangePortList --");
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((AsnDisplayPortID)e.nextElement()).print(os, indent + 2);
            // Only the last entry ends with a plain newline instead of a comma, so the closing
            // brace lands on its own line.
            if (!e.hasMoreElements()) os.println();
        }
        
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    
    public void print(PrintStream os) { print(os, 0); }
}
