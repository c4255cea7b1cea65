/*
 * Describes one interface entry: a nested record written first, then two optional integers, weight
 * and helloTimer, each under its own implicit tag. null means absent for both integers. serialize
 * skips a null field entirely, and deserialize fills a field only when the decoder's optional
 * check does not report its tag as missing. The text dump follows the same presence rules.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnOSPFIF implements FStruct {
   public QAsnBgpMplsVpnUni uni;
   public Integer weight;
   public Integer helloTimer;

   public QAsnBgpMplsVpnOSPFIF() {
      this.uni = new QAsnBgpMplsVpnUni();
      this.weight = null;
      this.helloTimer = null;
   }

   public QAsnBgpMplsVpnOSPFIF(QAsnBgpMplsVpnOSPFIF arg) {
      // Integer values are immutable, so sharing the reference is enough; a null in arg leaves
      // this field null.
      this.uni = new QAsnBgpMplsVpnUni(arg.uni);
      if (arg.weight != null) {
         this.weight = arg.weight;
      }

      if (arg.helloTimer != null) {
         this.helloTimer = arg.helloTimer;
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      this.uni.serialize(enc);
      if (this.weight != null) {
         // weight and helloTimer use different tags, built from (2, 0) and (2, 1), so the decoder
         // can tell which one is present when only one is sent.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger(BigInteger.valueOf((long)this.weight));
      }

      if (this.helloTimer != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(BigInteger.valueOf((long)this.helloTimer));
      }

      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.uni.deserialize(dec);
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         // weight is set to 0 before reading, so a present field whose read returns null ends as 0
         // rather than null.
         this.weight = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         BigInteger bi = dec.deserializeInteger();
         if (null != bi) {
            this.weight = bi.intValue();
         }
      }

      // helloTimer is checked after weight because the encoder writes them in that order; swapping
      // these blocks would misread the stream.
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         this.helloTimer = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         BigInteger bi = dec.deserializeInteger();
         if (null != bi) {
            this.helloTimer = bi.intValue();
         }
      }

      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("uni = ");
      this.uni.print(os, indent + 2);
      os.println(',');
      // uni always ends with a comma. weight also ends with a comma even when helloTimer is
      // missing, and helloTimer ends with a plain newline.
      if (this.weight != null) {
         for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("weight = ");
         os.print(this.weight.toString());
         os.println(',');
      }

      if (this.helloTimer != null) {
         for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("helloTimer = ");
         os.print(this.helloTimer.toString());
         os.println();
      }

      for(int ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
