/*
 * Request message carrying two arbitrary-size integers, userID and id, encoded as one SEQUENCE
 * with the fstru Encoder and Decoder. serialize writes them in declaration order and deserialize
 * reads them back in that same order, assigning fresh BigInteger values. Position alone ties a
 * wire value to a field, so the two methods must keep the same order. print emits both values as
 * indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//************************************************************************************************************
//*  Class        : AsnQueryASNBUReq (SEQUENCE)
//************************************************************************************************************

public class AsnQueryASNBUReq implements FStruct
{
    /**
     * Left null by the no-argument constructor; deserialize or the caller must set both fields
     * before print, which calls toString on each.
     */
    public BigInteger userID;
    public BigInteger id;


    public AsnQueryASNBUReq()                                        
    { 
    }


    public AsnQueryASNBUReq(AsnQueryASNBUReq arg)                    
    { 
        // BigInteger is immutable, so sharing arg's references still gives a copy that changes
        // independently.
        userID = arg.userID;                                     
        id = arg.id;                                             
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);                                
        enc.serializeInteger(id);                                    
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        // Values are read by position: a stream holding 5 and then 7 yields userID 5 and id 7.
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();                          
        id = dec.deserializeInteger();                              
        dec.finishedBy(seq_nr);
    }


    /**
     * With indent 0, userID 5 and id 7, this prints four lines: the SEQUENCE header,
     * two-space-indented userID = 5, then id = 7, and a closing brace with no trailing newline.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (ii=0; ii < indent + 2; ii++) os.print(' ');
        os.print("id = ");
        os.print(id.toString());
        os.println();
        for (ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
