/*
 * Carries one integer result code as a single-field sequence that the fstru encoder and decoder
 * write and read, and that print renders with indentation.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 注册trap应答
 */
@Deprecated
public class AsnAppToFaultRegistTrapResp implements FStruct
{
    public int ucResult;

    // Constructors
    public AsnAppToFaultRegistTrapResp() {}
    /**
     * Copies the result code from arg, which must be non-null.
     */
    public AsnAppToFaultRegistTrapResp(AsnAppToFaultRegistTrapResp arg)
    {
        this.ucResult = arg.ucResult;
    }

    // Methods
    @Override
    public void serialize(Encoder enc)
            throws FStruException
    {
        // The handle from serializeSequence is passed to finishedBy to close that same one-field
        // sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(ucResult);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        ucResult = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnAppToFaultRegistTrapResp --");

        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("ucResult = ");
            os.print(this.ucResult);
            os.println();
        }
        // The closing brace is indented by indent and gets no newline, which leaves the line
        // ending to the caller.
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
