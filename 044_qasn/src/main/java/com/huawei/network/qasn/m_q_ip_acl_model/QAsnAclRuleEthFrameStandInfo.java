/*
 * Holds a record with a required iRuleID and eight optional fields, each null when absent: four
 * byte arrays, three integers and a QAsnNVSList. It converts the record to and from an encoded
 * sequence through the fstru Encoder and Decoder. serialize emits iRuleID untagged, then every
 * non-null optional field behind its own implicit tag, 0 to 7 in declaration order. deserialize
 * mirrors that order and reads a field only when its tag is present. The copy constructor
 * duplicates arrays and the list, and print, which toString uses, renders an indented text form.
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
 * All fields are public. The encoding and the printout skip any null optional field, but iRuleID
 * is used without a null check throughout.
 */
public class QAsnAclRuleEthFrameStandInfo implements FStruct {
   /**
    * Mandatory. It is always encoded and always printed through toString, so a null value makes
    * print throw a NullPointerException.
    */
   public BigInteger iRuleID;
   /**
    * Null marks an absent optional field. The fields from here down take tags 0 to 7 in this same
    * order.
    */
   public BigInteger poiAction = null;
   public byte[] postrSrcMac = null;
   public byte[] postrSrcMacMask = null;
   public byte[] postrDestMac = null;
   public byte[] postrDestMacMask = null;
   public BigInteger poiProtocolType = null;
   public BigInteger poiProtocolMask = null;
   public QAsnNVSList poExAttrList = null;

   public QAsnAclRuleEthFrameStandInfo() {
   }

   /**
    * arg must be non-null. BigInteger is immutable, so iRuleID, poiAction, poiProtocolType and
    * poiProtocolMask share arg's instances. Each of the four byte arrays is copied into a new
    * array of equal length, and poExAttrList is rebuilt through the QAsnNVSList copy constructor,
    * so the copy does not see later edits to arg's arrays.
    */
   public QAsnAclRuleEthFrameStandInfo(QAsnAclRuleEthFrameStandInfo arg) {
      this.iRuleID = arg.iRuleID;
      if (arg.poiAction != null) {
         this.poiAction = arg.poiAction;
      }

      if (arg.postrSrcMac != null) {
         this.postrSrcMac = new byte[arg.postrSrcMac.length];
         System.arraycopy(arg.postrSrcMac, 0, this.postrSrcMac, 0, arg.postrSrcMac.length);
      }

      if (arg.postrSrcMacMask != null) {
         this.postrSrcMacMask = new byte[arg.postrSrcMacMask.length];
         System.arraycopy(arg.postrSrcMacMask, 0, this.postrSrcMacMask, 0, arg.postrSrcMacMask.length);
      }

      if (arg.postrDestMac != null) {
         this.postrDestMac = new byte[arg.postrDestMac.length];
         System.arraycopy(arg.postrDestMac, 0, this.postrDestMac, 0, arg.postrDestMac.length);
      }

      if (arg.postrDestMacMask != null) {
         this.postrDestMacMask = new byte[arg.postrDestMacMask.length];
         System.arraycopy(arg.postrDestMacMask, 0, this.postrDestMacMask, 0, arg.postrDestMacMask.length);
      }

      if (arg.poiProtocolType != null) {
         this.poiProtocolType = arg.poiProtocolType;
      }

      if (arg.poiProtocolMask != null) {
         this.poiProtocolMask = arg.poiProtocolMask;
      }

      if (arg.poExAttrList != null) {
         this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
      }

   }

   /**
    * The result of serializeSequence is passed to finishedBy only after every field, so all of
    * them sit inside one sequence. Fields must go out in tag order, because deserialize checks
    * tags 0 to 7 one after another.
    */
   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.iRuleID);
      if (this.poiAction != null) {
         // The implicit tag is set immediately before the write it belongs to. Its number must
         // match the one tested in deserialize for the same field.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger(this.poiAction);
      }

      if (this.postrSrcMac != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeOctetString(this.postrSrcMac);
      }

      if (this.postrSrcMacMask != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeOctetString(this.postrSrcMacMask);
      }

      if (this.postrDestMac != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         enc.serializeOctetString(this.postrDestMac);
      }

      if (this.postrDestMacMask != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         enc.serializeOctetString(this.postrDestMacMask);
      }

      if (this.poiProtocolType != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         enc.serializeInteger(this.poiProtocolType);
      }

      if (this.poiProtocolMask != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 6));
         enc.serializeInteger(this.poiProtocolMask);
      }

      if (this.poExAttrList != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 7));
         this.poExAttrList.serialize(enc);
      }

      enc.finishedBy(seq_nr);
   }

   /**
    * iRuleID is read unconditionally. Each optional field is read only when isNextOptional returns
    * false for its tag, so for a record holding just poiProtocolType, tags 0 to 4 are skipped and
    * only tag 5 is decoded. Skipped fields keep their prior values, which are null on a new
    * instance.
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
         this.postrSrcMac = dec.deserializeOctetString();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         this.postrSrcMacMask = dec.deserializeOctetString();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         this.postrDestMac = dec.deserializeOctetString();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         this.postrDestMacMask = dec.deserializeOctetString();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
         dec.setNextImplicit(Decoder.buildTag(2, 5));
         this.poiProtocolType = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
         dec.setNextImplicit(Decoder.buildTag(2, 6));
         this.poiProtocolMask = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
         // The list object is created only when tag 7 is present, and it fills itself after the
         // implicit tag is set.
         this.poExAttrList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2, 7));
         this.poExAttrList.deserialize(dec);
      }

      // Given the number returned by deserializeSequence; the boolean it returns is not looked at
      // here.
      dec.finishedBy(seq_nr);
   }

   /**
    * Emits a header line, one "name = value," line per present field at indent+2 spaces, and a
    * closing brace at indent spaces with no trailing newline. Example at indent 2 with iRuleID 7
    * and poiAction 1: "{ -- SEQUENCE --", "    iRuleID = 7,", "    poiAction = 1,", then "  }".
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

      if (this.postrSrcMac != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("postrSrcMac = ");
         // The byte arrays are printed via FStruFormat.convertToString, not as an array reference.
         os.print(FStruFormat.convertToString(this.postrSrcMac));
         os.println(',');
      }

      if (this.postrSrcMacMask != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("postrSrcMacMask = ");
         os.print(FStruFormat.convertToString(this.postrSrcMacMask));
         os.println(',');
      }

      if (this.postrDestMac != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("postrDestMac = ");
         os.print(FStruFormat.convertToString(this.postrDestMac));
         os.println(',');
      }

      if (this.postrDestMacMask != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("postrDestMacMask = ");
         os.print(FStruFormat.convertToString(this.postrDestMacMask));
         os.println(',');
      }

      if (this.poiProtocolType != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiProtocolType = ");
         os.print(this.poiProtocolType.toString());
         os.println(',');
      }

      if (this.poiProtocolMask != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiProtocolMask = ");
         os.print(this.poiProtocolMask.toString());
         os.println(',');
      }

      if (this.poExAttrList != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poExAttrList = ");
         // The list prints its header on this line and its own items two spaces deeper, and is
         // followed by a plain newline, not a comma.
         this.poExAttrList.print(os, indent + 2);
         os.println();
      }

      // The closing brace lines up with the indent the caller passed.
      for(ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   /**
    * Prints at indent 0 into a byte buffer. Closing the stream flushes it, and the bytes are then
    * decoded with the platform default charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
