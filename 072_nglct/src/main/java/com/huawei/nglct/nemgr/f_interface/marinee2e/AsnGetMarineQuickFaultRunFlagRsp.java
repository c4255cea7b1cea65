/*
 * Models a response pairing a shared result record with an integer run flag as one encoded
 * sequence. serialize and deserialize visit result first and runFlag second. print renders the
 * pair as an indented block and delegates the nested result to its own print.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetMarineQuickFaultRunFlagRsp implements FStruct
{
    /**
     * Created eagerly so deserialize can decode into it in place. runFlag has no initializer and
     * remains null until it is assigned.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    public java.math.BigInteger runFlag;

    public AsnGetMarineQuickFaultRunFlagRsp()
    {
    }

    public AsnGetMarineQuickFaultRunFlagRsp(AsnGetMarineQuickFaultRunFlagRsp arg)
    {
        // The copy gets its own result object, made by the nested copy constructor, and shares the
        // immutable runFlag.
        this.result = new AsnSingleReturn(arg.result);
        this.runFlag = arg.runFlag;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        // result encodes itself within this sequence before runFlag, and deserialize reads it back
        // at the same position.
        this.result.serialize(enc);
        enc.serializeInteger(this.runFlag);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        this.runFlag = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("result");
        os.print(" = ");
        // For indent 0 the nested result is printed with indent 2, so its fields start at column 4
        // and its closing brace at column 2.
        this.result.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("runFlag");
        os.print(" = ");
        os.print(runFlag.toString());
        os.println();
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

}
