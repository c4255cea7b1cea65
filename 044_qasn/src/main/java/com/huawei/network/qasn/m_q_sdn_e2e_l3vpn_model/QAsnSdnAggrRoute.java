/*
 * Holds one aggregate route entry and converts it to and from an encoded sequence through the
 * fstru Encoder and Decoder, plus a readable text dump. Two fields are always written first, in
 * fixed order. Four more are optional, where null means absent, and each is written under its own
 * tag built from (2, 0) up to (2, 3). serialize and deserialize must visit the fields in the same
 * order and with the same tags, or the decoder misreads the stream. print renders the same fields
 * as indented text, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnAggrRoute implements FStruct
  {
    public byte[] strAggrIP;
    public BigInteger iPrefixLength;
    public BigInteger poIsAggreated = null;
    public BigInteger poRouteAdvStatus = null;
    public BigInteger poOperMask = null;
    public QAsnErrInfoReturn poOperResult = null;

    public QAsnSdnAggrRoute()
      {
        //Noop
      }

    /**
     * The byte array is duplicated and the nested result is copied through its own copy
     * constructor. The BigInteger values are shared, which is harmless since BigInteger is
     * immutable. arg.strAggrIP must be non-null, or this throws NullPointerException.
     */
    public QAsnSdnAggrRoute(final QAsnSdnAggrRoute arg)
      {
        strAggrIP = new byte[arg.strAggrIP.length];
        System.arraycopy(arg.strAggrIP, 0, strAggrIP, 0, arg.strAggrIP.length);
        iPrefixLength = arg.iPrefixLength;
        if (arg.poIsAggreated != null)
            poIsAggreated = arg.poIsAggreated;
        if (arg.poRouteAdvStatus != null)
            poRouteAdvStatus = arg.poRouteAdvStatus;
        if (arg.poOperMask != null)
            poOperMask = arg.poOperMask;
        if (arg.poOperResult != null)
            poOperResult = new QAsnErrInfoReturn(arg.poOperResult);
      }

    public void serialize(Encoder enc)throws FStruException
      {
        final int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strAggrIP);
        enc.serializeInteger(iPrefixLength);
        // Each optional field is written only when non-null, and setNextImplicit gives it its own
        // tag so the decoder can tell which optional fields were sent.
        if (poIsAggreated != null)
          {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)0));
            enc.serializeInteger(poIsAggreated);
          }
        if (poRouteAdvStatus != null)
          {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)1));
            enc.serializeInteger(poRouteAdvStatus);
          }
        if (poOperMask != null)
          {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)2));
            enc.serializeInteger(poOperMask);
          }
        if (poOperResult != null)
          {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)3));
            poOperResult.serialize(enc);
          }
        enc.finishedBy(seq_nr);
      }

    public void deserialize(Decoder dec)throws FStruException
      {
        final int seq_nr = dec.deserializeSequence();
        strAggrIP = dec.deserializeOctetString();
        iPrefixLength = dec.deserializeInteger();
        // When isNextOptional returns false for this tag, the field is read. Otherwise the field
        // keeps its current value, which is null on a fresh object but may be an earlier value if
        // this object is reused.
        if (dec.isNextOptional(Decoder.buildTag((byte)2, (byte)0))==false)
          {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)0));
            poIsAggreated = dec.deserializeInteger();
          }
        if (dec.isNextOptional(Decoder.buildTag((byte)2, (byte)1))==false)
          {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)1));
            poRouteAdvStatus = dec.deserializeInteger();
          }
        if (dec.isNextOptional(Decoder.buildTag((byte)2, (byte)2))==false)
          {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)2));
            poOperMask = dec.deserializeInteger();
          }
        if (dec.isNextOptional(Decoder.buildTag((byte)2, (byte)3))==false)
          {
            poOperResult = new QAsnErrInfoReturn();
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)3));
            poOperResult.deserialize(dec);
          }
        dec.finishedBy(seq_nr);
      }

    /**
     * Each field goes on its own line, indented indent+2 spaces, and the closing brace sits at
     * indent. With indent 0 a route prints as "{ -- SEQUENCE --", then "  strAggrIP = ...,", and
     * so on, then "}". iPrefixLength must be non-null here.
     */
    public void print(PrintStream os, final int indent)
      {
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++)
          os.print(' ');
        os.print("strAggrIP = ");
        os.print(FStruFormat.convertToString(strAggrIP));
        os.println(',');
        for(int ii=0;ii<indent+2;ii++)
          os.print(' ');
        os.print("iPrefixLength = ");
        os.print(iPrefixLength.toString());
        os.println(',');
        if (poIsAggreated != null)
          {
            for(int ii=0;ii<indent+2;ii++)
              os.print(' ');
            os.print("poIsAggreated = ");
            os.print(poIsAggreated.toString());
            os.println(',');
          }
        if (poRouteAdvStatus != null)
          {
            for(int ii=0;ii<indent+2;ii++)
              os.print(' ');
            os.print("poRouteAdvStatus = ");
            os.print(poRouteAdvStatus.toString());
            os.println(',');
          }
        if (poOperMask != null)
          {
            for(int ii=0;ii<indent+2;ii++)
              os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
          }
        if (poOperResult != null)
          {
            for(int ii=0;ii<indent+2;ii++)
              os.print(' ');
            os.print("poOperResult = ");
            // The nested result is printed two columns deeper, so its own fields sit at indent+4.
            poOperResult.print(os, indent + 2);
            os.println();
          }
        for(int ii=0;ii<indent;ii++)
          os.print(' ');
        os.print('}');
      }

    public void print(PrintStream os)
      {
        print(os,0);
      }

    public String toString()
      {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
      }
  }
