/*
 * Carries one route condition and converts it to and from an encoded SEQUENCE: a destination byte
 * string, a mask byte string, the integer protcolType and an optional QAsnNVSList. serialize and
 * deserialize must handle the fields in the same order, with the optional list last and marked by
 * the implicit tag built from (2,0). print writes a readable form, and toString captures that form
 * as a string.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetRouteCondition implements FStruct
{
    public
    byte[] destination;

    public
    byte[] mask;

    /**
     * Defaults to -1, and keeps its current value when deserialize gets a null integer back.
     */
    public
    int protcolType = -1;

    public QAsnNVSList poExAttrList = null;

    public
    QAsnGetRouteCondition()
    {
    }

    /**
     * Both byte arrays are copied into new arrays, and the optional list is rebuilt through its
     * own copy constructor, so no array is shared with arg. arg.destination and arg.mask must be
     * non-null because their lengths are read.
     */
    public
    QAsnGetRouteCondition(QAsnGetRouteCondition arg)
    {
       destination = new byte[arg.destination.length];
       System.arraycopy(arg.destination,0,destination,0,arg.destination.length);

       mask = new byte[arg.mask.length];
       System.arraycopy(arg.mask,0,mask,0,arg.mask.length);

       protcolType = arg.protcolType;
       if((arg.poExAttrList != null))
       {
          poExAttrList = new QAsnNVSList(arg.poExAttrList);
       }
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(destination);

        enc.serializeOctetString(mask);

        // The int is widened to BigInteger because the encoder takes integers in that form.
        enc.serializeInteger(BigInteger.valueOf(protcolType));

        // A null list is left out of the encoding entirely, and that absence is what the decoder
        // checks for.
        if( poExAttrList != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        destination = dec.deserializeOctetString();

        mask = dec.deserializeOctetString();

        BigInteger bi;
        // intValue keeps only the low 32 bits, so a decoded value outside the int range comes back
        // altered.
        bi = dec.deserializeInteger();
        if(null != bi)
        { protcolType = (bi).intValue(); }

        // The list is read only when isNextOptional returns false. Otherwise poExAttrList keeps
        // whatever it held before, so a reused object can retain an earlier list.
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            poExAttrList = new QAsnNVSList();
            // Setting the implicit tag again before decoding makes the nested list read under the
            // same (2,0) tag that serialize wrote.
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii=0; ii<(indent+2); ii++)
        { os.print(' ');}
        os.print("destination = ");
        os.print(FStruFormat.convertToString(destination));
        os.println(',');

        for(int ii=0; ii<(indent+2); ii++)
        { os.print(' ');}
        os.print("mask = ");
        os.print(FStruFormat.convertToString(mask));
        os.println(',');

        for(int ii=0; ii<(indent+2); ii++)
        { os.print(' ');}
        os.print("protcolType = ");
        os.print(protcolType);
        os.println(',');

        if( poExAttrList != null )
        {
            for(int ii=0; ii<(indent+2); ii++)
            { os.print(' ');}
            os.print("poExAttrList = ");
            poExAttrList.print(os,indent+2);
            os.println();
        }

        for(int ii=0; ii<indent; ii++)
        {os.print(' ');}
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    { print(os, 0); }

    /**
     * Renders the object through print into an in-memory buffer. PrintStream and
     * ByteArrayOutputStream turn the bytes into text with the platform default charset.
     */
    public String toString()
    {
          java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
          java.io.PrintStream ps = new java.io.PrintStream(baos);
          print(ps);
          ps.close();
          return baos.toString();
    }
}
