/*
 * Wraps one AsnSingleReturn as the reply record, encoding and decoding it inside an outer sequence
 * and printing it nested one level deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnBuildMarineBaseLineRsp implements FStruct
{
    public AsnSingleReturn result;
    /**
     * The result object is created here because deserialize fills an existing instance rather than
     * assigning a new one; without it, deserialize would dereference null.
     */
    public AsnBuildMarineBaseLineRsp()
    {
        result = new AsnSingleReturn();
    }

    public AsnBuildMarineBaseLineRsp(AsnBuildMarineBaseLineRsp arg)
    {
        result = new AsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("result = ");
        // Passes indent + 2 so that the nested record's own fields and closing brace line up one
        // level deeper than this record's.
        result.print(os, indent + 2);
        os.println();
        for(ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
