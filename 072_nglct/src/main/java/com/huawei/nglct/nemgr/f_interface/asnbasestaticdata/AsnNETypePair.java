/*
 * Pairs two int type codes and encodes them as one sequence, physicalNEType first and then
 * logicalNEType. deserialize reads them back in that same order, so reordering the fields on only
 * one side would swap the two values.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 网元的网方网元类型及逻辑网元类型<br/>
 */

@Deprecated
public class AsnNETypePair
    implements FStruct
{
    /**
    * 网方网元类型
     */
    public int physicalNEType;
    
    /**
    * 网方逻辑类型
     */
    public int logicalNEType;
    
    
    public AsnNETypePair()
    {
    }
    
    
    public AsnNETypePair(AsnNETypePair arg)
    { 
        physicalNEType = arg.physicalNEType;
        logicalNEType = arg.logicalNEType;
    }
    
    
    public void serialize(Encoder enc)
        throws FStruException 
    {
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(physicalNEType);
        enc.serializeInteger(logicalNEType);
        
        enc.finishedBy(seq_nr);
    }
    
    
    public void deserialize(Decoder dec)
        throws FStruException 
    {
        int seq_nr = dec.deserializeSequence();
        
        physicalNEType = dec.deserializeIntegerAsInt();
        logicalNEType = dec.deserializeIntegerAsInt();
        
        dec.finishedBy(seq_nr);
    }
    
    
    /**
     * Prints the header and '{' lines unindented, then each field on its own line at indent+2, and
     * ends with '}' at indent with no newline after it. With indent 0 and values 3 and 5, the body
     * lines read '  physicalNEType = 3,' and '  logicalNEType = 5'.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnNETypePair --");
        os.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("physicalNEType = "); os.print(physicalNEType); os.println(',');
        
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("logicalNEType = "); os.print(logicalNEType); os.println();
        
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    
    public void print(PrintStream os) { print(os, 0); }
}
