/*
 * Response message pairing an AsnASNBUList with an AsnSingleReturn, encoded as one SEQUENCE via
 * the fstru Encoder and Decoder. Both codec methods handle the list before the result, and that
 * shared order is what lets a decoded stream line up with the fields. The constructors always
 * populate both members, so deserialize can decode into them in place. print lays out the same two
 * members as nested, indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//************************************************************************************************************
//*  Class        : AsnQueryASNBURsp (SEQUENCE)
//************************************************************************************************************

public class AsnQueryASNBURsp implements FStruct
{
    /**
     * Must be non-null before deserialize, because decoding fills this object rather than
     * assigning a new one.
     */
    public AsnASNBUList asnBUList;
    public AsnSingleReturn result;


    public AsnQueryASNBURsp()                                        
    { 
        asnBUList = new AsnASNBUList();                              
        result = new AsnSingleReturn();                              
    }


    public AsnQueryASNBURsp(AsnQueryASNBURsp arg)                    
    { 
        // New list and result objects are built from arg's through their copy constructors instead
        // of reusing arg's references.
        asnBUList = new AsnASNBUList(arg.asnBUList);                 
        result = new AsnSingleReturn(arg.result);                    
    }


    public void serialize(Encoder enc) throws FStruException
    {
        // Opening the sequence first and passing its number to finishedBy last brackets both
        // member encodings inside it.
        int seq_nr = enc.serializeSequence();
        asnBUList.serialize(enc);                                    
        result.serialize(enc);                                       
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        asnBUList.deserialize(dec);                                  
        result.deserialize(dec);                                     
        dec.finishedBy(seq_nr);
    }


    /**
     * Each nested print receives indent + 2, so deeper structures step two spaces further in per
     * level; the closing brace is printed without a newline.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii < indent + 2; ii++) os.print(' ');
        os.print("asnBUList = ");
        asnBUList.print(os,indent + 2);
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
