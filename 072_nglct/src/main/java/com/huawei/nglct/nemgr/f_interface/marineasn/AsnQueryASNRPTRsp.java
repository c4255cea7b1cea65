/*
 * Response message pairing an AsnASNRPTList with an AsnSingleReturn, encoded as one SEQUENCE via
 * the fstru Encoder and Decoder. Both codec methods handle the list first and the result second,
 * and that shared order keeps the stream aligned with the fields. Both constructors allocate the
 * two members, so deserialize can fill them in place. print shows the same members as nested,
 * indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//************************************************************************************************************
//*  Class        : AsnQueryASNRPTRsp (SEQUENCE)
//************************************************************************************************************

public class AsnQueryASNRPTRsp implements FStruct
{
    /**
     * deserialize decodes into this existing object, so it must not be null when decoding begins.
     */
    public AsnASNRPTList asnRPTList;
    public AsnSingleReturn result;


    public AsnQueryASNRPTRsp()                                       
    { 
        asnRPTList = new AsnASNRPTList();                            
        result = new AsnSingleReturn();                              
    }


    public AsnQueryASNRPTRsp(AsnQueryASNRPTRsp arg)                  
    { 
        // The list and result are rebuilt with their copy constructors, giving this instance
        // objects separate from arg's.
        asnRPTList = new AsnASNRPTList(arg.asnRPTList);              
        result = new AsnSingleReturn(arg.result);                    
    }


    public void serialize(Encoder enc) throws FStruException
    {
        // Member encodings fall between serializeSequence and the finishedBy call that takes its
        // number, which places both inside one sequence.
        int seq_nr = enc.serializeSequence();
        asnRPTList.serialize(enc);                                   
        result.serialize(enc);                                       
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        asnRPTList.deserialize(dec);                                 
        result.deserialize(dec);                                     
        dec.finishedBy(seq_nr);
    }


    /**
     * Nested members print two spaces deeper than this sequence, and the closing brace is left
     * without a newline for the caller to finish.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii < indent + 2; ii++) os.print(' ');
        os.print("asnRPTList = ");
        asnRPTList.print(os,indent + 2);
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
