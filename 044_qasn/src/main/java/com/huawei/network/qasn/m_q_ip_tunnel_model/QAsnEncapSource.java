/*
 * Encodes one record made of the required integer iNeId and three optional members: the octet
 * string strSourceAddress and the integers poiIpTtl and poOperMask. These are tagged implicitly
 * with the tags built from (2, 0), (2, 1) and (2, 2). serialize always writes iNeId first and then
 * each optional member that is non-null, and deserialize reads iNeId and then checks the three
 * tags in the same order. The copy constructor, print and toString cover the same four fields.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEncapSource
    implements FStruct
{
    public QAsnEncapSource()
    {
    }

    /**
     * strSourceAddress is duplicated into a new byte array. The Integer fields are copied by
     * reference and stay null when they are null in arg.
     */
    public QAsnEncapSource(QAsnEncapSource arg)
    {
      this.iNeId = arg.iNeId;
      if ( arg.strSourceAddress != null )
      {
          this.strSourceAddress = new byte[arg.strSourceAddress.length];
          System.arraycopy(arg.strSourceAddress, 0,
                           this.strSourceAddress, 0, arg.strSourceAddress.length);
      }
      if ( arg.poiIpTtl != null )
      {
          this.poiIpTtl = arg.poiIpTtl;
      }
      if ( arg.poOperMask != null )
      {
          this.poOperMask = arg.poOperMask;
      }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // iNeId has no tag of its own and must stay first, because deserialize reads it before any
        // optional check.
        enc.serializeInteger(BigInteger.valueOf(iNeId));
        if ( strSourceAddress != null )
        {
            enc.setNextImplicit(Encoder.buildTag(
                2, 0));
            enc.serializeOctetString(strSourceAddress);
        }
        if ( poiIpTtl != null )
        {
            enc.setNextImplicit(Encoder.buildTag(
                2, 1));
            // The null check guards the unboxing of poiIpTtl, so a missing value is left out
            // rather than encoded.
            enc.serializeInteger(BigInteger.valueOf(poiIpTtl));
        }
        if ( poOperMask != null )
        {
            enc.setNextImplicit(Encoder.buildTag(
                2, 2));
            enc.serializeInteger(BigInteger.valueOf(poOperMask));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // bi is reused in turn for iNeId, poiIpTtl and poOperMask.
        BigInteger bi;
        int seq_nr = dec.deserializeSequence();
        bi = dec.deserializeInteger();
        // A null integer leaves iNeId at its current value, which is -1 on a fresh instance.
        if (null != bi)
        {
          iNeId = bi.intValue();
        }
        if ( !dec.isNextOptional( Decoder.buildTag(
            2, 0) ) )
        {
            dec.setNextImplicit( Decoder.buildTag(
                2, 0) );
            strSourceAddress = dec.deserializeOctetString();
        }
        if ( !dec.isNextOptional( Decoder.buildTag(
            2, 1) ) )
        {
            // Pre-set to 0 so that poiIpTtl counts as present once tag (2, 1) is seen, even when
            // the decoder returns a null integer. poOperMask below works the same way under tag
            // (2, 2).
            poiIpTtl = new Integer(0);
            dec.setNextImplicit( Decoder.buildTag(
                2, 1) );
            bi = dec.deserializeInteger();
            if (null != bi)
            {
                poiIpTtl = bi.intValue();
            }
        }
        if ( !dec.isNextOptional( Decoder.buildTag(
            2, 2) ) )
        {
            poOperMask = new Integer(0);
            dec.setNextImplicit( Decoder.buildTag(
                2, 2) );
            bi = dec.deserializeInteger();
            if (null != bi)
            {
                poOperMask = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
     }
     
     /**
      * iNeId is always printed. Each optional member appears only when non-null, at indent + 2
      * spaces, and the closing brace sits at indent with no newline after it.
      */
     public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii += 1)
        {
            os.print(' ');
        }
        os.print("iNeId = ");
        os.print(iNeId);
        os.println(',');
        if ( strSourceAddress != null )
        {
            for (ii = 0; ii < indent + 2; ii += 1)
            {
                os.print(' ');
            }
            os.print("strSourceAddress = ");
            os.print( FStruFormat.convertToString( strSourceAddress) );
            os.println(',');
        }
        if ( poiIpTtl != null )
        {
            for (ii = 0; ii < indent + 2; ii += 1)
            {
                os.print(' ');
            }
            os.print("poiIpTtl = ");
            os.print( poiIpTtl.toString() );
            os.println(',');
        }
        if ( poOperMask != null )
        {
            for (ii = 0; ii < indent + 2; ii += 1)
            {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print( poOperMask.toString() );
            // poOperMask is the last member and ends with a newline instead of a comma.
            os.println();
        }
        for (ii = 0; ii < indent; ii += 1)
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
        // Captures print(ps) in memory. Closing the stream flushes it before the bytes become text
        // in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * Written on every encode, so -1 is sent if the field was never set.
     */
    public int iNeId = -1;
    public byte[] strSourceAddress = null;
    public Integer poiIpTtl = null;
    public Integer poOperMask = null;
}
