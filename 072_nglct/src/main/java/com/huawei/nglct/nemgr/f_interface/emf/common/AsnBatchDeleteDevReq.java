/*
 * Wraps a list of delete-by-topology device requests as the only field of a sequence, and hands
 * encoding, decoding and printing to that list.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchDeleteDevReq
        implements FStruct
{

    public AsnBatchDeleteDevReqSeqOf aDevInfo;

    public AsnBatchDeleteDevReq()
    {
        // Built in the constructor, so the list exists before any serialize, deserialize or print
        // call.
        aDevInfo = new AsnBatchDeleteDevReqSeqOf();
    }

    public AsnBatchDeleteDevReq(AsnBatchDeleteDevReq arg)
    {
        // The copy owns a separate list, but its request objects are shared with the source, since
        // the list's copy constructor adds the same references.
        aDevInfo = new AsnBatchDeleteDevReqSeqOf(arg.aDevInfo);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
            int seq_nr = enc.serializeSequence();
            aDevInfo.serialize(enc);
            enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec)
        throws FStruException
    {
            int seq_nr = dec.deserializeSequence();
            // The list decodes its elements between the outer sequence's start and its finishedBy
            // call.
            aDevInfo.deserialize(dec);
            dec.finishedBy(seq_nr);
    }
    
    //
    // Print the content of this instance.
    //
    public void  print (PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnBatchDeleteDevReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print("aDevInfo = ");
        aDevInfo.print (os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print (' ');
        }
        os.print ('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
