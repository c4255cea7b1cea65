/*
 * Holds one set of optical power readings and limits and converts it to and from an encoded
 * sequence. The set is fourteen int values, an optional extension block, a mandatory error list
 * and an optional name/value list. serialize and deserialize walk the members in the same fixed
 * order, so what one writes is what the other expects to read. The two optional members are marked
 * with implicit tags built from (2,0) and (2,1). print renders the same members as indented text,
 * toString captures that text, and the copy constructor deep-copies the nested objects.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnBulkReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Every field is public and mutable, and the int fields use -1 as their unset value until code or
 * deserialize fills them.
 */
public class QAsnOpticalPowerParaInfo
   implements FStruct
{
   
   public int inPower;
   
   public int stdInPow;
   
   public int maxRefInPow;
   
   public int minRefInPow;
   
   public int maxInPower;
   
   public int maxInPowerHigh;
   
   public int maxInPowerLow;
   
   public int minInPower;
   
   public int minInPowerHigh;
   
   public int minInPowerLow;
   
   public int outPower;
   
   public int stdOutPower;
   
   public int maxOutPower;
   
   public int minOutPower;

   
   /**
    * Optional: null leaves it out of both the encoding and print; when non-null it is written
    * under the implicit tag (2,0).
    */
   public QAsnOpticalPowerExPara powerExPara;

   
   /**
    * Mandatory: the default constructor allocates it, and serialize and deserialize use it without
    * a null check.
    */
   public QAsnBulkReturn errList;

   
   /**
    * Optional like powerExPara, and written under the implicit tag (2,1) only when non-null.
    */
   public QAsnNVSList exParaList;

   
   /**
    * A fresh instance encodes fourteen -1 integers followed only by the newly built error list,
    * because both optional members start as null.
    */
   public QAsnOpticalPowerParaInfo()
   {
      this.inPower = -1;
      this.stdInPow = -1;
      this.maxRefInPow = -1;
      this.minRefInPow = -1;
      this.maxInPower = -1;
      this.maxInPowerHigh = -1;
      this.maxInPowerLow = -1;
      this.minInPower = -1;
      this.minInPowerHigh = -1;
      this.minInPowerLow = -1;
      this.outPower = -1;
      this.stdOutPower = -1;
      this.maxOutPower = -1;
      this.minOutPower = -1;
      this.powerExPara = null;
      this.errList = new QAsnBulkReturn();
      this.exParaList = null;
   }

   
   /**
    * Ints are copied by value and nested objects are rebuilt through their own copy constructors;
    * optional members stay null when the source's are null.
    */
   public QAsnOpticalPowerParaInfo(QAsnOpticalPowerParaInfo arg)
   {
      this.inPower = arg.inPower;
      this.stdInPow = arg.stdInPow;
      this.maxRefInPow = arg.maxRefInPow;
      this.minRefInPow = arg.minRefInPow;
      this.maxInPower = arg.maxInPower;
      this.maxInPowerHigh = arg.maxInPowerHigh;
      this.maxInPowerLow = arg.maxInPowerLow;
      this.minInPower = arg.minInPower;
      this.minInPowerHigh = arg.minInPowerHigh;
      this.minInPowerLow = arg.minInPowerLow;
      this.outPower = arg.outPower;
      this.stdOutPower = arg.stdOutPower;
      this.maxOutPower = arg.maxOutPower;
      this.minOutPower = arg.minOutPower;
      this.powerExPara = null;
      if (arg.powerExPara != null)
      {
         this.powerExPara = new QAsnOpticalPowerExPara(arg.powerExPara);
      }
      // Copied without a null check, matching errList's role as a mandatory member.
      this.errList = new QAsnBulkReturn(arg.errList);
      this.exParaList = null;
      if (arg.exParaList != null)
      {
         this.exParaList = new QAsnNVSList(arg.exParaList);
      }
   }

   /**
    * The element order must match deserialize exactly: the fourteen integers, then powerExPara if
    * present, then errList, then exParaList if present. Each int is widened to a BigInteger, so -1
    * is written as the integer -1.
    */
   public void serialize(Encoder enc)
      throws FStruException
   {
      // The returned number is passed to finishedBy at the end, so every element written in
      // between lands inside this sequence.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(this.inPower));
      enc.serializeInteger(BigInteger.valueOf(this.stdInPow));
      enc.serializeInteger(BigInteger.valueOf(this.maxRefInPow));
      enc.serializeInteger(BigInteger.valueOf(this.minRefInPow));
      enc.serializeInteger(BigInteger.valueOf(this.maxInPower));
      enc.serializeInteger(BigInteger.valueOf(this.maxInPowerHigh));
      enc.serializeInteger(BigInteger.valueOf(this.maxInPowerLow));
      enc.serializeInteger(BigInteger.valueOf(this.minInPower));
      enc.serializeInteger(BigInteger.valueOf(this.minInPowerHigh));
      enc.serializeInteger(BigInteger.valueOf(this.minInPowerLow));
      enc.serializeInteger(BigInteger.valueOf(this.outPower));
      enc.serializeInteger(BigInteger.valueOf(this.stdOutPower));
      enc.serializeInteger(BigInteger.valueOf(this.maxOutPower));
      enc.serializeInteger(BigInteger.valueOf(this.minOutPower));
      if (this.powerExPara != null)
      {
         // The implicit tag is set immediately before the nested serialize so that it applies to
         // that element; deserialize checks for the same (2,0) tag.
         enc.setNextImplicit(Encoder.buildTag(2,0));
         this.powerExPara.serialize(enc);
      }
      this.errList.serialize(enc);
      if (this.exParaList != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2,1));
         this.exParaList.serialize(enc);
      }
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec)
      throws FStruException
   {
      // Reads the elements back in the order serialize wrote them; reordering one side without the
      // other assigns values to the wrong fields.
      int seq_nr = dec.deserializeSequence();
      // A null BigInteger leaves the field at its current value, which is -1 on a fresh instance.
      // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
      BigInteger _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.inPower = _big.intValue();
      }
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.stdInPow = _big.intValue();
      }
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.maxRefInPow = _big.intValue();
      }
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.minRefInPow = _big.intValue();
      }
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.maxInPower = _big.intValue();
      }
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.maxInPowerHigh = _big.intValue();
      }
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.maxInPowerLow = _big.intValue();
      }
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.minInPower = _big.intValue();
      }
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.minInPowerHigh = _big.intValue();
      }
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.minInPowerLow = _big.intValue();
      }
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.outPower = _big.intValue();
      }
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.stdOutPower = _big.intValue();
      }
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.maxOutPower = _big.intValue();
      }
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.minOutPower = _big.intValue();
      }
      // The block is decoded only when isNextOptional reports false for tag (2,0); otherwise
      // powerExPara keeps its prior value, which is null on a fresh instance.
      if (!dec.isNextOptional(Decoder.buildTag(2,0)))
      {
         this.powerExPara = new QAsnOpticalPowerExPara();
         dec.setNextImplicit(Decoder.buildTag(2,0));
         this.powerExPara.deserialize(dec);
      }
      // Decodes into the instance the constructor created rather than into a new one.
      this.errList.deserialize(dec);
      if (!dec.isNextOptional(Decoder.buildTag(2,1)))
      {
         this.exParaList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2,1));
         this.exParaList.deserialize(dec);
      }
      dec.finishedBy(seq_nr);
   }

   
   /**
    * Prints an opening brace, then one "name = value," line per member indented by indent+2
    * spaces, and passes indent+2 to nested print calls. It ends with a brace indented by indent
    * and no newline. With indent 0, field lines start at column 2 and the closing brace sits at
    * column 0.
    */
   public void print(PrintStream os,int indent)
   {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("inPower = ");
      os.print(this.inPower);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("stdInPow = ");
      os.print(this.stdInPow);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("maxRefInPow = ");
      os.print(this.maxRefInPow);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("minRefInPow = ");
      os.print(this.minRefInPow);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("maxInPower = ");
      os.print(this.maxInPower);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("maxInPowerHigh = ");
      os.print(this.maxInPowerHigh);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("maxInPowerLow = ");
      os.print(this.maxInPowerLow);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("minInPower = ");
      os.print(this.minInPower);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("minInPowerHigh = ");
      os.print(this.minInPowerHigh);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("minInPowerLow = ");
      os.print(this.minInPowerLow);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("outPower = ");
      os.print(this.outPower);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("stdOutPower = ");
      os.print(this.stdOutPower);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("maxOutPower = ");
      os.print(this.maxOutPower);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("minOutPower = ");
      os.print(this.minOutPower);
      os.println(',');
      // Optional members are printed only when present, mirroring serialize.
      if (this.powerExPara != null)
      {
         for (int ii = 0; ii < indent+2; ++ii)
         {
            os.print(' ');
         }
         os.print("powerExPara = ");
         this.powerExPara.print(os,indent+2);
         os.println(',');
      }
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("errList = ");
      this.errList.print(os,indent+2);
      os.println(',');
      if (this.exParaList != null)
      {
         for (int ii = 0; ii < indent+2; ++ii)
         {
            os.print(' ');
         }
         os.print("exParaList = ");
         this.exParaList.print(os,indent+2);
         // The last member ends its line without a comma.
         os.println();
      }
      for (int ii = 0; ii < indent; ++ii)
      {
         os.print(' ');
      }
      os.print('}');
   }

   
   public void print(PrintStream os)
   {
      print(os, 0);
   }

   
   /**
    * Closing the PrintStream flushes print's output into the buffer before the bytes are turned
    * into a string with the platform default charset.
    */
   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }

}
