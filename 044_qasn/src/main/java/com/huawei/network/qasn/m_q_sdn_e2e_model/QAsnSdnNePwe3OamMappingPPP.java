/*
 * Holds PPP mapping settings (a validity flag plus three integers for mode, manual mapping and
 * operation mask) and encodes or decodes them as one SEQUENCE in that order. It serves as the
 * oPPPDetail part of QAsnSdnNePwe3OamMapping. All of its fields are primitives, so any instance
 * can be copied without null checks.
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
 * QAsnSdnNePwe3OamMappingPPP ::= SEQUENCE {
 * bIsValidValue BOOL ,
 * iMode INTEGER ,
 * iManual INTEGER ,
 * iOperMsk INTEGER
 * }
 *
 * QAsnSdnNePwe3OamMappingPPP
 *
 * </pre>
*/

public class QAsnSdnNePwe3OamMappingPPP implements FStruct
{
    // FIELD DECLARATIONS
    // 
    /** 
     * True means the value is valid
    */
    public boolean bIsValidValue;
    /** 
     * PPP mode
    */
    public int iMode = -1;
    /** 
     * SD/SF Manual Mapping
    */
    public int iManual = -1;
    /** 
     * Operation mask.
    */
    public int iOperMsk = -1;

    /** 
     * default constructor
    */
    public QAsnSdnNePwe3OamMappingPPP()
    {
    }

    /** 
     * copy constructor
    */
    public QAsnSdnNePwe3OamMappingPPP(QAsnSdnNePwe3OamMappingPPP arg)
    {
        // All four fields are primitives, so this field-by-field copy is already a full,
        // independent copy.
        bIsValidValue = arg.bIsValidValue;
        iMode         = arg.iMode;
        iManual       = arg.iManual;
        iOperMsk      = arg.iOperMsk;
    }


    // METHOD DECLARATIONS
    // 
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr  = enc.serializeSequence();
        enc.serializeBoolean(bIsValidValue);
        // Each int is widened to a BigInteger for the encoder. A field that was never set goes out
        // as -1.
        enc.serializeInteger(BigInteger.valueOf(iMode));
        enc.serializeInteger(BigInteger.valueOf(iManual));
        enc.serializeInteger(BigInteger.valueOf(iOperMsk));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        // Reads must follow the write order in serialize: the boolean, then mode, manual and mask.
        // Swapping two reads would silently exchange the integer values.
        int seq_nr      = dec.deserializeSequence();
        bIsValidValue   = dec.deserializeBoolean();
        {
            // A null integer leaves the field at its current value, so decoding into a fresh
            // object keeps -1 for any integer the decoder does not supply. Values beyond the int
            // range are cut to their low 32 bits by intValue; for example, 2147483648 becomes
            // -2147483648.
            BigInteger  bi  = dec.deserializeInteger();
            if (null != bi)
            {
                iMode       = bi.intValue();
            }
        }
        {
            BigInteger  bi  = dec.deserializeInteger();
            if (null != bi)
            {
                iManual     = bi.intValue();
            }
        }
        {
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
        // When QAsnSdnNePwe3OamMapping.print at indent 0 passes indent 2, each field line here
        // starts four spaces in and the closing brace two spaces in.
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
        os.print("iManual = ");
        os.print(iManual);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("iOperMsk = ");
        os.print(iOperMsk);
        // The final field gets a plain line break rather than a comma, and no newline follows the
        // brace.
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
