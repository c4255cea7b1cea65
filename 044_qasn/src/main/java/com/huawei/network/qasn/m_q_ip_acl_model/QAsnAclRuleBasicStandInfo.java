/*
 * Holds a record with a required iRuleID and eight optional fields, each null when absent, and
 * converts it to and from an encoded sequence through the fstru Encoder and Decoder. serialize
 * writes iRuleID untagged, then each non-null optional field right after setting its own implicit
 * tag, numbered 0 to 7 in field order. deserialize walks the same order and fills an optional
 * field only when the decoder reports that field's tag present. The copy constructor gives the new
 * object its own arrays and nested objects, and print renders the record as indented text, which
 * toString captures.
 */
package com.huawei.network.qasn.m_q_ip_acl_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Fields are public and are read and written directly. A null optional field is left out of both
 * the encoding and the printout, while iRuleID is never checked for null.
 */
public class QAsnAclRuleBasicStandInfo implements FStruct {
   /**
    * Required: serialize writes it with no null test, and print calls toString on it
    * unconditionally, so it must be set before print runs or a NullPointerException follows.
    */
   public BigInteger iRuleID;
   /**
    * The optional fields default to null, meaning absent. Their declaration order matches tag
    * numbers 0 to 7 in serialize and deserialize.
    */
   public BigInteger poiAction = null;
   public BigInteger poisActive = null;
   public byte[] postrVpnInstance = null;
   public QAsnAclRuleLocalInfo poSrc = null;
   public BigInteger poiFragmentType = null;
   public BigInteger poisLog = null;
   public byte[] postrTimeRange = null;
   public QAsnNVSList poExAttrList = null;

   public QAsnAclRuleBasicStandInfo() {
   }

   /**
    * arg must not be null. The BigInteger values are immutable, so their references are shared.
    * The byte arrays get fresh copies, and poSrc and poExAttrList are rebuilt through their own
    * copy constructors, so later writes into arg's arrays do not show up here.
    */
   public QAsnAclRuleBasicStandInfo(QAsnAclRuleBasicStandInfo arg) {
      this.iRuleID = arg.iRuleID;
      if (arg.poiAction != null) {
         this.poiAction = arg.poiAction;
      }

      if (arg.poisActive != null) {
         this.poisActive = arg.poisActive;
      }

      if (arg.postrVpnInstance != null) {
         this.postrVpnInstance = new byte[arg.postrVpnInstance.length];
         System.arraycopy(arg.postrVpnInstance, 0, this.postrVpnInstance, 0, arg.postrVpnInstance.length);
      }

      if (arg.poSrc != null) {
         this.poSrc = new QAsnAclRuleLocalInfo(arg.poSrc);
      }

      if (arg.poiFragmentType != null) {
         this.poiFragmentType = arg.poiFragmentType;
      }

      if (arg.poisLog != null) {
         this.poisLog = arg.poisLog;
      }

      if (arg.postrTimeRange != null) {
         this.postrTimeRange = new byte[arg.postrTimeRange.length];
         System.arraycopy(arg.postrTimeRange, 0, this.postrTimeRange, 0, arg.postrTimeRange.length);
      }

      if (arg.poExAttrList != null) {
         this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
      }

   }

   /**
    * Writes iRuleID first and then the present optional fields in tag order. The value from
    * serializeSequence is held and given to finishedBy after the last field, so everything written
    * in between, nested structures included, falls inside this sequence.
    */
   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.iRuleID);
      if (this.poiAction != null) {
         // Each setNextImplicit call comes immediately before the write it applies to. deserialize
         // expects the same tag numbers in the same order, so any change here must be mirrored
         // there.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger(this.poiAction);
      }

      if (this.poisActive != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(this.poisActive);
      }

      if (this.postrVpnInstance != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeOctetString(this.postrVpnInstance);
      }

      // The nested structure writes itself with the encoder after tag 3 has been set.
      if (this.poSrc != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         this.poSrc.serialize(enc);
      }

      if (this.poiFragmentType != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         enc.serializeInteger(this.poiFragmentType);
      }

      if (this.poisLog != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         enc.serializeInteger(this.poisLog);
      }

      if (this.postrTimeRange != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 6));
         enc.serializeOctetString(this.postrTimeRange);
      }

      if (this.poExAttrList != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 7));
         this.poExAttrList.serialize(enc);
      }

      enc.finishedBy(seq_nr);
   }

   /**
    * Reads in the order serialize writes: iRuleID unconditionally, then, for each tag 0 to 7, the
    * field only when isNextOptional returns false for that tag. An absent field keeps whatever
    * value it already held, which is null on a freshly constructed object.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.iRuleID = dec.deserializeInteger();
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.poiAction = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         this.poisActive = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         this.postrVpnInstance = dec.deserializeOctetString();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
         // A QAsnAclRuleLocalInfo is created only when tag 3 is present, then filled by its own
         // deserialize after the implicit tag is set.
         this.poSrc = new QAsnAclRuleLocalInfo();
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         this.poSrc.deserialize(dec);
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         this.poiFragmentType = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
         dec.setNextImplicit(Decoder.buildTag(2, 5));
         this.poisLog = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
         dec.setNextImplicit(Decoder.buildTag(2, 6));
         this.postrTimeRange = dec.deserializeOctetString();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
         this.poExAttrList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2, 7));
         this.poExAttrList.deserialize(dec);
      }

      // Receives the value that deserializeSequence returned; its boolean result is not used here.
      dec.finishedBy(seq_nr);
   }

   /**
    * Prints an opening line, then one line per present field at indent+2 spaces, then the closing
    * brace at indent spaces with no newline, so the caller can follow it with a comma. Example at
    * indent 0 with only iRuleID 5 set: "{ -- SEQUENCE --", then "  iRuleID = 5,", then "}".
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iRuleID = ");
      os.print(this.iRuleID.toString());
      os.println(',');
      if (this.poiAction != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiAction = ");
         os.print(this.poiAction.toString());
         os.println(',');
      }

      if (this.poisActive != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poisActive = ");
         os.print(this.poisActive.toString());
         os.println(',');
      }

      if (this.postrVpnInstance != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("postrVpnInstance = ");
         // Byte arrays are turned into text by FStruFormat.convertToString rather than printed as
         // an array reference.
         os.print(FStruFormat.convertToString(this.postrVpnInstance));
         os.println(',');
      }

      if (this.poSrc != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poSrc = ");
         // The nested structure prints its header on this same line, after "poSrc = ", and indents
         // its own fields two more spaces. Its closing brace ends the line before the comma.
         this.poSrc.print(os, indent + 2);
         os.println(',');
      }

      if (this.poiFragmentType != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiFragmentType = ");
         os.print(this.poiFragmentType.toString());
         os.println(',');
      }

      if (this.poisLog != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poisLog = ");
         os.print(this.poisLog.toString());
         os.println(',');
      }

      if (this.postrTimeRange != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("postrTimeRange = ");
         os.print(FStruFormat.convertToString(this.postrTimeRange));
         os.println(',');
      }

      if (this.poExAttrList != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poExAttrList = ");
         this.poExAttrList.print(os, indent + 2);
         // Unlike the other fields, this one ends with a bare newline and no comma.
         os.println();
      }

      for(ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   /**
    * Runs print with indent 0 into an in-memory buffer. Closing the PrintStream flushes it before
    * the bytes become a String in the platform default charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
