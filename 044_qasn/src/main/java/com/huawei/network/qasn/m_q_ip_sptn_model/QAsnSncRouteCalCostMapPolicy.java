/*
 * Pairs a policy type and an optional weight with a list of cost-map entries, encoding them as one
 * sequence in which the list nests last; opWeight is null when absent and uses implicit tag (2,
 * 0).
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncRouteCalCostMapPolicy
   implements FStruct
{
   // Constructors
   public  QAsnSncRouteCalCostMapPolicy ()
   {
      // costlist starts as an empty list so that deserialize can append to it directly.
      this.type = -1;
      this.opWeight = null;
      this.costlist = new QAsnSncRouteCalCostMapList();
   }

   public  QAsnSncRouteCalCostMapPolicy (QAsnSncRouteCalCostMapPolicy arg)
   {
      this.type = arg.type;
      if (arg.opWeight != null)
      {
         this.opWeight = arg.opWeight;
      }
      // The new list is a separate object, but its entries are the same objects as in
      // arg.costlist, because the list copy constructor shares them.
      this.costlist = new QAsnSncRouteCalCostMapList (arg.costlist);
   }

   // Methods

   public void serialize (Encoder enc)
         throws FStruException
   {
      int seq_nr = enc.serializeSequence ();
      enc.serializeInteger (BigInteger.valueOf((long)type));

      // Written only when present, and tagged so a reader can tell whether the weight or the list
      // comes next.
      if (opWeight != null)
      {
         enc.setNextImplicit (Encoder.buildTag (2, 0));
         enc.serializeInteger (BigInteger.valueOf((long)opWeight.intValue()));
      }

      costlist.serialize (enc);

      enc.finishedBy (seq_nr);
   }

   public void deserialize (Decoder dec)
         throws FStruException
   {
      int seq_nr = dec.deserializeSequence ();
      BigInteger bi = dec.deserializeInteger ();
      if (null != bi)
         type = bi.intValue();

      // Read only when isNextOptional reports false for tag (2, 0); the preset 0 keeps the weight
      // present when the decoder returns a null integer.
      if (!dec.isNextOptional (Decoder.buildTag (2, 0)))
      {
         opWeight = new Integer(0);
         dec.setNextImplicit (Decoder.buildTag (2, 0));
         bi = dec.deserializeInteger ();
         if (null != bi)
            opWeight = bi.intValue();
      }

      // The list reads entries until its own sequence ends, and only then is the outer sequence
      // closed.
      costlist.deserialize (dec);

      dec.finishedBy (seq_nr);
   }

   public void print (PrintStream os, int indent)
   {
      os.println ("{ -- SEQUENCE --");

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("type = ");
      os.print (type);
      os.println (',');

      if (opWeight != null)
      {
         for (int ii=0; ii<indent+2; ii++)
            os.print (' ');
         os.print ("opWeight = ");
         os.print (opWeight.toString());
         os.println (',');
      }

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("costlist = ");
      costlist.print (os, indent+2);
      os.println ();

      for (int ii=0; ii<indent; ii++)
         os.print (' ');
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

   public int type;

   public Integer opWeight;

   public QAsnSncRouteCalCostMapList costlist;

}
