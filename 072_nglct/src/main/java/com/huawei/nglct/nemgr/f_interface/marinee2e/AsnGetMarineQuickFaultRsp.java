/*
 * Models a response made of a shared result record, an integer run flag and a quick-fault info
 * list, encoded and decoded as one sequence through the fstru Encoder and Decoder. The nested
 * result and list objects encode and decode themselves inside the outer sequence, so serialize and
 * deserialize must visit the three members in the same order.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetMarineQuickFaultRsp implements FStruct
{
    /**
     * result and the list are created eagerly, so deserialize can fill them in place. runFlag
     * stays null until it is set or decoded, and print calls toString on it.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    public java.math.BigInteger runFlag;
    public AsnMarineQuickFaultInfoList marineQuickFaultInfoList = new AsnMarineQuickFaultInfoList();

    public AsnGetMarineQuickFaultRsp()
    {
    }

    public AsnGetMarineQuickFaultRsp(AsnGetMarineQuickFaultRsp arg)
    {
        // Builds new nested objects through their own copy constructors so the copy does not share
        // mutable state with arg, while the immutable runFlag is shared.
        this.result = new AsnSingleReturn(arg.result);
        this.runFlag = arg.runFlag;
        this.marineQuickFaultInfoList = new AsnMarineQuickFaultInfoList(arg.marineQuickFaultInfoList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        enc.serializeInteger(this.runFlag);
        this.marineQuickFaultInfoList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.runFlag = dec.deserializeInteger();
        this.marineQuickFaultInfoList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("result");
        os.print(" = ");
        // Nested values print with indent+2. Their own field lines therefore sit two columns
        // further in than this block's, and their closing brace lines up with this block's field
        // names.
        this.result.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("runFlag");
        os.print(" = ");
        os.print(runFlag.toString());
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("marineQuickFaultInfoList");
        os.print(" = ");
        this.marineQuickFaultInfoList.print(os, indent+2);
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

}
