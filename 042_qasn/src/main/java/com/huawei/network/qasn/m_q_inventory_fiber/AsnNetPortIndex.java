/*
 * Identifies a port by four required ints and two optional values, and converts it to and from an
 * encoded sequence. The required ints are written untagged in declaration order. shelfID and
 * subCPID are written under implicit tags (2, 0) and (2, 1), and only when non-null. deserialize
 * reads the fields back in the same interleaved order, so each optional check sits between
 * required reads, and print gives one field per line.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import net.quarania.fstru.FStruct;

public class AsnNetPortIndex implements FStruct
   {
   /**
    * Required ints default to -1, and a field keeps that value after decoding if the decoder
    * returns null for it.
    */
   public int oneID = -1;
   public int neID = -1;
   /**
    * Optional: null means absent. shelfID keeps the full BigInteger range, while subCPID is
    * limited to int.
    */
   public java.math.BigInteger shelfID = null;
   public int slotID = -1;
   public Integer subCPID = null;
   public int portID = -1;
    public AsnNetPortIndex()
       {
       }
    public AsnNetPortIndex(AsnNetPortIndex arg)
       {
       // Integer and BigInteger are immutable, so sharing references with arg is enough for a
       // copy.
       oneID = arg.oneID;
       neID = arg.neID;
       if (arg.shelfID != null) { shelfID = arg.shelfID; }
       slotID = arg.slotID;
       if (arg.subCPID != null) { subCPID = arg.subCPID; }
       portID = arg.portID;
       }
   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
      {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(java.math.BigInteger.valueOf(oneID));
      enc.serializeInteger(java.math.BigInteger.valueOf(neID));
      if (shelfID != null)
         {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
         enc.serializeInteger(shelfID);
         }
      enc.serializeInteger(java.math.BigInteger.valueOf(slotID));
      if (subCPID != null)
         {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
         // subCPID is unboxed and widened to BigInteger for the encoder.
         enc.serializeInteger(java.math.BigInteger.valueOf(subCPID.intValue()));
         }
      enc.serializeInteger(java.math.BigInteger.valueOf(portID));
      enc.finishedBy(seq_nr);
      }
   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
      {
      int seq_nr = dec.deserializeSequence();
      // Each required integer is narrowed with intValue, which keeps only its low 32 bits, and the
      // field is left unchanged when the decoder returns null.
      java.math.BigInteger bi = dec.deserializeInteger();
      if (null != bi) { oneID = bi.intValue(); }
      java.math.BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) { neID = bi1.intValue(); }
      // shelfID is checked after neID and before slotID, matching the place where serialize writes
      // it.
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
         {
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
         shelfID = dec.deserializeInteger();
         }
      java.math.BigInteger bi2 = dec.deserializeInteger();
      if (null != bi2) { slotID = bi2.intValue(); }
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1)))
         {
         // Once its tag is present, subCPID is set to 0 first. A null from the decoder therefore
         // leaves it at 0, not null.
         subCPID = new Integer(0);
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
         java.math.BigInteger bi3 = dec.deserializeInteger();
         if (null != bi3) { subCPID = bi3.intValue(); }
         }
      // This bi3 is a new local; the one declared inside the block above is out of scope here.
      java.math.BigInteger bi3 = dec.deserializeInteger();
      if (null != bi3) { portID = bi3.intValue(); }
      dec.finishedBy(seq_nr);
      }
   public void print(java.io.PrintStream os, int indent)
      {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("oneID = ");
      os.print(oneID);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("neID = ");
      os.print(neID);
      os.println(',');
      if (shelfID != null)
         {
         for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("shelfID = ");
         os.print(shelfID.toString());
         os.println(',');
         }
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("slotID = ");
      os.print(slotID);
      os.println(',');
      if (subCPID != null)
         {
         for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("subCPID = ");
         os.print(subCPID.toString());
         os.println(',');
         }
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("portID = ");
      os.print(portID);
      os.println();
      for (int ii = 0; ii < indent; ii++) os.print(' ');
      os.print('}');
      }
   public void print(java.io.PrintStream os)
      {
      print(os, 0);
      }
   public String toString()
      {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
      }
   }
