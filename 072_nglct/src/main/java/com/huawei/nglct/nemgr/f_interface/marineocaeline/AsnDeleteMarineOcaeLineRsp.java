/*
 * Bundles an AsnSingleReturn and an AsnDetailErrList as a reply, encoding and decoding them in
 * that order inside an outer sequence and printing both nested one level deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDeleteMarineOcaeLineRsp implements FStruct
{
    public AsnSingleReturn result;
    public AsnDetailErrList detailRet;
    /**
     * Both nested records are created up front because deserialize fills them in place instead of
     * assigning new objects.
     */
    public AsnDeleteMarineOcaeLineRsp()
    {
        result = new AsnSingleReturn();
        detailRet = new AsnDetailErrList();
    }

    /**
     * Builds the nested records straight from arg's through their own copy constructors, so arg's
     * result and detailRet must be non-null.
     */
    public AsnDeleteMarineOcaeLineRsp(AsnDeleteMarineOcaeLineRsp arg)
    {
        result = new AsnSingleReturn(arg.result);
        detailRet = new AsnDetailErrList(arg.detailRet);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        detailRet.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        detailRet.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, the output is the sequence header, then each field after 2 spaces with its
     * record printed at indent 2, then a closing brace with no trailing newline.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("detailRet = ");
        detailRet.print(os, indent + 2);
        os.println();
        for(ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
