/*
 * A reset response that carries only an operation result, wrapped in a one-field SEQUENCE.
 * serialize and deserialize open the sequence, let the AsnSingleReturn encode or decode itself,
 * and close it with the handle from the opening call. print writes the result as an indented
 * block.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN name    :AsnRMONResetRsp<p>
 *
 *  Attribute name   : result
 */
@Deprecated
public class AsnRMONResetRsp implements FStruct
{
    /**
     *   *  name   : result
     *   *  need to set: mandatory
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * Initializes a AsnRMONResetRsp.
     */
    public AsnRMONResetRsp()
    {
    }

    /**
     * Initializes a AsnRMONResetRsp.
     * 
     * @param arg the AsnRMONResetRsp to copy.
     */
    public AsnRMONResetRsp(AsnRMONResetRsp arg)
    {
        // A new AsnSingleReturn built from arg's keeps the copy's result separate from the
        // original's wrapper.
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
        // The handle from deserializeSequence must be passed to finishedBy after the nested result
        // has been read.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnRMONResetRsp --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();
        for(int ii = 0; ii < indent;ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
