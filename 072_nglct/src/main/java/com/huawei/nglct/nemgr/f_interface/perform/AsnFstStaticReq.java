/*
 * Encodes a request that carries only a user id, as a one-field sequence, and prints it as
 * indented text.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnFstStaticReq implements FStruct
{

    public int userID;

    public AsnFstStaticReq()
    {
    }

    public AsnFstStaticReq(AsnFstStaticReq arg)
    {
        userID = arg.userID;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned here closes the sequence in finishedBy; deserialize follows the same
        // open, read, close order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 and userID 7, the body line reads '  userID = 7' and the brace follows at
     * column zero.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnFstStaticReq --");
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(userID);
        os.println();
        for (int i = 0; i < indent; i++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
