/*
 * A request message carrying userID and eleCableID as two BigIntegers. They are encoded as one
 * sequence in that order and read back in the same order. print renders them as an indented block,
 * and the copy constructor duplicates both values.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *查询站点与海缆绑定关系请求消息
 *int userID;
 *int eleCableID;
 */
@SuppressWarnings({"checkstyle:TypeName", "all"})
@Deprecated
public class AsnQueryStnEleCableReq implements FStruct
{
    public AsnQueryStnEleCableReq()
    {
    }

    // Shares the BigInteger references. That is enough because BigInteger is immutable.
    public AsnQueryStnEleCableReq(AsnQueryStnEleCableReq arg)
    {
        userID = arg.userID;
        eleCableID = arg.eleCableID;
    }

    // Both fields must be non-null, since toString is called on each. At indent 0 the output is
    // the header line, two field lines indented by two spaces with a comma after the first, and
    // then an unindented brace with no trailing newline.
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("eleCableID = ");
        os.print(eleCableID.toString());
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

    // Fields are read in the order serialize writes them. Changing the order on one side only
    // would assign each value to the wrong field.
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        eleCableID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(eleCableID);
        enc.finishedBy(seq_nr);
    }

    /**
     * 用户ID.
     */
    public BigInteger userID;

    /**
     * 电缆id.
     */
    public BigInteger eleCableID;
}
