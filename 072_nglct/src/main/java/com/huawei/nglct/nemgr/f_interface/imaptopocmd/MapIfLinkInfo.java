/*
 * Carries one link record of ten fields, a mix of integers and octet strings, through the FStruct
 * encoder and decoder as a single untagged sequence, and prints it in indented form. serialize,
 * deserialize and print all walk the fields in one fixed order. The two codec methods must keep
 * that order in step, because the fields have no tags of their own and are matched by position
 * alone. MapIfSyncLincReq keeps lists of these records and calls the same methods on each element.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class MapIfLinkInfo
    implements FStruct
{
    /**
     * The integer and byte-array fields are public and start null. The copy constructor and print
     * read them without null checks, so they must be set first.
     */
    public BigInteger devType;
    public BigInteger subType;
    public BigInteger linkID;
    public byte[] tLinkType;
    public byte[] label;
    public BigInteger tLeftPointType;
    public byte[] tLeftPointID;
    public BigInteger tRightPointType;
    public byte[] tRightPointID;
    public byte[] comment;

    /**
     * This default constructor requires all the attributes to be manualy set after creation.
     */
    public MapIfLinkInfo()
    {
    }

    /**
     * This is a 'copy' constructor building this class using the values from 'arg' record.
     * @param arg source record
     */
    public MapIfLinkInfo(MapIfLinkInfo arg)
    {
        this.devType = arg.devType;
        this.subType = arg.subType;
        this.linkID = arg.linkID;
        // Each of the five byte arrays is cloned into a new array of the same length, so the copy
        // owns its bytes. The BigInteger fields are shared references, which is harmless because
        // BigInteger is immutable. Any null array in arg makes .length throw NullPointerException.
        this.tLinkType = new byte[arg.tLinkType.length];
        System.arraycopy(arg.tLinkType, 0, this.tLinkType, 0, arg.tLinkType.length);
        this.label = new byte[arg.label.length];
        System.arraycopy(arg.label, 0, this.label, 0, arg.label.length);
        this.tLeftPointType = arg.tLeftPointType;
        this.tLeftPointID = new byte[arg.tLeftPointID.length];
        System.arraycopy(arg.tLeftPointID, 0, this.tLeftPointID, 0, arg.tLeftPointID.length);
        this.tRightPointType = arg.tRightPointType;
        this.tRightPointID = new byte[arg.tRightPointID.length];
        System.arraycopy(arg.tRightPointID, 0, this.tRightPointID, 0, arg.tRightPointID.length);
        this.comment = new byte[arg.comment.length];
        System.arraycopy(arg.comment, 0, this.comment, 0, arg.comment.length);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The order of these calls is the wire order. Adding or moving a field here needs the same
        // change in deserialize, or every later field is read into the wrong member.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(devType);
        enc.serializeInteger(subType);
        enc.serializeInteger(linkID);
        enc.serializeOctetString(tLinkType);
        enc.serializeOctetString(label);
        enc.serializeInteger(tLeftPointType);
        enc.serializeOctetString(tLeftPointID);
        enc.serializeInteger(tRightPointType);
        enc.serializeOctetString(tRightPointID);
        enc.serializeOctetString(comment);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Reads back in exactly the order serialize wrote. Each assignment replaces the field
        // outright, so a reused instance keeps nothing of its earlier contents.
        int seq_nr = dec.deserializeSequence();
        this.devType = dec.deserializeInteger();
        this.subType = dec.deserializeInteger();
        this.linkID = dec.deserializeInteger();
        this.tLinkType = dec.deserializeOctetString();
        this.label = dec.deserializeOctetString();
        this.tLeftPointType = dec.deserializeInteger();
        this.tLeftPointID = dec.deserializeOctetString();
        this.tRightPointType = dec.deserializeInteger();
        this.tRightPointID = dec.deserializeOctetString();
        this.comment = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field gets its own line, padded by indent plus two spaces and ending in a comma. The
     * exception is comment, which comes last and ends in a plain newline before the closing brace.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("devType = ");
        os.print(this.devType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("subType = ");
        os.print(this.subType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("linkID = ");
        os.print(this.linkID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("tLinkType = ");
        // A failed write to FormatedOutputStream is not passed on. The placeholder text is printed
        // in its place, and printing goes on with the next field.
        try
        {
            (new FormatedOutputStream(os)).write(this.tLinkType);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("label = ");
        try
        {
            (new FormatedOutputStream(os)).write(this.label);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("tLeftPointType = ");
        os.print(this.tLeftPointType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("tLeftPointID = ");
        try
        {
            (new FormatedOutputStream(os)).write(this.tLeftPointID);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("tRightPointType = ");
        os.print(this.tRightPointType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("tRightPointID = ");
        try
        {
            (new FormatedOutputStream(os)).write(this.tRightPointID);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("comment = ");
        try
        {
            (new FormatedOutputStream(os)).write(this.comment);
        }
        catch (IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
