/*
 * Request message with a userID, a boolean isFromNe and an AsnNEIDList, encoded as one SEQUENCE
 * with the fstru Encoder and Decoder. The boolean is the one member with a default: the encoder
 * may leave it out when it is false, and the decoder skips it when the next element is reported as
 * defaulted. Both sides keep the order userID, isFromNe, neList. print shows all three members as
 * indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//************************************************************************************************************
//*  Class        : AsnQueryASNLineReq (SEQUENCE)
//************************************************************************************************************

public class AsnQueryASNLineReq implements FStruct
{
    public BigInteger userID;
    /**
     * False is the value the codec treats as the default and may omit from the stream.
     */
    public boolean isFromNe = false;
    public AsnNEIDList neList;


    public AsnQueryASNLineReq()                                      
    { 
        // Only neList is created here; userID stays null until it is set or decoded.
        neList = new AsnNEIDList();                                
    }


    public AsnQueryASNLineReq(AsnQueryASNLineReq arg)                
    { 
        userID = arg.userID;                                     
        isFromNe = arg.isFromNe;                                 
        // userID is an immutable BigInteger and isFromNe a primitive, so plain assignment copies
        // them; neList gets its own object through its copy constructor.
        neList = new AsnNEIDList(arg.neList);                      
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);                                
        // The boolean is written when isFromNe is true or when serializeDefault() returns true;
        // otherwise a false value is left out, so such a request carries only userID and neList.
        if (enc.serializeDefault() || isFromNe)
        {
            enc.serializeBoolean(isFromNe);                              
        }
        neList.serialize(enc);                                       
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();                          
        // If isNextDefault reports the element for the tag from Decoder.buildTag(0,1) as
        // defaulted, nothing is read and isFromNe keeps its current value; otherwise the boolean
        // is consumed before neList is decoded.
        if (!dec.isNextDefault(Decoder.buildTag(0,1)))
        {
            isFromNe = dec.deserializeBoolean();                         
        }
        neList.deserialize(dec);                                    
        dec.finishedBy(seq_nr);
    }


    /**
     * userID must be non-null here since toString is called on it; isFromNe prints as true or
     * false.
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
        os.print("isFromNe = ");
        os.print(isFromNe);
        os.println(',');
        for (ii=0; ii < indent + 2; ii++) os.print(' ');
        os.print("neList = ");
        neList.print(os,indent + 2);
        os.println();
        for (ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
