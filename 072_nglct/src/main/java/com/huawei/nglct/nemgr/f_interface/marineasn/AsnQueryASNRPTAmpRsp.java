/*
 * Response message pairing an AsnASNRPTAmpList with an AsnSingleReturn, encoded as one SEQUENCE
 * via the fstru Encoder and Decoder. serialize and deserialize both process the list before the
 * result, and that shared order is what aligns decoded values with fields. The no-argument
 * constructor allocates both members so deserialize can decode into them in place. print walks the
 * same members and writes them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//************************************************************************************************************
//*  Class        : AsnQueryASNRPTAmpRsp (SEQUENCE)
//************************************************************************************************************

public class AsnQueryASNRPTAmpRsp implements FStruct
{
    /**
     * Never replaced by deserialize, only filled, so it has to be allocated before decoding.
     */
    public AsnASNRPTAmpList asnRPTAmpList;
    public AsnSingleReturn result; 
    
    

    public AsnQueryASNRPTAmpRsp()                                    
    { 
        asnRPTAmpList = new AsnASNRPTAmpList();                          
        result = new AsnSingleReturn();                              
    }

   

    public AsnQueryASNRPTAmpRsp(AsnQueryASNRPTAmpRsp arg)            
    { 
        // Separate member objects are created from arg's through their copy constructors rather
        // than reusing its references.
        asnRPTAmpList = new AsnASNRPTAmpList(arg.asnRPTAmpList);         
        result = new AsnSingleReturn(arg.result);                    
    }


    public void serialize(Encoder enc) throws FStruException
    {
        // The sequence number taken at open is returned to finishedBy after both members,
        // enclosing their encodings.
        int seq_nr = enc.serializeSequence();
        asnRPTAmpList.serialize(enc);                                    
        result.serialize(enc);                                       
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        asnRPTAmpList.deserialize(dec);                                  
        result.deserialize(dec);                                     
        dec.finishedBy(seq_nr);
    }


    /**
     * Each member is printed at indent + 2 and followed by a comma or newline, and the brace
     * closes at the caller's indent with no newline.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii < indent + 2; ii++) os.print(' ');
        os.print("asnRPTAmpList = ");
        asnRPTAmpList.print(os,indent + 2);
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
