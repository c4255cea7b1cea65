/*
 * Encodes, decodes, copies and prints an equipment room record. The name and the two nested lists
 * are written on every call, and the nine members after them only when non-null. serialize and
 * deserialize walk the members in the same order and use tags [2,0] to [2,8] for the nullable
 * ones, so the two must change together. print renders the same members as an indented block, and
 * toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE written in field order; the optional fields (null when absent) carry context tags [2,n].
 */
public class QAsnEquipmentRoomInfo implements FStruct
{
    /**
     * The name has no initializer, so it is null on a new instance until it is set or decoded.
     */
    public byte[] name;
    /**
     * Both nested lists start as new empty objects and are encoded on every serialize call.
     */
    public QAsnEquipmentRoomInfoSeqOf containedCabinetList = new QAsnEquipmentRoomInfoSeqOf();
    public QAsnEquipmentRoomInfoSeqOf1 containedNMManagerList = new QAsnEquipmentRoomInfoSeqOf1();
    /**
     * Null means absent; each non-null member is written under its own tag, from [2,0] for
     * siteName up to [2,8] for memo.
     */
    public byte[] siteName = null;
    public byte[] country = null;
    public byte[] province = null;
    public byte[] city = null;
    public byte[] location = null;
    public Integer cableArrange = null;
    public Integer haveFloor = null;
    public Integer floorHeight = null;
    public byte[] memo = null;

    /**
     * Leaves name and every nullable member null, with both lists empty.
     */
    public QAsnEquipmentRoomInfo()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public QAsnEquipmentRoomInfo(QAsnEquipmentRoomInfo arg)
    {
        // Copies name into a new array of the same length, so later changes to arg.name do not
        // show through.
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        // The nested lists get new objects built by their own copy constructors.
        containedCabinetList = new QAsnEquipmentRoomInfoSeqOf(arg.containedCabinetList);
        containedNMManagerList = new QAsnEquipmentRoomInfoSeqOf1(arg.containedNMManagerList);
        // Optional arrays are copied only when present; absent ones stay null.
        if (arg.siteName != null)
        {
            siteName = new byte[arg.siteName.length];
            System.arraycopy(arg.siteName, 0, siteName, 0, arg.siteName.length);
        }
        if (arg.country != null)
        {
            country = new byte[arg.country.length];
            System.arraycopy(arg.country, 0, country, 0, arg.country.length);
        }
        if (arg.province != null)
        {
            province = new byte[arg.province.length];
            System.arraycopy(arg.province, 0, province, 0, arg.province.length);
        }
        if (arg.city != null)
        {
            city = new byte[arg.city.length];
            System.arraycopy(arg.city, 0, city, 0, arg.city.length);
        }
        if (arg.location != null)
        {
            location = new byte[arg.location.length];
            System.arraycopy(arg.location, 0, location, 0, arg.location.length);
        }
        // Integer values are immutable, so assigning the reference is enough to keep the copy
        // independent.
        cableArrange = arg.cableArrange;
        haveFloor = arg.haveFloor;
        floorHeight = arg.floorHeight;
        if (arg.memo != null)
        {
            memo = new byte[arg.memo.length];
            System.arraycopy(arg.memo, 0, memo, 0, arg.memo.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(name);
        containedCabinetList.serialize(enc);
        containedNMManagerList.serialize(enc);
        if (siteName != null)
        {
            // setNextImplicit applies to the item written next, so it comes directly before the
            // value it retags.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(siteName);
        }
        if (country != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(country);
        }
        if (province != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(province);
        }
        if (city != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(city);
        }
        if (location != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(location);
        }
        if (cableArrange != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            // The Integer members are unboxed with intValue and go through the int overload of
            // serializeInteger.
            enc.serializeInteger(cableArrange.intValue());
        }
        if (haveFloor != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(haveFloor.intValue());
        }
        if (floorHeight != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(floorHeight.intValue());
        }
        if (memo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeOctetString(memo);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Mandatory members are read without a presence check, straight into name and the two
        // existing list objects.
        name = dec.deserializeOctetString();
        containedCabinetList.deserialize(dec);
        containedNMManagerList.deserialize(dec);
        // Each later member is decoded only when isNextOptional returns false for its tag; when it
        // returns true the field keeps its current value, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            siteName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            country = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            province = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            city = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            location = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            // The three integer members are filled by deserializeIntegerAsInt, in tag order [2,5],
            // [2,6], [2,7].
            cableArrange = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            haveFloor = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            floorHeight = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            memo = dec.deserializeOctetString();
        }
        // Closes the sequence opened at the start, using the same number.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Tracks whether a member has been printed. It is cleared right after the header because
        // name is always printed, so every later member is preceded by a comma and line break.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("name = ");
        // Byte-array members are rendered through FStruFormat.convertToString rather than printed
        // as arrays.
        os.print(FStruFormat.convertToString(name));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("containedCabinetList = ");
        // The nested lists print two spaces deeper than this block.
        containedCabinetList.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("containedNMManagerList = ");
        containedNMManagerList.print(os, indent + 2);
        // Absent members print nothing at all, not even a placeholder.
        if (siteName != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("siteName = ");
            os.print(FStruFormat.convertToString(siteName));
        }
        if (country != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("country = ");
            os.print(FStruFormat.convertToString(country));
        }
        if (province != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("province = ");
            os.print(FStruFormat.convertToString(province));
        }
        if (city != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("city = ");
            os.print(FStruFormat.convertToString(city));
        }
        if (location != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("location = ");
            os.print(FStruFormat.convertToString(location));
        }
        if (cableArrange != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("cableArrange = ");
            // Integer members print through print(Object), which gives their decimal string.
            os.print(cableArrange);
        }
        if (haveFloor != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("haveFloor = ");
            os.print(haveFloor);
        }
        if (floorHeight != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("floorHeight = ");
            os.print(floorHeight);
        }
        if (memo != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("memo = ");
            os.print(FStruFormat.convertToString(memo));
        }
        // Ends the last member's line before the closing brace, so the last member gets no
        // trailing comma.
        if (!nonePrinted)
        {
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        // At indent 0 with only siteName set, the output is the header, then '  name = ...,', the
        // two list entries each ending in a comma, '  siteName = ...', and '}' in column 0.
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Captures print at indent 0 in memory; closing the stream flushes it, and the bytes are
     * turned into text with the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
