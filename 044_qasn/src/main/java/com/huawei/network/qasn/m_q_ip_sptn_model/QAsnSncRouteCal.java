/*
 * Holds one route-calculation request as a fixed-order sequence of fields, converts it to and from
 * encoded form through the Encoder and Decoder, and can print a readable dump. serialize and
 * deserialize walk the fields in the same order, with each nested list and constraint encoding
 * itself inside the outer sequence, so the two methods must stay in step field by field.
 * opRingPrefer is the one optional member: null means it is left out, and when present it is
 * marked by implicit tag (2, 0). print hands nested members a deeper indent, and toString captures
 * that output as text.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncRouteCal
   implements FStruct
{
   // Constructors
   public  QAsnSncRouteCal ()
   {
      // The int fields start at -1, which is what gets encoded if a caller never sets them;
      // sequenceNo is left null, so it must be assigned before serialize or before this object is
      // used as the source of the copy constructor.
      this.layerRate = -1;
      this.calculatePolicy = -1;
      this.calculateType = -1;
      this.calculateMode = -1;
      this.leftNeIds = new QAsnNEIDList();
      this.rightNeIds = new QAsnNEIDList();
      this.protectCalculateConstraint = new QAsnSncRouteConstraint();
      this.workCalculateConstraint = new QAsnSncRouteConstraint();
      this.calculateInterconnectionMode = -1;
      this.opRingPrefer = null;
      this.tunnelUsePolicy = -1;
   }

   public  QAsnSncRouteCal (QAsnSncRouteCal arg)
   {
      // The byte array is copied rather than shared, so later edits to one object's sequenceNo do
      // not reach the other; arg.sequenceNo must be non-null because its length is read.
      this.sequenceNo = new byte[arg.sequenceNo.length];
      System.arraycopy(arg.sequenceNo, 0, this.sequenceNo, 0, arg.sequenceNo.length);
      this.layerRate = arg.layerRate;
      this.calculatePolicy = arg.calculatePolicy;
      this.calculateType = arg.calculateType;
      this.calculateMode = arg.calculateMode;
      this.leftNeIds = new QAsnNEIDList(arg.leftNeIds);
      this.rightNeIds = new QAsnNEIDList(arg.rightNeIds);
      this.protectCalculateConstraint = new QAsnSncRouteConstraint(arg.protectCalculateConstraint);
      this.workCalculateConstraint = new QAsnSncRouteConstraint(arg.workCalculateConstraint);
      this.calculateInterconnectionMode = arg.calculateInterconnectionMode;
      // Integer is immutable, so sharing the reference is enough; a null source leaves the field
      // null.
      if (arg.opRingPrefer != null)
      {
         this.opRingPrefer = arg.opRingPrefer;
      }
      this.tunnelUsePolicy = arg.tunnelUsePolicy;
   }

   // Methods

   public void serialize (Encoder enc)
         throws FStruException
   {
      // The number returned here is handed back to finishedBy at the end to close the sequence, so
      // every field written in between belongs to it.
      int seq_nr = enc.serializeSequence ();
      enc.serializeOctetString (sequenceNo);

      enc.serializeInteger (BigInteger.valueOf((long)layerRate));

      enc.serializeInteger (BigInteger.valueOf((long)calculatePolicy));

      enc.serializeInteger (BigInteger.valueOf((long)calculateType));

      enc.serializeInteger (BigInteger.valueOf((long)calculateMode));

      leftNeIds.serialize (enc);

      rightNeIds.serialize (enc);

      protectCalculateConstraint.serialize (enc);

      workCalculateConstraint.serialize (enc);

      enc.serializeInteger (BigInteger.valueOf((long)calculateInterconnectionMode));

      // The optional field is written only when present, and setNextImplicit must come directly
      // before its integer so that tag (2, 0) marks it and a reader can tell it apart from
      // tunnelUsePolicy, the next integer.
      if (opRingPrefer != null)
      {
         enc.setNextImplicit (Encoder.buildTag (2, 0));
         enc.serializeInteger (BigInteger.valueOf((long)opRingPrefer.intValue()));
      }

      enc.serializeInteger (BigInteger.valueOf((long)tunnelUsePolicy));

      enc.finishedBy (seq_nr);
   }

   public void deserialize (Decoder dec)
         throws FStruException
   {
      int seq_nr = dec.deserializeSequence ();
      sequenceNo = dec.deserializeOctetString ();

      // When the decoder yields null, the field keeps its previous value, -1 on a fresh object;
      // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
      BigInteger bi = dec.deserializeInteger ();
      if (null != bi)
         layerRate = bi.intValue();

      bi = dec.deserializeInteger ();
      if (null != bi)
         calculatePolicy = bi.intValue();

      bi = dec.deserializeInteger ();
      if (null != bi)
         calculateType = bi.intValue();

      bi = dec.deserializeInteger ();
      if (null != bi)
         calculateMode = bi.intValue();

      leftNeIds.deserialize (dec);

      rightNeIds.deserialize (dec);

      protectCalculateConstraint.deserialize (dec);

      workCalculateConstraint.deserialize (dec);

      bi = dec.deserializeInteger ();
      if (null != bi)
         calculateInterconnectionMode = bi.intValue();

      // The optional field is read only when isNextOptional reports false for tag (2, 0);
      // otherwise opRingPrefer keeps its current value, which is null on a fresh object.
      if (!dec.isNextOptional (Decoder.buildTag (2, 0)))
      {
         // Presetting 0 means a present field whose integer comes back null still ends up as 0
         // rather than null, so a later serialize writes it again.
         opRingPrefer = new Integer(0);
         dec.setNextImplicit (Decoder.buildTag (2, 0));
         bi = dec.deserializeInteger ();
         if (null != bi)
            opRingPrefer = bi.intValue();
      }

      bi = dec.deserializeInteger ();
      if (null != bi)
         tunnelUsePolicy = bi.intValue();

      dec.finishedBy (seq_nr);
   }

   public void print (PrintStream os, int indent)
   {
      // The opening line gets no indent because the caller has already written the member name on
      // the current line.
      os.println ("{ -- SEQUENCE --");

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("sequenceNo = ");
      os.print (FStruFormat.convertToString (sequenceNo));
      os.println (',');

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("layerRate = ");
      os.print (layerRate);
      os.println (',');

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("calculatePolicy = ");
      os.print (calculatePolicy);
      os.println (',');

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("calculateType = ");
      os.print (calculateType);
      os.println (',');

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("calculateMode = ");
      os.print (calculateMode);
      os.println (',');

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("leftNeIds = ");
      leftNeIds.print (os, indent+2);
      os.println (',');

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("rightNeIds = ");
      rightNeIds.print (os, indent+2);
      os.println (',');

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("protectCalculateConstraint = ");
      protectCalculateConstraint.print (os, indent+2);
      os.println (',');

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("workCalculateConstraint = ");
      workCalculateConstraint.print (os, indent+2);
      os.println (',');

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("calculateInterconnectionMode = ");
      os.print (calculateInterconnectionMode);
      os.println (',');

      if (opRingPrefer != null)
      {
         for (int ii=0; ii<indent+2; ii++)
            os.print (' ');
         os.print ("opRingPrefer = ");
         os.print (opRingPrefer.toString());
         os.println (',');
      }

      for (int ii=0; ii<indent+2; ii++)
         os.print (' ');
      os.print ("tunnelUsePolicy = ");
      os.print (tunnelUsePolicy);
      os.println ();

      for (int ii=0; ii<indent; ii++)
         os.print (' ');
      // No newline follows the closing brace, so an enclosing print can add its comma or newline
      // on the same line.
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

   public int layerRate;

   public int calculatePolicy;

   public int calculateType;

   public int calculateMode;

   public QAsnNEIDList leftNeIds;

   public QAsnNEIDList rightNeIds;

   public QAsnSncRouteConstraint protectCalculateConstraint;

   public QAsnSncRouteConstraint workCalculateConstraint;

   public int calculateInterconnectionMode;

   public Integer opRingPrefer;

   public int tunnelUsePolicy;

}
