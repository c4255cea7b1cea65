/*
 * Holds one route-calculation result (identifiers, an optional latency and bandwidth, a role, the
 * xcs list and an optional shared tunnel id), converts it to and from an encoded sequence, and can
 * print a readable dump. The three optional fields are null when absent and use implicit tags (2,
 * 0), (2, 1) and (2, 2) in that order, so serialize and deserialize must keep the same field order
 * and tags. The nested xcs list encodes itself inside the outer sequence, between role and the
 * tunnel id.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncRouteCalRlt
   implements FStruct
{
   // Constructors
   public  QAsnSncRouteCalRlt ()
   {
      // The byte-array fields sequenceNo and groupNo are left null here and must be assigned
      // before serialize or before this object is used as a copy source.
      this.ingressNeId = -1;
      this.egressNeId = -1;
      this.opLatency = null;
      this.opMaxAvailbleBandwidth = null;
      this.role = -1;
      this.xcs = new QAsnSncXcList();
      this.opSharedTunnelId = null;
   }

   public  QAsnSncRouteCalRlt (QAsnSncRouteCalRlt arg)
   {
      // Byte arrays are copied so the two objects do not share buffers; sequenceNo and groupNo in
      // arg must be non-null because their lengths are read.
      this.sequenceNo = new byte[arg.sequenceNo.length];
      System.arraycopy(arg.sequenceNo, 0, this.sequenceNo, 0, arg.sequenceNo.length);
      this.ingressNeId = arg.ingressNeId;
      this.egressNeId = arg.egressNeId;
      this.groupNo = new byte[arg.groupNo.length];
      System.arraycopy(arg.groupNo, 0, this.groupNo, 0, arg.groupNo.length);
      // Integers are immutable, so the reference is shared; a null source leaves the field null.
      if (arg.opLatency != null)
      {
         this.opLatency = arg.opLatency;
      }
      if (arg.opMaxAvailbleBandwidth != null)
      {
         this.opMaxAvailbleBandwidth = arg.opMaxAvailbleBandwidth;
      }
      this.role = arg.role;
      this.xcs = new QAsnSncXcList (arg.xcs);
      // Unlike the Integers, the tunnel id is a mutable array, so it is copied when present.
      if (arg.opSharedTunnelId != null)
      {
         this.opSharedTunnelId = new byte[arg.opSharedTunnelId.length];
         System.arraycopy(arg.opSharedTunnelId, 0, this.opSharedTunnelId, 0, arg.opSharedTunnelId.length);
      }
   }

   // Methods

   public void serialize (Encoder enc)
         throws FStruException
   {
      int seq_nr = enc.serializeSequence ();
      enc.serializeOctetString (sequenceNo);

      enc.serializeInteger (BigInteger.valueOf((long)ingressNeId));

      enc.serializeInteger (BigInteger.valueOf((long)egressNeId));

      enc.serializeOctetString (groupNo);

      // Latency and bandwidth are both integers that come right after groupNo, so the distinct
      // tags (2, 0) and (2, 1) let a reader tell which one is present; for example, a lone
      // bandwidth arrives under (2, 1).
      if (opLatency != null)
      {
         enc.setNextImplicit (Encoder.buildTag (2, 0));
         enc.serializeInteger (BigInteger.valueOf((long)opLatency.intValue()));
      }

      if (opMaxAvailbleBandwidth != null)
      {
         enc.setNextImplicit (Encoder.buildTag (2, 1));
         enc.serializeInteger (BigInteger.valueOf((long)opMaxAvailbleBandwidth.intValue()));
      }

      enc.serializeInteger (BigInteger.valueOf((long)role));

      xcs.serialize (enc);

      if (opSharedTunnelId != null)
      {
         enc.setNextImplicit (Encoder.buildTag (2, 2));
         enc.serializeOctetString (opSharedTunnelId);
      }

      enc.finishedBy (seq_nr);
   }

   public void deserialize (Decoder dec)
         throws FStruException
   {
      int seq_nr = dec.deserializeSequence ();
      sequenceNo = dec.deserializeOctetString ();

      // A null integer leaves the field unchanged; intValue keeps the low 32 bits, so a decoded
      // 4294967297 becomes 1.
      BigInteger bi = dec.deserializeInteger ();
      if (null != bi)
         ingressNeId = bi.intValue();

      bi = dec.deserializeInteger ();
      if (null != bi)
         egressNeId = bi.intValue();

      groupNo = dec.deserializeOctetString ();

      // Each optional integer is read only when isNextOptional reports false for its tag, and the
      // preset 0 keeps it present if the decoder returns a null integer.
      if (!dec.isNextOptional (Decoder.buildTag (2, 0)))
      {
         opLatency = new Integer(0);
         dec.setNextImplicit (Decoder.buildTag (2, 0));
         bi = dec.deserializeInteger ();
         if (null != bi)
            opLatency = bi.intValue();
      }

      if (!dec.isNextOptional (Decoder.buildTag (2, 1)))
      {
         opMaxAvailbleBandwidth = new Integer(0);
         dec.setNextImplicit (Decoder.buildTag (2, 1));
         bi = dec.deserializeInteger ();
         if (null != bi)
            opMaxAvailbleBandwidth = bi.intValue();
      }

      bi = dec.deserializeInteger ();
      if (null != bi)
         role = bi.intValue();

      xcs.deserialize (dec);

      // No preset is needed here, because the decoded array is stored directly.
      if (!dec.isNextOptional (Decoder.buildTag (2, 2)))
      {
         dec.setNextImplicit (Decoder.buildTag (2, 2));
         opSharedTunnelId = dec.deserializeOctetString ();
      }

      dec.finishedBy (seq_nr);
   }

   public void print (PrintStream os, int indent)
   {
      os.println ("{ -- SEQUENCE --");

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("sequenceNo = ");
      os.print (FStruFormat.convertToString (sequenceNo));
      os.println (',');

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("ingressNeId = ");
      os.print (ingressNeId);
      os.println (',');

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("egressNeId = ");
      os.print (egressNeId);
      os.println (',');

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("groupNo = ");
      os.print (FStruFormat.convertToString (groupNo));
      os.println (',');

      if (opLatency != null)
      {
         for (int ii=0; ii<indent+2; ii++)
            os.print (' ');
         os.print ("opLatency = ");
         os.print (opLatency.toString());
         os.println (',');
      }

      if (opMaxAvailbleBandwidth != null)
      {
         for (int ii=0; ii<indent+2; ii++)
            os.print (' ');
         os.print ("opMaxAvailbleBandwidth = ");
         os.print (opMaxAvailbleBandwidth.toString());
         os.println (',');
      }

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("role = ");
      os.print (role);
      os.println (',');

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("xcs = ");
      xcs.print (os, indent+2);
      os.println (',');

      if (opSharedTunnelId != null)
      {
         for (int ii=0; ii<indent+2; ii++)
            os.print (' ');
         os.print ("opSharedTunnelId = ");
         os.print (FStruFormat.convertToString (opSharedTunnelId));
         // The tunnel id line ends without a comma because it is the last member printed.
         os.println ();
      }

      for (int ii=0; ii<indent; ii++)
         os.print (' ');
      // No newline follows the brace, so an enclosing print can continue on the same line.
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

   public byte[] sequenceNo;

   public int ingressNeId;

   public int egressNeId;

   public byte[] groupNo;

   public Integer opLatency;

   public Integer opMaxAvailbleBandwidth;

   public int role;

   public QAsnSncXcList xcs;

   /**
    * Null means absent: serialize omits it and print skips it.
    */
   public byte[] opSharedTunnelId;

}
