/*
 * Describes one port and converts it to and from an encoded sequence. Eight mandatory fields (an
 * index, two byte strings and five ints) are followed by eleven optional ones. Each optional field
 * is null when absent; when present it is encoded under its own implicit tag built from (2,n),
 * with n running from 0 to 10 in declaration order. serialize and deserialize must visit the
 * fields in the same order with the same tags. print emits the same fields as indented text and
 * skips absent optional ones, and toString captures that text. The copy constructor deep-copies
 * byte arrays and nested objects.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The ints use -1 as their unset value. The optional numbers are Integer rather than int so that
 * null can mark them absent.
 */
public class QAsnPortInfo
      implements FStruct
{

   /**
    * Always present: the default constructor allocates it, and serialize and deserialize use it
    * without a null check.
    */
   public QAsnPortIndex portIndex;

   /**
    * Mandatory octet string that is null after the default constructor, so it must be set before
    * the copy constructor reads its length.
    */
   public byte [] name;

   public int type;

   public int level;

   public int direction;

   /**
    * Mandatory like name, and also read through .length in the copy constructor.
    */
   public byte [] portLabel;

   public int isPhysical;

   public int isSupFiber;

   /**
    * First optional field, under tag (2,0); the fields below take the following tag numbers in
    * declaration order, up to (2,10) on contiguousConcatenation.
    */
   public QAsnTinyIntList supportFBList;

   public byte [] userLabel;

   public byte [] owner;

   /**
    * Boxed so that null can mean absent; when present it is encoded as an integer under tag (2,3).
    */
   public Integer administrativeState;

   public Integer opertionState;

   public QAsnNVSList exAttribList;

   public byte [] poFDN;

   public Integer oMappingMode;

   public byte [] poSpeed;

   public QAsnUniResID poBindObjFDN;

   public byte [] contiguousConcatenation;


   /**
    * portIndex is the only object allocated here: the five ints are set to -1, and every byte
    * array and optional field is null.
    */
   public QAsnPortInfo()
   {
      this.portIndex = new QAsnPortIndex();
      this.name = null;
      this.type = -1;
      this.level = -1;
      this.direction = -1;
      this.portLabel = null;
      this.isPhysical = -1;
      this.isSupFiber = -1;
      this.supportFBList = null;
      this.userLabel = null;
      this.owner = null;
      this.administrativeState = null;
      this.opertionState = null;
      this.exAttribList = null;
      this.poFDN = null;
      this.oMappingMode = null;
      this.poSpeed = null;
      this.poBindObjFDN = null;
      this.contiguousConcatenation = null;
   }


   /**
    * Precondition: arg.name and arg.portLabel must be non-null, because their lengths are read
    * without a check. Byte arrays are duplicated with System.arraycopy so the copy owns its own
    * buffers, and nested objects go through their copy constructors.
    */
   public QAsnPortInfo(QAsnPortInfo arg)
   {
      this.portIndex = new QAsnPortIndex(arg.portIndex);
      this.name = new byte[arg.name.length];
      System.arraycopy(arg.name,0,this.name,0,arg.name.length);
      this.type = arg.type;
      this.level = arg.level;
      this.direction = arg.direction;
      this.portLabel = new byte[arg.portLabel.length];
      System.arraycopy(arg.portLabel,0,this.portLabel,0,arg.portLabel.length);
      this.isPhysical = arg.isPhysical;
      this.isSupFiber = arg.isSupFiber;
      this.supportFBList = null;
      if (arg.supportFBList != null)
      {
         this.supportFBList = new QAsnTinyIntList(arg.supportFBList);
      }
      this.userLabel = null;
      if (arg.userLabel != null)
      {
         this.userLabel = new byte[arg.userLabel.length];
         System.arraycopy(arg.userLabel,0,this.userLabel,0,arg.userLabel.length);
      }
      this.owner = null;
      if (arg.owner != null)
      {
         this.owner = new byte[arg.owner.length];
         System.arraycopy(arg.owner,0,this.owner,0,arg.owner.length);
      }
      // Integer values are immutable, so sharing the reference gives an independent copy.
      this.administrativeState = null;
      if (arg.administrativeState != null)
      {
         this.administrativeState = arg.administrativeState;
      }
      this.opertionState = null;
      if (arg.opertionState != null)
      {
         this.opertionState = arg.opertionState;
      }
      this.exAttribList = null;
      if (arg.exAttribList != null)
      {
         this.exAttribList = new QAsnNVSList(arg.exAttribList);
      }
      this.poFDN = null;
      if (arg.poFDN != null)
      {
         this.poFDN = new byte[arg.poFDN.length];
         System.arraycopy(arg.poFDN,0,this.poFDN,0,arg.poFDN.length);
      }
      this.oMappingMode = null;
      if (arg.oMappingMode != null)
      {
         this.oMappingMode = arg.oMappingMode;
      }
      this.poSpeed = null;
      if (arg.poSpeed != null)
      {
         this.poSpeed = new byte[arg.poSpeed.length];
         System.arraycopy(arg.poSpeed,0,this.poSpeed,0,arg.poSpeed.length);
      }
      this.poBindObjFDN = null;
      if (arg.poBindObjFDN != null)
      {
         this.poBindObjFDN = new QAsnUniResID(arg.poBindObjFDN);
      }
      this.contiguousConcatenation = null;
      if (arg.contiguousConcatenation != null)
      {
         this.contiguousConcatenation = new byte[arg.contiguousConcatenation.length];
         System.arraycopy(arg.contiguousConcatenation,0,this.contiguousConcatenation,0,arg.contiguousConcatenation.length);
      }
   }

   /**
    * Writes the mandatory elements, then each non-null optional element preceded by
    * setNextImplicit with its tag; the tag must be set right before the element it belongs to.
    * Example: with only owner and poSpeed set, the sequence ends with one element under (2,2) and
    * then one under (2,8), and deserialize finds every other optional tag absent.
    */
   public void serialize(Encoder enc)
         throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      this.portIndex.serialize(enc);
      enc.serializeOctetString(this.name);
      enc.serializeInteger(BigInteger.valueOf(this.type));
      enc.serializeInteger(BigInteger.valueOf(this.level));
      enc.serializeInteger(BigInteger.valueOf(this.direction));
      enc.serializeOctetString(this.portLabel);
      enc.serializeInteger(BigInteger.valueOf(this.isPhysical));
      enc.serializeInteger(BigInteger.valueOf(this.isSupFiber));
      if (this.supportFBList != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2,0));
         this.supportFBList.serialize(enc);
      }
      if (this.userLabel != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2,1));
         enc.serializeOctetString(this.userLabel);
      }
      if (this.owner != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2,2));
         enc.serializeOctetString(this.owner);
      }
      if (this.administrativeState != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2,3));
         // intValue unboxes the Integer; a present value of 0 is still written, and only null is
         // omitted.
         enc.serializeInteger(BigInteger.valueOf(this.administrativeState.intValue()));
      }
      if (this.opertionState != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2,4));
         enc.serializeInteger(BigInteger.valueOf(this.opertionState.intValue()));
      }
      if (this.exAttribList != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2,5));
         this.exAttribList.serialize(enc);
      }
      if (this.poFDN != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2,6));
         enc.serializeOctetString(this.poFDN);
      }
      if (this.oMappingMode != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2,7));
         enc.serializeInteger(BigInteger.valueOf(this.oMappingMode.intValue()));
      }
      if (this.poSpeed != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2,8));
         enc.serializeOctetString(this.poSpeed);
      }
      if (this.poBindObjFDN != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2,9));
         this.poBindObjFDN.serialize(enc);
      }
      if (this.contiguousConcatenation != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2,10));
         enc.serializeOctetString(this.contiguousConcatenation);
      }
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec)
         throws FStruException
   {
      // Reads the elements back in the order serialize wrote them, with the optional tags checked
      // in the same ascending order.
      int seq_nr = dec.deserializeSequence();
      this.portIndex.deserialize(dec);
      this.name = dec.deserializeOctetString();
      // A null integer keeps the field's prior value, which is -1 on a fresh instance; intValue
      // keeps only the low 32 bits of larger values.
      BigInteger _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.type = _big.intValue();
      }
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.level = _big.intValue();
      }
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.direction = _big.intValue();
      }
      this.portLabel = dec.deserializeOctetString();
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.isPhysical = _big.intValue();
      }
      _big = dec.deserializeInteger();
      if (null != _big)
      {
         this.isSupFiber = _big.intValue();
      }
      // Each optional element is decoded only when isNextOptional reports false for its tag; when
      // it is absent the field keeps its prior value, which is null on a fresh instance.
      if (!dec.isNextOptional(Decoder.buildTag(2,0)))
      {
         this.supportFBList = new QAsnTinyIntList();
         dec.setNextImplicit(Decoder.buildTag(2,0));
         this.supportFBList.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2,1)))
      {
         dec.setNextImplicit(Decoder.buildTag(2,1));
         this.userLabel = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2,2)))
      {
         dec.setNextImplicit(Decoder.buildTag(2,2));
         this.owner = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2,3)))
      {
         // The preset 0 marks the field present even when the decoder returns a null integer. For
         // example, a (2,3) element yielding no integer leaves administrativeState at 0, not null.
         this.administrativeState = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2,3));
         _big = dec.deserializeInteger();
         if (null != _big)
         {
            this.administrativeState = _big.intValue();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2,4)))
      {
         this.opertionState = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2,4));
         _big = dec.deserializeInteger();
         if (null != _big)
         {
            this.opertionState = _big.intValue();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2,5)))
      {
         this.exAttribList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2,5));
         this.exAttribList.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2,6)))
      {
         dec.setNextImplicit(Decoder.buildTag(2,6));
         this.poFDN = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2,7)))
      {
         this.oMappingMode = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2,7));
         _big = dec.deserializeInteger();
         if (null != _big)
         {
            this.oMappingMode = _big.intValue();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2,8)))
      {
         dec.setNextImplicit(Decoder.buildTag(2,8));
         this.poSpeed = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2,9)))
      {
         // A new object is built for each present nested element before decoding into it.
         this.poBindObjFDN = new QAsnUniResID();
         dec.setNextImplicit(Decoder.buildTag(2,9));
         this.poBindObjFDN.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2,10)))
      {
         dec.setNextImplicit(Decoder.buildTag(2,10));
         this.contiguousConcatenation = dec.deserializeOctetString();
      }
      // Closes the sequence using the number deserializeSequence returned above.
      dec.finishedBy(seq_nr);
   }

   /**
    * Prints "{ -- SEQUENCE --" and then one "name = value," line, indented by indent+2 spaces, for
    * each mandatory field and each present optional field. Byte arrays go through
    * FStruFormat.convertToString and nested objects receive indent+2. Output ends with a brace at
    * indent spaces and no newline.
    */
   public void print(PrintStream os,int indent)
   {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("portIndex = ");
      this.portIndex.print(os,indent+2);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("name = ");
      // name and portLabel are formatted without a null check, as mandatory fields.
      os.print(FStruFormat.convertToString(this.name));
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("type = ");
      os.print(this.type);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("level = ");
      os.print(this.level);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("direction = ");
      os.print(this.direction);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("portLabel = ");
      os.print(FStruFormat.convertToString(this.portLabel));
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("isPhysical = ");
      os.print(this.isPhysical);
      os.println(',');
      for (int ii = 0; ii < indent+2; ++ii)
      {
         os.print(' ');
      }
      os.print("isSupFiber = ");
      os.print(this.isSupFiber);
      os.println(',');
      if (this.supportFBList != null)
      {
         for (int ii = 0; ii < indent+2; ++ii)
         {
            os.print(' ');
         }
         os.print("supportFBList = ");
         this.supportFBList.print(os,indent+2);
         os.println(',');
      }
      if (this.userLabel != null)
      {
         for (int ii = 0; ii < indent+2; ++ii)
         {
            os.print(' ');
         }
         os.print("userLabel = ");
         os.print(FStruFormat.convertToString(this.userLabel));
         os.println(',');
      }
      if (this.owner != null)
      {
         for (int ii = 0; ii < indent+2; ++ii)
         {
            os.print(' ');
         }
         os.print("owner = ");
         os.print(FStruFormat.convertToString(this.owner));
         os.println(',');
      }
      // An absent optional field prints nothing, so the text lists only what serialize would
      // encode.
      if (this.administrativeState != null)
      {
         for (int ii = 0; ii < indent+2; ++ii)
         {
            os.print(' ');
         }
         os.print("administrativeState = ");
         os.print(this.administrativeState.toString());
         os.println(',');
      }
      if (this.opertionState != null)
      {
         for (int ii = 0; ii < indent+2; ++ii)
         {
            os.print(' ');
         }
         os.print("opertionState = ");
         os.print(this.opertionState.toString());
         os.println(',');
      }
      if (this.exAttribList != null)
      {
         for (int ii = 0; ii < indent+2; ++ii)
         {
            os.print(' ');
         }
         os.print("exAttribList = ");
         this.exAttribList.print(os,indent+2);
         os.println(',');
      }
      if (this.poFDN != null)
      {
         for (int ii = 0; ii < indent+2; ++ii)
         {
            os.print(' ');
         }
         os.print("poFDN = ");
         os.print(FStruFormat.convertToString(this.poFDN));
         os.println(',');
      }
      if (this.oMappingMode != null)
      {
         for (int ii = 0; ii < indent+2; ++ii)
         {
            os.print(' ');
         }
         os.print("oMappingMode = ");
         os.print(this.oMappingMode.toString());
         os.println(',');
      }
      if (this.poSpeed != null)
      {
         for (int ii = 0; ii < indent+2; ++ii)
         {
            os.print(' ');
         }
         os.print("poSpeed = ");
         os.print(FStruFormat.convertToString(this.poSpeed));
         os.println(',');
      }
      if (this.poBindObjFDN != null)
      {
         for (int ii = 0; ii < indent+2; ++ii)
         {
            os.print(' ');
         }
         os.print("poBindObjFDN = ");
         this.poBindObjFDN.print(os,indent+2);
         os.println(',');
      }
      if (this.contiguousConcatenation != null)
      {
         for (int ii = 0; ii < indent+2; ++ii)
         {
            os.print(' ');
         }
         os.print("contiguousConcatenation = ");
         os.print(FStruFormat.convertToString(this.contiguousConcatenation));
         // Only this last optional field ends its line without a comma; when it is absent, the
         // line before keeps its trailing comma.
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
    * Closing the PrintStream flushes print's output into the buffer, and the bytes become a string
    * in the platform default charset.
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
