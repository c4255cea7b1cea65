/*
 * Holds one record of three mandatory fields and eight optional ones, and converts it to and from
 * an encoded sequence through the FStruct Encoder and Decoder calls, in the same way as
 * AsnDiagVplsMacPingConfInfo. serialize writes the mandatory fields without a tag, then writes
 * each non-null optional field under implicit tag (2, 0) through (2, 7) in declaration order.
 * deserialize must check those tags in that same order. Two optional fields, poiLspReplyMode and
 * poisCreateHopsEntries, are nested objects with their own serialize, deserialize and print
 * methods.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDiagVplsMacTraceConfInfo implements FStruct {
   /**
    * These three fields are mandatory and have no null check: the copy constructor reads both
    * array lengths and print calls iResID.toString(), so either throws NullPointerException if a
    * field is unset.
    */
   public BigInteger iResID;
   public byte[] strVsiName;
   public byte[] strDestinationMac;
   /**
    * Tag numbers restart at 0 in this type, so (2, 0) means poiTimeOut here but poiProbeCount in
    * AsnDiagVplsMacPingConfInfo, and bytes must be decoded with the type that wrote them.
    */
   public BigInteger poiTimeOut;
   public BigInteger poiInitialTtl;
   public BigInteger poiMaxTtl;
   public BigInteger poiVlanID;
   public BigInteger poiLspExp;
   public AsnDiagLspReplyModeEnum poiLspReplyMode;
   public BigInteger poiMaxFailures;
   /**
    * A nested object written under tag (2, 7); null means absent.
    */
   public AsnDmsUtilBool poisCreateHopsEntries;

   /**
    * Leaves every field null, the mandatory ones included, so they must be filled before calling
    * serialize or print.
    */
   public AsnDiagVplsMacTraceConfInfo() {
      this.poiTimeOut = null;
      this.poiInitialTtl = null;
      this.poiMaxTtl = null;
      this.poiVlanID = null;
      this.poiLspExp = null;
      this.poiLspReplyMode = null;
      this.poiMaxFailures = null;
      this.poisCreateHopsEntries = null;
   }

   /**
    * Byte arrays get fresh buffers, BigInteger values are shared because they are immutable, and
    * both nested fields are rebuilt through their constructors that take an instance. Both
    * mandatory arrays in arg must be non-null because their lengths are read without a check.
    */
   public AsnDiagVplsMacTraceConfInfo(AsnDiagVplsMacTraceConfInfo arg) {
      this.poiTimeOut = null;
      this.poiInitialTtl = null;
      this.poiMaxTtl = null;
      this.poiVlanID = null;
      this.poiLspExp = null;
      this.poiLspReplyMode = null;
      this.poiMaxFailures = null;
      this.poisCreateHopsEntries = null;
      this.iResID = arg.iResID;
      this.strVsiName = new byte[arg.strVsiName.length];
      System.arraycopy(arg.strVsiName, 0, this.strVsiName, 0, arg.strVsiName.length);
      this.strDestinationMac = new byte[arg.strDestinationMac.length];
      System.arraycopy(arg.strDestinationMac, 0, this.strDestinationMac, 0, arg.strDestinationMac.length);
      if (arg.poiTimeOut != null) {
         this.poiTimeOut = arg.poiTimeOut;
      }

      if (arg.poiInitialTtl != null) {
         this.poiInitialTtl = arg.poiInitialTtl;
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
         this.poiLspReplyMode = new AsnDiagLspReplyModeEnum(arg.poiLspReplyMode);
      }

      if (arg.poiMaxFailures != null) {
         this.poiMaxFailures = arg.poiMaxFailures;
      }

      if (arg.poisCreateHopsEntries != null) {
         this.poisCreateHopsEntries = new AsnDmsUtilBool(arg.poisCreateHopsEntries);
      }

   }

   /**
    * Each optional field is preceded by setNextImplicit so it goes out under its own (2, n) tag,
    * and seq_nr is passed to finishedBy to close the sequence opened here. Example: with only
    * poiInitialTtl and poisCreateHopsEntries set, tags (2, 1) and (2, 7) follow strDestinationMac.
    */
   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.iResID);
      enc.serializeOctetString(this.strVsiName);
      enc.serializeOctetString(this.strDestinationMac);
      if (this.poiTimeOut != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger(this.poiTimeOut);
      }

      if (this.poiInitialTtl != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(this.poiInitialTtl);
      }

      if (this.poiMaxTtl != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeInteger(this.poiMaxTtl);
      }

      if (this.poiVlanID != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         enc.serializeInteger(this.poiVlanID);
      }

      if (this.poiLspExp != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         enc.serializeInteger(this.poiLspExp);
      }

      // The nested object writes itself, but setNextImplicit must run first so its encoding
      // carries tag (2, 5).
      if (this.poiLspReplyMode != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         this.poiLspReplyMode.serialize(enc);
      }

      if (this.poiMaxFailures != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 6));
         enc.serializeInteger(this.poiMaxFailures);
      }

      if (this.poisCreateHopsEntries != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 7));
         this.poisCreateHopsEntries.serialize(enc);
      }

      enc.finishedBy(seq_nr);
   }

   /**
    * A field is decoded only when isNextOptional returns false for its tag, and the tags are
    * checked from (2, 0) upward just as serialize writes them. Fields whose tag is skipped keep
    * their current values, so a reused instance keeps earlier optional data.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.iResID = dec.deserializeInteger();
      this.strVsiName = dec.deserializeOctetString();
      this.strDestinationMac = dec.deserializeOctetString();
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.poiTimeOut = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         this.poiInitialTtl = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         this.poiMaxTtl = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         this.poiVlanID = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         this.poiLspExp = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
         this.poiLspReplyMode = new AsnDiagLspReplyModeEnum();
         dec.setNextImplicit(Decoder.buildTag(2, 5));
         this.poiLspReplyMode.deserialize(dec);
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
         dec.setNextImplicit(Decoder.buildTag(2, 6));
         this.poiMaxFailures = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
         // The holder is created before setNextImplicit because its deserialize fills an existing
         // instance.
         this.poisCreateHopsEntries = new AsnDmsUtilBool();
         dec.setNextImplicit(Decoder.buildTag(2, 7));
         this.poisCreateHopsEntries.deserialize(dec);
      }

      dec.finishedBy(seq_nr);
   }

   /**
    * Writes the header line, then one line per field indented by indent + 2 spaces, skipping null
    * optional fields, and ends with the closing brace indented by indent spaces and no newline.
    * Example: at indent 0, field lines start with two spaces and the nested fields print their
    * inner lines at indent 2.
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
      os.print(FStruFormat.convertToString(this.strVsiName));
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("strDestinationMac = ");
      os.print(FStruFormat.convertToString(this.strDestinationMac));
      os.println(',');
      if (this.poiTimeOut != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiTimeOut = ");
         os.print(this.poiTimeOut.toString());
         os.println(',');
      }

      if (this.poiInitialTtl != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiInitialTtl = ");
         os.print(this.poiInitialTtl.toString());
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

      if (this.poiMaxFailures != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poiMaxFailures = ");
         os.print(this.poiMaxFailures.toString());
         os.println(',');
      }

      if (this.poisCreateHopsEntries != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poisCreateHopsEntries = ");
         // This last field ends its line with a plain newline instead of a comma.
         this.poisCreateHopsEntries.print(os, indent + 2);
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
