/*
 * Pairs an integer result with an AsnStrList named allMPIDList, encoding and decoding them in that
 * order inside one sequence and printing them as indented text. The default constructor supplies
 * an empty list so that deserialize has an object to fill. The copy constructor builds a new list
 * from the source's list.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnJNIGetAllMPIDRsp implements FStruct
{
    public BigInteger result;  
    public AsnStrList allMPIDList; 

    public AsnJNIGetAllMPIDRsp()
    {
        allMPIDList= new AsnStrList();
    }


    public AsnJNIGetAllMPIDRsp(AsnJNIGetAllMPIDRsp arg)
    {
        result=arg.result;
        allMPIDList= new AsnStrList(arg.allMPIDList);
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(result);
        allMPIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr=dec.deserializeSequence();
        result= dec.deserializeInteger();
        allMPIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }


    /**
     * result must be non-null because toString is called on it. With indent 0 and result 3, the
     * output is the header, "  result = 3," on its own line, then "  allMPIDList = " followed by
     * the nested list's text, a newline and "}".
     */
    public void print(PrintStream os,int indent)
    {

        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<(indent+2);ii++)  os.print(' ');
        os.print("result = ");
        os.print(result.toString());
        os.println(',');
        for (ii=0;ii<(indent+2);ii++)  os.print(' ');
        os.print("allMPIDList = ");
        allMPIDList.print(os,indent+2);
        os.println();
        for (ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os,0);
    }
}
