/*
 * Holds a result as an ASN.1 SEQUENCE of an integer code and a comment in raw bytes. serialize and
 * deserialize handle the two parts in the same order inside a sequence that is closed by
 * finishedBy with the returned number. Both fields start null, so they must be set before print or
 * the copy constructor read them.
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
* ASN.1 sequence AsnResult
*
*/
public class AsnResult implements FStruct
{

    /** Error code */
    public BigInteger iCode;

    /** Error information */
    public byte[] strComment;



    /** Creates a new AsnResult */
    public AsnResult()
    {
    }



    /** Copy constructor */
    public AsnResult(AsnResult a)
    {
        // The immutable code is shared, while the comment bytes are duplicated into a new array.
        iCode = a.iCode;
        strComment = new byte [ a.strComment.length ];
        System.arraycopy( a.strComment, 0, strComment, 0, a.strComment.length);
    }



    /** Serialize */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(iCode);

        enc.serializeOctetString(strComment);

        enc.finishedBy(seq_nr);
    }



    /** Deserialize */
    public void deserialize(Decoder dec) throws FStruException
    {
        // The code is read before the comment, matching serialize; changing only one side would
        // misalign every later field.
        int seq_nr = dec.deserializeSequence();

        iCode = dec.deserializeInteger();

        strComment = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }



    /** Print */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        // Fields are printed two spaces deeper than indent, and the closing brace gets no trailing
        // newline.
        for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
        os.print("iCode = ");
        os.print(iCode.toString());
        os.println(',');

        for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
        os.print("strComment = ");
        os.print(FStruFormat.convertToString(strComment));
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
