/*
 * Holds a response made of a status (result), a list of per-path results (errDetail) and a list of
 * values (ttiValueList), and moves it to and from an encoded sequence. serialize and deserialize
 * each open a sequence, hand the encoder or decoder to the three fields in the same fixed order,
 * and close the sequence with the number the opening call returned, so the two orders must stay
 * matched. print writes the same three fields as an indented text block. Every field starts as an
 * empty object, so a default instance can be filled by deserialize straight away.
 */
package com.huawei.nglct.nemgr.f_interface.smtti;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@ Deprecated
public class AsnGetTTIRsp
        implements FStruct
{
    public AsnGetTTIRsp() {
    }

    // Builds each field through its own copy constructor, so arg and all three of its fields must
    // be non-null.
    public AsnGetTTIRsp(AsnGetTTIRsp arg) {
        result      = new AsnSingleReturn(arg.result);
        
        errDetail   = new AsnPathResultList(arg.errDetail);
        
        ttiValueList   = new AsnTTIValueList(arg.ttiValueList);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        final int seq_nr = enc.serializeSequence();

        result.serialize(enc);

        errDetail.serialize(enc);

        ttiValueList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        final int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);

        errDetail.deserialize(dec);

        ttiValueList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
        os.print("errDetail = ");
        errDetail.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
        os.print("ttiValueList = ");
        ttiValueList.print(os, indent + 2);

        os.println();
        for (int ii = 0; ii < indent; ++ii)
                os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public AsnSingleReturn       result = new AsnSingleReturn();    // AsnSingleReturn

    public AsnPathResultList     errDetail = new AsnPathResultList();    // AsnPathResultList

    public AsnTTIValueList       ttiValueList = new AsnTTIValueList();    // AsnTTIValueList
};
