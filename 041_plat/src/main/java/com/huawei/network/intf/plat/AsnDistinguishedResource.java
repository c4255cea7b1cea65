/*
 * Holds one resource record, a mandatory octet string plus six optional fields, and converts it to
 * and from the encoder's tagged form. serialize and deserialize visit the fields in one order with
 * tags 0 to 5, so a change to either must be mirrored in the other. The nested relation list
 * encodes and decodes itself inside this sequence. print builds an indented text view that
 * toString captures as a string.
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
public class AsnDistinguishedResource implements FStruct
{
    public byte[] resDN;
    /**
     * From here on, null means absent: serialize omits a null field, and deserialize leaves a
     * missing one unchanged.
     */
    public byte[] label = null;
    public BigInteger maintype = null;
    public BigInteger subtype = null;
    public BigInteger iResNumber = null;
    public byte[] wholeLabel = null;
    public AsnDistinguishedResourceSeqOf aResRelation = null;

    public AsnDistinguishedResource()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnDistinguishedResource(AsnDistinguishedResource arg)
    {
        resDN = new byte[arg.resDN.length];
        System.arraycopy(arg.resDN, 0, resDN, 0, arg.resDN.length);
        if (arg.label != null)
        {
            label = new byte[arg.label.length];
            System.arraycopy(arg.label, 0, label, 0, arg.label.length);
        }
        // BigInteger is immutable, so the source values can be shared without a copy.
        maintype = arg.maintype;
        subtype = arg.subtype;
        iResNumber = arg.iResNumber;
        if (arg.wholeLabel != null)
        {
            wholeLabel = new byte[arg.wholeLabel.length];
            System.arraycopy(arg.wholeLabel, 0, wholeLabel, 0, arg.wholeLabel.length);
        }
        if (arg.aResRelation != null)
        {
            // The list copy constructor makes a new list that holds the same relation objects, so
            // the elements stay shared with arg.
            aResRelation = new AsnDistinguishedResourceSeqOf(arg.aResRelation);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number marks the open sequence and is passed to finishedBy at the end, so
        // every field write must fall between the two calls.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(resDN);
        if (label != null)
        {
            // setNextImplicit sets the tag for the following write, so it must stay directly
            // before that write; label then goes out under [2,0] in place of its plain
            // octet-string tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(label);
        }
        if (maintype != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(maintype);
        }
        if (subtype != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(subtype);
        }
        if (iResNumber != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(iResNumber);
        }
        if (wholeLabel != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(wholeLabel);
        }
        if (aResRelation != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            aResRelation.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Reads must follow the exact order that serialize wrote, with the same tag numbers.
        int seq_nr = dec.deserializeSequence();
        resDN = dec.deserializeOctetString();
        // A field is read only when isNextOptional reports false for its tag; otherwise it keeps
        // its current value, so decode into a fresh instance to get null for absent fields.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            label = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            maintype = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            subtype = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            iResNumber = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            wholeLabel = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            // A new list is made before reading, so decoded relations are not added to an earlier
            // list.
            aResRelation = new AsnDistinguishedResourceSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            aResRelation.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // resDN always prints, so nonePrinted turns false at once and each optional field that
        // follows starts with a comma and a line break. With indent 0 and only label set, the
        // output is the header, resDN's line ending in a comma, label's line, then the closing
        // brace at column 0.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("resDN = ");
        os.print(FStruFormat.convertToString(resDN));
        if (label != null)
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
            os.print("label = ");
            os.print(FStruFormat.convertToString(label));
        }
        if (maintype != null)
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
            os.print("maintype = ");
            os.print(maintype);
        }
        if (subtype != null)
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
            os.print("subtype = ");
            os.print(subtype);
        }
        if (iResNumber != null)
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
            os.print("iResNumber = ");
            os.print(iResNumber);
        }
        if (wholeLabel != null)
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
            os.print("wholeLabel = ");
            os.print(FStruFormat.convertToString(wholeLabel));
        }
        if (aResRelation != null)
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
            os.print("aResRelation = ");
            // Passing indent + 2 lines the nested list's closing brace up under this field.
            aResRelation.print(os, indent + 2);
        }
        if (!nonePrinted)
        {
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        // No line break follows the brace; the caller or an enclosing print ends the line.
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Closing the stream flushes it into the buffer, and toString() decodes the bytes with the
        // platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
