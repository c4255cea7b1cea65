/*
 * Carries three required integers and one optional mask, encodes them as a sequence through the
 * fstru Encoder and Decoder, and prints them as indented text. The three required values go out
 * and come back in fixed order. The mask is written only when non-null, under the tag built from
 * (2, 0), and the decoder reads it only when it finds that tag.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnBfdConfig implements FStruct
  {
    public BigInteger iEnableBfd;
    public BigInteger iMinReceiveInterval;
    public BigInteger iMinSendInterval;
    public BigInteger poOperMask = null;

    public QAsnSdnBfdConfig()
      {
        //Noop
      }

    /**
     * BigInteger is immutable, so sharing the references gives an independent copy.
     */
    public QAsnSdnBfdConfig(final QAsnSdnBfdConfig arg)
      {
        iEnableBfd = arg.iEnableBfd;
        iMinReceiveInterval = arg.iMinReceiveInterval;
        iMinSendInterval = arg.iMinSendInterval;
        if (arg.poOperMask != null)
          poOperMask = arg.poOperMask;
      }

    public void serialize(Encoder enc)throws FStruException
      {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iEnableBfd);
        enc.serializeInteger(iMinReceiveInterval);
        enc.serializeInteger(iMinSendInterval);
        // A null mask is left out of the stream, and the tag lets deserialize tell whether it was
        // sent.
        if (poOperMask != null)
          {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)0));
            enc.serializeInteger(poOperMask);
          }
        enc.finishedBy(seq_nr);
      }

    public void deserialize(Decoder dec)throws FStruException
      {
        final int seq_nr = dec.deserializeSequence();
        iEnableBfd = dec.deserializeInteger();
        iMinReceiveInterval = dec.deserializeInteger();
        iMinSendInterval = dec.deserializeInteger();
        // If the mask is absent, the field keeps its prior value, which is null only on a freshly
        // built object.
        if (dec.isNextOptional(Decoder.buildTag((byte)2, (byte)0))==false)
          {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)0));
            poOperMask = dec.deserializeInteger();
          }
        dec.finishedBy(seq_nr);
      }

    /**
     * The three required fields must be non-null here. Each prints on its own line at indent+2
     * ending in a comma, and the optional mask line, when present, ends without one.
     */
    public void print(PrintStream os, final int indent)
      {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent+2; ii++)
          os.print(' ');
        os.print("iEnableBfd = ");
        os.print(iEnableBfd.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
        os.print("iMinReceiveInterval = ");
        os.print(iMinReceiveInterval.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
        os.print("iMinSendInterval = ");
        os.print(iMinSendInterval.toString());
        os.println(',');
        if (poOperMask != null)
          {
            for (int ii = 0; ii < indent + 2; ii++)
              os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println();
          }
        for (int ii = 0; ii < indent; ii++)
          os.print(' ');
        os.print('}');
      }

    public void print(PrintStream os)
      {
        print(os, 0);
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
