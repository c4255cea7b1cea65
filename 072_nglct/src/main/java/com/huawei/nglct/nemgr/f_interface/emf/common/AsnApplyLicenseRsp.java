/*
 * Carries an integer result and a list of license entries, and converts both to and from the
 * Encoder/Decoder form as one sequence: result first, then the list as its own nested sequence-of.
 * deserialize reads the fields back by position, so its order must stay in step with serialize.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnApplyLicenseRsp
        implements FStruct
{

    public int result;
    /**
     * Starts empty rather than null, so a new instance can be serialized, printed or decoded into
     * at once.
     */
    public AsnApplyLicenseRspSeqOf inventory = new AsnApplyLicenseRspSeqOf();


    public AsnApplyLicenseRsp()
    {}

    public AsnApplyLicenseRsp(AsnApplyLicenseRsp arg)
    {
        result = arg.result;

        // The copy gets its own list object, so adding or removing entries on it leaves the source
        // list as it was; the entries themselves are the same objects in both.
        inventory = new AsnApplyLicenseRspSeqOf(arg.inventory);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
            int seq_nr = enc.serializeSequence();
            enc.serializeInteger(result);
            inventory.serialize(enc);
            enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec)
        throws FStruException
    {
            int seq_nr = dec.deserializeSequence();
            result = dec.deserializeIntegerAsInt();
            inventory.deserialize(dec);
            dec.finishedBy(seq_nr);
    }
    
    //
    // Print the content of this instance.
    //
    public void  print (PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnApplyLicenseRsp --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print("result = ");
        os.print(result);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print("inventory = ");
        inventory.print (os, indent + 2);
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
