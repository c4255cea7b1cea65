/*
 * Request message carrying three BigInteger values, userID, neID and lineID, encoded as one
 * SEQUENCE through the fstru Encoder and Decoder. serialize writes the three in declaration order
 * and deserialize reads them back in that same order, assigning the decoded values. Because the
 * values are matched only by position, reordering them in one method alone would shift every field
 * after the change. print writes all three as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//************************************************************************************************************
//*  Class        : AsnQueryLineEqpmReq (SEQUENCE)
//************************************************************************************************************

public class AsnQueryLineEqpmReq implements FStruct
{
    /**
     * All three fields start null; print calls toString on each, so they must be set or decoded
     * beforehand.
     */
    public BigInteger userID;
    public BigInteger neID;
    public BigInteger lineID;


    public AsnQueryLineEqpmReq()                                     
    { 
    }


    public AsnQueryLineEqpmReq(AsnQueryLineEqpmReq arg)              
    { 
        // Plain reference copies are enough because BigInteger values are immutable.
        userID = arg.userID;                                     
        neID = arg.neID;                                         
        lineID = arg.lineID;                                     
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);                                
        enc.serializeInteger(neID);                                  
        enc.serializeInteger(lineID);                                
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        // Reading 1, 20 and 300 in turn sets userID 1, neID 20 and lineID 300; an extra or missing
        // value would shift the later fields.
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();                          
        neID = dec.deserializeInteger();                            
        lineID = dec.deserializeInteger();                          
        dec.finishedBy(seq_nr);
    }


    /**
     * Every line except the last ends with a comma, so with indent 0 the output is the header,
     * three two-space-indented assignments, and a closing brace with no trailing newline.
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
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (ii=0; ii < indent + 2; ii++) os.print(' ');
        os.print("lineID = ");
        os.print(lineID.toString());
        os.println();
        for (ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
