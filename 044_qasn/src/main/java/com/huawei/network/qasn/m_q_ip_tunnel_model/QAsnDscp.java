/*
 * Holds four octet strings (ipv4Default, ipv6Default, ipv4DscpVal and ipv6DscpVal) and an integer
 * poOperMask, and every one of them is optional. Each is written under its own implicit tag, built
 * from (2, 0) through (2, 4) in field order, and only when it is non-null, so an object whose
 * fields are all null encodes as an empty sequence. deserialize checks the tags in the same
 * ascending order and fills only the fields whose tag comes next, leaving the others as they were.
 * The copy constructor, print and toString cover the same five fields.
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

public class QAsnDscp
    implements FStruct
{
    public QAsnDscp()
    {
    }

    /**
     * Each non-null byte array is duplicated into a new array of the same length, so the copy and
     * arg share no array. poOperMask is copied by reference, and null fields in arg stay null.
     */
    public QAsnDscp(QAsnDscp arg)
    {
      if ( arg.ipv4Default != null )
      {
          this.ipv4Default = new byte[arg.ipv4Default.length];
          System.arraycopy(arg.ipv4Default, 0,
                           this.ipv4Default, 0, arg.ipv4Default.length);
      }
      if ( arg.ipv6Default != null )
      {
          this.ipv6Default = new byte[arg.ipv6Default.length];
          System.arraycopy(arg.ipv6Default, 0,
                           this.ipv6Default, 0, arg.ipv6Default.length);
      }
      if ( arg.ipv4DscpVal != null )
      {
          this.ipv4DscpVal = new byte[arg.ipv4DscpVal.length];
          System.arraycopy(arg.ipv4DscpVal, 0,
                           this.ipv4DscpVal, 0, arg.ipv4DscpVal.length);
      }
      if ( arg.ipv6DscpVal != null )
      {
          this.ipv6DscpVal = new byte[arg.ipv6DscpVal.length];
          System.arraycopy(arg.ipv6DscpVal, 0,
                           this.ipv6DscpVal, 0, arg.ipv6DscpVal.length);
      }
      if ( arg.poOperMask != null )
      {
          this.poOperMask = arg.poOperMask;
      }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The value from serializeSequence is handed to finishedBy once every present field has
        // been written.
        int seq_nr = enc.serializeSequence();
        // The tag numbers identify each optional field in the encoding. For example, with only
        // ipv6DscpVal and poOperMask set, the sequence holds two elements tagged (2, 3) and (2,
        // 4).
        if ( ipv4Default != null )
        {
            enc.setNextImplicit(Encoder.buildTag(
                2, 0));
            enc.serializeOctetString(ipv4Default);
        }
        if ( ipv6Default != null )
        {
            enc.setNextImplicit(Encoder.buildTag(
                2, 1));
            enc.serializeOctetString(ipv6Default);
        }
        if ( ipv4DscpVal != null )
        {
            enc.setNextImplicit(Encoder.buildTag(
                2, 2));
            enc.serializeOctetString(ipv4DscpVal);
        }
        if ( ipv6DscpVal != null )
        {
            enc.setNextImplicit(Encoder.buildTag(
                2, 3));
            enc.serializeOctetString(ipv6DscpVal);
        }
        if ( poOperMask != null )
        {
            enc.setNextImplicit(Encoder.buildTag(
                2, 4));
            enc.serializeInteger(BigInteger.valueOf(poOperMask));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // bi is used only for poOperMask.
        BigInteger bi;
        int seq_nr = dec.deserializeSequence();
        // Each block runs only when isNextOptional returns false for its tag. A field whose tag is
        // absent keeps its prior value, which is null on a fresh instance.
        if ( !dec.isNextOptional(Decoder.buildTag(
            2, 0)) )
        {
            dec.setNextImplicit( Decoder.buildTag(
                2, 0) );
            ipv4Default = dec.deserializeOctetString();
        }
        if ( !dec.isNextOptional( Decoder.buildTag(
            2, 1) ) )
        {
            dec.setNextImplicit( Decoder.buildTag(
                2, 1) );
            ipv6Default = dec.deserializeOctetString();
        }
        if ( !dec.isNextOptional( Decoder.buildTag(
            2, 2) ) )
        {
            dec.setNextImplicit( Decoder.buildTag(
                2, 2) );
            ipv4DscpVal = dec.deserializeOctetString();
        }
        if ( !dec.isNextOptional( Decoder.buildTag(
            2, 3) ) )
        {
            dec.setNextImplicit( Decoder.buildTag(
                2, 3) );
            ipv6DscpVal = dec.deserializeOctetString();
        }
        if ( !dec.isNextOptional( Decoder.buildTag(
            2, 4) ) )
        {
            // Pre-set to 0 so that poOperMask counts as present once tag (2, 4) is seen, even if
            // the decoder yields a null integer.
            poOperMask = new Integer(0);
            dec.setNextImplicit( Decoder.buildTag(
                2, 4) );
            bi = dec.deserializeInteger();
            if (null != bi)
            {
                poOperMask = bi.intValue();
            }
        }
        // finishedBy, called after the last optional check, closes the sequence opened above.
        dec.finishedBy(seq_nr);
     }
     
     /**
      * Prints only the non-null fields, each on its own line at indent + 2 spaces, then the
      * closing brace at indent with no newline after it. With every field null, the output is the
      * header line followed directly by the brace.
      */
     public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        if ( ipv4Default != null )
        {
            for (ii = 0; ii < indent + 2; ii += 1)
            {
                os.print(' ');
            }
            os.print("ipv4Default = ");
            os.print( FStruFormat.convertToString( ipv4Default) );
            os.println(',');
        }
        if ( ipv6Default != null )
        {
            for (ii = 0; ii < indent + 2; ii += 1)
            {
                os.print(' ');
            }
            os.print("ipv6Default = ");
            os.print( FStruFormat.convertToString( ipv6Default) );
            os.println(',');
        }
        if ( ipv4DscpVal != null )
        {
            for (ii = 0; ii < indent + 2; ii += 1)
            {
                os.print(' ');
            }
            os.print("ipv4DscpVal = ");
            os.print( FStruFormat.convertToString( ipv4DscpVal) );
            os.println(',');
        }
        if ( ipv6DscpVal != null )
        {
            for (ii = 0; ii < indent + 2; ii += 1)
            {
                os.print(' ');
            }
            os.print("ipv6DscpVal = ");
            os.print( FStruFormat.convertToString( ipv6DscpVal) );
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
            // poOperMask is the last member, so it ends with a plain newline instead of a comma.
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
        // Renders print(os, 0) into memory and decodes it with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * All five fields start null, and nothing is encoded for them until they are set.
     */
    public byte[] ipv4Default = null;
    public byte[] ipv6Default = null;
    public byte[] ipv4DscpVal = null;
    public byte[] ipv6DscpVal = null;
    public Integer poOperMask = null;
}
