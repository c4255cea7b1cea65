/*
 * Holds a DHCP address entry and converts it to and from the encoder's sequence form and to
 * indented text. The entry has a required IP address octet string and three optional fields: an
 * option code, a text octet string and an operation mask, each null when absent. serialize writes
 * the address untagged, then each present optional field under its own implicit tag (2, 0), (2, 1)
 * or (2, 2). deserialize reads in that same order and fills an optional field only when the
 * decoder finds its tag next. print lists each present field on its own indented line, and
 * toString gathers that text into a String.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDhcpAddress
    implements
        FStruct
{
    // *          IP地址
    public byte[]       strIpAddress            = null;

    // * Optional  0     DHCP option code
    public Integer      iDhcpOptionCode         = null;

    // * Optional  1     DHCP text
    public byte[]       strDhcpText             = null;

    // * Optional  2     operation mask
    public Integer      poOperMask              = null;

    public QAsnDhcpAddress()
    {
    }

    /**
     * Byte arrays are copied into new arrays, while the Integers are shared because they are
     * immutable. arg.strIpAddress must be non-null, or the first line throws NullPointerException.
     */
    public QAsnDhcpAddress(QAsnDhcpAddress arg)
    {
        this.strIpAddress = new byte[arg.strIpAddress.length];
        System.arraycopy(arg.strIpAddress, 0, this.strIpAddress, 0,
                arg.strIpAddress.length);
        if (arg.iDhcpOptionCode != null)
        {
            this.iDhcpOptionCode = arg.iDhcpOptionCode;
        }
        if (arg.strDhcpText != null)
        {
            this.strDhcpText = new byte[arg.strDhcpText.length];
            System.arraycopy(arg.strDhcpText, 0, this.strDhcpText, 0,
                    arg.strDhcpText.length);
        }
        if (arg.poOperMask != null)
        {
            this.poOperMask = arg.poOperMask;
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strIpAddress);
        // The option code is widened to a BigInteger for the encoder, so an int such as 53 is
        // written as the integer 53 under tag (2, 0).
        if (iDhcpOptionCode != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(iDhcpOptionCode
                    .intValue()));
        }
        if (strDhcpText != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.strDhcpText);
        }
        if (poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strIpAddress = dec.deserializeOctetString();
        // Optional fields are tested in tag order 0, 1, 2. A field whose tag is not next keeps the
        // value it had before the call.
        if (!dec.isNextOptional(Decoder
                .buildTag(2, 0)))
        {
            // Starts at 0 so the field counts as present even if deserializeInteger yields null. A
            // non-null result replaces it, and BigInteger.intValue keeps only the low 32 bits, so
            // 2^32 + 5 becomes 5.
            iDhcpOptionCode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                iDhcpOptionCode = bi.intValue();
            }

        }
        if (!dec.isNextOptional(Decoder
                .buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.strDhcpText = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder
                .buildTag(2, 2)))
        {
            // Handled like the option code: it defaults to 0 and is replaced by the decoded
            // integer, cut to its low 32 bits.
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
            {
                poOperMask = bi.intValue();
            }

        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strIpAddress = ");
        os.print(FStruFormat.convertToString(this.strIpAddress));
        os.println(',');
        // Each optional field line is printed only when its field is non-null. The first three
        // lines end with a comma, while poOperMask ends with a plain newline.
        if (iDhcpOptionCode != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("iDhcpOptionCode = ");
            os.print(iDhcpOptionCode.toString());
            os.println(',');
        }
        if (strDhcpText != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("strDhcpText = ");
            os.print(FStruFormat.convertToString(this.strDhcpText));
            os.println(',');
        }
        if (poOperMask != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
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
