/*
 * A request message pairing a BigInteger neid with a raw byte array, faultmessage, encoded as one
 * sequence: an integer, then an octet string. deserialize replaces the array with the one the
 * decoder returns. print writes the bytes through a FormatedOutputStream wrapped around the target
 * stream. The copy constructor gives the copy its own byte array.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 *  发送AP故障信息的请求消息:
 *          <pre>
 *<br>int neid;   // AP的id值
 *<br>OCTET STRING faultmessage;
 *</pre>
 *
 *<br>+------------+----------+--------------+------------------------+
 *<br>|  SN        | SIZE     |  TYPE        |  Description         |
 *<br>+------------+----------+--------------+------------------------+
 *<br>| neid       |  4       |   int        |     AP的id，占用4字节     |
 *<br>| faultmessage |  124   | OCTET STRING |     告警数据段，占有124字节  |
 *<br>+------------+----------+--------------+------------------------
 *</pre>
 **/
@Deprecated
@SuppressWarnings({"checkstyle:TypeName", "all"})
public class AsnSendFaultMessageReq implements FStruct
{
    public AsnSendFaultMessageReq()
    {
    }

    // arg.faultmessage must be non-null, since its length is read. The bytes are copied into a new
    // array, so later edits to either object's array do not affect the other.
    public AsnSendFaultMessageReq(AsnSendFaultMessageReq arg)
    {
        neid     = arg.neid;
        faultmessage = new byte[arg.faultmessage.length];
        System.arraycopy(arg.faultmessage, 0, this.faultmessage, 0, arg.faultmessage.length);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neid);
        // The array is written at whatever length it currently has. Nothing here checks it against
        // a fixed size.
        enc.serializeOctetString(faultmessage);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        neid      = dec.deserializeInteger();
        faultmessage = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("neid = ");
        os.print(neid.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("faultmessage = ");
        // An IOException from the formatter is caught, so the dump prints a placeholder and goes
        // on to close the block instead of stopping.
        try
        {
            // A new FormatedOutputStream wraps os on each call. It is not closed here, so os stays
            // usable for the rest of the output.
            new FormatedOutputStream(os).write(faultmessage);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }

        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public BigInteger neid;

    public byte[] faultmessage;
}
