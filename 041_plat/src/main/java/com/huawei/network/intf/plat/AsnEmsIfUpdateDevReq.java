/*
 * Holds one device-update request and converts it to and from the encoder's sequence form, with a
 * readable text dump. serialize writes iDevID untagged first, then each non-null optional field
 * under an implicit tag (2, n), where n runs from 0 to 11 in field order. deserialize walks the
 * same order and fills a field only when its tag check allows a read. serialize, deserialize,
 * print and the copy constructor all list the fields in one fixed order, so adding or moving a
 * field needs the same change in all four. lstDevRole and aNodeAttr handle their own encoding,
 * decoding and printing.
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

public class AsnEmsIfUpdateDevReq
    implements FStruct
{
    /**
     * Mandatory field: it is written with no tag, and print calls toString on it without a null
     * check, so it must be set before serialize or print.
     */
    public BigInteger iDevID;
    /**
     * Optional fields start null, and null means the field is left out of both the encoding and
     * the dump. Their declaration order matches tag numbers 0 to 11.
     */
    public byte[] strDevSubnetMask = null;
    public byte[] strDevIPAddr = null;
    public byte[] strDevMACAddr = null;
    public byte[] strDevName = null;
    public BigInteger iPort = null;
    public BigInteger iDevVersion = null;
    public ASNULList lstDevRole = null;
    public BigInteger iDevTypeID = null;
    public byte[] strDevSysOID = null;

    public AsnNodeAttr aNodeAttr = null;
    public byte[] strCodeSet = null;
    public byte[] strDevDetailVersion = null;

    public AsnEmsIfUpdateDevReq()
    {
    }

    /**
     * Byte arrays are duplicated, so later edits to src's arrays do not show in the copy.
     * BigInteger fields share the reference, and since BigInteger is immutable neither object can
     * change the other's value. The two nested fields go through their own copy constructors.
     * Fields that are null in src stay null here.
     */
    public AsnEmsIfUpdateDevReq(AsnEmsIfUpdateDevReq src)
    {
        /*copy iDevID*/
        this.iDevID = src.iDevID;
        /*copy strDevSubnetMask*/
        if (src.strDevSubnetMask != null)
        {
            // A new array of the same length receives the bytes: a 4-byte mask in src gives a
            // separate 4-byte array with equal contents.
            this.strDevSubnetMask = new byte[src.strDevSubnetMask.length];
            System.arraycopy(src.strDevSubnetMask, 0, this.strDevSubnetMask, 0, src.strDevSubnetMask.length);
        }
        /*copy strDevIPAddr*/
        if (src.strDevIPAddr != null)
        {
            this.strDevIPAddr = new byte[src.strDevIPAddr.length];
            System.arraycopy(src.strDevIPAddr, 0, this.strDevIPAddr, 0, src.strDevIPAddr.length);
        }
        /*copy strDevMACAddr*/
        if (src.strDevMACAddr != null)
        {
            this.strDevMACAddr = new byte[src.strDevMACAddr.length];
            System.arraycopy(src.strDevMACAddr, 0, this.strDevMACAddr, 0, src.strDevMACAddr.length);
        }
        /*copy strDevName*/
        if (src.strDevName != null)
        {
            this.strDevName = new byte[src.strDevName.length];
            System.arraycopy(src.strDevName, 0, this.strDevName, 0, src.strDevName.length);
        }
        /*copy iPort*/
        if (src.iPort != null)
        {
            this.iPort = src.iPort;
        }
        /*copy iDevVersion*/
        if (src.iDevVersion != null)
        {
            this.iDevVersion = src.iDevVersion;
        }
        /*copy lstDevRole*/
        if (src.lstDevRole != null)
        {
            // Delegates to the list type's copy constructor. How deep that copy goes is decided by
            // that class.
            this.lstDevRole = new ASNULList(src.lstDevRole);
        }
        /*copy iDevTypeID*/
        if (src.iDevTypeID != null)
        {
            this.iDevTypeID = src.iDevTypeID;
        }
        /*copy strDevSysOID*/
        if (src.strDevSysOID != null)
        {
            this.strDevSysOID = new byte[src.strDevSysOID.length];
            System.arraycopy(src.strDevSysOID, 0, this.strDevSysOID, 0, src.strDevSysOID.length);
        }
        /*copy aNodeAttr*/
        if (src.aNodeAttr != null)
        {
            // Delegates to AsnNodeAttr's copy constructor instead of sharing src's object.
            this.aNodeAttr = new AsnNodeAttr(src.aNodeAttr);
        }
        /*copy strCodeSet*/
        if (src.strCodeSet != null)
        {
            this.strCodeSet = new byte[src.strCodeSet.length];
            System.arraycopy(src.strCodeSet, 0, this.strCodeSet, 0, src.strCodeSet.length);
        }
        /*copy strDevDetailVersion*/
        if (src.strDevDetailVersion != null)
        {
            this.strDevDetailVersion = new byte[src.strDevDetailVersion.length];
            System.arraycopy(src.strDevDetailVersion, 0, this.strDevDetailVersion, 0, src.strDevDetailVersion.length);
        }
    }

    /**
     * The order of fields here is the wire order. deserialize must read in exactly this order,
     * because iDevID has no tag and is found only by its position first in the sequence.
     */
    public void serialize(
        Encoder enc)
        throws FStruException
    {
        {
            {
                // Token for the sequence opened here. It is handed back to finishedBy after the
                // last field, so the encoder closes the same sequence it opened.
                int seq_nr = enc.serializeSequence();

                // Written unconditionally with its default tag, so a null iDevID reaches the
                // encoder as is.
                enc.serializeInteger(this.iDevID);
                /* serialize optional element strDevSubnetMask*/
                if (this.strDevSubnetMask != null)
                {

                    // The implicit tag set here is meant for the very next value written, so
                    // nothing may be written between this call and the octet string.
                    enc.setNextImplicit(Encoder.buildTag(2, 0));
                    enc.serializeOctetString(this.strDevSubnetMask);

                }

                /* serialize optional element strDevIPAddr*/
                if (this.strDevIPAddr != null)
                {

                    enc.setNextImplicit(Encoder.buildTag(2, 1));
                    enc.serializeOctetString(this.strDevIPAddr);

                }

                /* serialize optional element strDevMACAddr*/
                if (this.strDevMACAddr != null)
                {

                    enc.setNextImplicit(Encoder.buildTag(2, 2));
                    enc.serializeOctetString(this.strDevMACAddr);

                }

                /* serialize optional element strDevName*/
                if (this.strDevName != null)
                {

                    enc.setNextImplicit(Encoder.buildTag(2, 3));
                    enc.serializeOctetString(this.strDevName);

                }

                /* serialize optional element iPort*/
                if (this.iPort != null)
                {

                    enc.setNextImplicit(Encoder.buildTag(2, 4));
                    // The same implicit-tag pattern applies to integers: tag (2, 4) for iPort,
                    // then the value.
                    enc.serializeInteger(this.iPort);

                }

                /* serialize optional element iDevVersion*/
                if (this.iDevVersion != null)
                {

                    enc.setNextImplicit(Encoder.buildTag(2, 5));
                    enc.serializeInteger(this.iDevVersion);

                }

                /* serialize optional element lstDevRole*/
                if (this.lstDevRole != null)
                {

                    // The tag is set before the encoder is handed to the nested list, which writes
                    // its value next.
                    enc.setNextImplicit(Encoder.buildTag(2, 6));
                    this.lstDevRole.serialize(enc);


                }

                /* serialize optional element iDevTypeID*/
                if (this.iDevTypeID != null)
                {

                    enc.setNextImplicit(Encoder.buildTag(2, 7));
                    enc.serializeInteger(this.iDevTypeID);

                }

                /* serialize optional element strDevSysOID*/
                if (this.strDevSysOID != null)
                {

                    enc.setNextImplicit(Encoder.buildTag(2, 8));
                    enc.serializeOctetString(this.strDevSysOID);

                }

                /* serialize optional element aNodeAttr*/
                if (this.aNodeAttr != null)
                {

                    enc.setNextImplicit(Encoder.buildTag(2, 9));
                    // The nested record writes itself after the tag (2, 9) is set, like lstDevRole
                    // above.
                    this.aNodeAttr.serialize(enc);


                }

                /* serialize optional element strCodeSet*/
                if (this.strCodeSet != null)
                {

                    enc.setNextImplicit(Encoder.buildTag(2, 10));
                    enc.serializeOctetString(this.strCodeSet);

                }

                /* serialize optional element strDevDetailVersion*/
                if (this.strDevDetailVersion != null)
                {

                    enc.setNextImplicit(Encoder.buildTag(2, 11));
                    enc.serializeOctetString(this.strDevDetailVersion);

                }

                // Closes the sequence with the token from serializeSequence. All optional branches
                // above must finish before this call.
                enc.finishedBy(seq_nr);
            }
        }
    }

    /**
     * Mirrors serialize field for field. A field whose tag check does not allow a read keeps its
     * current value. On a new object that value is null, but an object reused for a second decode
     * keeps values from the first.
     */
    public void deserialize(
        Decoder dec)
        throws FStruException
    {
        {
            // Token used by finishedBy at the end to close this sequence.
            int seq_nr = dec.deserializeSequence();

            // Untagged and read unconditionally, matching its mandatory first position in
            // serialize.
            this.iDevID = dec.deserializeInteger();
            // A field is read only when isNextOptional returns false for its tag. The checks run
            // once each, in tag order 0 to 11, which is the same order serialize writes them.
            if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
            {

                // Set just before the read, so the decoder expects tag (2, 0) for this octet
                // string.
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                this.strDevSubnetMask = dec.deserializeOctetString();
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
            {

                dec.setNextImplicit(Decoder.buildTag(2, 1));
                this.strDevIPAddr = dec.deserializeOctetString();
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
            {

                dec.setNextImplicit(Decoder.buildTag(2, 2));
                this.strDevMACAddr = dec.deserializeOctetString();
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
            {

                dec.setNextImplicit(Decoder.buildTag(2, 3));
                this.strDevName = dec.deserializeOctetString();
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
            {

                dec.setNextImplicit(Decoder.buildTag(2, 4));
                this.iPort = dec.deserializeInteger();
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
            {

                dec.setNextImplicit(Decoder.buildTag(2, 5));
                this.iDevVersion = dec.deserializeInteger();
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
            {
                // The list is created only when its tag is present, so an absent list stays null
                // rather than becoming an empty list.
                this.lstDevRole = new ASNULList();

                dec.setNextImplicit(Decoder.buildTag(2, 6));
                // The implicit tag is set before the nested list decodes itself from the same
                // decoder.
                this.lstDevRole.deserialize(dec);


            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
            {

                dec.setNextImplicit(Decoder.buildTag(2, 7));
                this.iDevTypeID = dec.deserializeInteger();
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
            {

                dec.setNextImplicit(Decoder.buildTag(2, 8));
                this.strDevSysOID = dec.deserializeOctetString();
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
            {
                // Created only on presence, like lstDevRole. The tag is set after creation and
                // immediately before deserialize, so the two calls must stay adjacent.
                this.aNodeAttr = new AsnNodeAttr();

                dec.setNextImplicit(Decoder.buildTag(2, 9));
                this.aNodeAttr.deserialize(dec);


            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
            {

                dec.setNextImplicit(Decoder.buildTag(2, 10));
                this.strCodeSet = dec.deserializeOctetString();
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
            {

                dec.setNextImplicit(Decoder.buildTag(2, 11));
                this.strDevDetailVersion = dec.deserializeOctetString();
            }
            // Closes the sequence with the token from deserializeSequence. Its return value is not
            // used here.
            dec.finishedBy(seq_nr);
        }
    }

    /**
     * Prints the header line, then one line per present field indented by indent+2 spaces, then
     * the closing brace at indent with no newline after it. Nested values are passed indent+2, so
     * at indent 0 the field names start in column 2 and nested prints receive indent 2.
     */
    public void print(
        PrintStream os,
        int indent)
    {
        {
            {
                os.println("{ -- SEQUENCE --");
                for (int ii = 0; ii < indent + 2; ++ii)
                {
                    os.print(' ');
                }
                os.print("iDevID = ");

                // Printed without a null check, so iDevID must be set.
                os.print(this.iDevID.toString());
                os.println(',');
                if (this.strDevSubnetMask != null)
                {
                    for (int ii = 0; ii < indent + 2; ++ii)
                    {
                        os.print(' ');
                    }
                    os.print("strDevSubnetMask = ");

                    // Byte fields go through FStruFormat.convertToString rather than being printed
                    // as raw array references.
                    os.print(FStruFormat.convertToString(this.strDevSubnetMask));
                    os.println(',');
                }
                if (this.strDevIPAddr != null)
                {
                    for (int ii = 0; ii < indent + 2; ++ii)
                    {
                        os.print(' ');
                    }
                    os.print("strDevIPAddr = ");

                    os.print(FStruFormat.convertToString(this.strDevIPAddr));
                    os.println(',');
                }
                if (this.strDevMACAddr != null)
                {
                    for (int ii = 0; ii < indent + 2; ++ii)
                    {
                        os.print(' ');
                    }
                    os.print("strDevMACAddr = ");

                    os.print(FStruFormat.convertToString(this.strDevMACAddr));
                    os.println(',');
                }
                if (this.strDevName != null)
                {
                    for (int ii = 0; ii < indent + 2; ++ii)
                    {
                        os.print(' ');
                    }
                    os.print("strDevName = ");

                    os.print(FStruFormat.convertToString(this.strDevName));
                    os.println(',');
                }
                if (this.iPort != null)
                {
                    for (int ii = 0; ii < indent + 2; ++ii)
                    {
                        os.print(' ');
                    }
                    os.print("iPort = ");

                    os.print(this.iPort.toString());
                    os.println(',');
                }
                if (this.iDevVersion != null)
                {
                    for (int ii = 0; ii < indent + 2; ++ii)
                    {
                        os.print(' ');
                    }
                    os.print("iDevVersion = ");

                    os.print(this.iDevVersion.toString());
                    os.println(',');
                }
                if (this.lstDevRole != null)
                {
                    for (int ii = 0; ii < indent + 2; ++ii)
                    {
                        os.print(' ');
                    }
                    os.print("lstDevRole = ");

                    // The nested print ends on its closing brace, so the comma that follows lands
                    // on that same line.
                    this.lstDevRole.print(os, indent + 2);
                    os.println(',');
                }
                if (this.iDevTypeID != null)
                {
                    for (int ii = 0; ii < indent + 2; ++ii)
                    {
                        os.print(' ');
                    }
                    os.print("iDevTypeID = ");

                    os.print(this.iDevTypeID.toString());
                    os.println(',');
                }
                if (this.strDevSysOID != null)
                {
                    for (int ii = 0; ii < indent + 2; ++ii)
                    {
                        os.print(' ');
                    }
                    os.print("strDevSysOID = ");

                    os.print(FStruFormat.convertToString(this.strDevSysOID));
                    os.println(',');
                }
                if (this.aNodeAttr != null)
                {
                    for (int ii = 0; ii < indent + 2; ++ii)
                    {
                        os.print(' ');
                    }
                    os.print("aNodeAttr = ");

                    this.aNodeAttr.print(os, indent + 2);
                    os.println(',');
                }
                if (this.strCodeSet != null)
                {
                    for (int ii = 0; ii < indent + 2; ++ii)
                    {
                        os.print(' ');
                    }
                    os.print("strCodeSet = ");

                    os.print(FStruFormat.convertToString(this.strCodeSet));
                    os.println(',');
                }
                if (this.strDevDetailVersion != null)
                {
                    for (int ii = 0; ii < indent + 2; ++ii)
                    {
                        os.print(' ');
                    }
                    os.print("strDevDetailVersion = ");

                    os.print(FStruFormat.convertToString(this.strDevDetailVersion));
                    // The last field ends its line without a comma.
                    os.println();
                }
                for (int ii = 0; ii < indent; ++ii)
                {
                    os.print(' ');
                }
                // No newline after the brace, so an enclosing print can append a comma or a
                // newline.
                os.print('}');
            }
        }
    }

    public void print(
        PrintStream os)
    {
        // Top-level dump starting at indent 0.
        this.print(os, 0);
    }

    public String toString()
    {
        // Captures the print output in memory. close flushes the PrintStream before the buffer is
        // read, and baos.toString decodes the bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
