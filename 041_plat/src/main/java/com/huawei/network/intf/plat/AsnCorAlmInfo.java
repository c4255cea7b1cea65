/*
 * Pairs a serial number with an optional list of forwarded fault reports and converts them to and
 * from an encoded sequence. The list is written behind an implicit tag only when it is present,
 * and deserialize checks the same tag to decide whether to read it. print nests the list's text at
 * a deeper indent, and toString returns that text as a String.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnCorAlmInfo implements FStruct {
   public BigInteger ulSerialNo;
   public AsnForwardFaultRptList lstAlmInfo = null;

   public AsnCorAlmInfo() {
   }

   /**
    * The list is rebuilt through the AsnForwardFaultRptList copy constructor rather than shared,
    * and a null list stays null.
    */
   public AsnCorAlmInfo(AsnCorAlmInfo arg) {
      this.ulSerialNo = arg.ulSerialNo;
      if (arg.lstAlmInfo != null) {
         this.lstAlmInfo = new AsnForwardFaultRptList(arg.lstAlmInfo);
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.ulSerialNo);
      // A null lstAlmInfo writes nothing for this field, and deserialize leaves it null when
      // isNextOptional reports true for the tag.
      if (this.lstAlmInfo != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         this.lstAlmInfo.serialize(enc);
      }

      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.ulSerialNo = dec.deserializeInteger();
      // The list object is created only here, so after a fresh decode lstAlmInfo is non-null
      // exactly when the tagged field was read.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         this.lstAlmInfo = new AsnForwardFaultRptList();
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.lstAlmInfo.deserialize(dec);
      }

      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for (int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("ulSerialNo = ");
      os.print(this.ulSerialNo.toString());
      os.println(',');
      // The serial number line always ends in a comma. When the list is absent, the closing brace
      // follows that line directly.
      if (this.lstAlmInfo != null) {
         for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("lstAlmInfo = ");
         this.lstAlmInfo.print(os, indent + 2);
         os.println();
      }

      for (int ii = 0; ii < indent; ++ii) {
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
