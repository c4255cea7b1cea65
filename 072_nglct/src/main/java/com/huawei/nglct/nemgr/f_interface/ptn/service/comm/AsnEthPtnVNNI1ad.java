/*
 * Holds a slot number, a port number and an S-VLAN list as one sequence and moves it to and from
 * an Encoder/Decoder stream; all three members are required and untagged. serialize and
 * deserialize walk the members in the same order. The copy constructor rebuilds the list and
 * reuses the BigInteger values.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnVNNI1ad implements FStruct
{
    public BigInteger slotID;

    public BigInteger portID;

    /**
     * Created up front so deserialize can fill it in place and serialize and print can use it
     * without a null check.
     */
    public AsnEthPtnVLANList svlanList = new AsnEthPtnVLANList();

    public AsnEthPtnVNNI1ad()
    {
    }

    /**
     * arg.svlanList must be non-null; the copy gets its own list through the list's copy
     * constructor.
     */
    public AsnEthPtnVNNI1ad(AsnEthPtnVNNI1ad arg)
    {
        this.slotID = arg.slotID;
        this.portID = arg.portID;
        this.svlanList = new AsnEthPtnVLANList(arg.svlanList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.slotID);
        enc.serializeInteger(this.portID);
        this.svlanList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.slotID = dec.deserializeInteger();
        this.portID = dec.deserializeInteger();
        this.svlanList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * svlanList prints last and ends with a newline instead of a comma; slotID and portID must be
     * non-null because toString is called on them.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("slotID = ");
            os.print(this.slotID.toString());
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("portID = ");
            os.print(this.portID.toString());
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("svlanList = ");
            this.svlanList.print(os, indent + 2);
            os.println();
        }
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
}
