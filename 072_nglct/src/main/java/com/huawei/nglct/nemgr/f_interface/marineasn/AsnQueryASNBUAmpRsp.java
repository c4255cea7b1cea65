/*
 * Response message pairing an AsnASNBUAmpList with an AsnSingleReturn, encoded as one SEQUENCE
 * through the fstru Encoder and Decoder. serialize and deserialize visit the two members in the
 * same order, list first and result second, so what one side writes is what the other reads;
 * swapping either order would misalign decoding. Both constructors fill both fields, so a new
 * instance can be decoded into directly, and print renders the same layout as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//************************************************************************************************************
//*  Class        : AsnQueryASNBUAmpRsp (SEQUENCE)
//************************************************************************************************************

public class AsnQueryASNBUAmpRsp implements FStruct
{
    /**
     * Decoded in place by deserialize rather than replaced, so this field must be non-null before
     * decoding starts.
     */
    public AsnASNBUAmpList asnBUAmpList;
    public AsnSingleReturn result;


    public AsnQueryASNBUAmpRsp()                                        
    { 
        asnBUAmpList = new AsnASNBUAmpList();                              
        result = new AsnSingleReturn();                              
    }


    public AsnQueryASNBUAmpRsp(AsnQueryASNBUAmpRsp arg)                      
    { 
        // Each member is rebuilt through its own copy constructor, so this instance and arg hold
        // separate list and result objects.
        asnBUAmpList = new AsnASNBUAmpList(arg.asnBUAmpList);              
        result = new AsnSingleReturn(arg.result);                    
    }


    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned by serializeSequence is handed back to finishedBy so the close
        // matches this open; the nested members write between the two calls.
        int seq_nr = enc.serializeSequence();
        asnBUAmpList.serialize(enc);                         
        result.serialize(enc);                               
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        asnBUAmpList.deserialize(dec);                                 
        result.deserialize(dec);                                 
        dec.finishedBy(seq_nr);
    }


    /**
     * Nested members get indent + 2 so their own lines sit under this sequence; with indent 0 the
     * labels start two spaces in, and the closing brace lands at column 0 with no newline after
     * it, which leaves the caller to end the line.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii < indent + 2; ii++) os.print(' ');
        os.print("asnBUAmpList = ");
        asnBUAmpList.print(os,indent + 2);
        os.println(',');
        for (ii=0; ii < indent + 2; ii++) os.print(' ');
        os.print("result = ");
        result.print(os,indent + 2);
        os.println();
        for (ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
