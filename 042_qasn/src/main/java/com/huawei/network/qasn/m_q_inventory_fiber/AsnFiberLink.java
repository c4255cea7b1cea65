/*
 * Represents a fiber link: a required octet-string ID, two required port indexes and five optional
 * attributes, converted to and from an encoded sequence. serialize always writes fiberID, srcPort
 * and snkPort with their default tags. It then writes each optional field under implicit tags (2,
 * 0) to (2, 4), but only when that field is non-null. deserialize reads the elements back in the
 * same order, and print lays the fields out one per line for toString.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import net.quarania.fstru.FStruct;

public class AsnFiberLink implements FStruct
   {
   /**
    * Required: serialize passes it straight to serializeOctetString, and the copy constructor
    * reads its length, so it must be set before either is used.
    */
   public byte[] fiberID;
   /**
    * Both ports start as fresh AsnNetPortIndex objects, so deserialize fills them in place and
    * serialize finds them non-null unless they are reassigned.
    */
   public AsnNetPortIndex srcPort = new AsnNetPortIndex();
   public AsnNetPortIndex snkPort = new AsnNetPortIndex();
   /**
    * Optional fields: null means absent, and a null field is skipped when encoding and printing.
    * Their tags are (2, 0) through (2, 4) in declaration order.
    */
   public byte[] name = null;
   public byte[] owner = null;
   public byte[] userLable = null;
   public java.math.BigInteger directioon = null;
   public java.math.BigInteger level = null;
    public AsnFiberLink()
       {
       }
    public AsnFiberLink(AsnFiberLink arg)
       {
       // Byte arrays are copied into new arrays, so the copy owns its own bytes; arg.fiberID must
       // be non-null or this throws NullPointerException.
       fiberID = new byte[arg.fiberID.length];
       System.arraycopy(arg.fiberID, 0, fiberID, 0, arg.fiberID.length);
       srcPort = new AsnNetPortIndex(arg.srcPort);
       snkPort = new AsnNetPortIndex(arg.snkPort);
       if (arg.name != null) {name = new byte[arg.name.length]; 
       System.arraycopy(arg.name, 0, name, 0, arg.name.length);}
       if (arg.owner != null) {owner = new byte[arg.owner.length]; 
       System.arraycopy(arg.owner, 0, owner, 0, arg.owner.length);}
       if (arg.userLable != null) {userLable = new byte[arg.userLable.length]; 
       System.arraycopy(arg.userLable, 0, userLable, 0, arg.userLable.length);}
       // BigInteger is immutable, so sharing the reference with arg is enough.
       if (arg.directioon != null) { directioon = arg.directioon; }
       if (arg.level != null) { level = arg.level; }
       }
   /**
    * The three required elements need no setNextImplicit and keep their default tags. Only the
    * optional elements are retagged, so the decoder can tell which of them are present.
    */
   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
      {
      int seq_nr = enc.serializeSequence();
      enc.serializeOctetString(fiberID);
      srcPort.serialize(enc);
      snkPort.serialize(enc);
      if (name != null)
         {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
         enc.serializeOctetString(name);
         }
      if (owner != null)
         {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
         enc.serializeOctetString(owner);
         }
      if (userLable != null)
         {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
         enc.serializeOctetString(userLable);
         }
      if (directioon != null)
         {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
         enc.serializeInteger(directioon);
         }
      if (level != null)
         {
         enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 4));
         enc.serializeInteger(level);
         }
      enc.finishedBy(seq_nr);
      }
   /**
    * Reads in serialize's order, and srcPort and snkPort are decoded into their existing objects.
    * An optional field is assigned only when isNextOptional reports false for its tag, so on a
    * reused instance an absent field keeps its earlier value.
    */
   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
      {
      int seq_nr = dec.deserializeSequence();
      fiberID = dec.deserializeOctetString();
      srcPort.deserialize(dec);
      snkPort.deserialize(dec);
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
         {
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
         name = dec.deserializeOctetString();
         }
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1)))
         {
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
         owner = dec.deserializeOctetString();
         }
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2)))
         {
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
         userLable = dec.deserializeOctetString();
         }
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3)))
         {
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
         directioon = dec.deserializeInteger();
         }
      if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4)))
         {
         dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 4));
         level = dec.deserializeInteger();
         }
      dec.finishedBy(seq_nr);
      }
   public void print(java.io.PrintStream os, int indent)
      {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("fiberID = ");
      // Byte arrays are rendered through FStruFormat.convertToString, not printed as raw bytes.
      os.print(net.quarania.util.FStruFormat.convertToString(fiberID));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("srcPort = ");
      srcPort.print(os, indent+2);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("snkPort = ");
      snkPort.print(os, indent+2);
      os.println(',');
      if (name != null)
         {
         for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("name = ");
         os.print(net.quarania.util.FStruFormat.convertToString(name));
         os.println(',');
         }
      if (owner != null)
         {
         for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("owner = ");
         os.print(net.quarania.util.FStruFormat.convertToString(owner));
         os.println(',');
         }
      if (userLable != null)
         {
         for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("userLable = ");
         os.print(net.quarania.util.FStruFormat.convertToString(userLable));
         os.println(',');
         }
      if (directioon != null)
         {
         for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("directioon = ");
         os.print(directioon.toString());
         os.println(',');
         }
      if (level != null)
         {
         for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
         os.print("level = ");
         os.print(level.toString());
         // level is the last element printed, so its line ends without a comma.
         os.println();
         }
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
