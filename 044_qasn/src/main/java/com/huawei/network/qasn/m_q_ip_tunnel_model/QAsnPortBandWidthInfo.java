/*
 * Holds an int, a nested QAsnPortBandWidthBCInfoList and an optional Integer mask, encoded as one
 * sequence with the list written between the int and the mask. Encoding and decoding visit the
 * fields in that fixed order, and the nested list handles its own sequence-of, so the two methods
 * must change together. print nests the list's block at two more spaces of indent.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Sequence class implementation.
 */


public class QAsnPortBandWidthInfo 
      implements FStruct
   { 
   public int              maxReservableVale = -1;
   /**
    * Starts as an empty list rather than null, so a fresh object encodes an empty sequence-of and
    * deserialize appends into this instance.
    */
   public QAsnPortBandWidthBCInfoList bclist = new QAsnPortBandWidthBCInfoList();
   public Integer          poCompOperMask = null;


   public QAsnPortBandWidthInfo()
      {
      }


   /**
    * Works as copy constructor.
    */
   public QAsnPortBandWidthInfo(QAsnPortBandWidthInfo arg)
      {
      maxReservableVale = arg.maxReservableVale;
      // Copies the list container only; the QAsnPortBandWidthBCInfo elements are shared with arg,
      // so a change to one through either object shows in both.
      bclist = new QAsnPortBandWidthBCInfoList(arg.bclist);
      if (arg.poCompOperMask != null)
         this.poCompOperMask = arg.poCompOperMask;
      }


   public void serialize(Encoder enc)
      throws FStruException
      {
      int seq_nr = enc.serializeSequence();
         {
         enc.serializeInteger(BigInteger.valueOf(maxReservableVale));
         bclist.serialize(enc);
         if (poCompOperMask != null)
            {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
            }
         enc.finishedBy(seq_nr);
      }
      }


   public void deserialize(Decoder dec)
      throws FStruException
      {
      int seq_nr = dec.deserializeSequence();
         // A null integer from the decoder leaves the -1 default in place, and a value beyond int
         // range wraps through intValue.
         BigInteger bi = dec.deserializeInteger();
         if (null != bi)
            maxReservableVale = bi.intValue();
         bclist.deserialize(dec);
         // The mask is decoded only when isNextOptional returns false for the tag that serialize
         // uses. It is preset to 0, so a null integer from the decoder leaves 0.
         if (dec.isNextOptional(Decoder.buildTag(2, 0))==false)
            {
            this.poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
               this.poCompOperMask = bi1.intValue();
            }

      dec.finishedBy(seq_nr);
      }


   public void print(PrintStream os, int indent)
      {
      // Sequence
      os.println("{ -- SEQUENCE --");
      for (int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("maxReservableVale = ");
      os.print(maxReservableVale);
      os.println(',');
      for (int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("bclist = ");
      bclist.print(os, indent+2);
      os.println(',');
      if (poCompOperMask != null)
         {
         for (int ii=0; ii<indent+2; ++ii) os.print(' ');
         os.print("poCompOperMask = ");
         os.print(this.poCompOperMask.toString());
         os.println();
         }

      for (int ii=0; ii<indent; ++ii) os.print(' ');
      os.print('}');
      }


   public void print(PrintStream os)
      {
      this.print(os, 0);
      }


   public String toString()
      {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
      }
   }
