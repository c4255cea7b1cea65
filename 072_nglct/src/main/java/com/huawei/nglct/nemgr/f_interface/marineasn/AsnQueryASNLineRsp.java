/*
 * Response message holding an AsnASNReturnList and an AsnASNLineStructList, encoded as one
 * SEQUENCE through the fstru Encoder and Decoder. Unlike the single-result responses, the result
 * list comes first and the data list second, in both serialize and deserialize. Keeping that order
 * identical on both sides is what keeps decoding aligned. Both constructors create both lists, so
 * decoding fills existing objects, and print renders them as nested indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//************************************************************************************************************
//*  Class        : AsnQueryASNLineRsp (SEQUENCE)
//************************************************************************************************************

public class AsnQueryASNLineRsp implements FStruct
{
    /**
     * Both list fields are decoded in place, so they must exist before deserialize runs.
     */
    public AsnASNReturnList resultList;
    public AsnASNLineStructList asnLineList;


    public AsnQueryASNLineRsp()                                      
    { 
        resultList = new AsnASNReturnList();                         
        asnLineList = new AsnASNLineStructList();                    
    }


    public AsnQueryASNLineRsp(AsnQueryASNLineRsp arg)                
    { 
        // Each list is rebuilt through its own copy constructor, so the copy does not share list
        // objects with arg.
        resultList = new AsnASNReturnList(arg.resultList);           
        asnLineList = new AsnASNLineStructList(arg.asnLineList);     
    }


    public void serialize(Encoder enc) throws FStruException
    {
        // resultList must precede asnLineList here to match the read order in deserialize.
        int seq_nr = enc.serializeSequence();
        resultList.serialize(enc);                                   
        asnLineList.serialize(enc);                                  
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        resultList.deserialize(dec);                                 
        asnLineList.deserialize(dec);                                
        dec.finishedBy(seq_nr);
    }


    /**
     * Indent grows by two per nesting level; at indent 0 the labels sit two spaces in and the
     * final brace has no newline after it.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii < indent + 2; ii++) os.print(' ');
        os.print("resultList = ");
        resultList.print(os,indent + 2);
        os.println(',');
        for (ii=0; ii < indent + 2; ii++) os.print(' ');
        os.print("asnLineList = ");
        asnLineList.print(os,indent + 2);
        os.println();
        for (ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
