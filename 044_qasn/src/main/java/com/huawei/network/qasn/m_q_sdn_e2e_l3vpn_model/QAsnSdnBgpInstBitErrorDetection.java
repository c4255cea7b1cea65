/*
 * Holds one required integer and four optional values, three byte strings and an integer mask, and
 * encodes them as a sequence through the fstru Encoder and Decoder. Each optional value is written
 * only when non-null, under a tag built from (2, 0) up to (2, 3) in field order. deserialize
 * checks for those tags in that same order. print dumps whichever fields are present as indented
 * text, and toString captures it.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnBgpInstBitErrorDetection implements FStruct
  {
    public BigInteger iEnableBitErrorDetection;
    public byte[] poStrMed = null;
    public byte[] poStrLocalPref = null;
    public byte[] poStrRoutePolicy = null;
    public BigInteger poiOperMask = null;

    public QAsnSdnBgpInstBitErrorDetection()
      {
        //Noop
      }

    /**
     * Each optional byte string present in arg gets its own new array, so the two objects do not
     * share those buffers. Absent strings stay null, and the BigInteger values are shared because
     * they are immutable.
     */
    public QAsnSdnBgpInstBitErrorDetection(final QAsnSdnBgpInstBitErrorDetection arg)
      {
        iEnableBitErrorDetection = arg.iEnableBitErrorDetection;
        if (arg.poStrMed != null)
          {
            poStrMed = new byte[arg.poStrMed.length];
            System.arraycopy(arg.poStrMed, 0 , poStrMed, 0, arg.poStrMed.length);
          }
        if (arg.poStrLocalPref != null)
          {
            poStrLocalPref = new byte[arg.poStrLocalPref.length];
            System.arraycopy(arg.poStrLocalPref, 0, poStrLocalPref, 0, arg.poStrLocalPref.length);
          }
        if (arg.poStrRoutePolicy != null)
          {
            poStrRoutePolicy = new byte[arg.poStrRoutePolicy.length];
            System.arraycopy(arg.poStrRoutePolicy, 0, poStrRoutePolicy, 0, arg.poStrRoutePolicy.length);
          }
        if (arg.poiOperMask != null)
          poiOperMask = arg.poiOperMask;
      }

    public void serialize(Encoder enc)throws FStruException
      {
        // The required integer is written without setNextImplicit, before any optional value.
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iEnableBitErrorDetection);
        // Skipping a null field leaves a gap in the tags sent. For example, if only the mask is
        // set, just the tag (2, 3) appears, and deserialize reads no value for tags (2, 0) through
        // (2, 2).
        if (poStrMed != null)
          {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)0));
            enc.serializeOctetString(poStrMed);
          }
        if (poStrLocalPref != null)
          {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)1));
            enc.serializeOctetString(poStrLocalPref);
          }
        if (poStrRoutePolicy != null)
          {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)2));
            enc.serializeOctetString(poStrRoutePolicy);
          }
        if (poiOperMask != null)
          {
            enc.setNextImplicit(Encoder.buildTag((byte)2, (byte)3));
            enc.serializeInteger(poiOperMask);
          }
        enc.finishedBy(seq_nr);
      }

    public void deserialize(Decoder dec)throws FStruException
      {
        final int seq_nr = dec.deserializeSequence();
        iEnableBitErrorDetection = dec.deserializeInteger();
        // For each tag, when isNextOptional returns false the value is read. Otherwise the field
        // keeps its current value, which is null only on a new object.
        if (dec.isNextOptional(Decoder.buildTag((byte)2, (byte)0))==false)
          {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)0));
            poStrMed = dec.deserializeOctetString();
          }
        if (dec.isNextOptional(Decoder.buildTag((byte)2, (byte)1))==false)
          {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)1));
            poStrLocalPref = dec.deserializeOctetString();
          }
        if (dec.isNextOptional(Decoder.buildTag((byte)2, (byte)2))==false)
          {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)2));
            poStrRoutePolicy = dec.deserializeOctetString();
          }
        if (dec.isNextOptional(Decoder.buildTag((byte)2, (byte)3))==false)
          {
            dec.setNextImplicit(Decoder.buildTag((byte)2, (byte)3));
            poiOperMask = dec.deserializeInteger();
          }
        dec.finishedBy(seq_nr);
      }

    /**
     * iEnableBitErrorDetection must be non-null. With indent 4, field lines start at column 6 and
     * the closing brace sits at column 4. Each string prints through FStruFormat.convertToString,
     * and the mask line, printed last, has no trailing comma.
     */
    public void print(PrintStream os, final int indent)
      {
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++)
          os.print(' ');
        os.print("iEnableBitErrorDetection = ");
        os.print(iEnableBitErrorDetection.toString());
        os.println(',');
        if (poStrMed != null)
          {
            for(int ii=0;ii<indent+2;ii++)
              os.print(' ');
            os.print("poStrMed = ");
            os.print(FStruFormat.convertToString(poStrMed));
            os.println(',');
          }
        if (poStrLocalPref != null)
          {
            for(int ii=0;ii<indent+2;ii++)
              os.print(' ');
            os.print("poStrLocalPref = ");
            os.print(FStruFormat.convertToString(poStrLocalPref));
            os.println(',');
          }
        if (poStrRoutePolicy != null)
          {
            for(int ii=0;ii<indent+2;ii++)
              os.print(' ');
            os.print("poStrRoutePolicy = ");
            os.print(FStruFormat.convertToString(poStrRoutePolicy));
            os.println(',');
          }
        if (poiOperMask != null)
          {
            for(int ii=0;ii<indent+2;ii++)
              os.print(' ');
            os.print("poiOperMask = ");
            os.print(poiOperMask.toString());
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

    /**
     * Output goes through print with indent 0 into a byte buffer. Closing the stream flushes it
     * before the bytes turn into text in the platform default charset.
     */
    public String toString()
      {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
      }
  }
