/*
 * Carries an integer userID and an AsnfbKey in monObjID as one SEQUENCE. userID is encoded before
 * the key, and decoding reads them back in the same order. print writes both fields as indented
 * "name = value" lines.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnfbKey;

import java.math.BigInteger;

@Deprecated
public class AsnPfmGetEvtIDListReq
    implements net.quarania.fstru.FStruct
{
    public BigInteger userID;
    public AsnfbKey monObjID;

    public AsnPfmGetEvtIDListReq()
    {
        // userID is left null. It must be set before print, which calls toString on it, and before
        // serialize.
        monObjID = new AsnfbKey();
    }

    public AsnPfmGetEvtIDListReq(AsnPfmGetEvtIDListReq arg)
    {
        // The BigInteger reference is shared, while the key gets its own copy.
        userID = arg.userID;
        monObjID = new AsnfbKey(arg.monObjID);
    }

    public void serialize(net.quarania.fstru.Encoder enc)
        throws net.quarania.fstru.FStruException
    {
        // userID leads on the wire. Swapping these two calls without also swapping the reads in
        // deserialize would decode the key's data as the integer.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        monObjID.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec)
        throws net.quarania.fstru.FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        monObjID.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        // userID is printed in decimal, followed by a comma because monObjID comes next.
        os.print(userID.toString());
        os.println(',');
        for (int ii=0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("monObjID = ");
        monObjID.print(os, indent + 2);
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
