/*
 * Holds one error entry as an ASN.1 SEQUENCE of an integer code, a description in raw bytes and an
 * object name in raw bytes. serialize and deserialize handle the three parts in the same order
 * inside a sequence opened first and closed by finishedBy. The default constructor leaves every
 * field null, so they must be filled before print, which calls iErrCode.toString, or before the
 * copy constructor, which reads both array lengths.
 */
package com.huawei.network.qasn.m_q_inventory_ip_dmf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
* ASN.1 sequence AsnDmsUtilErrInfo
*
*/
public class AsnDmsUtilErrInfo implements FStruct
{

    /** Error code */
    public BigInteger iErrCode;

    /** Error description */
    public byte[] strErrDesc;

    /** Object name */
    public byte[] strObjName;



    /** Creates a new AsnDmsUtilErrInfo */
    public AsnDmsUtilErrInfo()
    {
    }



    /** Copy constructor */
    public AsnDmsUtilErrInfo(AsnDmsUtilErrInfo a)
    {
        // The code is shared because BigInteger is immutable; both byte arrays get fresh copies,
        // so edits to one object's bytes leave the other untouched.
        iErrCode = a.iErrCode;
        strErrDesc = new byte [ a.strErrDesc.length ];
        System.arraycopy( a.strErrDesc, 0, strErrDesc, 0, a.strErrDesc.length);
        strObjName = new byte [ a.strObjName.length ];
        System.arraycopy( a.strObjName, 0, strObjName, 0, a.strObjName.length);
    }



    /** Serialize */
    public void serialize(Encoder enc) throws FStruException
    {
        // The code is written before the two strings, which is the order deserialize reads them.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(iErrCode);

        enc.serializeOctetString(strErrDesc);

        enc.serializeOctetString(strObjName);

        enc.finishedBy(seq_nr);
    }



    /** Deserialize */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        iErrCode = dec.deserializeInteger();

        strErrDesc = dec.deserializeOctetString();

        strObjName = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }



    /** Print */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        // With indent 0 each field is printed two spaces in, separated by commas, and the brace
        // closes at column zero without a newline.
        for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
        os.print("iErrCode = ");
        os.print(iErrCode.toString());
        os.println(',');

        for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
        os.print("strErrDesc = ");
        os.print(FStruFormat.convertToString(strErrDesc));
        os.println(',');

        for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
        os.print("strObjName = ");
        os.print(FStruFormat.convertToString(strObjName));
        os.println();

        for(int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
    }



    /** Print */
    public void print(PrintStream os)
    {
        print(os,0);
    }



    /** Print */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }




} // end class
