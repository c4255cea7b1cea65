/*
 * Reports the state of one topology link: a required link ID plus six optional parts, namely a
 * view ID list, a topology status and four port states. Each optional part is encoded only when it
 * is set, under its own implicit tag built from (2, 1) through (2, 6). deserialize probes for each
 * tag with isNextOptional in the same order before reading it, so the tag numbers and their order
 * must match between the two methods. An unset part is null for the two objects and -1 for the
 * four ints, both when encoding and when printing.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * <ul>
 * <li>Description: Topology link state information</li>
 * </ul>
 */
@Deprecated
@SuppressWarnings({ "unused", "PMD.AvoidThrowingRawExceptionTypes", "PMD.AvoidCatchingThrowable", "PMD.AssignmentInOperand" })
public class AsnMapLinkStatus implements FStruct
{

    // Topology Link ID
    public byte[] strLinkID;

    // View ID list
    public AsnMapLinkStatusSeqOf lstViewID = null;

    // Topology status
    public AsnTopoStatus oStatus = null;

    // Left port physical state, -1 when absent
    public int iLeftPortStatus = -1;

    // Right port physical state, -1 when absent
    public int iRightPortStatus = -1;

    // Left port logical state, -1 when absent
    public int iLeftPortServiceStatus = -1;

    // Right port logical state, -1 when absent
    public int iRightPortServiceStatus = -1;

    // Starts with every optional part unset, so a fresh object with only strLinkID filled encodes
    // just the link ID.
    public AsnMapLinkStatus()
    {
        // NONE
    }

    // Copy constructor
    public AsnMapLinkStatus(AsnMapLinkStatus arg)
    {
        // The link ID bytes are copied into a new array, so the copy does not share that array
        // with the argument; the port ints are copied by value.
        this.strLinkID = new byte[arg.strLinkID.length];
        System.arraycopy(arg.strLinkID, 0, this.strLinkID, 0, arg.strLinkID.length);
        this.lstViewID = new AsnMapLinkStatusSeqOf(arg.lstViewID);
        this.oStatus = new AsnTopoStatus(arg.oStatus);
        this.iLeftPortStatus = arg.iLeftPortStatus;
        this.iRightPortStatus = arg.iRightPortStatus;
        this.iLeftPortServiceStatus = arg.iLeftPortServiceStatus;
        this.iRightPortServiceStatus = arg.iRightPortServiceStatus;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.strLinkID);
        if (this.lstViewID != null)
        {
            // setNextImplicit is called immediately before the element it applies to, so that the
            // next element is written under the given tag; the view ID list and the status
            // therefore go out under tags (2, 1) and (2, 2).
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.lstViewID.serialize(enc);
        }
        if (this.oStatus != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.oStatus.serialize(enc);
        }
        // Because -1 marks absence, a real state of -1 cannot be sent. For example,
        // iLeftPortStatus = -1 is skipped here, and a receiver decoding into a fresh object sees
        // the field as missing and leaves it at -1.
        if (this.iLeftPortStatus != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(this.iLeftPortStatus);
        }
        if (this.iRightPortStatus != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(this.iRightPortStatus);
        }
        if (this.iLeftPortServiceStatus != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(this.iLeftPortServiceStatus);
        }
        if (this.iRightPortServiceStatus != -1)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(this.iRightPortServiceStatus);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.strLinkID = dec.deserializeOctetString();
        // A false result from isNextOptional means the element with that tag is present. The same
        // tag is then set as implicit on the decoder so the body is read under it; absent parts
        // keep their earlier values.
        if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false)
        {
            this.lstViewID = new AsnMapLinkStatusSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.lstViewID.deserialize(dec);
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 2)) == false)
        {
            this.oStatus = new AsnTopoStatus();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.oStatus.deserialize(dec);
        }
        // Example: if only tags (2, 3) and (2, 6) arrive, iLeftPortStatus and
        // iRightPortServiceStatus get the decoded values, and the other two port fields stay -1 on
        // a fresh object.
        if (dec.isNextOptional(Decoder.buildTag(2, 3)) == false)
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.iLeftPortStatus = dec.deserializeIntegerAsInt();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 4)) == false)
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.iRightPortStatus = dec.deserializeIntegerAsInt();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 5)) == false)
        {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.iLeftPortServiceStatus = dec.deserializeIntegerAsInt();
        }
        if (dec.isNextOptional(Decoder.buildTag(2, 6)) == false)
        {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.iRightPortServiceStatus = dec.deserializeIntegerAsInt();
        }
        // Closes the sequence after all six probes have run in tag order.
        dec.finishedBy(seq_nr);
    }

    // Each optional part is printed only when set, using the same null and -1 tests as serialize;
    // nested objects are indented by indent + 2.
    public void print(PrintStream os, int indent)
    {
        int i;
        os.println("-- asn file name: AsnMapLinkStatus --");
        os.println("{ -- SEQUENCE --");
        for (i = 0; i < indent + 2; i++)
        {
            os.print(' ');
        }
        os.print("strLinkID = ");
        try
        {
            // If the formatter throws IOException, a placeholder text replaces the link ID bytes.
            new FormatedOutputStream(os).write(this.strLinkID);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        if (this.lstViewID != null)
        {
            for (i = 0; i < indent + 2; i++)
            {
                os.print(' ');
            }
            os.print("lstViewID = ");
            this.lstViewID.print(os, indent + 2);
        }
        os.println(',');
        if (this.oStatus != null)
        {
            for (i = 0; i < indent + 2; i++)
            {
                os.print(' ');
            }
            os.print("oStatus = ");
            this.oStatus.print(os, indent + 2);
        }
        os.println(',');
        if (this.iLeftPortStatus != -1)
        {
            for (i = 0; i < indent + 2; i++)
            {
                os.print(' ');
            }
            os.print("iLeftPortStatus = ");
            os.print(this.iLeftPortStatus);
        }
        os.println(',');
        if (this.iRightPortStatus != -1)
        {
            for (i = 0; i < indent + 2; i++)
            {
                os.print(' ');
            }
            os.print("iRightPortStatus = ");
            os.print(this.iRightPortStatus);
        }
        os.println(',');
        if (this.iLeftPortServiceStatus != -1)
        {
            for (i = 0; i < indent + 2; i++)
            {
                os.print(' ');
            }
            os.print("iLeftPortServiceStatus = ");
            os.print(this.iLeftPortServiceStatus);
        }
        os.println(',');
        if (this.iRightPortServiceStatus != -1)
        {
            for (i = 0; i < indent + 2; i++)
            {
                os.print(' ');
            }
            os.print("iRightPortServiceStatus = ");
            os.print(this.iRightPortServiceStatus);
        }
        os.println();
        for (i = 0; i < indent; i++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    // Prints at zero indentation.
    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

}
