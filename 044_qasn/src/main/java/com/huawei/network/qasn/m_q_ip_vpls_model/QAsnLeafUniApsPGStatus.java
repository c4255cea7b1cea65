/*
 * Holds four required status ints of a protection group and an optional poCompOperMask. Like the
 * other FStruct records here, it can be encoded, decoded and printed. The four ints are always
 * written, untagged and in a fixed order, followed by poCompOperMask only when it is non-null,
 * under implicit tag (2, 0). serialize and deserialize must keep the same field order and tag;
 * print and toString produce an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLeafUniApsPGStatus implements FStruct {
   /**
    * Each status starts at -1 and keeps that value after deserialize if the decoder yields no
    * integer for it.
    */
   public int iSwitchStatus = -1;
   public int iProtocolStatus = -1;
   public int iWorkTrlStatus = -1;
   public int iProtTrlStatus = -1;
   /**
    * Optional: null means absent from both the encoding and the printed output.
    */
   public Integer poCompOperMask = null;

   public QAsnLeafUniApsPGStatus() {
   }

   /**
    * Copies field by field; because Integer is immutable, sharing poCompOperMask is enough.
    */
   public QAsnLeafUniApsPGStatus(QAsnLeafUniApsPGStatus arg) {
      this.iSwitchStatus = arg.iSwitchStatus;
      this.iProtocolStatus = arg.iProtocolStatus;
      this.iWorkTrlStatus = arg.iWorkTrlStatus;
      this.iProtTrlStatus = arg.iProtTrlStatus;
      if (arg.poCompOperMask != null) {
         this.poCompOperMask = arg.poCompOperMask;
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seqNr = enc.serializeSequence();
      // Each int is widened to long and then to BigInteger before encoding, so -1 stays -1 on the
      // wire.
      enc.serializeInteger(BigInteger.valueOf((long)this.iSwitchStatus));
      enc.serializeInteger(BigInteger.valueOf((long)this.iProtocolStatus));
      enc.serializeInteger(BigInteger.valueOf((long)this.iWorkTrlStatus));
      enc.serializeInteger(BigInteger.valueOf((long)this.iProtTrlStatus));
      if (this.poCompOperMask != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger(BigInteger.valueOf((long)this.poCompOperMask));
      }

      enc.finishedBy(seqNr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seqNr = dec.deserializeSequence();
      BigInteger bigInteger = dec.deserializeInteger();
      if (null != bigInteger) {
         this.iSwitchStatus = bigInteger.intValue();
      }

      BigInteger bigInteger1 = dec.deserializeInteger();
      if (null != bigInteger1) {
         this.iProtocolStatus = bigInteger1.intValue();
      }

      BigInteger bigInteger2 = dec.deserializeInteger();
      if (null != bigInteger2) {
         this.iWorkTrlStatus = bigInteger2.intValue();
      }

      BigInteger bigInteger3 = dec.deserializeInteger();
      if (null != bigInteger3) {
         this.iProtTrlStatus = bigInteger3.intValue();
      }

      // Read only when the decoder reports the tagged element as present. The field is set to 0
      // first, so a present element that decodes to null still counts as present. intValue keeps
      // only the low 32 bits of a wider value.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         this.poCompOperMask = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         BigInteger bigInteger4 = dec.deserializeInteger();
         if (null != bigInteger4) {
            this.poCompOperMask = bigInteger4.intValue();
         }
      }

      dec.finishedBy(seqNr);
   }

   /**
    * Each field line is indented by indent + 2 spaces and the closing brace by indent spaces. The
    * iProtTrlStatus line ends with a comma even when poCompOperMask is absent.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iSwitchStatus = ");
      os.print(this.iSwitchStatus);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iProtocolStatus = ");
      os.print(this.iProtocolStatus);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iWorkTrlStatus = ");
      os.print(this.iWorkTrlStatus);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iProtTrlStatus = ");
      os.print(this.iProtTrlStatus);
      os.println(',');
      if (this.poCompOperMask != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poCompOperMask = ");
         os.print(this.poCompOperMask.toString());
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
    * close flushes the stream before the buffered bytes are turned into text with the platform
    * default charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
