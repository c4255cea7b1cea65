/*
 * Holds one time-range record as public fields and converts it to and from an encoded sequence
 * through the Encoder or Decoder it is handed, with an indented text dump that also backs
 * toString. pResID is always present and written first. The other seven fields are optional: each
 * is null until set or decoded, and is written only when non-null, under its own implicit tag
 * numbered 0 to 6 in declaration order. deserialize must read the fields in the same order and
 * with the same tags that serialize writes them, so adding or reordering a field means changing
 * both methods together.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnTimeRangeStandInfo implements FStruct {
   /**
    * Created eagerly, unlike the optional fields, because serialize and deserialize both call into
    * it without a null check; the decoder fills this existing instance in place.
    */
   public QAsnDistinguishedRes pResID = new QAsnDistinguishedRes();
   public byte[] postrTimeRange = null;
   public AsnAclBool poisActive = null;
   public BigInteger poiTimeRangeAbsNumber = null;
   public BigInteger poiTimeRangePerNumber = null;
   public AsnTimeRangeAbsInfoList polstTimeRangeAbs = null;
   public AsnTimeRangePerInfoList polstTimeRangePer = null;
   public QAsnNVSList poExAttrList = null;

   public AsnTimeRangeStandInfo() {
   }

   /**
    * Builds a deep copy of arg: pResID, the byte array and the nested structures are rebuilt, so
    * later changes to arg do not reach the copy; fields that are null in arg stay null here.
    */
   public AsnTimeRangeStandInfo(AsnTimeRangeStandInfo arg) {
      this.pResID = new QAsnDistinguishedRes(arg.pResID);
      if (arg.postrTimeRange != null) {
         this.postrTimeRange = new byte[arg.postrTimeRange.length];
         System.arraycopy(arg.postrTimeRange, 0, this.postrTimeRange, 0, arg.postrTimeRange.length);
      }

      if (arg.poisActive != null) {
         this.poisActive = new AsnAclBool(arg.poisActive);
      }

      if (arg.poiTimeRangeAbsNumber != null) {
         // BigInteger is immutable, so sharing the reference has the same effect as copying it.
         this.poiTimeRangeAbsNumber = arg.poiTimeRangeAbsNumber;
      }

      if (arg.poiTimeRangePerNumber != null) {
         this.poiTimeRangePerNumber = arg.poiTimeRangePerNumber;
      }

      if (arg.polstTimeRangeAbs != null) {
         this.polstTimeRangeAbs = new AsnTimeRangeAbsInfoList(arg.polstTimeRangeAbs);
      }

      if (arg.polstTimeRangePer != null) {
         this.polstTimeRangePer = new AsnTimeRangePerInfoList(arg.polstTimeRangePer);
      }

      if (arg.poExAttrList != null) {
         this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
      }

   }

   /**
    * serializeSequence opens the sequence and returns the number that finishedBy later uses to
    * close it. In between, pResID comes first and each non-null optional field follows, with
    * setNextImplicit placed just before it so the value is encoded under the tag built for that
    * field's position.
    */
   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      this.pResID.serialize(enc);
      if (this.postrTimeRange != null) {
         // The tag number starts at 0 here and rises by one for each later optional field,
         // matching the tags deserialize checks for.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeOctetString(this.postrTimeRange);
      }

      if (this.poisActive != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         this.poisActive.serialize(enc);
      }

      if (this.poiTimeRangeAbsNumber != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeInteger(this.poiTimeRangeAbsNumber);
      }

      if (this.poiTimeRangePerNumber != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         enc.serializeInteger(this.poiTimeRangePerNumber);
      }

      if (this.polstTimeRangeAbs != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         this.polstTimeRangeAbs.serialize(enc);
      }

      if (this.polstTimeRangePer != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         this.polstTimeRangePer.serialize(enc);
      }

      if (this.poExAttrList != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 6));
         this.poExAttrList.serialize(enc);
      }

      enc.finishedBy(seq_nr);
   }

   /**
    * Reads the fields in the order serialize writes them. For each optional field, isNextOptional
    * is asked with that field's tag; only a false result makes the value be read. Otherwise the
    * field keeps whatever it held before, so decoding into a reused instance can leave stale
    * values. For example, an encoding with only pResID and the tag-3 integer leaves every other
    * optional field of a fresh instance null.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.pResID.deserialize(dec);
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.postrTimeRange = dec.deserializeOctetString();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         // The implicit tag is set just before the nested deserialize call, which is the read it
         // applies to; the allocation in between does not touch the decoder.
         this.poisActive = new AsnAclBool();
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         this.poisActive.deserialize(dec);
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         this.poiTimeRangeAbsNumber = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         this.poiTimeRangePerNumber = dec.deserializeInteger();
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
         this.polstTimeRangeAbs = new AsnTimeRangeAbsInfoList();
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         this.polstTimeRangeAbs.deserialize(dec);
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
         this.polstTimeRangePer = new AsnTimeRangePerInfoList();
         dec.setNextImplicit(Decoder.buildTag(2, 5));
         this.polstTimeRangePer.deserialize(dec);
      }

      if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
         this.poExAttrList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2, 6));
         this.poExAttrList.deserialize(dec);
      }

      dec.finishedBy(seq_nr);
   }

   /**
    * Prints the fields as an indented block. The opening brace stays on the caller's current line,
    * each field starts indent + 2 spaces in, and the closing brace sits at indent with no newline
    * after it, so the caller decides what follows. With indent 0, pResID appears after two spaces
    * and the final brace is at column 0.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      int ii = 0;

      // write the indent for the first field, then print all fields once it is done
      while(true) {
         // ii starts at 0, so this branch runs only after the lines below it have printed indent +
         // 2 spaces; the field loops that follow reuse ii as their counter.
         if (ii >= indent + 2) {
            os.print("pResID = ");
            this.pResID.print(os, indent + 2);
            os.println(',');
            if (this.postrTimeRange != null) {
               for(ii = 0; ii < indent + 2; ++ii) {
                  os.print(' ');
               }

               os.print("postrTimeRange = ");
               // The byte array goes through FStruFormat rather than Java's default array
               // toString, which would print only a type name and a hash.
               os.print(FStruFormat.convertToString(this.postrTimeRange));
               os.println(',');
            }

            if (this.poisActive != null) {
               for(ii = 0; ii < indent + 2; ++ii) {
                  os.print(' ');
               }

               os.print("poisActive = ");
               this.poisActive.print(os, indent + 2);
               os.println(',');
            }

            if (this.poiTimeRangeAbsNumber != null) {
               for(ii = 0; ii < indent + 2; ++ii) {
                  os.print(' ');
               }

               os.print("poiTimeRangeAbsNumber = ");
               os.print(this.poiTimeRangeAbsNumber.toString());
               os.println(',');
            }

            if (this.poiTimeRangePerNumber != null) {
               for(ii = 0; ii < indent + 2; ++ii) {
                  os.print(' ');
               }

               os.print("poiTimeRangePerNumber = ");
               os.print(this.poiTimeRangePerNumber.toString());
               os.println(',');
            }

            if (this.polstTimeRangeAbs != null) {
               for(ii = 0; ii < indent + 2; ++ii) {
                  os.print(' ');
               }

               os.print("polstTimeRangeAbs = ");
               this.polstTimeRangeAbs.print(os, indent + 2);
               os.println(',');
            }

            if (this.polstTimeRangePer != null) {
               for(ii = 0; ii < indent + 2; ++ii) {
                  os.print(' ');
               }

               os.print("polstTimeRangePer = ");
               this.polstTimeRangePer.print(os, indent + 2);
               os.println(',');
            }

            if (this.poExAttrList != null) {
               for(ii = 0; ii < indent + 2; ++ii) {
                  os.print(' ');
               }

               os.print("poExAttrList = ");
               this.poExAttrList.print(os, indent + 2);
               // This is the last field, so it ends with a plain newline instead of a comma.
               os.println();
            }

            for(ii = 0; ii < indent; ++ii) {
               os.print(' ');
            }

            os.print('}');
            return;
         }

         os.print(' ');
         ++ii;
      }
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   /**
    * Captures the indent-0 print output in memory. Closing ps flushes it before the bytes become a
    * String in the platform default charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
