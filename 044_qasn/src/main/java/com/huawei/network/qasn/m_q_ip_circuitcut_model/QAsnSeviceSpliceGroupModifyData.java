/*
 * Holds a SEQUENCE record whose five members are all optional, and converts it to and from the
 * encoder and decoder, with a readable text dump. serialize writes each non-null member in
 * declaration order, under an implicit tag built from (2, n) where n runs 0 to 4. deserialize
 * checks the same tags in the same order and fills only the members it finds. The two methods must
 * keep the same order and tag numbers. The copy constructor builds new byte arrays and pair
 * objects, but shares poOperBit, because BigInteger is immutable.
 */
package com.huawei.network.qasn.m_q_ip_circuitcut_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSeviceSpliceGroupModifyData implements FStruct {
   public byte[]                userLabel     = null;
   public QAsnPerfabPair        addedPerfabPair = null;
   public QAsnPerfabPair        deletedPerfabPair = null;
   public QAsnPerfabPair        modifiedPerfabPair = null;
   public BigInteger            poOperBit     = null;

   public QAsnSeviceSpliceGroupModifyData() {}

   /**
    * arg must be non-null. Any member that is null in arg stays null here, because the fields
    * start as null.
    */
   public QAsnSeviceSpliceGroupModifyData(QAsnSeviceSpliceGroupModifyData arg) {
if (arg.userLabel != null) {
         userLabel = new byte[arg.userLabel.length];
         System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
      }
if (arg.addedPerfabPair != null) {
         addedPerfabPair = new QAsnPerfabPair(arg.addedPerfabPair);
      }
if (arg.deletedPerfabPair != null) {
         deletedPerfabPair = new QAsnPerfabPair(arg.deletedPerfabPair);
      }
if (arg.modifiedPerfabPair != null) {
         modifiedPerfabPair = new QAsnPerfabPair(arg.modifiedPerfabPair);
      }
if (arg.poOperBit != null) {
         poOperBit = arg.poOperBit;
      }
   }

   public void serialize(Encoder enc) throws FStruException{
      // The number returned by serializeSequence marks the open sequence and must be passed to
      // finishedBy once every present member has been written.
      int seq_nr = enc.serializeSequence();
      if (userLabel != null) {
         // The implicit tag stands in for the member's own type tag, so the decoder can tell which
         // optional member comes next; the tags 0 to 4 must stay distinct and in ascending order.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeOctetString(userLabel);
      }
      if (addedPerfabPair != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         addedPerfabPair.serialize(enc);
      }
      if (deletedPerfabPair != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         deletedPerfabPair.serialize(enc);
      }
      if (modifiedPerfabPair != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         modifiedPerfabPair.serialize(enc);
      }
      if (poOperBit != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         enc.serializeInteger(poOperBit);
      }
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException{
      int seq_nr = dec.deserializeSequence();
         // When isNextOptional returns true for this tag, the member is skipped and the field
         // keeps its current value, which is null on a fresh object.
         if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         userLabel = dec.deserializeOctetString();
      }
         if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         // The pair is created before reading so that its own deserialize has an instance to fill.
         addedPerfabPair = new QAsnPerfabPair();
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         addedPerfabPair.deserialize(dec);
      }
         if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         deletedPerfabPair = new QAsnPerfabPair();
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         deletedPerfabPair.deserialize(dec);
      }
         if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
         modifiedPerfabPair = new QAsnPerfabPair();
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         modifiedPerfabPair.deserialize(dec);
      }
         if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         poOperBit = dec.deserializeInteger();
      }
      // This closes the sequence opened by deserializeSequence, using the same number.
      dec.finishedBy(seq_nr);
   }

   /**
    * Only non-null members are printed, each on its own line indented by indent+2 spaces. Every
    * member line ends with a comma except poOperBit, which ends with a plain newline. The closing
    * brace is indented by indent and has no newline after it, so an enclosing print can add its
    * own separator. For example, with indent 0 and only userLabel set, the output is the header
    * line, then "  userLabel = …," then "}".
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
         if (userLabel != null) {
         for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
         os.print("userLabel = ");
         os.print(FStruFormat.convertToString(userLabel));
         os.println(',');
      }
         if (addedPerfabPair != null) {
         for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
         os.print("addedPerfabPair = ");
         // The nested pair is printed at indent+2, so its closing brace lines up under this
         // member's name.
         addedPerfabPair.print(os, indent+2);
         os.println(',');
      }
         if (deletedPerfabPair != null) {
         for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
         os.print("deletedPerfabPair = ");
         deletedPerfabPair.print(os, indent+2);
         os.println(',');
      }
         if (modifiedPerfabPair != null) {
         for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
         os.print("modifiedPerfabPair = ");
         modifiedPerfabPair.print(os, indent+2);
         os.println(',');
      }
         if (poOperBit != null) {
         for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
         os.print("poOperBit = ");
         os.print(poOperBit.toString());
         os.println();
      }
      for(int ii = 0; ii < indent; ++ii) os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os) {
      print(os, 0);
   }

   /**
    * Renders print at indent 0 into an in-memory buffer and converts it with the platform default
    * charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
