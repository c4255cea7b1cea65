/*
 * Carries one network element's integer ID and three byte strings, and writes or reads them as one
 * SEQUENCE in the order ID, name, LSR ID, IP. serialize and deserialize must keep the same order
 * as each other and as the peer, because each field is read back only by its position. print
 * renders a readable block, and toString captures that block as a String.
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
 * QAsnSdnNeNodeInfo ::= SEQUENCE {
 * iNeID INTEGER ,
 * strName OCTET STRING ,
 * strLsrID OCTET STRING ,
 * strNeIP OCTET STRING
 * }
 *
 * QAsnSdnNeNodeInfo
 *
 * </pre>
*/

public class QAsnSdnNeNodeInfo implements FStruct
{
    // FIELD DECLARATIONS
    // 
    /** 
     * NE ID
    */
    public int iNeID = -1;
    /** 
     * NE Name
    */
    public byte[] strName;
    /** 
     * LSR ID
    */
    public byte[] strLsrID;
    /** 
     * NE IP
    */
    public byte[] strNeIP;

    /** 
     * default constructor
    */
    public QAsnSdnNeNodeInfo()
    {
    }

    /** 
     * copy constructor
    */
    public QAsnSdnNeNodeInfo(QAsnSdnNeNodeInfo arg)
    {
        // The byte arrays are copied deeply: each gets a fresh array, so later edits to arg's
        // bytes do not reach this copy. All three arrays in arg must be non-null, or this throws a
        // NullPointerException; on a freshly built, never-filled object they are still null.
        iNeID               = arg.iNeID;
        strName             = new byte[arg.strName.length];
        System.arraycopy(arg.strName, 0, this.strName, 0, arg.strName.length);
        strLsrID            = new byte[arg.strLsrID.length];
        System.arraycopy(arg.strLsrID, 0, this.strLsrID, 0, arg.strLsrID.length);
        strNeIP             = new byte[arg.strNeIP.length];
        System.arraycopy(arg.strNeIP, 0, this.strNeIP, 0, arg.strNeIP.length);
    }


    // METHOD DECLARATIONS
    // 
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr  = enc.serializeSequence();
        // If iNeID was never set, it goes out as -1, its declared starting value.
        enc.serializeInteger(BigInteger.valueOf(iNeID));
        enc.serializeOctetString(strName);
        enc.serializeOctetString(strLsrID);
        enc.serializeOctetString(strNeIP);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr  = dec.deserializeSequence();
        {
            // When the decoder yields no integer, iNeID keeps its current value, which is -1 on a
            // fresh object. intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 +
            // 5) becomes 5.
            BigInteger  bi  = dec.deserializeInteger();
            if (null != bi)
            {
                iNeID       = bi.intValue();
            }
        }
        // The decoded arrays replace the old references outright; nothing is copied into the
        // previous arrays.
        strName         = dec.deserializeOctetString();
        strLsrID        = dec.deserializeOctetString();
        strNeIP         = dec.deserializeOctetString();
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
        os.print("iNeID = ");
        os.print(iNeID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("strName = ");
        // Byte arrays are turned into text by FStruFormat.convertToString before they are printed.
        os.print(FStruFormat.convertToString(strName));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("strLsrID = ");
        os.print(FStruFormat.convertToString(strLsrID));
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("strNeIP = ");
        os.print(FStruFormat.convertToString(strNeIP));
        // The last field ends with a bare line break instead of a comma. The closing brace is
        // indented to the caller's level and has no trailing newline, so a parent printer can
        // append "," after it.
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
