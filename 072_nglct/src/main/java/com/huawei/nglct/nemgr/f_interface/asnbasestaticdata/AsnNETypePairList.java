/*
 * Carries a list of AsnNETypePair values in a raw Vector through the fstru Encoder and Decoder as
 * a sequence-of. Each pair encodes itself between the list's opening call and the matching
 * finishedBy.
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
 * 系列化
 */

@Deprecated
public class AsnNETypePairList extends Vector implements FStruct
{
    /**
     * 构建数组
     */
    public AsnNETypePairList()
    {
    }
    
    
    /**
     * The new list holds the same AsnNETypePair objects as arg, not copies of them. A null arg or
     * an element of another type throws.
     */
    public AsnNETypePairList(AsnNETypePairList arg)
    { 
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
            addElement((AsnNETypePair)e.nextElement());
    }
    
    
    public void serialize(Encoder enc)
        throws FStruException 
    {
        int seq_of_nr = enc.serializeSequenceOf();
        
        for (Enumeration e = elements(); e.hasMoreElements(); )
            ((AsnNETypePair)e.nextElement()).serialize(enc);
        
        enc.finishedBy(seq_of_nr);
    }
    
    
    public void deserialize(Decoder dec)
        throws FStruException 
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        
        while(!dec.finishedBy(seq_of_nr)) {
            AsnNETypePair tmp = new AsnNETypePair();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    
    /**
     * For two pairs at indent 0 this prints two spaces, the first pair, then ',' and a newline,
     * then two spaces, the second pair and a newline, then '}' with no newline. An empty list
     * prints just the two opening lines and '}'.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnNETypePairList --");
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((AsnNETypePair)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    
    public void print(PrintStream os) { print(os, 0); }
}
