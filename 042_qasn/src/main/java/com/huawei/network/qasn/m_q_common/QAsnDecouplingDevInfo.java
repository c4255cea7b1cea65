/*
 * Describes a device type and the type it is compatible with, and moves that description through
 * the Encoder and Decoder and into indented text. Six values are mandatory and are always written
 * first, in fixed order. Seven more are optional, with null meaning absent, and each present one
 * carries an implicit tag buildTag(2, n), where n runs from 0 for iCompatibleDevTypeVersionId to 6
 * for poExAttrList. Two of the optional values are nested structures, AsnDeviceCategory and
 * QAsnNVSList, which encode, decode and print themselves inside this sequence. serialize,
 * deserialize and print walk the fields in the same order, so a change to the field list must be
 * made in all three.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDecouplingDevInfo implements FStruct
{

    // Fields

    public BigInteger iDevTypeId;
    /**
     * The first six fields have no default and are written without a null check, so all of them
     * must be set before serialize or print. The fields from iCompatibleDevTypeVersionId onward
     * start as null and are skipped while null.
     */
    public BigInteger iDevTypeVersionID;
    public byte[] strSysOID;
    public byte[] strDevTypeName;
    public byte[] strDevTypeVersionName;
    public BigInteger iCompatibleDevTypeId;
    /**
     * Optional integers stay BigInteger from end to end, like the mandatory ones, so no value is
     * narrowed to 32 bits when it is encoded or decoded.
     */
    public BigInteger iCompatibleDevTypeVersionId = null;
    public byte[] strCompatibleDevTypeName = null;
    public byte[] strCompatibleDevTypeVersionName = null;
    public byte[] strCompatibleDevVersionName = null;
    public byte[] strCompatibleSysOID = null;
    public AsnDeviceCategory enDeviceCategory = null;
    public QAsnNVSList poExAttrList = null;

    // Constructors
    public QAsnDecouplingDevInfo()
    {
    }

    /**
     * BigInteger values are shared, since BigInteger is immutable. Every byte array gets a fresh
     * copy, and the two nested structures are copied through their own copy constructors. The
     * three mandatory arrays are copied without a null check, so source must have them set.
     */
    public QAsnDecouplingDevInfo(QAsnDecouplingDevInfo source)
    {
        this.iDevTypeId = source.iDevTypeId;
        this.iDevTypeVersionID = source.iDevTypeVersionID;
        this.strSysOID = new byte[source.strSysOID.length];
        System.arraycopy(source.strSysOID, 0, this.strSysOID, 0, source.strSysOID.length);
        this.strDevTypeName = new byte[source.strDevTypeName.length];
        System.arraycopy(source.strDevTypeName, 0, this.strDevTypeName, 0,
                         source.strDevTypeName.length);
        this.strDevTypeVersionName = new byte[source.strDevTypeVersionName.length];
        System.arraycopy(source.strDevTypeVersionName, 0, this.strDevTypeVersionName, 0,
                         source.strDevTypeVersionName.length);
        this.iCompatibleDevTypeId = source.iCompatibleDevTypeId;
        if (source.iCompatibleDevTypeVersionId != null)
        {
            this.iCompatibleDevTypeVersionId = source.iCompatibleDevTypeVersionId;
        }
        if (source.strCompatibleDevTypeName != null)
        {
            this.strCompatibleDevTypeName = new byte[source.strCompatibleDevTypeName.length];
            System.arraycopy(source.strCompatibleDevTypeName, 0, this.strCompatibleDevTypeName, 0,
                             source.strCompatibleDevTypeName.length);
        }
        if (source.strCompatibleDevTypeVersionName != null)
        {
            this.strCompatibleDevTypeVersionName = new byte[source.strCompatibleDevTypeVersionName.length];
            System.arraycopy(source.strCompatibleDevTypeVersionName, 0,
                             this.strCompatibleDevTypeVersionName, 0,
                             source.strCompatibleDevTypeVersionName.length);
        }
        if (source.strCompatibleDevVersionName != null)
        {
            this.strCompatibleDevVersionName = new byte[source.strCompatibleDevVersionName.length];
            System.arraycopy(source.strCompatibleDevVersionName, 0,
                             this.strCompatibleDevVersionName, 0,
                             source.strCompatibleDevVersionName.length);
        }
        if (source.strCompatibleSysOID != null)
        {
            this.strCompatibleSysOID = new byte[source.strCompatibleSysOID.length];
            System.arraycopy(source.strCompatibleSysOID, 0, this.strCompatibleSysOID, 0,
                             source.strCompatibleSysOID.length);
        }
        if (source.enDeviceCategory != null)
        {
            this.enDeviceCategory = new AsnDeviceCategory(source.enDeviceCategory);
        }
        if (source.poExAttrList != null)
        {
            this.poExAttrList = new QAsnNVSList(source.poExAttrList);
        }
    }

    // Methods

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The mandatory integers go to the encoder as the stored BigInteger objects, in the same
        // order deserialize reads them back.
        enc.serializeInteger(this.iDevTypeId);
        enc.serializeInteger(this.iDevTypeVersionID);
        enc.serializeOctetString(this.strSysOID);
        enc.serializeOctetString(this.strDevTypeName);
        enc.serializeOctetString(this.strDevTypeVersionName);
        enc.serializeInteger(this.iCompatibleDevTypeId);
        if (this.iCompatibleDevTypeVersionId != null)
        {
            // Each tag is set immediately before the value it marks. The numbers 0 to 6 must match
            // the ones deserialize tests, and tag (2, 0) on a present iCompatibleDevTypeVersionId
            // is what lets the decoder tell it from the absent case.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.iCompatibleDevTypeVersionId);
        }
        if (this.strCompatibleDevTypeName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.strCompatibleDevTypeName);
        }
        if (this.strCompatibleDevTypeVersionName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.strCompatibleDevTypeVersionName);
        }
        if (this.strCompatibleDevVersionName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.strCompatibleDevVersionName);
        }
        if (this.strCompatibleSysOID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(this.strCompatibleSysOID);
        }
        if (this.enDeviceCategory != null)
        {
            // The nested object's serialize is called right after the tag is set, so its encoded
            // value is the one tagged (2, 5). The same pattern marks poExAttrList with (2, 6).
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            this.enDeviceCategory.serialize(enc);
        }
        if (this.poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Mandatory values are assigned straight from the decoder; no earlier value is kept if it
        // returns null. Arrays are stored without a copy.
        this.iDevTypeId = dec.deserializeInteger();
        this.iDevTypeVersionID = dec.deserializeInteger();
        this.strSysOID = dec.deserializeOctetString();
        this.strDevTypeName = dec.deserializeOctetString();
        this.strDevTypeVersionName = dec.deserializeOctetString();
        this.iCompatibleDevTypeId = dec.deserializeInteger();
        // An optional value is read only when isNextOptional reports false for its tag; otherwise
        // the field keeps its current value. That value is null on a fresh object, but
        // deserializing into a reused object keeps whatever it held before.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.iCompatibleDevTypeVersionId = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.strCompatibleDevTypeName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.strCompatibleDevTypeVersionName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.strCompatibleDevVersionName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.strCompatibleSysOID = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            // The nested object is created before the tag is set and then fills itself from the
            // decoder. A fresh AsnDeviceCategory replaces any earlier one.
            this.enDeviceCategory = new AsnDeviceCategory();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.enDeviceCategory.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints each mandatory value and each non-null optional value on its own line at indent + 2,
     * ending with a comma except poExAttrList. Nested structures print themselves at indent + 2,
     * so their inner lines sit one level deeper. The mandatory BigInteger values are printed
     * through toString, so a null one throws NullPointerException.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; ++i)
        {
            os.print(' ');
        }
        os.print("iDevTypeId = ");
        os.print(this.iDevTypeId.toString());
        os.println(',');
        for (int i = 0; i < indent + 2; ++i)
        {
            os.print(' ');
        }
        os.print("iDevTypeVersionID = ");
        os.print(this.iDevTypeVersionID.toString());
        os.println(',');
        for (int i = 0; i < indent + 2; ++i)
        {
            os.print(' ');
        }
        os.print("strSysOID = ");
        os.print(FStruFormat.convertToString(this.strSysOID));
        os.println(',');
        for (int i = 0; i < indent + 2; ++i)
        {
            os.print(' ');
        }
        os.print("strDevTypeName = ");
        os.print(FStruFormat.convertToString(this.strDevTypeName));
        os.println(',');
        for (int i = 0; i < indent + 2; ++i)
        {
            os.print(' ');
        }
        os.print("strDevTypeVersionName = ");
        os.print(FStruFormat.convertToString(this.strDevTypeVersionName));
        os.println(',');
        for (int i = 0; i < indent + 2; ++i)
        {
            os.print(' ');
        }
        os.print("iCompatibleDevTypeId = ");
        os.print(this.iCompatibleDevTypeId.toString());
        os.println(',');
        if (this.iCompatibleDevTypeVersionId != null)
        {
            for (int i = 0; i < indent + 2; ++i)
            {
                os.print(' ');
            }
            os.print("iCompatibleDevTypeVersionId = ");
            os.print(this.iCompatibleDevTypeVersionId.toString());
            os.println(',');
        }
        if (this.strCompatibleDevTypeName != null)
        {
            for (int i = 0; i < indent + 2; ++i)
            {
                os.print(' ');
            }
            os.print("strCompatibleDevTypeName = ");
            os.print(FStruFormat.convertToString(this.strCompatibleDevTypeName));
            os.println(',');
        }
        if (this.strCompatibleDevTypeVersionName != null)
        {
            for (int i = 0; i < indent + 2; ++i)
            {
                os.print(' ');
            }
            os.print("strCompatibleDevTypeVersionName = ");
            os.print(FStruFormat.convertToString(this.strCompatibleDevTypeVersionName));
            os.println(',');
        }
        if (this.strCompatibleDevVersionName != null)
        {
            for (int i = 0; i < indent + 2; ++i)
            {
                os.print(' ');
            }
            os.print("strCompatibleDevVersionName = ");
            os.print(FStruFormat.convertToString(this.strCompatibleDevVersionName));
            os.println(',');
        }
        if (this.strCompatibleSysOID != null)
        {
            for (int i = 0; i < indent + 2; ++i)
            {
                os.print(' ');
            }
            os.print("strCompatibleSysOID = ");
            os.print(FStruFormat.convertToString(this.strCompatibleSysOID));
            os.println(',');
        }
        if (this.enDeviceCategory != null)
        {
            for (int i = 0; i < indent + 2; ++i)
            {
                os.print(' ');
            }
            os.print("enDeviceCategory = ");
            // The nested output opens on the same line, after "enDeviceCategory = ", and its
            // closing brace is left open so the comma here ends that line.
            this.enDeviceCategory.print(os, indent + 2);
            os.println(',');
        }
        if (this.poExAttrList != null)
        {
            for (int i = 0; i < indent + 2; ++i)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            // The attribute list prints its own header and closing brace; only a newline follows
            // here, since this is the last field printed.
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int i = 0; i < indent; ++i)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Renders print(os, 0) into memory and decodes it with the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
