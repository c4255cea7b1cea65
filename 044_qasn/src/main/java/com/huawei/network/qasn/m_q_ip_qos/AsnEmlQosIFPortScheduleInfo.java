/*
 * Holds a device id, an interface name and eight optional name fields as raw byte arrays, and
 * converts the record to and from a sequence through the FStru Encoder and Decoder. serialize
 * writes the two required fields first, then each non-null optional field under its own implicit
 * tag, built with buildTag(2, n) for n from 0 to 7. deserialize reads the fields in that same
 * order and checks for each tag before reading it. print renders an indented text form, and
 * toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosIFPortScheduleInfo implements FStruct
{

    /**
     * Every optional field starts as null, which marks it as absent. iDevID and strIFName also
     * stay null until the caller sets them, and print dereferences iDevID.
     */
    public AsnEmlQosIFPortScheduleInfo()
    {
        postrQosProfileName = null;
        postrVcGroupName = null;
        postrVpGroupName = null;
        postrOutboundbVcGroupName = null;
        postrOutboundaVcGroupName = null;
        postrOutboundaGQName = null;
        postrInboundVcGroupName = null;
        postrInboundGQName = null;
    }

    /**
     * Makes a deep copy: every non-null array is duplicated, so changing a byte in the copy never
     * changes the source. iDevID is a BigInteger, which is immutable, so the copy can share the
     * same reference.
     */
    public AsnEmlQosIFPortScheduleInfo(AsnEmlQosIFPortScheduleInfo arg)
    {
        postrQosProfileName = null;
        postrVcGroupName = null;
        postrVpGroupName = null;
        postrOutboundbVcGroupName = null;
        postrOutboundaVcGroupName = null;
        postrOutboundaGQName = null;
        postrInboundVcGroupName = null;
        postrInboundGQName = null;
        iDevID = arg.iDevID;
        // arg.strIFName is read without a null check, so the source must already have an interface
        // name.
        strIFName = new byte[arg.strIFName.length];
        System.arraycopy(arg.strIFName, 0, strIFName, 0, arg.strIFName.length);
        // Each optional array is copied only when it is present, so an absent field in the source
        // is also null in the copy.
        if(arg.postrQosProfileName != null)
        {
            postrQosProfileName = new byte[arg.postrQosProfileName.length];
            System.arraycopy(arg.postrQosProfileName, 0, postrQosProfileName, 0, arg.postrQosProfileName.length);
        }
        if(arg.postrVcGroupName != null)
        {
            postrVcGroupName = new byte[arg.postrVcGroupName.length];
            System.arraycopy(arg.postrVcGroupName, 0, postrVcGroupName, 0, arg.postrVcGroupName.length);
        }
        if(arg.postrVpGroupName != null)
        {
            postrVpGroupName = new byte[arg.postrVpGroupName.length];
            System.arraycopy(arg.postrVpGroupName, 0, postrVpGroupName, 0, arg.postrVpGroupName.length);
        }
        if(arg.postrOutboundbVcGroupName != null)
        {
            postrOutboundbVcGroupName = new byte[arg.postrOutboundbVcGroupName.length];
            System.arraycopy(arg.postrOutboundbVcGroupName, 0, postrOutboundbVcGroupName, 0, arg.postrOutboundbVcGroupName.length);
        }
        if(arg.postrOutboundaVcGroupName != null)
        {
            postrOutboundaVcGroupName = new byte[arg.postrOutboundaVcGroupName.length];
            System.arraycopy(arg.postrOutboundaVcGroupName, 0, postrOutboundaVcGroupName, 0, arg.postrOutboundaVcGroupName.length);
        }
        if(arg.postrOutboundaGQName != null)
        {
            postrOutboundaGQName = new byte[arg.postrOutboundaGQName.length];
            System.arraycopy(arg.postrOutboundaGQName, 0, postrOutboundaGQName, 0, arg.postrOutboundaGQName.length);
        }
        if(arg.postrInboundVcGroupName != null)
        {
            postrInboundVcGroupName = new byte[arg.postrInboundVcGroupName.length];
            System.arraycopy(arg.postrInboundVcGroupName, 0, postrInboundVcGroupName, 0, arg.postrInboundVcGroupName.length);
        }
        if(arg.postrInboundGQName != null)
        {
            postrInboundGQName = new byte[arg.postrInboundGQName.length];
            System.arraycopy(arg.postrInboundGQName, 0, postrInboundGQName, 0, arg.postrInboundGQName.length);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The handle returned when the sequence opens must be passed to finishedBy at the end,
        // which closes this sequence and no other.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strIFName);
        // Only null means absent. A zero-length array is still non-null, so it is written as an
        // empty octet string.
        if(postrQosProfileName != null)
        {
            // setNextImplicit applies to the next element serialized, so it must come right before
            // its own serializeOctetString. Tag numbers 0 to 7 follow field order and must match
            // the numbers used in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(postrQosProfileName);
        }
        if(postrVcGroupName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(postrVcGroupName);
        }
        if(postrVpGroupName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(postrVpGroupName);
        }
        if(postrOutboundbVcGroupName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(postrOutboundbVcGroupName);
        }
        if(postrOutboundaVcGroupName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(postrOutboundaVcGroupName);
        }
        if(postrOutboundaGQName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(postrOutboundaGQName);
        }
        if(postrInboundVcGroupName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(postrInboundVcGroupName);
        }
        if(postrInboundGQName != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(postrInboundGQName);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Fields are read in exactly the order serialize writes them. The two required fields come
        // first and carry no tag check.
        int seq_nr = dec.deserializeSequence();
        iDevID = dec.deserializeInteger();
        strIFName = dec.deserializeOctetString();
        // When isNextOptional reports the tagged element as absent, nothing is read and the field
        // keeps its current value. If a stream carries only tags 0 and 5, the fields for tags 1 to
        // 4, 6 and 7 stay untouched. On a reused object, those fields keep their old contents
        // instead of becoming null.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            postrQosProfileName = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            postrVcGroupName = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            postrVpGroupName = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            postrOutboundbVcGroupName = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            postrOutboundaVcGroupName = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            postrOutboundaGQName = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            postrInboundVcGroupName = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            postrInboundGQName = dec.deserializeOctetString();
        }
        // Closes the sequence opened above, using the handle that deserializeSequence returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening brace is printed without any leading spaces, so the caller must place it. Field
     * lines are indented by indent + 2 and the closing brace by indent. With indent 0, fields
     * start at column 2 and the brace sits at column 0.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        // iDevID.toString() throws a NullPointerException when no device id has been set.
        os.print("iDevID = ");
        os.print(iDevID.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("strIFName = ");
        // The byte arrays are printed through FStruFormat.convertToString, not decoded as text.
        os.print(FStruFormat.convertToString(strIFName));
        os.println(',');
        // An absent optional field prints no line at all, not even its name.
        if(postrQosProfileName != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("postrQosProfileName = ");
            os.print(FStruFormat.convertToString(postrQosProfileName));
            os.println(',');
        }
        if(postrVcGroupName != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("postrVcGroupName = ");
            os.print(FStruFormat.convertToString(postrVcGroupName));
            os.println(',');
        }
        if(postrVpGroupName != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("postrVpGroupName = ");
            os.print(FStruFormat.convertToString(postrVpGroupName));
            os.println(',');
        }
        if(postrOutboundbVcGroupName != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("postrOutboundbVcGroupName = ");
            os.print(FStruFormat.convertToString(postrOutboundbVcGroupName));
            os.println(',');
        }
        if(postrOutboundaVcGroupName != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("postrOutboundaVcGroupName = ");
            os.print(FStruFormat.convertToString(postrOutboundaVcGroupName));
            os.println(',');
        }
        if(postrOutboundaGQName != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("postrOutboundaGQName = ");
            os.print(FStruFormat.convertToString(postrOutboundaGQName));
            os.println(',');
        }
        if(postrInboundVcGroupName != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("postrInboundVcGroupName = ");
            os.print(FStruFormat.convertToString(postrInboundVcGroupName));
            os.println(',');
        }
        // This field ends its line with println() and no comma, while every earlier field line
        // ends with a comma.
        if(postrInboundGQName != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("postrInboundGQName = ");
            os.print(FStruFormat.convertToString(postrInboundGQName));
            os.println();
        }
        // The closing brace lines up with the indent that the caller passed in.
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

        // No newline follows the brace, so an enclosing printer can add a comma or more text on
        // the same line.
        os.print('}');
    }

    public void print(PrintStream os)
    {
        // Prints at the top level, where the closing brace sits at column 0.
        print(os, 0);
    }

    public String toString()
    {
        // Builds the same text that print(PrintStream) produces, but in memory.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes any buffered output into baos before it is read. Without
        // this step, the returned text could be cut short.
        ps.close();
        // Turns the bytes into text using the platform default charset.
        return baos.toString();
    }

    /**
     * Required device id, always written as an integer. It must be non-null for print.
     */
    public BigInteger iDevID;
    /**
     * Required interface name, always written without a tag. It must be non-null for the copy
     * constructor.
     */
    public byte strIFName[];
    /**
     * This field and the seven after it are optional. Each one is written under its own tag only
     * when it is non-null.
     */
    public byte postrQosProfileName[];
    public byte postrVcGroupName[];
    public byte postrVpGroupName[];
    public byte postrOutboundbVcGroupName[];
    public byte postrOutboundaVcGroupName[];
    public byte postrOutboundaGQName[];
    public byte postrInboundVcGroupName[];
    public byte postrInboundGQName[];
}
