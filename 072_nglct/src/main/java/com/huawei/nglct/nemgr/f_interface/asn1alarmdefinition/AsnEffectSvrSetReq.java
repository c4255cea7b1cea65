/*
 * Holds a request that sets effect-service values: a user number, an optional progress record, a
 * board slot list and a list of effect-service entries, all encoded as one sequence. serialize and
 * deserialize share one field order. progress is written under implicit tag (2, 0) only when it is
 * non-null, and it is read only when the decoder does not report it as an absent optional. print
 * dumps the same fields as indented text and leaves progress out when it is null.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlotList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEffectSvrSetReq implements FStruct
{
    public int userID;
    /**
     * null means the optional progress is left out of both the encoding and the dump.
     */
    public AsnAlmProgress progress = null;
    public AsnNESlotList brdList = new AsnNESlotList();
    public AsnEventEffectSvrSeqOf effectSvrList = new AsnEventEffectSvrSeqOf();

    public AsnEffectSvrSetReq()
    {
        return;
    }

    /**
     * Builds new objects for progress, brdList and effectSvrList from the source's values instead
     * of reusing the source's fields.
     */
    public AsnEffectSvrSetReq(AsnEffectSvrSetReq arg)
    {
        userID = arg.userID;
        progress = new AsnAlmProgress(arg.progress);
        brdList = new AsnNESlotList(arg.brdList);
        effectSvrList = new AsnEventEffectSvrSeqOf(arg.effectSvrList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The returned sequence number must reach finishedBy after both lists have been written.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);

        if (progress != null)
        {
            // This is the same tag that deserialize checks, so changing it on one side alone would
            // stop progress from being decoded.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }

        brdList.serialize(enc);
        effectSvrList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeIntegerAsInt();

        // When isNextOptional returns true, no progress object is created and the field keeps its
        // current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }

        // brdList and then effectSvrList are read in the order serialize wrote them, each into its
        // existing object.
        brdList.deserialize(dec);
        effectSvrList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnEffectSvrSetReq --");
        os.println('{' + " -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("userID = "); os.print(userID); os.println(',');

        if (progress != null)
        {
            for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
            os.print("progress = "); progress.print(os, indent + 2);
        }
        // This comma is printed even when progress is null; because userID's line already ends
        // with a comma, the output then has a line holding only ",".
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("brdList = ");
        brdList.print(os, indent + 2); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){os.print(' ');}
        os.print("effectSvrList = ");
        effectSvrList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++){os.print(' ');} os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
