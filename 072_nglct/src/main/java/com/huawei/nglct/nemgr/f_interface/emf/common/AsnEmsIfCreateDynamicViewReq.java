/*
 * Holds the fields of a create-dynamic-view request and converts them to and from an encoded
 * SEQUENCE through the Encoder and Decoder passed in, plus an indented text dump. The first eight
 * fields are always written and read in declaration order. The last eight are optional: each is
 * written only when it differs from its -1 or null default, marked with its own implicit tag, (2,
 * 0) through (2, 7). serialize and deserialize must keep the same field order and tag numbers, or
 * an encoded request cannot be read back. print walks the same fields and nests oRootSubmap's dump
 * two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnEmsIfCreateDynamicViewReq implements FStruct
{

    /**
     * iUserID through iDisplayMode are mandatory: they are encoded and decoded unconditionally,
     * and the two byte-array ones among them start null until set.
     */
    public int iUserID;

    public int iParentViewID;

    public byte[] szViewLabel;

    public int iViewType;

    public int iCreateType;

    public int iProcID;

    public byte[] szTopoTreeSubMapID;

    public int iDisplayMode;

    /**
     * For this and each later int field, -1 means absent: serialize omits the element and print
     * skips its name and value, so -1 itself can never be sent as a real value.
     */
    public int iViewID = -1;

    public int iBaseViewID = -1;

    /**
     * For this object field and the two byte arrays below, null means absent, with the same effect
     * that -1 has for the int fields.
     */
    public AsnSubmapTab oRootSubmap = null;

    public int iFilterTree = -1;

    public int iIsFix = -1;

    public int iDmProc = -1;

    public byte[] szComment = null;

    public byte[] szSubmapBackgroud = null;

    public AsnEmsIfCreateDynamicViewReq()
    {
    }

    /**
     * Deep copy. It throws NullPointerException if arg is null, or if arg.szViewLabel or
     * arg.szTopoTreeSubMapID is null. Absent optional object and byte-array fields stay null in
     * the copy.
     */
    public AsnEmsIfCreateDynamicViewReq(AsnEmsIfCreateDynamicViewReq arg)
    {
        iUserID = arg.iUserID;
        iParentViewID = arg.iParentViewID;
        szViewLabel = new byte[arg.szViewLabel.length];
        System.arraycopy(arg.szViewLabel, 0, szViewLabel, 0, arg.szViewLabel.length);
        iViewType = arg.iViewType;
        iCreateType = arg.iCreateType;
        iProcID = arg.iProcID;
        szTopoTreeSubMapID = new byte[arg.szTopoTreeSubMapID.length];
        System.arraycopy(arg.szTopoTreeSubMapID, 0, szTopoTreeSubMapID, 0, arg.szTopoTreeSubMapID.length);
        iDisplayMode = arg.iDisplayMode;
        iViewID = arg.iViewID;
        iBaseViewID = arg.iBaseViewID;
        if (arg.oRootSubmap != null)
        {
            oRootSubmap = new AsnSubmapTab(arg.oRootSubmap);
        }
        iFilterTree = arg.iFilterTree;
        iIsFix = arg.iIsFix;
        iDmProc = arg.iDmProc;
        if (arg.szComment != null)
        {
            szComment = new byte[arg.szComment.length];
            System.arraycopy(arg.szComment, 0, szComment, 0, arg.szComment.length);
        }
        if (arg.szSubmapBackgroud != null)
        {
            szSubmapBackgroud = new byte[arg.szSubmapBackgroud.length];
            System.arraycopy(arg.szSubmapBackgroud, 0, szSubmapBackgroud, 0, arg.szSubmapBackgroud.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr;
        // serializeSequence returns a marker that finishedBy takes at the end to close this
        // SEQUENCE; nested calls such as oRootSubmap.serialize open and close their own elements
        // inside it.
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeInteger(iParentViewID);
        enc.serializeOctetString(szViewLabel);
        enc.serializeInteger(iViewType);
        enc.serializeInteger(iCreateType);
        enc.serializeInteger(iProcID);
        enc.serializeOctetString(szTopoTreeSubMapID);
        enc.serializeInteger(iDisplayMode);
        if (iViewID != -1)
        {
            // setNextImplicit applies the tag to the next element only, so it must come right
            // before the matching serialize call; the tag numbers run 0 to 7 in field order and
            // must match those in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(iViewID);
        }
        if (iBaseViewID != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(iBaseViewID);
        }
        if (oRootSubmap != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            oRootSubmap.serialize(enc);
        }
        if (iFilterTree != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(iFilterTree);
        }
        if (iIsFix != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(iIsFix);
        }
        if (iDmProc != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(iDmProc);
        }
        if (szComment != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(szComment);
        }
        if (szSubmapBackgroud != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(szSubmapBackgroud);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr;
        // Reads in exactly the order serialize writes, and each mandatory field overwrites
        // whatever this object held before.
        seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        iParentViewID = dec.deserializeIntegerAsInt();
        szViewLabel = dec.deserializeOctetString();
        iViewType = dec.deserializeIntegerAsInt();
        iCreateType = dec.deserializeIntegerAsInt();
        iProcID = dec.deserializeIntegerAsInt();
        szTopoTreeSubMapID = dec.deserializeOctetString();
        iDisplayMode = dec.deserializeIntegerAsInt();
        // When isNextOptional reports true for this tag the element is skipped and the field keeps
        // its current value, which is -1 or null on a fresh instance but whatever was there before
        // on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            iViewID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            iBaseViewID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            // An AsnSubmapTab is created only when its tagged element is present, so on a fresh
            // instance an absent root submap stays null.
            oRootSubmap = new AsnSubmapTab();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            oRootSubmap.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            iFilterTree = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            iIsFix = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            iDmProc = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            szComment = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            szSubmapBackgroud = dec.deserializeOctetString();
        }
        // Closes the SEQUENCE opened at the start; here its result is not examined, unlike the
        // loop in AsnEmsIfCreateFrameSeqOf.deserialize.
        dec.finishedBy(seq_nr);
    }

    /**
     * Dumps from indent 0, so field lines start two spaces in and the closing brace sits at column
     * 0.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * The two header lines get no indent of their own, because a parent calls this right after
     * printing its own "name = " prefix. Each field line gets indent + 2 spaces, and the closing
     * brace gets indent spaces with no newline after it; for example, indent 2 puts fields at 4
     * spaces and the brace at 2.
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("-- asn file name: AsnEmsIfCreateDynamicViewReq --");
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iParentViewID = ");
        os.print(iParentViewID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("szViewLabel = ");
        try
        {
            // Byte arrays are written through FormatedOutputStream, and an IOException prints a
            // placeholder instead of propagating, so print declares no checked exception.
            new FormatedOutputStream(os).write(szViewLabel);
        }
        catch (java.io.IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iViewType = ");
        os.print(iViewType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iCreateType = ");
        os.print(iCreateType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iProcID = ");
        os.print(iProcID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("szTopoTreeSubMapID = ");
        try
        {
            new FormatedOutputStream(os).write(szTopoTreeSubMapID);
        }
        catch (java.io.IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDisplayMode = ");
        os.print(iDisplayMode);
        os.println(',');
        // When an optional field is absent its name and value are not printed, but the comma line
        // after it still is.
        if (iViewID != -1)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("iViewID = ");
            os.print(iViewID);
        }
        os.println(',');
        if (iBaseViewID != -1)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("iBaseViewID = ");
            os.print(iBaseViewID);
        }
        os.println(',');
        if (oRootSubmap != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("oRootSubmap = ");
            // The nested submap is printed at indent + 2, so its own fields line up two spaces
            // deeper than the fields of this request.
            oRootSubmap.print(os, indent + 2);
        }
        os.println(',');
        if (iFilterTree != -1)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("iFilterTree = ");
            os.print(iFilterTree);
        }
        os.println(',');
        if (iIsFix != -1)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("iIsFix = ");
            os.print(iIsFix);
        }
        os.println(',');
        if (iDmProc != -1)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("iDmProc = ");
            os.print(iDmProc);
        }
        os.println(',');
        if (szComment != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("szComment = ");
            try
            {
                new FormatedOutputStream(os).write(szComment);
            }
            catch (java.io.IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if (szSubmapBackgroud != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("szSubmapBackgroud = ");
            try
            {
                new FormatedOutputStream(os).write(szSubmapBackgroud);
            }
            catch (java.io.IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // The last field ends with a plain newline rather than a comma.
        os.println();
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
}
