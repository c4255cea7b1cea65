/*
 * Carries a list of AsnNMInfoItem entries in a raw Vector through the fstru Encoder and Decoder as
 * one sequence-of. It prints the list with each item indented two spaces deeper than the list
 * itself.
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
 * 系列化网管信息列表
<br/>
 */

@Deprecated
public class AsnNMInfoList extends Vector implements FStruct
{
    /**
     * 构建数组
     */
    public AsnNMInfoList()
    {
    }
    
    
    /**
     * The items themselves are not copied: both lists refer to the same AsnNMInfoItem objects, and
     * through them to the same name and value arrays.
     */
    public AsnNMInfoList(AsnNMInfoList arg)
    { 
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
            addElement((AsnNMInfoItem)e.nextElement());
    }
    
    
    public void serialize(Encoder enc)
        throws FStruException 
    {
        int seq_of_nr = enc.serializeSequenceOf();
        
        for (Enumeration e = elements(); e.hasMoreElements(); )
            ((AsnNMInfoItem)e.nextElement()).serialize(enc);
        
        enc.finishedBy(seq_of_nr);
    }
    
    
    public void deserialize(Decoder dec)
        throws FStruException 
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        
        // finishedBy is checked before each read, so a sequence-of with no entries leaves the list
        // unchanged. Each entry found is decoded into a new AsnNMInfoItem and appended.
        while(!dec.finishedBy(seq_of_nr)) {
            AsnNMInfoItem tmp = new AsnNMInfoItem();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    
    
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnNMInfoList --");
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            ((AsnNMInfoItem)e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) os.println();
        }
        
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    
    public void print(PrintStream os) { print(os, 0); }
}
