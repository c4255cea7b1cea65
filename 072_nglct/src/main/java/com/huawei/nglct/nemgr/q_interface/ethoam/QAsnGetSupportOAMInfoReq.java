/*
 * Holds a request of two BigInteger values, neID and slotID, and encodes or decodes them as one
 * sequence, neID first. Neither is optional, and there is no nested structure.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetSupportOAMInfoReq implements FStruct {

    public QAsnGetSupportOAMInfoReq() {

    }

    /**
     * Both values are copied by reference, which is harmless because BigInteger is immutable.
     */
    public QAsnGetSupportOAMInfoReq(QAsnGetSupportOAMInfoReq arg) {
        neID = arg.neID;
        slotID = arg.slotID;
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        slotID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * slotID is the last field, so its line ends without a comma; both fields must be non-null,
     * since toString is called on them.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("slotID = ");
        os.print(slotID.toString());
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }

    public BigInteger neID;
    public BigInteger slotID;
}
