/*
 * Holds one port's tip record, converts it to and from an FStruct sequence, and prints it as
 * indented text. serialize and deserialize walk one fixed field order: a run of int fields, the
 * nested nvList, the monWavelength octet string, and then two groups of optional BigInteger
 * frequency values, each group followed by required ints. An optional value is written only when
 * it is non-null, and each one carries its own implicit tag built from (2, n), with n running from
 * 0 to 3, so the decoder can tell which optionals are present. An instance from the no-arg
 * constructor already has an empty nvList, so deserialize can fill it in place.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnPortTipInfo implements FStruct {
   public int portID;
   public int parity;
   public int isfixedband;
   public int workband;
   public int gnlwaveno;
   public AsnNVSList nvList;
   public int isshowinboard;
   /**
    * The copy constructor reads this array's length, so copying from a source whose monWavelength
    * is null throws NullPointerException.
    */
   public byte[] monWavelength;
   public BigInteger midFreq;
   public BigInteger freqWidth;
   public int recvBand;
   public int recvWaveNo;
   public BigInteger recvMidFreq;
   public BigInteger recvFreqWidth;
   public int isSupportFollow;

   public AsnPortTipInfo() {
      // nvList starts non-null because deserialize, serialize and print all call into it without a
      // null check.
      this.nvList = new AsnNVSList();
      // The four optional frequency values start absent, and null is the marker that serialize and
      // print test for.
      this.midFreq = null;
      this.freqWidth = null;
      this.recvMidFreq = null;
      this.recvFreqWidth = null;
   }

   public AsnPortTipInfo(AsnPortTipInfo arg) {
      this.nvList = new AsnNVSList();
      this.midFreq = null;
      this.freqWidth = null;
      this.recvMidFreq = null;
      this.recvFreqWidth = null;
      this.portID = arg.portID;
      this.parity = arg.parity;
      this.isfixedband = arg.isfixedband;
      this.workband = arg.workband;
      this.gnlwaveno = arg.gnlwaveno;
      // Replaces the empty list made above with one built from the source list through
      // AsnNVSList's copy constructor.
      this.nvList = new AsnNVSList(arg.nvList);
      this.isshowinboard = arg.isshowinboard;
      // The byte array is copied, so later writes to one object's monWavelength bytes don't show
      // in the other.
      this.monWavelength = new byte[arg.monWavelength.length];
      System.arraycopy(arg.monWavelength, 0, this.monWavelength, 0, arg.monWavelength.length);
      // BigInteger is immutable, so sharing the reference is enough; a null source leaves the null
      // set above.
      if (arg.midFreq != null) {
         this.midFreq = arg.midFreq;
      }

      if (arg.freqWidth != null) {
         this.freqWidth = arg.freqWidth;
      }

      this.recvBand = arg.recvBand;
      this.recvWaveNo = arg.recvWaveNo;
      if (arg.recvMidFreq != null) {
         this.recvMidFreq = arg.recvMidFreq;
      }

      if (arg.recvFreqWidth != null) {
         this.recvFreqWidth = arg.recvFreqWidth;
      }

      this.isSupportFollow = arg.isSupportFollow;
   }

   public void serialize(Encoder enc) throws FStruException {
      // seq_nr identifies the sequence opened here, and finishedBy at the end closes it, so every
      // field written in between belongs to this record.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.portID);
      enc.serializeInteger(this.parity);
      enc.serializeInteger(this.isfixedband);
      enc.serializeInteger(this.workband);
      enc.serializeInteger(this.gnlwaveno);
      this.nvList.serialize(enc);
      enc.serializeInteger(this.isshowinboard);
      enc.serializeOctetString(this.monWavelength);
      // setNextImplicit is called right before the value it tags, and deserialize repeats this
      // pairing with the same tag.
      if (this.midFreq != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger(this.midFreq);
      }

      if (this.freqWidth != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(this.freqWidth);
      }

      // The required ints after each optional group are always written, so they appear whichever
      // optionals were present.
      enc.serializeInteger(this.recvBand);
      enc.serializeInteger(this.recvWaveNo);
      if (this.recvMidFreq != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeInteger(this.recvMidFreq);
      }

      if (this.recvFreqWidth != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         enc.serializeInteger(this.recvFreqWidth);
      }

      enc.serializeInteger(this.isSupportFollow);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      // Fields must be read in exactly the order serialize writes them, and reordering either
      // method breaks decoding of the other's output.
      int seq_nr = dec.deserializeSequence();
      this.portID = dec.deserializeIntegerAsInt();
      this.parity = dec.deserializeIntegerAsInt();
      this.isfixedband = dec.deserializeIntegerAsInt();
      this.workband = dec.deserializeIntegerAsInt();
      this.gnlwaveno = dec.deserializeIntegerAsInt();
      this.nvList.deserialize(dec);
      this.isshowinboard = dec.deserializeIntegerAsInt();
      this.monWavelength = dec.deserializeOctetString();
      // An optional field is read only when isNextOptional returns false for its tag; otherwise it
      // keeps its current value, which is null on a fresh object but may be an earlier value when
      // an instance is reused.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.midFreq = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         this.freqWidth = dec.deserializeInteger();
      }

      this.recvBand = dec.deserializeIntegerAsInt();
      this.recvWaveNo = dec.deserializeIntegerAsInt();
      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         this.recvMidFreq = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         this.recvFreqWidth = dec.deserializeInteger();
      }

      this.isSupportFollow = dec.deserializeIntegerAsInt();
      dec.finishedBy(seq_nr);
   }

   /**
    * Prints the opening marker without indentation, because the caller has already printed any
    * prefix; each field goes on its own line at indent + 2, and the closing brace goes at indent
    * with no newline so the enclosing printer can add a comma or line break. For example, at
    * indent 0 a line such as "  portID = 5," follows "{ -- SEQUENCE --".
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for (ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("portID = ");
      os.print(this.portID);
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("parity = ");
      os.print(this.parity);
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("isfixedband = ");
      os.print(this.isfixedband);
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("workband = ");
      os.print(this.workband);
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("gnlwaveno = ");
      os.print(this.gnlwaveno);
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("nvList = ");
      this.nvList.print(os, indent + 2);
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("isshowinboard = ");
      os.print(this.isshowinboard);
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("monWavelength = ");

      // If the write fails, a placeholder text is printed in place of the bytes, so print itself
      // never throws IOException.
      try {
         (new FormatedOutputStream(os)).write(this.monWavelength);
      } catch (IOException ex) {
         os.print("( unprintable OCTET STRING value )");
      }

      os.println(',');
      // An absent optional value prints no line at all.
      if (this.midFreq != null) {
         for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("midFreq = ");
         os.print(this.midFreq.toString());
         os.println(',');
      }

      if (this.freqWidth != null) {
         for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("freqWidth = ");
         os.print(this.freqWidth.toString());
         os.println();
      }

      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("recvBand = ");
      os.print(this.recvBand);
      os.println(',');

      for (ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("recvWaveNo = ");
      os.print(this.recvWaveNo);
      os.println(',');
      if (this.recvMidFreq != null) {
         for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("recvMidFreq = ");
         os.print(this.recvMidFreq.toString());
         os.println(',');
      }

      if (this.recvFreqWidth != null) {
         for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("recvFreqWidth = ");
         os.print(this.recvFreqWidth.toString());
         os.println(',');
      }

      // isSupportFollow is the last field, so its line ends with a bare newline rather than a
      // comma.
      for (ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("isSupportFollow = ");
      os.print(this.isSupportFollow);
      os.println();

      for (ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   /**
    * Shorthand for print at indent 0, for top-level output.
    */
   public void print(PrintStream os) {
      this.print(os, 0);
   }
}
