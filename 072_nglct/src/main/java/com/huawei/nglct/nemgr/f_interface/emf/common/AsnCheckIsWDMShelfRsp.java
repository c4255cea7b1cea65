/*
 * Holds a result and a shelf list as one ASN.1-style SEQUENCE, and encodes, decodes and prints
 * both members in the same fixed order: result first, then wdmShelfList. Encoding and decoding
 * each open the sequence, hand the encoder or decoder to the two members in turn, and close the
 * sequence with the number the opening call returned.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 *        AsnCheckIsWDMShelfRsp ::= SEQUENCE
 *        {
 *           result         AsnSingleReturn ,
 *           wdmShelfList   AsnShelfUseByONEInfoList
 *        }    
 * 
 */
@Deprecated
public class AsnCheckIsWDMShelfRsp implements FStruct
{
    public AsnSingleReturn result;
    public AsnShelfUseByONEInfoList wdmShelfList;

    /**
     * Both members start as fresh instances, so deserialize can fill them in place without null
     * checks.
     */
    public AsnCheckIsWDMShelfRsp()
    {
        result = new AsnSingleReturn();
        wdmShelfList = new AsnShelfUseByONEInfoList();
    }

    /**
     * Each member is rebuilt through its own copy constructor rather than shared with arg.
     */
    public AsnCheckIsWDMShelfRsp(AsnCheckIsWDMShelfRsp arg)
    {
        result = new AsnSingleReturn(arg.result);
        wdmShelfList = new AsnShelfUseByONEInfoList(arg.wdmShelfList);
    }

    /**
     * The write order must match the read order in deserialize; swapping two lines in one method
     * alone would make the decoder read a shelf list where it expects the result.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        wdmShelfList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        wdmShelfList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Header lines are printed unindented, member lines get indent + 2 spaces, and nested prints
     * receive that same depth, so with indent 0 members start at column 2 and the closing brace
     * sits at column 0 with no newline after it.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnCheckIsWDMShelfRsp --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("wdmShelfList = ");
        wdmShelfList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }


}
