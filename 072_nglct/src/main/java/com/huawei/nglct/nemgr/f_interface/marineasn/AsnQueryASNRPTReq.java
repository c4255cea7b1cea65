/*
 * Request message holding two BigInteger values, userID and id, encoded as one SEQUENCE through
 * the fstru Encoder and Decoder. serialize writes them in declaration order and deserialize reads
 * them back in that order, assigning the decoded values. Since nothing but position links a value
 * to a field, the two methods must keep matching order. print shows both values as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//************************************************************************************************************
//*  Class        : AsnQueryASNRPTReq (SEQUENCE)
//************************************************************************************************************

public class AsnQueryASNRPTReq implements FStruct
{
    /**
     * Null after the no-argument constructor; print needs both fields non-null since it calls
     * toString on them.
     */
    public BigInteger userID;
    public BigInteger id;


    public AsnQueryASNRPTReq()                                       
    { 
    }


    public AsnQueryASNRPTReq(AsnQueryASNRPTReq arg)                  
    { 
        // BigInteger is immutable, so sharing arg's references is an independent copy in effect.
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
        // Decoding is positional: a stream holding 12 and then 4 gives userID 12 and id 4.
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();                          
        id = dec.deserializeInteger();                              
        dec.finishedBy(seq_nr);
    }


    /**
     * With indent 0, userID 12 and id 4, the output is the SEQUENCE header, userID = 12 with a
     * comma, id = 4, and a closing brace with no trailing newline.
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
