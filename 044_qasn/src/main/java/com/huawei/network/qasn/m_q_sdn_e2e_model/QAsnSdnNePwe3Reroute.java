/*
 * Holds reroute settings (a validity flag and four integers for type, delay, resume time and
 * operation mask) and encodes or decodes them as one SEQUENCE in that order. Every integer
 * defaults to -1 and is overwritten on decode only when the decoder yields a value. print lays out
 * one field per line, indented two spaces past the caller's level, and toString returns that
 * layout as a String.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <pre>
 *
 * QAsnSdnNePwe3Reroute ::= SEQUENCE {
 * bIsValidValue BOOL ,
 * iRerouteType INTEGER ,
 * iDelayTime INTEGER ,
 * iResumeTime INTEGER ,
 * iOperMsk INTEGER
 * }
 *
 * QAsnSdnNePwe3Reroute
 *
 * </pre>
*/

public class QAsnSdnNePwe3Reroute implements FStruct
{
    // FIELD DECLARATIONS
    // 
    /** 
     * True means the value is valid
    */
    public boolean bIsValidValue;
    /** 
     * Reroute type
    */
    public int iRerouteType = -1;
    /** 
     * Delay time
    */
    public int iDelayTime = -1;
    /** 
     * Resume time
    */
    public int iResumeTime = -1;
    /** 
     * Operation mask.
    */
    public int iOperMsk = -1;

    /** 
     * default constructor
    */
    public QAsnSdnNePwe3Reroute()
    {
    }

    /** 
     * copy constructor
    */
    public QAsnSdnNePwe3Reroute(QAsnSdnNePwe3Reroute arg)
    {
        // All fields are primitives, so copying each value gives a fully independent object.
        bIsValidValue = arg.bIsValidValue;
        iRerouteType  = arg.iRerouteType;
        iDelayTime    = arg.iDelayTime;
        iResumeTime   = arg.iResumeTime;
        iOperMsk      = arg.iOperMsk;
    }


    // METHOD DECLARATIONS
    // 
    public void serialize(Encoder enc)
            throws FStruException
    {
        // The number from serializeSequence is passed to finishedBy after the last field, pairing
        // the close with this open. A new field must be written between the two and read at the
        // same position in deserialize.
        int seq_nr  = enc.serializeSequence();
        enc.serializeBoolean(bIsValidValue);
        enc.serializeInteger(BigInteger.valueOf(iRerouteType));
        enc.serializeInteger(BigInteger.valueOf(iDelayTime));
        enc.serializeInteger(BigInteger.valueOf(iResumeTime));
        enc.serializeInteger(BigInteger.valueOf(iOperMsk));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        // bIsValidValue is overwritten unconditionally, but each integer only when the decoder
        // yields a non-null value. A decode that supplies only some integers therefore leaves the
        // older values of the rest in place.
        int seq_nr      = dec.deserializeSequence();
        bIsValidValue   = dec.deserializeBoolean();
        {
            BigInteger  bi  = dec.deserializeInteger();
            if (null != bi)
            {
                iRerouteType = bi.intValue();
            }
        }
        {
            // On a fresh object, if the decoder yields 30 here and null for iResumeTime,
            // iDelayTime becomes 30 while iResumeTime stays -1.
            BigInteger  bi  = dec.deserializeInteger();
            if (null != bi)
            {
                iDelayTime  = bi.intValue();
            }
        }
        {
            BigInteger  bi  = dec.deserializeInteger();
            if (null != bi)
            {
                iResumeTime = bi.intValue();
            }
        }
        {
            BigInteger  bi  = dec.deserializeInteger();
            if (null != bi)
            {
                iOperMsk    = bi.intValue();
            }
        }
        // Closes the sequence opened at the start, using the same number.
        dec.finishedBy(seq_nr);
    }

    /**
     * general method to print this object content to a stream.
     *
     * @param os The PrintStream object to which the different elements are
     * printed.
     * @param indent The indention used in prefix/suffix the elements with
     * space.
     *
    */
    public void print(PrintStream os, int indent)
    {
        // The header is printed with println, so the first field starts on a new line. The opening
        // brace follows whatever the caller has already written, such as "field = ".
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("bIsValidValue = ");
        os.print(bIsValidValue);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iRerouteType = ");
        os.print(iRerouteType);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iDelayTime = ");
        os.print(iDelayTime);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iResumeTime = ");
        os.print(iResumeTime);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iOperMsk = ");
        os.print(iOperMsk);
        os.println();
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
        // toString runs print at indent 0 into an in-memory buffer and decodes the bytes with the
        // platform default charset.
        ByteArrayOutputStream   baos = new ByteArrayOutputStream();
        PrintStream             ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
}
