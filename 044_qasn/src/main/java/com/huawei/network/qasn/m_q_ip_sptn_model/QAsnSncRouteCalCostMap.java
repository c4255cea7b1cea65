/*
 * Holds one cost-map entry, made of a start value, an optional end value and a cost, converts it
 * to and from its encoded sequence form, and can print a readable dump; opEndvalue is null when
 * absent and travels under implicit tag (2, 0).
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncRouteCalCostMap
   implements FStruct
{
   // Constructors
   public  QAsnSncRouteCalCostMap ()
   {
      // -1 is what gets encoded for an int field that is never set; opEndvalue starts absent.
      this.beginvalue = -1;
      this.opEndvalue = null;
      this.cost = -1;
   }

   public  QAsnSncRouteCalCostMap (QAsnSncRouteCalCostMap arg)
   {
      this.beginvalue = arg.beginvalue;
      // Integer is immutable, so sharing the reference gives a full copy.
      if (arg.opEndvalue != null)
      {
         this.opEndvalue = arg.opEndvalue;
      }
      this.cost = arg.cost;
   }

   // Methods

   public void serialize (Encoder enc)
         throws FStruException
   {
      int seq_nr = enc.serializeSequence ();
      enc.serializeInteger (BigInteger.valueOf((long)beginvalue));

      // Written only when present; the implicit tag lets a reader tell it apart from cost, the
      // next integer.
      if (opEndvalue != null)
      {
         enc.setNextImplicit (Encoder.buildTag (2, 0));
         enc.serializeInteger (BigInteger.valueOf((long)opEndvalue.intValue()));
      }

      enc.serializeInteger (BigInteger.valueOf((long)cost));

      enc.finishedBy (seq_nr);
   }

   public void deserialize (Decoder dec)
         throws FStruException
   {
      int seq_nr = dec.deserializeSequence ();
      BigInteger bi = dec.deserializeInteger ();
      if (null != bi)
         beginvalue = bi.intValue();

      // Read only when isNextOptional reports false for tag (2, 0); the preset 0 keeps the field
      // present even if the decoder returns a null integer.
      if (!dec.isNextOptional (Decoder.buildTag (2, 0)))
      {
         opEndvalue = new Integer(0);
         dec.setNextImplicit (Decoder.buildTag (2, 0));
         bi = dec.deserializeInteger ();
         if (null != bi)
            opEndvalue = bi.intValue();
      }

      // A null integer leaves cost unchanged, which is -1 on a fresh object.
      bi = dec.deserializeInteger ();
      if (null != bi)
         cost = bi.intValue();

      dec.finishedBy (seq_nr);
   }

   public void print (PrintStream os, int indent)
   {
      os.println ("{ -- SEQUENCE --");

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("beginvalue = ");
      os.print (beginvalue);
      os.println (',');

      if (opEndvalue != null)
      {
         for (int ii=0; ii<indent+2; ii++)
            os.print (' ');
         os.print ("opEndvalue = ");
         os.print (opEndvalue.toString());
         os.println (',');
      }

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("cost = ");
      os.print (cost);
      os.println ();

      for (int ii=0; ii<indent; ii++)
         os.print (' ');
      // No trailing newline, so the caller can follow with a comma on the same line.
      os.print ('}');
   }

   public void print (PrintStream os)
   {
      this.print (os, 0);
   }

   public String toString ()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream ();
      PrintStream ps = new PrintStream (baos);
      this.print (ps);
      ps.close ();
      return baos.toString ();
   }

   public int beginvalue;

   public Integer opEndvalue;

   public int cost;

}
