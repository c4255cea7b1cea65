/*
 * Pairs an AsnfbKey in monObjID with an integer missionID, encoded as one SEQUENCE with the key
 * first. print shows both as indented "name = value" lines.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnfbKey;

import java.math.BigInteger;

@Deprecated
public class AsnPfmAck
    implements net.quarania.fstru.FStruct
{
    public AsnfbKey monObjID;
    public BigInteger missionID;

    public AsnPfmAck()
    {
        // Only the key is created here. missionID stays null until deserialize or a caller sets
        // it, and print throws a NullPointerException while it is null.
        monObjID = new AsnfbKey();
    }

    public AsnPfmAck(AsnPfmAck arg)
    {
        // The key is copied through its own copy constructor, while the BigInteger reference is
        // simply shared.
        monObjID = new AsnfbKey(arg.monObjID);
        missionID = arg.missionID;
    }

    public void serialize(net.quarania.fstru.Encoder enc)
        throws net.quarania.fstru.FStruException
    {
        // The key is written before missionID, and deserialize reads them back in exactly this
        // order.
        int seq_nr = enc.serializeSequence();
        monObjID.serialize(enc);
        enc.serializeInteger(missionID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        monObjID.deserialize(dec);
        missionID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("monObjID = ");
        monObjID.print(os, indent + 2);
        os.println(',');
        for (int ii=0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("missionID = ");
        // missionID is printed in decimal.
        os.print(missionID.toString());
        os.println();
        for (int ii=0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
}
