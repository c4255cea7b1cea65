/*
 * Carries a list of AsnReloadErrInfo entries and an int result, encoded as a SEQUENCE with the
 * list first and the integer second; deserialize mirrors that order.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnReloadRsp
 */
@Deprecated
public class AsnReloadRsp
    implements FStruct
{
    /**
     * Initialised so that deserialize can decode straight into it. The copy constructor replaces
     * it with a new list that shares the source's elements.
     */
    public AsnReloadErrInfoList reloadErrList = new AsnReloadErrInfoList();
    public int result;
    public AsnReloadRsp()
    {
    }
    public AsnReloadRsp(AsnReloadRsp arg)
    {
        reloadErrList=new AsnReloadErrInfoList(arg.reloadErrList);
        result=arg.result;
    }
    public void serialize(Encoder enc) throws FStruException   
    {
        int seq_nr = enc.serializeSequence();
        reloadErrList.serialize(enc);
        enc.serializeInteger(result);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException 
    {
        int seq_nr = dec.deserializeSequence();
        reloadErrList.deserialize(dec);
        result = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent)
    {
        int i;
        os.println("-- asn file name: AsnReloadRsp --");
        os.println("{ -- SEQUENCE --");
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("reloadErrList = ");
        // Example at indent 0: after "reloadErrList = ", the list prints its "-- asn file name"
        // header on the same line, then its SEQUENCE OF block, ending with "}" followed by the
        // comma printed on the next line of code.
        reloadErrList.print(os,indent+2);
        os.println(',');
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("result = ");
        os.print(result);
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
  end of AsnReloadRsp
*/
