/*
 * Holds one record of three mandatory fields and eleven optional ones, and converts it to and from
 * an encoded sequence through the Encoder and Decoder calls of the FStruct interface. serialize
 * writes iResID, strVsiName and strDestinationMac without a tag, then writes each non-null
 * optional field under its own implicit tag, (2, 0) through (2, 10), in declaration order.
 * deserialize reads the fields back in that same order, so the two methods must change together.
 * print renders a nested text form, and toString captures that text into a String.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDiagVplsMacPingConfInfo implements FStruct {
   /**
    * These three fields are mandatory and have no null check: the copy constructor reads both
    * array lengths and print calls iResID.toString(), so either throws NullPointerException if a
    * field is unset.
    */
   public BigInteger iResID;
   public byte[] strVsiName;
   public byte[] strDestinationMac;
   /**
    * Optional fields start here. Null means absent, and each non-null field is encoded under tag
    * (2, n), where n is its position counting from 0 at poiProbeCount.
    */
   public BigInteger poiProbeCount;
   public BigInteger poiInterval;
   public BigInteger poiTimeOut;
   public BigInteger poiTestFailurePercent;
   public BigInteger poiDataSize;
   public byte[] postrDataFill;
   public BigInteger poiMaxTtl;
   public BigInteger poiVlanID;
   public BigInteger poiLspExp;
   /**
    * A nested object that writes, reads and prints itself through its own serialize, deserialize
    * and print methods, unlike the BigInteger fields.
    */
   public AsnDiagLspReplyModeEnum poiLspReplyMode;
   public BigInteger poiCtrlThreshold1;

   /**
    * Leaves every field null, the mandatory ones included, so callers must fill iResID, strVsiName
    * and strDestinationMac before calling serialize or print.
    */
   public AsnDiagVplsMacPingConfInfo() {
      this.poiProbeCount = null;
      this.poiInterval = null;
      this.poiTimeOut = null;
      this.poiTestFailurePercent = null;
      this.poiDataSize = null;
      this.postrDataFill = null;
      this.poiMaxTtl = null;
      this.poiVlanID = null;
      this.poiLspExp = null;
      this.poiLspReplyMode = null;
      this.poiCtrlThreshold1 = null;
   }

   /**
    * Byte arrays get fresh buffers through System.arraycopy, so later edits to arg's arrays do not
    * reach this copy. BigInteger values are shared, which does no harm because BigInteger is
    * immutable. Both mandatory arrays in arg must be non-null because their lengths are read
    * without a check, and null optional fields stay null.
    */
   public AsnDiagVplsMacPingConfInfo(AsnDiagVplsMacPingConfInfo arg) {
      this.poiProbeCount = null;
      this.poiInterval = null;
      this.poiTimeOut = null;
      this.poiTestFailurePercent = null;
      this.poiDataSize = null;
      this.postrDataFill = null;
      this.poiMaxTtl = null;
      this.poiVlanID = null;
      this.poiLspExp = null;
      this.poiLspReplyMode = null;
      this.poiCtrlThreshold1 = null;
      this.iResID = arg.iResID;
      this.strVsiName = new byte[arg.strVsiName.length];
      System.arraycopy(arg.strVsiName, 0, this.strVsiName, 0, arg.strVsiName.length);
      this.strDestinationMac = new byte[arg.strDestinationMac.length];
      System.arraycopy(arg.strDestinationMac, 0, this.strDestinationMac, 0, arg.strDestinationMac.length);
      if (arg.poiProbeCount != null) {
         this.poiProbeCount = arg.poiProbeCount;
      }

      if (arg.poiInterval != null) {
         this.poiInterval = arg.poiInterval;
      }

      if (arg.poiTimeOut != null) {
         this.poiTimeOut = arg.poiTimeOut;
      }

      if (arg.poiTestFailurePercent != null) {
         this.poiTestFailurePercent = arg.poiTestFailurePercent;
      }

      if (arg.poiDataSize != null) {
         this.poiDataSize = arg.poiDataSize;
      }

      // postrDataFill is the only optional array, so it is the only optional field that needs its
      // own buffer instead of a shared reference.
      if (arg.postrDataFill != null) {
         this.postrDataFill = new byte[arg.postrDataFill.length];
         System.arraycopy(arg.postrDataFill, 0, this.postrDataFill, 0, arg.postrDataFill.length);
      }

      if (arg.poiMaxTtl != null) {
         this.poiMaxTtl = arg.poiMaxTtl;
      }

      if (arg.poiVlanID != null) {
         this.poiVlanID = arg.poiVlanID;
      }

      if (arg.poiLspExp != null) {
         this.poiLspExp = arg.poiLspExp;
      }

      if (arg.poiLspReplyMode != null) {
         // The copy gets a new AsnDiagLspReplyModeEnum built from arg's value instead of arg's
         // object.
         this.poiLspReplyMode = new AsnDiagLspReplyModeEnum(arg.poiLspReplyMode);
      }

      if (arg.poiCtrlThreshold1 != null) {
         this.poiCtrlThreshold1 = arg.poiCtrlThreshold1;
      }

   }

   /**
    * Each optional field is preceded by setNextImplicit so it goes out under its (2, n) tag. The
    * number that serializeSequence returns is passed to finishedBy to close that same sequence.
    * Example: with only poiTimeOut and poiVlanID set, the body holds iResID, strVsiName and
    * strDestinationMac, then tag (2, 2), then tag (2, 7).
    */
   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.iResID);
      enc.serializeOctetString(this.strVsiName);
      enc.serializeOctetString(this.strDestinationMac);
      if (this.poiProbeCount != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger(this.poiProbeCount);
      }

      if (this.poiInterval != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(this.poiInterval);
      }

      if (this.poiTimeOut != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeInteger(this.poiTimeOut);
      }

      if (this.poiTestFailurePercent != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         enc.serializeInteger(this.poiTestFailurePercent);
      }

      if (this.poiDataSize != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         enc.serializeInteger(this.poiDataSize);
      }

      if (this.postrDataFill != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         enc.serializeOctetString(this.postrDataFill);
      }

      if (this.poiMaxTtl != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 6));
         enc.serializeInteger(this.poiMaxTtl);
      }

      if (this.poiVlanID != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 7));
         enc.serializeInteger(this.poiVlanID);
      }

      if (this.poiLspExp != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 8));
         enc.serializeInteger(this.poiLspExp);
      }

      // The nested object writes its own encoding, but setNextImplicit still has to run first so
      // that encoding carries tag (2, 9).
      if (this.poiLspReplyMode != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 9));
         this.poiLspReplyMode.serialize(enc);
      }

      if (this.poiCtrlThreshold1 != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 10));
         enc.serializeInteger(this.poiCtrlThreshold1);
      }

      enc.finishedBy(seq_nr);
   }

   /**
    * Optional tags are checked in the exact order serialize writes them, and a field is decoded
    * only when isNextOptional returns false for its tag. Fields whose tag is skipped are left
    * untouched, so deserializing into a reused instance keeps its earlier optional values.
    * Example: for the serialize example's input, (2, 2) fills poiTimeOut and (2, 7) fills
    * poiVlanID.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.iResID = dec.deserializeInteger();
      this.strVsiName = dec.deserializeOctetString();
      this.strDestinationMac = dec.deserializeOctetString();
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.poiProbeCount = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         this.poiInterval = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         this.poiTimeOut = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         this.poiTestFailurePercent = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         this.poiDataSize = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
         dec.setNextImplicit(Decoder.buildTag(2, 5));
         this.postrDataFill = dec.deserializeOctetString();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
         dec.setNextImplicit(Decoder.buildTag(2, 6));
         this.poiMaxTtl = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
         dec.setNextImplicit(Decoder.buildTag(2, 7));
         this.poiVlanID = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
         dec.setNextImplicit(Decoder.buildTag(2, 8));
         this.poiLspExp = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
         // The holder is created before decoding because its deserialize fills an existing
         // instance.
         this.poiLspReplyMode = new AsnDiagLspReplyModeEnum();
         dec.setNextImplicit(Decoder.buildTag(2, 9));
         this.poiLspReplyMode.deserialize(dec);
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
         dec.setNextImplicit(Decoder.buildTag(2, 10));
         this.poiCtrlThreshold1 = dec.deserializeInteger();
      }

      dec.finishedBy(seq_nr);
   }

   /**
    * Writes the header line, then one line per field indented by indent + 2 spaces, skipping null
    * optional fields. It ends with the closing brace indented by indent spaces and no newline, so
    * the caller decides what follows. Example: at indent 0, each field line starts with two
    * spaces, and poiLspReplyMode prints its own inner lines at indent 2.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iResID = ");
      os.print(this.iResID.toString());
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("strVsiName = ");
      // Byte arrays are turned into text with FStruFormat.convertToString instead of being printed
      // as array objects.
      os.print(FStruFormat.convertToString(this.strVsiName));
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("strDestinationMac = ");
      os.print(FStruFormat.convertToString(this.strDestinationMac));
      os.println(',');
      if (this.poiProbeCount != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiProbeCount = ");
         os.print(this.poiProbeCount.toString());
         os.println(',');
      }

      if (this.poiInterval != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiInterval = ");
         os.print(this.poiInterval.toString());
         os.println(',');
      }

      if (this.poiTimeOut != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiTimeOut = ");
         os.print(this.poiTimeOut.toString());
         os.println(',');
      }

      if (this.poiTestFailurePercent != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiTestFailurePercent = ");
         os.print(this.poiTestFailurePercent.toString());
         os.println(',');
      }

      if (this.poiDataSize != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiDataSize = ");
         os.print(this.poiDataSize.toString());
         os.println(',');
      }

      if (this.postrDataFill != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("postrDataFill = ");
         os.print(FStruFormat.convertToString(this.postrDataFill));
         os.println(',');
      }

      if (this.poiMaxTtl != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiMaxTtl = ");
         os.print(this.poiMaxTtl.toString());
         os.println(',');
      }

      if (this.poiVlanID != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiVlanID = ");
         os.print(this.poiVlanID.toString());
         os.println(',');
      }

      if (this.poiLspExp != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiLspExp = ");
         os.print(this.poiLspExp.toString());
         os.println(',');
      }

      if (this.poiLspReplyMode != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiLspReplyMode = ");
         this.poiLspReplyMode.print(os, indent + 2);
         os.println(',');
      }

      if (this.poiCtrlThreshold1 != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiCtrlThreshold1 = ");
         os.print(this.poiCtrlThreshold1.toString());
         // Only this last field ends its line without a comma.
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
    * Runs print(os, 0) into memory. Closing ps flushes it before baos.toString decodes the bytes
    * with the platform default charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
