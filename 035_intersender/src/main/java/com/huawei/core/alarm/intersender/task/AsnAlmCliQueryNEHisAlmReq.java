/*
 * Carries a user ID, an optional progress value and an NE ID, encoded and decoded as one sequence
 * in that field order. Progress travels under implicit tag (2, 0) and is written only when it is
 * non-null. deserialize reads it only when isNextOptional returns false for that tag.
 */
package com.huawei.core.alarm.intersender.task;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAlmCliQueryNEHisAlmReq
    implements FStruct
{
    public BigInteger userID;

    public AsnAlmProgress progress = null;

    public BigInteger neID;

    /** <构造函数> */
    public AsnAlmCliQueryNEHisAlmReq()
    {}

    /** <构造函数> */
    public AsnAlmCliQueryNEHisAlmReq(AsnAlmCliQueryNEHisAlmReq arg)
    {
        // userID and neID share the source's BigInteger objects, which are immutable.
        userID = arg.userID;
        // A source without progress is copied with progress left null.
        progress = arg.progress == null ? null : new AsnAlmProgress(arg.progress);
        neID = arg.neID;
    }

    /** 编码 */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        if (progress != null)
        {
            // The implicit tag is set immediately before progress serializes, and deserialize sets
            // the same tag before reading, so both sides agree on it.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }
        enc.serializeInteger(neID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        // When the optional element is absent, progress keeps its previous value, which is null
        // for a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }
        neID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /** 打印 */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');

        if (progress != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("progress = ");
            progress.print(os, indent + 2);
        }
        // The comma after the progress line is printed even when progress is absent.
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
