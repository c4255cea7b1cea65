/*
 * Groups a validity flag, a mapping type, a PPP detail, an Ethernet detail and an operation mask,
 * and encodes or decodes them as one SEQUENCE. The two nested details take their own encoder or
 * decoder turn between the integers. The nested objects are created with the field declarations,
 * so serialize and print work on a fresh instance and deserialize fills them in place. Field order
 * must stay the same in serialize and deserialize, because values are matched only by position.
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
 * QAsnSdnNePwe3OamMapping ::= SEQUENCE {
 * bIsValidValue BOOL ,
 * iOamMappingType INTEGER ,
 * oPPPDetail QAsnSdnNePwe3OamMappingPPP ,
 * oEthDetail QAsnSdnNePwe3OamMappingEth ,
 * iOperMsk INTEGER
 * }
 *
 * QAsnSdnNePwe3OamMapping
 *
 * </pre>
*/

public class QAsnSdnNePwe3OamMapping implements FStruct
{
    // FIELD DECLARATIONS
    // 
    /** 
     * True means the value is valid
    */
    public boolean bIsValidValue;
    /** 
     * OAM Mapping Type
    */
    public int iOamMappingType = -1;
    /** 
     * OAM Mapping PPP Detail
    */
    public QAsnSdnNePwe3OamMappingPPP oPPPDetail = new 
    QAsnSdnNePwe3OamMappingPPP();
    /** 
     * OAM Mapping ETH Detail
    */
    public QAsnSdnNePwe3OamMappingEth oEthDetail = new 
    QAsnSdnNePwe3OamMappingEth();
    /** 
     * Operation mask.
    */
    public int iOperMsk = -1;

    /** 
     * default constructor
    */
    public QAsnSdnNePwe3OamMapping()
    {
    }

    /** 
     * copy constructor
    */
    public QAsnSdnNePwe3OamMapping(QAsnSdnNePwe3OamMapping arg)
    {
        bIsValidValue   = arg.bIsValidValue;
        iOamMappingType = arg.iOamMappingType;
        // Each nested detail is copied through its own copy constructor, so this copy shares no
        // PPP or Ethernet object with arg. The Ethernet copy needs both of its byte arrays to be
        // non-null.
        oPPPDetail      = new QAsnSdnNePwe3OamMappingPPP(arg.oPPPDetail);
        oEthDetail      = new QAsnSdnNePwe3OamMappingEth(arg.oEthDetail);
        iOperMsk        = arg.iOperMsk;
    }


    // METHOD DECLARATIONS
    // 
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr  = enc.serializeSequence();
        enc.serializeBoolean(bIsValidValue);
        enc.serializeInteger(BigInteger.valueOf(iOamMappingType));
        // On the wire, the nested sequences sit between the mapping type and the operation mask,
        // which is the same order deserialize reads them in.
        oPPPDetail.serialize(enc);
        oEthDetail.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iOperMsk));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr      = dec.deserializeSequence();
        bIsValidValue   = dec.deserializeBoolean();
        {
            // A null integer leaves iOamMappingType at its current value, which is -1 on a fresh
            // object.
            BigInteger  bi  = dec.deserializeInteger();
            if (null != bi)
            {
                iOamMappingType = bi.intValue();
            }
        }
        // Decoding goes into the existing nested objects rather than new ones. Any integer the
        // decoder yields as null inside them keeps its earlier value.
        oPPPDetail.deserialize(dec);
        oEthDetail.deserialize(dec);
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
        os.print("iOamMappingType = ");
        os.print(iOamMappingType);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("oPPPDetail = ");
        // The nested block is printed with indent + 2. At indent 0, its fields start four spaces
        // in and its closing brace sits two spaces in, followed by the ",".
        oPPPDetail.print(os, (indent + 2));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("oEthDetail = ");
        oEthDetail.print(os, (indent + 2));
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
        ByteArrayOutputStream   baos = new ByteArrayOutputStream();
        PrintStream             ps   = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
}
