/*
 * Carries a user ID, an error code and an item name/value pair, each optional, encoded as a
 * SEQUENCE in which only present fields are written, each behind its own implicit tag numbered 0
 * to 3 in field order. Presence is marked by -1 for lUserID and by null for the other three, and
 * the default constructor sets every field absent. deserialize tests the tags in the same order
 * serialize writes them, so reordering either side breaks the other. print lists present fields
 * inside braces, nesting errorCode two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnFaultQueryConfigureAttributeStruct
        implements FStruct
{
    public int      lUserID;
    public AsniFMSError     errorCode;
    public byte[]   strItemName;
    public byte[]   strItemValue;

    public AsnFaultQueryConfigureAttributeStruct()
    {
        super();
        // -1 marks lUserID as absent, so an ID of -1 can never be sent: serialize skips it and the
        // receiver sees no lUserID.
        this.lUserID = -1;
        this.errorCode = null;
        this.strItemName = null;
        this.strItemValue = null;
    }

    /**
     * Byte arrays are copied into fresh arrays so the copy shares none with arg; fields absent in
     * arg stay null here.
     */
    public AsnFaultQueryConfigureAttributeStruct(AsnFaultQueryConfigureAttributeStruct arg)
    {
        super();
        this.lUserID = arg.lUserID;
        // The errorCode copy runs only when arg.errorCode is set, like the null-checked
        // byte arrays below.
        if (arg.errorCode != null)
            this.errorCode = new AsniFMSError(arg.errorCode);
        if (arg.strItemName != null)
        {
            this.strItemName = new byte[arg.strItemName.length];
            System.arraycopy(arg.strItemName, 0, this.strItemName, 0, arg.strItemName.length);
        }
        if (arg.strItemValue != null)
        {
            this.strItemValue = new byte[arg.strItemValue.length];
            System.arraycopy(arg.strItemValue, 0, this.strItemValue, 0, arg.strItemValue.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int             seq_nr = enc.serializeSequence();

        if (this.lUserID != -1)
        {
            // The tag is set right before the field's own write call, pairing tag 0 with lUserID;
            // deserialize expects the same tag for the same field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.lUserID);
        }
        if (this.errorCode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.errorCode.serialize(enc);
        }
        if (this.strItemName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.strItemName);
        }
        if (this.strItemValue != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.strItemValue);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int     seq_nr = dec.deserializeSequence();

        // A field is read only when isNextOptional reports false for its tag; otherwise it keeps
        // its prior value, -1 or null after the default constructor. For an encoding with only
        // strItemName, the first two checks skip, the third reads the bytes and the fourth skips.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.lUserID = dec.deserializeIntegerAsInt();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // errorCode is created only when its tag is found, so when absent it keeps its earlier
            // value and the null tests in serialize and print still apply.
            this.errorCode = new AsniFMSError();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.errorCode.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.strItemName = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.strItemValue = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream 		os,
                      int       		indent
    )
    {
        int     ii = 0;
        os.println("-- asn file name: AsnFaultQueryConfigureAttributeStruct --");

        boolean bNone = true;
        os.println("{ -- SEQUENCE --");
        // bNone is cleared before the first field, so each separator below prints whatever fields
        // are present; with all fields absent the body is three comma lines and a newline.
        if (bNone) bNone = false;
        if (this.lUserID != -1)
        {
            for (ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("lUserID = ");
            os.print(this.lUserID);
        }
        if (!bNone) os.println(',');
        if (bNone) bNone = false;
        if (this.errorCode != null)
        {
            for (ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("errorCode = ");
            // The nested value prints with indent+2, so its closing brace lines up with this
            // block's field names.
            this.errorCode.print(os, indent+2);
        }
        if (!bNone) os.println(',');
        if (bNone) bNone = false;
        if (this.strItemName != null)
        {
            for (ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("strItemName = ");
            try
            {
                (new FormatedOutputStream(os)).write(this.strItemName);
            }
            catch (IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        if (!bNone) os.println(',');
        if (bNone) bNone = false;
        if (this.strItemValue != null)
        {
            for (ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("strItemValue = ");
            try
            {
                (new FormatedOutputStream(os)).write(this.strItemValue);
            }
            catch (IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        if (!bNone) os.println();
        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

}
