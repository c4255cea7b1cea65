/*
 * Request message carrying two BigInteger values, userID and rptID, encoded as one SEQUENCE with
 * the fstru Encoder and Decoder. serialize writes userID before rptID and deserialize reads them
 * in that same order, replacing both fields with the decoded values. Because the fields are
 * matched by position, changing the order in only one method would swap them on decode. print
 * writes both values as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//************************************************************************************************************
//*  Class        : AsnQueryASNRPTAmpReq (SEQUENCE)
//************************************************************************************************************

public class AsnQueryASNRPTAmpReq implements FStruct
{
    /**
     * Both fields start null; print calls toString on them, so they must be set or decoded first.
     */
    public BigInteger userID;
    public BigInteger rptID;


    public AsnQueryASNRPTAmpReq()                                    
    { 
    }


    public AsnQueryASNRPTAmpReq(AsnQueryASNRPTAmpReq arg)            
    { 
        // Copying the references is enough because BigInteger values cannot be changed after
        // creation.
        userID = arg.userID;                                     
        rptID = arg.rptID;                                       
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);                                
        enc.serializeInteger(rptID);                                 
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        // Reading 3 and then 9 from the stream sets userID to 3 and rptID to 9.
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();                          
        rptID = dec.deserializeInteger();                           
        dec.finishedBy(seq_nr);
    }


    /**
     * With indent 2, the labels are indented four spaces and the closing brace two, so this block
     * nests correctly inside a parent print.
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
        os.print("rptID = ");
        os.print(rptID.toString());
        os.println();
        for (ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
