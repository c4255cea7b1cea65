/*
 * Response message holding an AsnASNReturnList and an AsnASNLineEqpmStructList, encoded as one
 * SEQUENCE through the fstru Encoder and Decoder. The result list comes before the data list in
 * both serialize and deserialize, and that matching order keeps decoding aligned. Both
 * constructors create both lists, so deserialize fills existing objects rather than allocating new
 * ones. print shows the two lists as nested, indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//************************************************************************************************************
//*  Class        : AsnQueryLineEqpmRsp (SEQUENCE)
//************************************************************************************************************

public class AsnQueryLineEqpmRsp implements FStruct
{
    /**
     * Both lists are decoded in place, so they must exist before deserialize is called.
     */
    public AsnASNReturnList resultList;
    public AsnASNLineEqpmStructList eqpmList;


    public AsnQueryLineEqpmRsp()                                     
    { 
        resultList = new AsnASNReturnList();                         
        eqpmList = new AsnASNLineEqpmStructList();                   
    }


    public AsnQueryLineEqpmRsp(AsnQueryLineEqpmRsp arg)              
    { 
        // Each list gets its own new object through its copy constructor instead of sharing arg's.
        resultList = new AsnASNReturnList(arg.resultList);           
        eqpmList = new AsnASNLineEqpmStructList(arg.eqpmList);       
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // resultList is written first here, matching the first read in deserialize.
        resultList.serialize(enc);                                   
        eqpmList.serialize(enc);                                     
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        resultList.deserialize(dec);                                 
        eqpmList.deserialize(dec);                                   
        dec.finishedBy(seq_nr);
    }


    /**
     * Each list prints at indent + 2, so its contents nest under this sequence; the closing brace
     * stays at the caller's indent with no newline after it.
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
        os.print("eqpmList = ");
        eqpmList.print(os,indent + 2);
        os.println();
        for (ii=0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
