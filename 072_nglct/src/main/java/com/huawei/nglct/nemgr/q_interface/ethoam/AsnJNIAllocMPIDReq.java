/*
 * Carries a single integer, allocNum, as a request record that is encoded and decoded as a
 * one-field sequence and printed as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnJNIAllocMPIDReq implements FStruct
{
    public BigInteger allocNum;  

    public AsnJNIAllocMPIDReq()
    {
    }


    public AsnJNIAllocMPIDReq(AsnJNIAllocMPIDReq arg)
    {
        allocNum=arg.allocNum;
    }


    /**
     * The number from serializeSequence is handed back to finishedBy, which pairs the opening and
     * closing of this sequence.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(allocNum);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr=dec.deserializeSequence();
        allocNum= dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }


    /**
     * allocNum must be non-null because toString is called on it. The closing brace is printed at
     * indent with no trailing newline.
     */
    public void print(PrintStream os,int indent)
    {

        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<(indent+2);ii++)  os.print(' ');
        os.print("allocNum = ");
        os.print(allocNum.toString());
        os.println();
        for (ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os,0);
    }
}
