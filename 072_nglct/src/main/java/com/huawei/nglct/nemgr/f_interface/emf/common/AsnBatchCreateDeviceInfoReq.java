/*
 * Wraps a device-info list as the single field of a sequence, so the encoding is a sequence
 * holding the list's own encoding; print shows the list under the name oDeviceInfo.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchCreateDeviceInfoReq
        implements FStruct
{

    /**
     * Set here so a new instance can be serialized, decoded into or printed without first
     * assigning a list.
     */
    public AsnDeviceInfoList oDeviceInfo = new AsnDeviceInfoList();


    public AsnBatchCreateDeviceInfoReq()
    {}

    public AsnBatchCreateDeviceInfoReq(AsnBatchCreateDeviceInfoReq arg)
    {
        // The copy gets a separate AsnDeviceInfoList built from the source's, not the same list
        // object.
        oDeviceInfo = new AsnDeviceInfoList(arg.oDeviceInfo);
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
            oDeviceInfo.deserialize(dec);
            dec.finishedBy(seq_nr);
    }
    
    //
    // Print the content of this instance.
    //
    public void  print (PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnBatchCreateDeviceInfoReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print("oDeviceInfo = ");
        oDeviceInfo.print (os, indent + 2);
        // No comma here, because oDeviceInfo is the only field and so also the last.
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
