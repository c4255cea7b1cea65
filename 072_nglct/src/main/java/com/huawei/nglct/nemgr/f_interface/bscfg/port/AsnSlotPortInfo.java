/*
 * Describes one slot: its slotID, a cpType code and its list of port resources. These are encoded
 * as one sequence of two integers followed by the nested port list. deserialize reads the same
 * order back, and AsnSlotPortInfoList encodes and decodes a series of these entries. print writes
 * a line naming the type before the indented dump.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSlotPortInfo
    implements FStruct
{
    
    public int slotID;
    
    public int cpType;
    
    /**
     * Created at declaration so deserialize can decode into it.
     */
    public AsnPortResList portList = new AsnPortResList();
    
    public AsnSlotPortInfo()
    {
        
    }
    
    public AsnSlotPortInfo(AsnSlotPortInfo arg)
    {
        this.slotID = arg.slotID;
        this.cpType = arg.cpType;
        // The copy gets a new list built from the source's list; arg must not be null.
        this.portList = new AsnPortResList(arg.portList);
    }
    
    /**
     * <p>Description:序列化方法 </p>
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(slotID);
        enc.serializeInteger(cpType);
        // The port list encodes itself inside this sequence, after both integers, matching the
        // read order in deserialize.
        portList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    /**
     * <p>Description:反序列化方法 </p>
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        slotID = dec.deserializeIntegerAsInt();
        cpType = dec.deserializeIntegerAsInt();
        portList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * <p>Description:记录打印信息 </p>
     */
    public void print(PrintStream os, int indent)
    {
        // This header is printed at column 0 whatever the indent. Inside a list dump it follows
        // the list's leading spaces on the same line, and the opening brace then starts the next
        // line.
        os.println("-- asn file name: AsnSlotPortInfo --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("cpType = ");
        os.print(cpType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portList = ");
        portList.print(os, indent + 2);
        os.println();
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
