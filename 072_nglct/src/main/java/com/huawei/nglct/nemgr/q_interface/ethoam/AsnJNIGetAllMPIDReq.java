/*
 * Defines a request with no fields. Encoding writes only an empty sequence and decoding only
 * consumes one, so the message consists of the type alone.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnJNIGetAllMPIDReq implements FStruct
{

    public AsnJNIGetAllMPIDReq()
    {
    }


    /**
     * There is nothing to copy, since the record has no fields.
     */
    public AsnJNIGetAllMPIDReq(AsnJNIGetAllMPIDReq arg)
    {
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr=enc.serializeSequence();
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr=dec.deserializeSequence();
        dec.finishedBy(seq_nr);
    }


    /**
     * Prints the header line and then the closing brace at indent, with nothing between them.
     */
    public void print(PrintStream os,int indent)
    {
        boolean nonePrinted = true;

        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os,0);
    }
}
