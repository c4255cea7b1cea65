/*
 * Carries a single user ID, encoded as a one-element sequence and printed as a short indented
 * block.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetMarineQuickFaultRunFlagReq implements FStruct
{
    /**
     * null until it is set or decoded. serialize and print both read it, and print calls toString
     * on it.
     */
    public java.math.BigInteger userID;

    public AsnGetMarineQuickFaultRunFlagReq()
    {
    }

    public AsnGetMarineQuickFaultRunFlagReq(AsnGetMarineQuickFaultRunFlagReq arg)
    {
        this.userID = arg.userID;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        // The only element inside the sequence, so deserialize reads exactly one integer between
        // opening the sequence and finishedBy.
        enc.serializeInteger(this.userID);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("userID");
        os.print(" = ");
        os.print(userID.toString());
        // With a single field no comma follows it. The closing brace is indented by indent and has
        // no trailing newline, so a caller nesting this block writes its own separator.
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

}
