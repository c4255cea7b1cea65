/*
 * Holds five integer attributes, source and sink QAsnATMXCTP records and an optional QAsnNVSList,
 * and converts them to and from one encoded sequence. serialize writes the integers, then both
 * endpoints, then the list only when it is non-null. deserialize reads in that same order, so the
 * two methods must change together. print renders the members as indented text, and toString
 * captures that output as a String.
 */
package com.huawei.network.qasn.m_q_atm;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnATMXCAttr implements FStruct
{
   /**
    * Integer fields default to -1. deserialize overwrites one only when the decoder returns
    * non-null, so -1 remains for any null result.
    */
   public int protectType = -1;
   public int serviceType = -1;
   public int spreadType = -1;
   public int isMainUse = -1;
   public int isActivate = -1;
   /**
    * Both endpoints are built eagerly, so serialize, deserialize and print can call into them
    * without null checks.
    */
   public QAsnATMXCTP srcEndTP = new QAsnATMXCTP();
   public QAsnATMXCTP snkEndTP = new QAsnATMXCTP();
   public QAsnNVSList poExAttrList = null;

   public QAsnATMXCAttr()
   {
   }

   /**
    * The endpoints are rebuilt through the QAsnATMXCTP copy constructor, so changing one object's
    * endpoint ints leaves the other alone. A null arg throws NullPointerException.
    */
   public QAsnATMXCAttr(QAsnATMXCAttr arg)
   {
      this.protectType = arg.protectType;
      this.serviceType = arg.serviceType;
      this.spreadType = arg.spreadType;
      this.isMainUse = arg.isMainUse;
      this.isActivate = arg.isActivate;
      this.srcEndTP = new QAsnATMXCTP(arg.srcEndTP);
      this.snkEndTP = new QAsnATMXCTP(arg.snkEndTP);

      if (arg.poExAttrList != null)
         this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
   }

   public void serialize(Encoder enc)
      throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(this.protectType));
      enc.serializeInteger(BigInteger.valueOf(this.serviceType));
      enc.serializeInteger(BigInteger.valueOf(this.spreadType));
      enc.serializeInteger(BigInteger.valueOf(this.isMainUse));
      enc.serializeInteger(BigInteger.valueOf(this.isActivate));
      this.srcEndTP.serialize(enc);
      this.snkEndTP.serialize(enc);

      // optional member, written with an implicit tag only when present
      if (this.poExAttrList != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         this.poExAttrList.serialize(enc);
      }

      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec)
      throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      BigInteger protectTypeValue = dec.deserializeInteger();
      // intValue keeps only the low 32 bits, so a decoded 2^32 + 5 becomes 5.
      if (null != protectTypeValue)
         this.protectType = protectTypeValue.intValue();
      BigInteger serviceTypeValue = dec.deserializeInteger();
      if (null != serviceTypeValue)
         this.serviceType = serviceTypeValue.intValue();
      BigInteger spreadTypeValue = dec.deserializeInteger();
      if (null != spreadTypeValue)
         this.spreadType = spreadTypeValue.intValue();
      BigInteger isMainUseValue = dec.deserializeInteger();
      if (null != isMainUseValue)
         this.isMainUse = isMainUseValue.intValue();
      BigInteger isActivateValue = dec.deserializeInteger();
      if (null != isActivateValue)
         this.isActivate = isActivateValue.intValue();
      this.srcEndTP.deserialize(dec);
      this.snkEndTP.deserialize(dec);

      // When isNextOptional returns false for the tag built from (2, 0), a new list replaces any
      // held one and is decoded under that implicit tag. Otherwise poExAttrList keeps its prior
      // value, which is null on a fresh object.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
         this.poExAttrList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.poExAttrList.deserialize(dec);
      }

      dec.finishedBy(seq_nr);
   }

   /**
    * The opening brace goes at the cursor, after the caller's 'name = '. Members go indent + 2
    * spaces in and the closing brace indent spaces in, with no trailing newline; at indent 0 a
    * line reads '  protectType = -1,'.
    */
   public void print(PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("protectType = ");
      os.print(this.protectType);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("serviceType = ");
      os.print(this.serviceType);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("spreadType = ");
      os.print(this.spreadType);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("isMainUse = ");
      os.print(this.isMainUse);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("isActivate = ");
      os.print(this.isActivate);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("srcEndTP = ");
      this.srcEndTP.print(os, indent + 2);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("snkEndTP = ");
      this.snkEndTP.print(os, indent + 2);
      os.println(',');

      if (this.poExAttrList != null)
      {
         for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
         os.print("poExAttrList = ");
         this.poExAttrList.print(os, indent + 2);
         os.println();
      }

      for (int ii = 0; ii < indent; ++ii) os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os)
   {
      print(os, 0);
   }

   /**
    * Closing the PrintStream flushes it before the buffer is read, and the bytes decode with the
    * platform default charset.
    */
   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
