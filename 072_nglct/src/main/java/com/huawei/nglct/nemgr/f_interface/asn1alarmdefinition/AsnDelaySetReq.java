/*
 * Holds a request made of a user number, an optional progress record and a delay list, and encodes
 * and decodes it as one sequence. serialize and deserialize must visit the fields in the same
 * order: userID, then progress under tag (2, 0) only when it is present, then delayList. The
 * decoder reads by position, so a change to that order on one side alone breaks the other. print
 * writes an indented text dump and nests each member object's own print output inside it.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelaySetReq implements FStruct
{
    public int userID;
    /**
     * Optional member: null means it is left out of both the encoding and the printed dump.
     */
    public AsnAlmProgress progress = null;
    public AsnDelayList delayList = new AsnDelayList();

    public AsnDelaySetReq()
    {
        return;
    }

    /**
     * Builds new delayList and progress objects from the source's values rather than sharing the
     * source's objects.
     */
    public AsnDelaySetReq(AsnDelaySetReq arg)
    {
        userID = arg.userID;
        // Copies progress only when the source holds one, so a null progress stays null.
        progress = arg.progress == null ? null : new AsnAlmProgress(arg.progress);
        delayList = new AsnDelayList(arg.delayList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number identifies the open sequence and must be passed to finishedBy once
        // every field is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);

        if (progress != null)
        {
            // This implicit tag must equal the one deserialize passes to isNextOptional and
            // setNextImplicit, or progress would not be recognised when read back.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            progress.serialize(enc);
        }

        delayList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeIntegerAsInt();

        // progress is decoded only when isNextOptional returns false for tag (2, 0); otherwise the
        // field keeps its current value, which is null on a freshly built object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            progress = new AsnAlmProgress();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            progress.deserialize(dec);
        }

        // delayList is decoded into the list object the field already holds, not into a new one.
        delayList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnDelaySetReq --");
        os.println('{' + " -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("userID = ");
        os.print(userID);
        os.println(',');

        if (progress != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("progress = ");
            progress.print(os, indent + 2);
        }

        // This comma is printed whether or not progress was, so with no progress the line "userID
        // = n," is followed by a line holding only ",".
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("delayList = ");
        delayList.print(os, indent + 2);

        os.println();

        // The closing brace sits at the caller's indent and fields sit two spaces deeper; with
        // indent 0, fields start at column 2 and "}" at column 0, with no newline after it.
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
