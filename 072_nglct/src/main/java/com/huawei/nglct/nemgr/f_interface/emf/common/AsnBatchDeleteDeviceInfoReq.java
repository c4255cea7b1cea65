/*
 * Wraps a list of integer IDs as the only field of a sequence, passing encoding, decoding and
 * printing on to the list under the name oDeviceInfo.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchDeleteDeviceInfoReq
    implements FStruct
{

    public AsnIntIDList oDeviceInfo;

    public AsnBatchDeleteDeviceInfoReq()
    {
        // Created here so a new instance always has a list to serialize, decode into or print.
        oDeviceInfo = new AsnIntIDList();
    }

    public AsnBatchDeleteDeviceInfoReq(AsnBatchDeleteDeviceInfoReq arg)
    {
        // The copy gets its own AsnIntIDList built from the source's list, not a shared reference.
        oDeviceInfo = new AsnIntIDList(arg.oDeviceInfo);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
            int seq_nr = enc.serializeSequence();
            oDeviceInfo.serialize(enc);
            enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec)
        throws FStruException
    {
            int seq_nr = dec.deserializeSequence();
            // The ID list decodes itself between the outer sequence's start and finishedBy.
            oDeviceInfo.deserialize(dec);
            dec.finishedBy(seq_nr);
    }
    
    //
    // Print the content of this instance.
    //
    public void  print (PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnBatchDeleteDeviceInfoReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print("oDeviceInfo = ");
        oDeviceInfo.print (os, indent + 2);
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
