/*
 * Carries a single integer register type as a one-field sequence that is encoded, decoded and
 * printed through the fstru Encoder and Decoder. serialize and deserialize touch the field in the
 * same order, so the encoded form round-trips.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 未知网元注册请求结构体
 */
@Deprecated
public class AsnAppRegisterUnknownDeviceReq implements FStruct
{
    public int iRegisterType;

    // Constructors
    public AsnAppRegisterUnknownDeviceReq() {}
    /**
     * Copies the integer from arg, which must be non-null.
     */
    public AsnAppRegisterUnknownDeviceReq(AsnAppRegisterUnknownDeviceReq arg)
    {
        this.iRegisterType = arg.iRegisterType;
    }

    // Methods
    @Override
    public void serialize(Encoder enc)
            throws FStruException
    {
        // The handle returned when the sequence is opened is passed back to finishedBy, so the
        // same sequence is closed.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iRegisterType);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iRegisterType = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnAppRegisterUnknownDeviceReq --");

        os.println("{ -- SEQUENCE --");
        {
            // Fields are indented by indent+2 and the closing brace by indent, so with indent 0
            // the field sits two spaces in. No newline follows the brace, which lets an enclosing
            // printer add a comma or a line end.
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("iRegisterType = ");
            os.print(this.iRegisterType);
            os.println();
        }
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
