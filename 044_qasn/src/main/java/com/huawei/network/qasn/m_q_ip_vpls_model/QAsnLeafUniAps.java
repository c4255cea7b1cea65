/*
 * Holds one record of protection settings keyed by oETreeAPSKey and converts it to and from an
 * encoded sequence through the FStruct encoder and decoder, or to indented text. serialize writes
 * the key, then the optional poResult, then the three required ints, then the remaining optional
 * fields in a fixed order. Each optional field is preceded by an implicit tag (2, n), with n
 * running from 0 to 10. deserialize reads them back in that same order with the same tag numbers,
 * so any field that is added, removed or moved must be changed in both methods together. A null
 * field is absent both on the wire and in printed output.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLeafUniAps implements FStruct {
   /**
    * Required key. It starts as an empty QAsnUniResID rather than null, so serialize and print can
    * call it without a null check, and deserialize fills this same instance in place.
    */
   public QAsnUniResID oETreeAPSKey = new QAsnUniResID();
   public QAsnSingleReturn poResult = null;
   /**
    * The three required ints start at -1 and keep that value after deserialize if the decoder
    * yields no integer for them.
    */
   public int iProctectType = -1;
   public int iApsID = -1;
   public int iDeployStatus = -1;
   /**
    * Every nullable field from here on is optional: null means it is neither encoded nor printed.
    */
   public Integer poRemoteApsID = null;
   public Integer poProtectMode = null;
   public QAsnUniResID poWorkCtpKey = null;
   public QAsnUniResID poProctectCtpKey = null;
   public QAsnUniResID poDNIPwKey = null;
   public Integer poRvtMode = null;
   public Integer poRvtTime = null;
   public Integer poHoldOffTime = null;
   public Integer poOperMask = null;
   public QAsnNVSList poAttrNVSList = null;

   public QAsnLeafUniAps() {
   }

   /**
    * The key, poResult and the three nested QAsnUniResID fields, plus poAttrNVSList, are passed to
    * their own copy constructors. Integer fields are shared, which is harmless because Integer is
    * immutable. A field that is null in arg stays null here.
    */
   public QAsnLeafUniAps(QAsnLeafUniAps arg) {
      this.oETreeAPSKey = new QAsnUniResID(arg.oETreeAPSKey);
      if (arg.poResult != null) {
         this.poResult = new QAsnSingleReturn(arg.poResult);
      }

      this.iProctectType = arg.iProctectType;
      this.iApsID = arg.iApsID;
      this.iDeployStatus = arg.iDeployStatus;
      if (arg.poRemoteApsID != null) {
         this.poRemoteApsID = arg.poRemoteApsID;
      }

      if (arg.poProtectMode != null) {
         this.poProtectMode = arg.poProtectMode;
      }

      if (arg.poWorkCtpKey != null) {
         this.poWorkCtpKey = new QAsnUniResID(arg.poWorkCtpKey);
      }

      if (arg.poProctectCtpKey != null) {
         this.poProctectCtpKey = new QAsnUniResID(arg.poProctectCtpKey);
      }

      if (arg.poDNIPwKey != null) {
         this.poDNIPwKey = new QAsnUniResID(arg.poDNIPwKey);
      }

      if (arg.poRvtMode != null) {
         this.poRvtMode = arg.poRvtMode;
      }

      if (arg.poRvtTime != null) {
         this.poRvtTime = arg.poRvtTime;
      }

      if (arg.poHoldOffTime != null) {
         this.poHoldOffTime = arg.poHoldOffTime;
      }

      if (arg.poOperMask != null) {
         this.poOperMask = arg.poOperMask;
      }

      if (arg.poAttrNVSList != null) {
         this.poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
      }

   }

   /**
    * serializeSequence returns a marker that finishedBy(seqNr) uses to close the sequence, so
    * every field must be written between those two calls. Ints are widened to long and then to
    * BigInteger, so a default of -1 is encoded as the integer -1.
    */
   public void serialize(Encoder enc) throws FStruException {
      int seqNr = enc.serializeSequence();
      this.oETreeAPSKey.serialize(enc);
      if (this.poResult != null) {
         // The implicit tag applies to the next value written, so it must be set immediately
         // before that value; tag number 0 is the one deserialize checks for poResult.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         this.poResult.serialize(enc);
      }

      // Required ints carry no tag and are always written, even while they still hold -1.
      enc.serializeInteger(BigInteger.valueOf((long)this.iProctectType));
      enc.serializeInteger(BigInteger.valueOf((long)this.iApsID));
      enc.serializeInteger(BigInteger.valueOf((long)this.iDeployStatus));
      if (this.poRemoteApsID != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(BigInteger.valueOf((long)this.poRemoteApsID));
      }

      if (this.poProtectMode != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeInteger(BigInteger.valueOf((long)this.poProtectMode));
      }

      if (this.poWorkCtpKey != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         this.poWorkCtpKey.serialize(enc);
      }

      if (this.poProctectCtpKey != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         this.poProctectCtpKey.serialize(enc);
      }

      if (this.poDNIPwKey != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         this.poDNIPwKey.serialize(enc);
      }

      if (this.poRvtMode != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 6));
         enc.serializeInteger(BigInteger.valueOf((long)this.poRvtMode));
      }

      if (this.poRvtTime != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 7));
         enc.serializeInteger(BigInteger.valueOf((long)this.poRvtTime));
      }

      if (this.poHoldOffTime != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 8));
         enc.serializeInteger(BigInteger.valueOf((long)this.poHoldOffTime));
      }

      if (this.poOperMask != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 9));
         enc.serializeInteger(BigInteger.valueOf((long)this.poOperMask));
      }

      if (this.poAttrNVSList != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 10));
         this.poAttrNVSList.serialize(enc);
      }

      enc.finishedBy(seqNr);
   }

   /**
    * Fields are read in exactly the order serialize wrote them; a mismatch in order or tag numbers
    * throws off every later field. The key is always read. Each optional field is read only when
    * isNextOptional returns false for its tag; otherwise the field keeps whatever value this
    * object already held.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seqNr = dec.deserializeSequence();
      this.oETreeAPSKey.deserialize(dec);
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         this.poResult = new QAsnSingleReturn();
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.poResult.deserialize(dec);
      }

      // A null result leaves the default of -1. intValue keeps only the low 32 bits, so a decoded
      // 4294967301 (2^32 + 5) becomes 5.
      BigInteger bigInteger = dec.deserializeInteger();
      if (null != bigInteger) {
         this.iProctectType = bigInteger.intValue();
      }

      BigInteger bigInteger1 = dec.deserializeInteger();
      if (null != bigInteger1) {
         this.iApsID = bigInteger1.intValue();
      }

      BigInteger bigInteger2 = dec.deserializeInteger();
      if (null != bigInteger2) {
         this.iDeployStatus = bigInteger2.intValue();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         // The field is set to 0 first, so a present element whose integer decodes as null still
         // reads back as present, with value 0, rather than as absent.
         this.poRemoteApsID = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         BigInteger bigInteger3 = dec.deserializeInteger();
         if (null != bigInteger3) {
            this.poRemoteApsID = bigInteger3.intValue();
         }
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         this.poProtectMode = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         BigInteger bigInteger4 = dec.deserializeInteger();
         if (null != bigInteger4) {
            this.poProtectMode = bigInteger4.intValue();
         }
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
         this.poWorkCtpKey = new QAsnUniResID();
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         this.poWorkCtpKey.deserialize(dec);
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
         this.poProctectCtpKey = new QAsnUniResID();
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         this.poProctectCtpKey.deserialize(dec);
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
         this.poDNIPwKey = new QAsnUniResID();
         dec.setNextImplicit(Decoder.buildTag(2, 5));
         this.poDNIPwKey.deserialize(dec);
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
         this.poRvtMode = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 6));
         BigInteger bigInteger5 = dec.deserializeInteger();
         if (null != bigInteger5) {
            this.poRvtMode = bigInteger5.intValue();
         }
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
         this.poRvtTime = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 7));
         BigInteger bigInteger6 = dec.deserializeInteger();
         if (null != bigInteger6) {
            this.poRvtTime = bigInteger6.intValue();
         }
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
         this.poHoldOffTime = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 8));
         BigInteger bigInteger7 = dec.deserializeInteger();
         if (null != bigInteger7) {
            this.poHoldOffTime = bigInteger7.intValue();
         }
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
         this.poOperMask = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 9));
         BigInteger bigInteger8 = dec.deserializeInteger();
         if (null != bigInteger8) {
            this.poOperMask = bigInteger8.intValue();
         }
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
         this.poAttrNVSList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2, 10));
         this.poAttrNVSList.deserialize(dec);
      }

      // Closes the sequence opened at the start; the boolean that finishedBy returns is not used
      // here, unlike the loop in the list's deserialize.
      dec.finishedBy(seqNr);
   }

   /**
    * Each field line is indented by indent + 2 spaces, and nested values are printed with indent +
    * 2 so their braces line up; the closing brace gets indent spaces and no trailing newline. The
    * opening line has no indent of its own because the caller has already printed the field name
    * on that line. With indent 0, the output starts "{ -- SEQUENCE --", continues with lines such
    * as "  iApsID = 7,", and ends with "}".
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("oETreeAPSKey = ");
      this.oETreeAPSKey.print(os, indent + 2);
      // The comma lands on the same line as the nested value's closing brace.
      os.println(',');
      if (this.poResult != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poResult = ");
         this.poResult.print(os, indent + 2);
         os.println(',');
      }

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iProctectType = ");
      os.print(this.iProctectType);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iApsID = ");
      os.print(this.iApsID);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iDeployStatus = ");
      os.print(this.iDeployStatus);
      os.println(',');
      if (this.poRemoteApsID != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poRemoteApsID = ");
         os.print(this.poRemoteApsID.toString());
         os.println(',');
      }

      if (this.poProtectMode != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poProtectMode = ");
         os.print(this.poProtectMode.toString());
         os.println(',');
      }

      if (this.poWorkCtpKey != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poWorkCtpKey = ");
         this.poWorkCtpKey.print(os, indent + 2);
         os.println(',');
      }

      if (this.poProctectCtpKey != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poProctectCtpKey = ");
         this.poProctectCtpKey.print(os, indent + 2);
         os.println(',');
      }

      if (this.poDNIPwKey != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poDNIPwKey = ");
         this.poDNIPwKey.print(os, indent + 2);
         os.println(',');
      }

      if (this.poRvtMode != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poRvtMode = ");
         os.print(this.poRvtMode.toString());
         os.println(',');
      }

      if (this.poRvtTime != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poRvtTime = ");
         os.print(this.poRvtTime.toString());
         os.println(',');
      }

      if (this.poHoldOffTime != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poHoldOffTime = ");
         os.print(this.poHoldOffTime.toString());
         os.println(',');
      }

      if (this.poOperMask != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poOperMask = ");
         os.print(this.poOperMask.toString());
         os.println(',');
      }

      if (this.poAttrNVSList != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poAttrNVSList = ");
         this.poAttrNVSList.print(os, indent + 2);
         // Only poAttrNVSList ends with a bare newline. Every other field line ends with a comma,
         // including the last line printed when poAttrNVSList is null.
         os.println();
      }

      for(ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   /**
    * Prints the top-level form, with no outer indent.
    */
   public void print(PrintStream os) {
      this.print(os, 0);
   }

   /**
    * Renders print into memory. close flushes the PrintStream so the buffer is complete before it
    * is converted to a String using the platform default charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
