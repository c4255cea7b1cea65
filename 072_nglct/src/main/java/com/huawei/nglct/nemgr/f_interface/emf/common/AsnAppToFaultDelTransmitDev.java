/*
 * Pairs a user ID with a device ID in a two-integer sequence that is encoded, decoded and printed
 * through the fstru interfaces, always in the order user ID, then device ID.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 删除传输设备请求
 */
@Deprecated
public class AsnAppToFaultDelTransmitDev implements FStruct
{
    public int iUserID;
    public int iDevID;

    // Constructors
    public AsnAppToFaultDelTransmitDev() {}
    /**
     * Copies both integers from arg, which must be non-null.
     */
    public AsnAppToFaultDelTransmitDev(AsnAppToFaultDelTransmitDev arg)
    {
        this.iUserID = arg.iUserID;
        this.iDevID = arg.iDevID;
    }

    // Methods
    @Override
    public void serialize(Encoder enc)
            throws FStruException
    {
        // The handle from serializeSequence is handed back to finishedBy so that the two integers
        // are enclosed in one sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeInteger(iDevID);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
            throws FStruException
    {
        // Fields are read in the order they were written. Swapping these two lines would exchange
        // the IDs without any decoding error, since both are plain integers.
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        iDevID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnAppToFaultDelTransmitDev --");

        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("iUserID = ");
            os.print(this.iUserID);
            os.println(',');
        }
        {
            for (int ii = 0; ii < (indent + 2); ++ii)
                os.print(' ');
            os.print("iDevID = ");
            os.print(this.iDevID);
            // The last field ends without a comma, and the brace that follows is indented by
            // indent.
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
