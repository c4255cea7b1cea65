/*
 * Holds two int fields and an optional Integer mask, and moves them to and from an Encoder or
 * Decoder as one sequence; it also writes them out as text. serialize and deserialize handle the
 * fields in the same fixed order: iType, iValue, then the mask only when it is present. A change
 * to one of these methods must be mirrored in the other. print writes an indented block that the
 * list type and toString both reuse.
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


public class QAsnPortBandWidthBCInfo 
      implements FStruct
   { 
   /**
    * The -1 stays when the decoder yields null for this integer, because deserialize only assigns
    * on a non-null result.
    */
   public int              iType = -1;
   public int              iValue = -1;
   public Integer          poCompOperMask = null;


   public QAsnPortBandWidthBCInfo()
      {
      }


   /**
    * Works as copy constructor.
    */
   public QAsnPortBandWidthBCInfo(QAsnPortBandWidthBCInfo arg)
      {
      iType = arg.iType;
      iValue = arg.iValue;
      if (arg.poCompOperMask != null)
         this.poCompOperMask = arg.poCompOperMask;
      }


   public void serialize(Encoder enc)
      throws FStruException
      {
      int seq_nr = enc.serializeSequence();
         {
         enc.serializeInteger(BigInteger.valueOf(iType));
         enc.serializeInteger(BigInteger.valueOf(iValue));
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
         // intValue keeps only the low 32 bits, so a decoded value beyond int range wraps rather
         // than failing.
         BigInteger bi = dec.deserializeInteger();
         if (null != bi)
            iType = bi.intValue();
         BigInteger bi1 = dec.deserializeInteger();
         if (null != bi1)
            iValue = bi1.intValue();
         // The mask is read only when isNextOptional returns false for the same tag that serialize
         // sets. It is first set to 0, so a null integer from the decoder leaves 0, not null.
         if (dec.isNextOptional(Decoder.buildTag(2, 0))==false)
            {
            this.poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi2 = dec.deserializeInteger();
            if (null != bi2)
               this.poCompOperMask = bi2.intValue();
            }

      dec.finishedBy(seq_nr);
      }


   /**
    * With indent 0, iType 3, iValue 5 and no mask, the output is the header line, '  iType = 3,',
    * '  iValue = 5,' and '}', with no trailing newline.
    */
   public void print(PrintStream os, int indent)
      {
      // Sequence
      os.println("{ -- SEQUENCE --");
      for (int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("iType = ");
      os.print(iType);
      os.println(',');
      for (int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("iValue = ");
      os.print(iValue);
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
