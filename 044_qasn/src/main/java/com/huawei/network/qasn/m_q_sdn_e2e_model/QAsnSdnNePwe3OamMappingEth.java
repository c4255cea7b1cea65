/*
 * Holds Ethernet mapping settings (a validity flag, a mode, two byte strings and an operation
 * mask) and encodes or decodes them as one SEQUENCE in that order. It serves as the oEthDetail
 * part of QAsnSdnNePwe3OamMapping, whose serialize, deserialize, print and copy constructor call
 * into this class. The integers start at -1 and keep that value through deserialize when the
 * decoder yields null. The byte arrays start as null.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <pre>
 *
 * QAsnSdnNePwe3OamMappingEth ::= SEQUENCE {
 * bIsValidValue BOOL ,
 * iMode INTEGER ,
 * strStr1agMD OCTET STRING ,
 * strStr1agMA OCTET STRING ,
 * iOperMsk INTEGER
 * }
 *
 * QAsnSdnNePwe3OamMappingEth
 *
 * </pre>
*/

public class QAsnSdnNePwe3OamMappingEth implements FStruct
{
    // FIELD DECLARATIONS
    // 
    /** 
     * True means the value is valid
    */
    public boolean bIsValidValue;
    /** 
     * ETH mode
    */
    public int iMode = -1;
    /** 
     * ETH 1AG Mapping Domain
    */
    public byte[] strStr1agMD;
    /** 
     * ETH 1AG Mapping Association
    */
    public byte[] strStr1agMA;
    /** 
     * Operation mask.
    */
    public int iOperMsk = -1;

    /** 
     * default constructor
    */
    public QAsnSdnNePwe3OamMappingEth()
    {
    }

    /** 
     * copy constructor
    */
    public QAsnSdnNePwe3OamMappingEth(QAsnSdnNePwe3OamMappingEth arg)
    {
        bIsValidValue = arg.bIsValidValue;
        iMode         = arg.iMode;
        // Each byte array is copied into a new array, so the copy and arg never share bytes. Both
        // strStr1agMD and strStr1agMA in arg must be non-null. On an object that was never filled
        // or decoded they are null, so copying such an object throws a NullPointerException.
        strStr1agMD   = new byte[arg.strStr1agMD.length];
        System.arraycopy(arg.strStr1agMD, 0, this.strStr1agMD, 0, arg.strStr1agMD.length);
        strStr1agMA   = new byte[arg.strStr1agMA.length];
        System.arraycopy(arg.strStr1agMA, 0, this.strStr1agMA, 0, arg.strStr1agMA.length);
        iOperMsk      = arg.iOperMsk;
    }


    // METHOD DECLARATIONS
    // 
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr  = enc.serializeSequence();
        enc.serializeBoolean(bIsValidValue);
        // If iMode was never set, it goes out as -1.
        enc.serializeInteger(BigInteger.valueOf(iMode));
        enc.serializeOctetString(strStr1agMD);
        enc.serializeOctetString(strStr1agMA);
        enc.serializeInteger(BigInteger.valueOf(iOperMsk));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr      = dec.deserializeSequence();
        bIsValidValue   = dec.deserializeBoolean();
        {
            // If the decoder yields no integer, iMode keeps its current value. intValue keeps only
            // the low 32 bits of values outside the int range.
            BigInteger  bi  = dec.deserializeInteger();
            if (null != bi)
            {
                iMode       = bi.intValue();
            }
        }
        // Both arrays take whatever references the decoder returns, read in the MD-then-MA order
        // that serialize writes.
        strStr1agMD     = dec.deserializeOctetString();
        strStr1agMA     = dec.deserializeOctetString();
        {
            // The same null rule as for iMode applies: a missing value leaves iOperMsk at -1 on a
            // fresh object.
            BigInteger  bi  = dec.deserializeInteger();
            if (null != bi)
            {
                iOperMsk    = bi.intValue();
            }
        }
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
        os.print("iMode = ");
        os.print(iMode);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("strStr1agMD = ");
        // FStruFormat.convertToString turns each byte array into display text.
        os.print(FStruFormat.convertToString(strStr1agMD));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("strStr1agMA = ");
        os.print(FStruFormat.convertToString(strStr1agMA));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iOperMsk = ");
        os.print(iOperMsk);
        // The last field has no trailing comma. The closing brace is written at the caller's
        // indent with no newline, so a parent such as QAsnSdnNePwe3OamMapping.print can put ","
        // after it.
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
        ByteArrayOutputStream   baos = new ByteArrayOutputStream();
        PrintStream             ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
}
