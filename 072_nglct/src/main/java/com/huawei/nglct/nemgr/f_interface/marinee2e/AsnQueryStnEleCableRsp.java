/*
 * A response message that joins an AsnSingleReturn status and an AsnStnEleCable record into one
 * sequence, status first. Each member encodes, decodes and prints itself. This class only opens
 * and closes the enclosing sequence around them and adds field labels when printing.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询站点与海缆绑定关系响应消息:
 * <br>AsnSingleReturn result;
 * <br>AsnStnEleCable stnEleCable;
 */
@Deprecated
@SuppressWarnings({"checkstyle:TypeName", "all"})
public class AsnQueryStnEleCableRsp implements FStruct
{
    // Both members are built here because deserialize fills the existing objects. Leaving either
    // one null would make deserialize or print throw NullPointerException.
    public AsnQueryStnEleCableRsp()
    {
        this.result      = new AsnSingleReturn();
        this.stnEleCable = new AsnStnEleCable();
    }

    // Builds fresh member objects from arg's members through their copy constructors, rather than
    // sharing arg's instances.
    public AsnQueryStnEleCableRsp(AsnQueryStnEleCableRsp arg)
    {
        this.result      = new AsnSingleReturn(arg.result);
        this.stnEleCable = new AsnStnEleCable(arg.stnEleCable);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        stnEleCable.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        // Reads result before stnEleCable, matching the write order in serialize. The two methods
        // must change together.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        stnEleCable.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("stnEleCable = ");
        stnEleCable.print(os, indent + 2);
        os.println();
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

    public AsnSingleReturn result;

    public AsnStnEleCable stnEleCable;
}
