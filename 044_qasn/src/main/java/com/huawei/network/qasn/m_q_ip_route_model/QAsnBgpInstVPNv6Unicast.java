/*
 * Holds one record of optional settings and converts it to and from a tagged sequence through the
 * fstru Encoder and Decoder, with a text dump for reading. A null field means the value is absent:
 * serialize writes only non-null fields, and deserialize fills only the fields whose tags it
 * finds. Both methods visit the ten fields in the same fixed order, tagged with indexes 0 through
 * 9, and the two orders must stay matched. The print methods and toString show the same present
 * fields as an indented brace block.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpInstVPNv6Unicast implements FStruct {
   /**
    * Each field below stays null until it is set or decoded, and null keeps it out of both the
    * encoding and the printout.
    */
   public byte poTeSelectorName[] = null;
   public Integer poOperMask = null;
   public Integer poEnableVpnTarget = null;
   public Integer poChangePathAttribute = null;
   /**
    * The nested structures encode, decode, copy and print themselves, so this class only supplies
    * their tags and indentation.
    */
   public QAsnReflecterCluster poReflecterCluster = null;
   public QAsnBitErrorDetection poBitErrorDetection = null;
   public Integer poBestRouteType = null;
   public Integer poAutoFrr = null;
   public QAsnNVSList poExAttrList = null;
   public Integer poRouteSelectDelay = null;
   
   public QAsnBgpInstVPNv6Unicast(){}
   
   /**
    * Makes a deep copy. The byte array is copied and the nested structures go through their own
    * copy constructors, so changing the copy leaves arg unchanged. The Integer fields share their
    * immutable boxes. Null fields in arg stay null here, and a null arg throws
    * NullPointerException.
    */
   public QAsnBgpInstVPNv6Unicast(QAsnBgpInstVPNv6Unicast arg){
      if (arg.poTeSelectorName != null) {
         poTeSelectorName = new byte[arg.poTeSelectorName.length];
         System.arraycopy(arg.poTeSelectorName, 0, poTeSelectorName, 0, arg.poTeSelectorName.length);
      }
      if (arg.poOperMask != null) {
         poOperMask = arg.poOperMask;
      }
      if (arg.poEnableVpnTarget != null) {
         poEnableVpnTarget = arg.poEnableVpnTarget;
      }
      if (arg.poChangePathAttribute != null) {
         poChangePathAttribute = arg.poChangePathAttribute;
      }
      if (arg.poReflecterCluster != null) {
         poReflecterCluster = new QAsnReflecterCluster(arg.poReflecterCluster);
      }
      if (arg.poBitErrorDetection != null) {
         poBitErrorDetection = new QAsnBitErrorDetection(arg.poBitErrorDetection);
      }
      if (arg.poBestRouteType != null) {
         poBestRouteType = arg.poBestRouteType;
      }
      if (arg.poAutoFrr != null) {
         poAutoFrr = arg.poAutoFrr;
      }
      if (arg.poExAttrList != null) {
         poExAttrList = new QAsnNVSList(arg.poExAttrList);
      }
      if (arg.poRouteSelectDelay != null) {
         poRouteSelectDelay = arg.poRouteSelectDelay;
      }
   }
   
   public void serialize(Encoder enc) throws FStruException {
      // The number returned here opens the enclosing sequence, and finishedBy must receive it
      // after the last field to close that same sequence.
      int seq_nr = enc.serializeSequence();
      if (poTeSelectorName != null) {
         // The implicit tag applies only to the next value written, so it must be set just before
         // that value. Its index, 0 here, must match the index that deserialize checks for this
         // field.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeOctetString(poTeSelectorName);
      }
      if (poOperMask != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         // The int is widened to a BigInteger for the integer encoder, so for example 5 is written
         // as BigInteger 5 under tag index 1.
         enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
      }
      if (poEnableVpnTarget != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeInteger(BigInteger.valueOf(poEnableVpnTarget.intValue()));
      }
      if (poChangePathAttribute != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         enc.serializeInteger(BigInteger.valueOf(poChangePathAttribute.intValue()));
      }
      if (poReflecterCluster != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         // The nested structure encodes itself as the value that carries the tag set just above.
         poReflecterCluster.serialize(enc);
      }
      if (poBitErrorDetection != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         poBitErrorDetection.serialize(enc);
      }
      if (poBestRouteType != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 6));
         enc.serializeInteger(BigInteger.valueOf(poBestRouteType.intValue()));
      }
      if (poAutoFrr != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 7));
         enc.serializeInteger(BigInteger.valueOf(poAutoFrr.intValue()));
      }
      if (poExAttrList != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 8));
         poExAttrList.serialize(enc);
      }
      if (poRouteSelectDelay != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 9));
         enc.serializeInteger(BigInteger.valueOf(poRouteSelectDelay.intValue()));
      }
      enc.finishedBy(seq_nr);
   }
   
   /**
    * Reads fields in the same order that serialize writes them. Absent fields are not reset to
    * null, so a reused object keeps its old values for any field missing from the input.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      // When the decoder reports that tag 0 is not an optional miss, the field is present and is
      // read. Otherwise the field is skipped.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         poTeSelectorName = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         // give default value to the Integer poOperMask;
         poOperMask = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         BigInteger bi = dec.deserializeInteger();
         // A null result leaves the default of 0. A value wider than 32 bits keeps only its low 32
         // bits, so 2^32+1 becomes 1.
         if (null != bi) poOperMask = bi.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         // give default value to the Integer poEnableVpnTarget;
         poEnableVpnTarget = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         BigInteger bi = dec.deserializeInteger();
         if (null != bi) poEnableVpnTarget = bi.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
         // give default value to the Integer poChangePathAttribute;
         poChangePathAttribute = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         BigInteger bi = dec.deserializeInteger();
         if (null != bi) poChangePathAttribute = bi.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
         // The empty instance is created first so its own deserialize can fill it from the
         // following bytes.
         poReflecterCluster = new QAsnReflecterCluster();
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         poReflecterCluster.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
         poBitErrorDetection = new QAsnBitErrorDetection();
         dec.setNextImplicit(Decoder.buildTag(2, 5));
         poBitErrorDetection.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
         // give default value to the Integer poBestRouteType;
         poBestRouteType = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 6));
         BigInteger bi = dec.deserializeInteger();
         if (null != bi) poBestRouteType = bi.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
         // give default value to the Integer poAutoFrr;
         poAutoFrr = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 7));
         BigInteger bi = dec.deserializeInteger();
         if (null != bi) poAutoFrr = bi.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
         poExAttrList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2, 8));
         // The list decodes its own contents in place after the tag is set.
         poExAttrList.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
         // give default value to the Integer poRouteSelectDelay;
         poRouteSelectDelay = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 9));
         BigInteger bi = dec.deserializeInteger();
         if (null != bi) poRouteSelectDelay = bi.intValue();
      }
      // This closes the sequence opened at the start. The sequence number ties it to that open
      // call.
      dec.finishedBy(seq_nr);
   }
   
   /**
    * Each present field goes on its own line, indented by indent+2. Nested structures get indent+2
    * so their inner lines sit two spaces deeper, and their closing braces line up with the field
    * names.
    */
   public void print(PrintStream os, int indent) {
      int ii;
      os.println("{ -- SEQUENCE --");
      if (poTeSelectorName != null) {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poTeSelectorName = ");
         // The byte array is turned into text by FStruFormat, not printed as raw bytes.
         os.print(FStruFormat.convertToString(poTeSelectorName));
         os.println(',');
      }
      if (poOperMask != null) {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poOperMask = ");
         os.print(poOperMask.toString());
         os.println(',');
      }
      if (poEnableVpnTarget != null) {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poEnableVpnTarget = ");
         os.print(poEnableVpnTarget.toString());
         os.println(',');
      }
      if (poChangePathAttribute != null) {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poChangePathAttribute = ");
         os.print(poChangePathAttribute.toString());
         os.println(',');
      }
      if (poReflecterCluster != null) {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poReflecterCluster = ");
         poReflecterCluster.print(os, indent + 2);
         os.println(',');
      }
      if (poBitErrorDetection != null) {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poBitErrorDetection = ");
         poBitErrorDetection.print(os, indent + 2);
         os.println(',');
      }
      if (poBestRouteType != null) {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poBestRouteType = ");
         os.print(poBestRouteType.toString());
         os.println(',');
      }
      if (poAutoFrr != null) {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poAutoFrr = ");
         os.print(poAutoFrr.toString());
         os.println(',');
      }
      if (poExAttrList != null) {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poExAttrList = ");
         poExAttrList.print(os, indent + 2);
         os.println(',');
      }
      if (poRouteSelectDelay != null) {
         for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poRouteSelectDelay = ");
         os.print(poRouteSelectDelay.toString());
         // The poRouteSelectDelay line ends without a comma, while every other field line ends
         // with one.
         os.println();
      }
      for (ii = 0; ii < indent; ii++)
         os.print(' ');
      // The closing brace has no newline after it, so a parent print can add its own comma and
      // line break.
      os.print('}');
   }
   
   /**
    * Prints at the top level, so field lines are indented two spaces and the closing brace is not
    * indented.
    */
   public void print(PrintStream os) {
      this.print(os, 0);
   }
   
   @Override
   public String toString() {
      // Renders print into an in-memory buffer. Closing the stream flushes it before the bytes are
      // turned back into a String using the platform default charset.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
