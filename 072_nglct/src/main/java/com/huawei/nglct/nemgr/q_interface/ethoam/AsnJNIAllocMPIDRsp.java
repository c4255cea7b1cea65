/*
 * Pairs an integer result with an AsnStrList of allocated values and encodes both, in that order,
 * inside one sequence. The no-argument constructor creates an empty list so that deserialize has
 * an object to fill. result stays null until it is set or decoded.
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
public class AsnJNIAllocMPIDRsp implements FStruct
{
    public BigInteger result;  
    public AsnStrList allocMPIDList; 

    public AsnJNIAllocMPIDRsp()
    {
        allocMPIDList= new AsnStrList();
    }


    public AsnJNIAllocMPIDRsp(AsnJNIAllocMPIDRsp arg)
    {
        result=arg.result;
        // Builds a new AsnStrList object from the source's list, so the two responses do not hold
        // the same list instance.
        allocMPIDList= new AsnStrList(arg.allocMPIDList);
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(result);
        allocMPIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr=dec.deserializeSequence();
        result= dec.deserializeInteger();
        allocMPIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }


    /**
     * result must be non-null because toString is called on it.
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
        os.print("allocMPIDList = ");
        // The nested list prints itself at indent+2 and ends with its own closing brace. This
        // method then adds the newline before its own brace.
        allocMPIDList.print(os,indent+2);
        os.println();
        for (ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os,0);
    }
}
