/*
 * Holds five int attributes of a clock: ID, type, slot, port and board type. serialize writes them
 * as a SEQUENCE of five integers in that declared order, deserialize reads them back in the same
 * order, and the copy constructor copies each value. print shows one field per line at indent+2,
 * with commas between fields.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * STG clock告警发送时带的属性信息结构
 */
@Deprecated
public class AsnSTGCLOCKATTRIB
    implements FStruct
{
    /**
     * clock ID号
     */
    public int clockID;
    /**
     * 时钟类型
     */
    public int clockType;
    /**
     * clcok接入的槽位号
     */
    public int slotID;
    /**
     * clock接入的端口号
     */
    public int portID;
    /**
     * 时钟的单板类型
     */
    public int brdType;
    public AsnSTGCLOCKATTRIB()
    {
    }
    /**
     * All fields are primitives, so the copy is fully independent of arg.
     */
    public AsnSTGCLOCKATTRIB(AsnSTGCLOCKATTRIB arg)
    {
        clockID=arg.clockID;
        clockType=arg.clockType;
        slotID=arg.slotID;
        portID=arg.portID;
        brdType=arg.brdType;
    }
    public void serialize(Encoder enc) throws FStruException   
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(clockID);
        enc.serializeInteger(clockType);
        enc.serializeInteger(slotID);
        enc.serializeInteger(portID);
        enc.serializeInteger(brdType);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException 
    {
        // Values are assigned purely by the order in which they are read, so this order must match
        // serialize exactly.
        int seq_nr = dec.deserializeSequence();
        clockID = dec.deserializeIntegerAsInt();
        clockType = dec.deserializeIntegerAsInt();
        slotID = dec.deserializeIntegerAsInt();
        portID = dec.deserializeIntegerAsInt();
        brdType = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }
    /**
     * Example at indent 0 with clockID 1 and the other fields 0: the header line and the SEQUENCE
     * line come first. Then "  clockID = 1," and so on down to "  brdType = 0" with no comma, then
     * "}" with no trailing newline.
     */
    public void print(PrintStream os, int indent)
    {
        int i;
        os.println("-- asn file name: AsnSTGCLOCKATTRIB --");
        os.println("{ -- SEQUENCE --");
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("clockID = ");
        os.print(clockID);
        os.println(',');
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("clockType = ");
        os.print(clockType);
        os.println(',');
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("brdType = ");
        os.print(brdType);
        os.println();
        for (i=0;i<indent;i++)
            os.print(' ');
        os.print('}');
    }
    public void print( PrintStream os)
    {
        print(os,0);
    }
}
/*
  end of AsnSTGCLOCKATTRIB
*/
