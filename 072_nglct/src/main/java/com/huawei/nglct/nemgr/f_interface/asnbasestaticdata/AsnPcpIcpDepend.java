/*
 * Groups the neType and shelfType ints with a nested AsnPcpSlotIcpDependList, encoded as one
 * sequence in that order with the list's own encoding nested inside it. deserialize reads the two
 * ints and then has the existing list read itself. Because of this, the field order in serialize,
 * deserialize and print must stay aligned.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPcpIcpDepend
    implements FStruct
{
    /**
     * 网元类型
     */
    public int neType;
    
    /**
     * 机框类型
     */
    public int shelfType;
    
    /**
     * 槽位依赖关系列表
     */
    public AsnPcpSlotIcpDependList pcpSlotIcpDependList = new AsnPcpSlotIcpDependList();
    
    
    /**
     * The nested list starts as an empty instance from its field initializer, so deserialize can
     * call into it without a null check.
     */
    public AsnPcpIcpDepend()
    {
    }
    
    
    public AsnPcpIcpDepend(AsnPcpIcpDepend arg)
    { 
        neType = arg.neType;
        shelfType = arg.shelfType;
        // Builds a new list from arg's list through AsnPcpSlotIcpDependList's copy constructor, so
        // the two objects do not share the list instance itself.
        pcpSlotIcpDependList = new AsnPcpSlotIcpDependList(arg.pcpSlotIcpDependList);
    }
    
    
    public void serialize(Encoder enc)
        throws FStruException 
    {
        int seq_nr = enc.serializeSequence();
        
        enc.serializeInteger(neType);
        enc.serializeInteger(shelfType);
        pcpSlotIcpDependList.serialize(enc);
        
        enc.finishedBy(seq_nr);
    }
    
    
    public void deserialize(Decoder dec)
        throws FStruException 
    {
        int seq_nr = dec.deserializeSequence();
        
        neType = dec.deserializeIntegerAsInt();
        shelfType = dec.deserializeIntegerAsInt();
        pcpSlotIcpDependList.deserialize(dec);
        
        dec.finishedBy(seq_nr);
    }
    
    
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnPcpIcpDepend --");
        os.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("neType = "); os.print(neType); os.println(',');
        
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("shelfType = "); os.print(shelfType); os.println(',');
        
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        // The nested list is printed at indent+2 right after its label. This println then ends
        // that line before this object's closing '}'.
        os.print("pcpSlotIcpDependList = "); pcpSlotIcpDependList.print(os, indent + 2); os.println();
        
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    
    public void print(PrintStream os) { print(os, 0); }
}
