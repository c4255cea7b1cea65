/*
 * Encodes, decodes and prints a SEQUENCE of ten mandatory fields (integers, four octet strings and
 * the nested AsnTopoDevTypeInt) followed by four optional ones. serialize, deserialize and print
 * walk the fields in one fixed order. The optional fields are written only when non-null and read
 * only when the decoder finds them. iProtocol writes a bare integer through its own serialize, in
 * its place between the other mandatory fields. toString renders through print.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE written in field order; the optional fields (null when absent) carry context tags [2,n].
 */
public class AsnTopoDevType implements FStruct
{
    public BigInteger iDevSeriesID;
    public BigInteger iDevTypeID;
    public BigInteger iDevVersionID;
    /**
     * Created up front because deserialize decodes into this instance rather than making a new
     * one; setting it to null makes serialize, deserialize and print throw NullPointerException.
     */
    public AsnTopoDevTypeInt iProtocol = new AsnTopoDevTypeInt();
    public BigInteger iDaemoniProcID;
    public byte[] strDevSeriesName;
    public byte[] strDevTypeName;
    public byte[] strDevVersionName;
    public byte[] strDevSysOID;
    public BigInteger iUserCreateable;
    /**
     * The four optional fields start null, which means absent: serialize skips them and print
     * leaves them out.
     */
    public BigInteger iEnableUpdate = null;
    public byte[] strTreeName = null;
    public BigInteger iSupportZone = null;
    public BigInteger iExtAttr = null;

    public AsnTopoDevType()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnTopoDevType(AsnTopoDevType arg)
    {
        // BigInteger is immutable, so integer fields are shared by reference; only the arrays and
        // iProtocol get new objects.
        iDevSeriesID = arg.iDevSeriesID;
        iDevTypeID = arg.iDevTypeID;
        iDevVersionID = arg.iDevVersionID;
        iProtocol = new AsnTopoDevTypeInt(arg.iProtocol);
        iDaemoniProcID = arg.iDaemoniProcID;
        strDevSeriesName = new byte[arg.strDevSeriesName.length];
        System.arraycopy(arg.strDevSeriesName, 0, strDevSeriesName, 0, arg.strDevSeriesName.length);
        strDevTypeName = new byte[arg.strDevTypeName.length];
        System.arraycopy(arg.strDevTypeName, 0, strDevTypeName, 0, arg.strDevTypeName.length);
        strDevVersionName = new byte[arg.strDevVersionName.length];
        System.arraycopy(arg.strDevVersionName, 0, strDevVersionName, 0, arg.strDevVersionName.length);
        strDevSysOID = new byte[arg.strDevSysOID.length];
        System.arraycopy(arg.strDevSysOID, 0, strDevSysOID, 0, arg.strDevSysOID.length);
        iUserCreateable = arg.iUserCreateable;
        iEnableUpdate = arg.iEnableUpdate;
        // strTreeName is optional, so a null in arg stays null here instead of being copied.
        if (arg.strTreeName != null)
        {
            strTreeName = new byte[arg.strTreeName.length];
            System.arraycopy(arg.strTreeName, 0, strTreeName, 0, arg.strTreeName.length);
        }
        iSupportZone = arg.iSupportZone;
        iExtAttr = arg.iExtAttr;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number from serializeSequence is held until the final finishedBy, which closes the
        // SEQUENCE after any optional fields.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDevSeriesID);
        enc.serializeInteger(iDevTypeID);
        enc.serializeInteger(iDevVersionID);
        // The nested value is written inline between iDevVersionID and iDaemoniProcID; moving this
        // call changes the wire order that deserialize expects.
        iProtocol.serialize(enc);
        enc.serializeInteger(iDaemoniProcID);
        // The four octet strings follow iDaemoniProcID in this fixed order; deserialize reads them
        // back in the same order.
        enc.serializeOctetString(strDevSeriesName);
        enc.serializeOctetString(strDevTypeName);
        enc.serializeOctetString(strDevVersionName);
        enc.serializeOctetString(strDevSysOID);
        enc.serializeInteger(iUserCreateable);
        // Each present optional field gets tag [2,n], with n running 0 to 3, set by
        // setNextImplicit just before that value is written, so a reader can tell which fields are
        // there. For example, with only strTreeName and iExtAttr set, the sequence ends with the
        // [2,1] string and then the [2,3] integer.
        if (iEnableUpdate != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(iEnableUpdate);
        }
        if (strTreeName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(strTreeName);
        }
        if (iSupportZone != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(iSupportZone);
        }
        if (iExtAttr != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(iExtAttr);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Reads fields in the exact order serialize writes them; the mandatory ones come first and
        // are read unconditionally.
        int seq_nr = dec.deserializeSequence();
        iDevSeriesID = dec.deserializeInteger();
        iDevTypeID = dec.deserializeInteger();
        iDevVersionID = dec.deserializeInteger();
        iProtocol.deserialize(dec);
        iDaemoniProcID = dec.deserializeInteger();
        strDevSeriesName = dec.deserializeOctetString();
        strDevTypeName = dec.deserializeOctetString();
        strDevVersionName = dec.deserializeOctetString();
        strDevSysOID = dec.deserializeOctetString();
        iUserCreateable = dec.deserializeInteger();
        // For each optional tag in turn, the code reads the field only when isNextOptional returns
        // false for that tag, setting the tag as implicit first. Otherwise the field keeps its
        // current value, which is null on a fresh instance but not on one reused after an earlier
        // decode. The checks run in tag order 0 to 3, matching serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            iEnableUpdate = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            strTreeName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            iSupportZone = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            iExtAttr = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        // Each field line is indented indent + 2; nonePrinted turns false at the first field, so
        // every later field is preceded by a comma and newline that end the line before.
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDevSeriesID = ");
        os.print(iDevSeriesID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDevTypeID = ");
        os.print(iDevTypeID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDevVersionID = ");
        os.print(iDevVersionID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iProtocol = ");
        // The nested value prints only its number on the same line, for example 'iProtocol = 2,'.
        iProtocol.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDaemoniProcID = ");
        os.print(iDaemoniProcID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strDevSeriesName = ");
        os.print(FStruFormat.convertToString(strDevSeriesName));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strDevTypeName = ");
        os.print(FStruFormat.convertToString(strDevTypeName));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strDevVersionName = ");
        os.print(FStruFormat.convertToString(strDevVersionName));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strDevSysOID = ");
        os.print(FStruFormat.convertToString(strDevSysOID));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        // iUserCreateable gets no comma here, because the comma is written only if an optional
        // field follows. For example, with only iSupportZone set, the output runs '...
        // iUserCreateable = 1,' then '  iSupportZone = 0' and a newline before '}'.
        os.print("iUserCreateable = ");
        os.print(iUserCreateable);
        if (iEnableUpdate != null)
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
            os.print("iEnableUpdate = ");
            os.print(iEnableUpdate);
        }
        if (strTreeName != null)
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
            os.print("strTreeName = ");
            os.print(FStruFormat.convertToString(strTreeName));
        }
        if (iSupportZone != null)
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
            os.print("iSupportZone = ");
            os.print(iSupportZone);
        }
        if (iExtAttr != null)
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
            os.print("iExtAttr = ");
            os.print(iExtAttr);
        }
        // nonePrinted is false by now in every case, so the last field line is ended before the
        // closing brace.
        if (!nonePrinted)
        {
            os.println();
        }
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

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
