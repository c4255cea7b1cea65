/*
 * Describes one permission entry: an int rightCode, an AsnIntList of commands, and two int object
 * identifiers. These are encoded as a SEQUENCE in exactly that field order, with the command list
 * nested between the first integer and the last two. deserialize reads the same order and fills
 * cmdList in place. AsnRightInfoList encodes, decodes and prints a list of these entries.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnRightInfo
 *
 */
@Deprecated
public class AsnRightInfo
    implements FStruct
{
    public int rightCode;
    /**
     * Created up front so that deserialize and print work on a new instance. The copy constructor
     * replaces it with a new AsnIntList built from arg's list.
     */
    public AsnIntList cmdList = new AsnIntList();
    public int objectTID;
    public int objectSTID;
    public AsnRightInfo()
    {
    }
    public AsnRightInfo(AsnRightInfo arg)
    {
        rightCode=arg.rightCode;
        cmdList=new AsnIntList(arg.cmdList);
        objectTID=arg.objectTID;
        objectSTID=arg.objectSTID;
    }
    public void serialize(Encoder enc) throws FStruException   
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(rightCode);
        cmdList.serialize(enc);
        enc.serializeInteger(objectTID);
        enc.serializeInteger(objectSTID);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException 
    {
        int seq_nr = dec.deserializeSequence();
        rightCode = dec.deserializeIntegerAsInt();
        // Must come between rightCode and objectTID to match the order that serialize writes.
        cmdList.deserialize(dec);
        objectTID = dec.deserializeIntegerAsInt();
        objectSTID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent)
    {
        int i;
        os.println("-- asn file name: AsnRightInfo --");
        os.println("{ -- SEQUENCE --");
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("rightCode = ");
        os.print(rightCode);
        os.println(',');
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("cmdList = ");
        // The nested list prints at indent+2, and the comma after it ends its line.
        cmdList.print(os,indent+2);
        os.println(',');
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("objectTID = ");
        os.print(objectTID);
        os.println(',');
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("objectSTID = ");
        os.print(objectSTID);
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
  end of AsnRightInfo
*/
