/*
 * Holds a link-update request identified by two endpoint IDs, and converts it to and from the
 * encoder's sequence form, with a text dump. Both endpoint byte arrays are mandatory and written
 * untagged, left before right. The optional iLinkClass, linkProperty and lstAttr follow under
 * implicit tags (2, 0), (2, 1) and (2, 2). serialize, deserialize and print all walk the fields in
 * that order. lstAttr is the element list defined by AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf.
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

public class AsnEmsIfUpdateLinkByEndpointAndClassReq
        implements FStruct
{
    /**
     * Mandatory, like strRightObjID: the copy constructor, serialize and print all use both arrays
     * without null checks.
     */
    public byte strLeftObjID[];
    public byte strRightObjID[];
    /**
     * Optional fields: null means the field is neither encoded nor printed.
     */
    public BigInteger iLinkClass = null;
    public AsnLinkProperty linkProperty = null;
    public AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf lstAttr = null;

    public AsnEmsIfUpdateLinkByEndpointAndClassReq()
    {
    }

    /**
     * Both ID arrays are copied byte for byte, so src must have them set, or reading their lengths
     * fails. linkProperty and lstAttr go through their own copy constructors. lstAttr's copy
     * constructor puts the same element objects into the new list.
     */
    public AsnEmsIfUpdateLinkByEndpointAndClassReq(AsnEmsIfUpdateLinkByEndpointAndClassReq src)
    {
        //strLeftObjID
        this.strLeftObjID = new byte[src.strLeftObjID.length];
        System.arraycopy(src.strLeftObjID, 0, this.strLeftObjID, 0, src.strLeftObjID.length);
        //strRightObjID
        this.strRightObjID = new byte[src.strRightObjID.length];
        System.arraycopy(src.strRightObjID, 0, this.strRightObjID, 0, src.strRightObjID.length);
        //copy iLinkClass
        if (src.iLinkClass != null)
        {
            this.iLinkClass = src.iLinkClass;
        }
        //copy linkProperty
        if (src.linkProperty != null)
        {
            this.linkProperty = new AsnLinkProperty(src.linkProperty);
        }
        //copy lstAttr
        if (src.lstAttr != null)
        {
            this.lstAttr = new AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf(src.lstAttr);
        }
    }

    public void serialize(
            Encoder enc)
            throws FStruException
    {
        {
            // Token for this sequence, returned to finishedBy after the last optional field.
            int seq_nr = enc.serializeSequence();

            // The two untagged octet strings are found by position alone, so they must stay first
            // and in this order to match deserialize.
            enc.serializeOctetString(this.strLeftObjID);
            enc.serializeOctetString(this.strRightObjID);
            if (this.iLinkClass != null)
            {

                // The implicit tag applies to the very next value written, so it must stay
                // directly before it.
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                enc.serializeInteger(this.iLinkClass);

            }
            if (this.linkProperty != null)
            {
                enc.setNextImplicit(Encoder.buildTag(2, 1));
                this.linkProperty.serialize(enc);


            }
            if (this.lstAttr != null)
            {

                // The tag is set, then the list writes its own sequence-of under it.
                enc.setNextImplicit(Encoder.buildTag(2, 2));
                this.lstAttr.serialize(enc);


            }
            enc.finishedBy(seq_nr);
        }
    }

    public void deserialize(
            Decoder dec)
            throws FStruException
    {
        {
            // Mirrors serialize: both IDs are read unconditionally, then each optional field is
            // read only when isNextOptional returns false for its tag. An optional field that is
            // skipped keeps its current value.
            int seq_nr = dec.deserializeSequence();

            this.strLeftObjID = dec.deserializeOctetString();
            this.strRightObjID = dec.deserializeOctetString();
            if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
            {

                dec.setNextImplicit(Decoder.buildTag(2, 0));
                this.iLinkClass = dec.deserializeInteger();
            }

            if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
            {
                // Object built only when the tag is present, so an absent property stays null.
                this.linkProperty = new AsnLinkProperty();
                dec.setNextImplicit(Decoder.buildTag(2, 1));
                this.linkProperty.deserialize(dec);

            }

            if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
            {
                // An absent tag leaves lstAttr null rather than an empty list. When present,
                // decoded elements are appended to this new list.
                this.lstAttr = new AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf();

                dec.setNextImplicit(Decoder.buildTag(2, 2));
                this.lstAttr.deserialize(dec);

            }
            // Closes the sequence with the token from deserializeSequence.
            dec.finishedBy(seq_nr);
        }
    }

    public void print(
            PrintStream os,
            int indent)
    {
        {
            {
                // Prints the header, both IDs and any present optional fields at indent+2, then
                // the closing brace at indent with no trailing newline.
                os.println("{ -- SEQUENCE --");
                for (int ii = 0; ii < indent + 2; ++ii)
                {
                    os.print(' ');
                }
                os.print("strLeftObjID = ");

                os.print(FStruFormat.convertToString(this.strLeftObjID));
                os.println(',');
                for (int ii = 0; ii < indent + 2; ++ii)
                {
                    os.print(' ');
                }
                os.print("strRightObjID = ");

                os.print(FStruFormat.convertToString(this.strRightObjID));
                os.println(',');
                if (this.iLinkClass != null)
                {
                    for (int ii = 0; ii < indent + 2; ++ii)
                    {
                        os.print(' ');
                    }
                    os.print("iLinkClass = ");

                    os.print(this.iLinkClass.toString());
                    os.println(',');
                }
                if (this.linkProperty != null)
                {
                    for (int ii = 0; ii < indent + 2; ++ii)
                    {
                        os.print(' ');
                    }
                    os.print("linkProperty = ");

                    this.linkProperty.print(os, indent + 2);
                    os.println(',');
                }
                if (this.lstAttr != null)
                {
                    for (int ii = 0; ii < indent + 2; ++ii)
                    {
                        os.print(' ');
                    }
                    os.print("lstAttr = ");

                    this.lstAttr.print(os, indent + 2);
                    // lstAttr is the last field, so its line ends without a comma.
                    os.println();
                }
                for (int ii = 0; ii < indent; ++ii)
                {
                    os.print(' ');
                }
                os.print('}');
            }
        }
    }

    public void print(
            PrintStream os)
    {
        this.print(os, 0);
    }

    public String toString()
    {
        // Renders print into memory. close flushes the stream before toString decodes the bytes
        // with the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
