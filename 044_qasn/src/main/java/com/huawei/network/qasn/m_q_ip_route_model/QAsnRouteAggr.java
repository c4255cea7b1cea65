/*
 * Models one route aggregation entry: two required byte-string fields (address and mask) and seven
 * optional settings, each of which may be left out. serialize writes the required fields untagged
 * and each optional field that is set under its own implicit tag, numbered 0 to 6 in declaration
 * order. deserialize walks the same order and uses those tags to decide which optional fields are
 * present. A field left null is skipped by the encoder, the decoder and the printer. print and
 * toString give an indented text view, and print nests the extended attribute list inside it.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnRouteAggr implements FStruct {
      /**
       * Required and written first, with no tag; the decoder reads it by position.
       */
      public byte netAddr[];
      public byte netMask[];
      /**
       * Nullable wrapper: null means the value is not set, and it is then skipped on encode and in
       * print.
       */
      public Integer poOperMask;
      public Integer poDetailSuppressed;
      public byte poRoutePolicyName[];
      public byte poAttributePolicyName[];
      public byte poSuppressPolicyName[];
      /**
       * Nested list, encoded through its own serialize under tag (2, 5).
       */
      public QAsnNVSList poExAttrList;
      public Integer poAsSetEnable;

      /**
       * Every optional field starts null, so a fresh object encodes only netAddr and netMask.
       */
      public QAsnRouteAggr() {
            poOperMask = null;
            poDetailSuppressed = null;
            poRoutePolicyName = null;
            poAttributePolicyName = null;
            poSuppressPolicyName = null;
            poExAttrList = null;
            poAsSetEnable = null;
      }

      /**
       * Byte arrays are copied into new arrays, the Integer boxes are shared (Integer is
       * immutable), and the list is copied through its own copy constructor.
       */
      public QAsnRouteAggr(QAsnRouteAggr arg) {
            this.netAddr = new byte[arg.netAddr.length];
            System.arraycopy(arg.netAddr, 0, this.netAddr, 0, arg.netAddr.length);
            this.netMask = new byte[arg.netMask.length];
            System.arraycopy(arg.netMask, 0, this.netMask, 0, arg.netMask.length);
            if (arg.poOperMask != null) {
                  poOperMask = arg.poOperMask;
            }
            if (arg.poDetailSuppressed != null) {
                  poDetailSuppressed = arg.poDetailSuppressed;
            }
            if (arg.poRoutePolicyName != null) {
                  this.poRoutePolicyName = new byte[arg.poRoutePolicyName.length];
                  System.arraycopy(arg.poRoutePolicyName, 0, this.poRoutePolicyName, 0,
                                   arg.poRoutePolicyName.length);
            }
            if (arg.poAttributePolicyName != null) {
                  this.poAttributePolicyName = new byte[arg.poAttributePolicyName.length];
                  System.arraycopy(arg.poAttributePolicyName, 0, this.poAttributePolicyName, 0,
                                   arg.poAttributePolicyName.length);
            }
            if (arg.poSuppressPolicyName != null) {
                  this.poSuppressPolicyName = new byte[arg.poSuppressPolicyName.length];
                  System.arraycopy(arg.poSuppressPolicyName, 0, this.poSuppressPolicyName, 0,
                                   arg.poSuppressPolicyName.length);
            }
            if (arg.poExAttrList != null) {
                  poExAttrList = new QAsnNVSList(arg.poExAttrList);
            }
            if (arg.poAsSetEnable != null) {
                  poAsSetEnable = arg.poAsSetEnable;
            }
      }
      /**
        * Serialize the data structure into a fast struct encoder.
        * @param enc
        *          the encoder to serialize to.
        */
      public void serialize(Encoder enc)
            throws net.quarania.fstru.FStruException {
            int seq_nr = enc.serializeSequence();
            // Field order here must match deserialize exactly, because the decoder takes the two
            // untagged strings by position.
            enc.serializeOctetString(this.netAddr);
            enc.serializeOctetString(this.netMask);
            if (this.poOperMask != null) {
                  // Each optional field takes a distinct tag number from 0 to 6, so a gap, such as
                  // an unset poOperMask, does not shift the fields after it.
                  enc.setNextImplicit(Encoder.buildTag(2, 0));
                  // A set Integer is unboxed and widened to BigInteger for the encoder.
                  enc.serializeInteger(java.math.BigInteger.valueOf(this.poOperMask.intValue()));
            }
            if (this.poDetailSuppressed != null) {
                  enc.setNextImplicit(Encoder.buildTag(2, 1));
                  enc.serializeInteger(java.math.BigInteger.valueOf(this.poDetailSuppressed.intValue()));
            }
            if (this.poRoutePolicyName != null) {
                  enc.setNextImplicit(Encoder.buildTag(2, 2));
                  enc.serializeOctetString(this.poRoutePolicyName);
            }
            if (this.poAttributePolicyName != null) {
                  enc.setNextImplicit(Encoder.buildTag(2, 3));
                  enc.serializeOctetString(this.poAttributePolicyName);
            }
            if (this.poSuppressPolicyName != null) {
                  enc.setNextImplicit(Encoder.buildTag(2, 4));
                  enc.serializeOctetString(this.poSuppressPolicyName);
            }
            if (this.poExAttrList != null) {
                  enc.setNextImplicit(Encoder.buildTag(2, 5));
                  this.poExAttrList.serialize(enc);
            }
            if (this.poAsSetEnable != null) {
                  enc.setNextImplicit(Encoder.buildTag(2, 6));
                  enc.serializeInteger(java.math.BigInteger.valueOf(this.poAsSetEnable.intValue()));
            }
            enc.finishedBy(seq_nr);
      }

      /**
        * Extract the data structure from a FAST struct decoder.
        * @param dec
        *          the decoder to extract from.
        */
      public void deserialize(Decoder dec)
            throws net.quarania.fstru.FStruException {
            int seq_nr = dec.deserializeSequence();
            // The required strings are read before any tag check, mirroring the untagged writes in
            // serialize.
            this.netAddr = dec.deserializeOctetString();
            this.netMask = dec.deserializeOctetString();
            // Example: if the sender set only poDetailSuppressed to 5, tag (2, 0) is reported
            // absent and skipped, and the next check finds (2, 1) and reads 5.
            if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                  // The field is set to 0 first, so if the decoder returns a null integer the
                  // field still ends up as 0 and not null, which marks it as present.
                  poOperMask = new Integer(0);
                  dec.setNextImplicit(Decoder.buildTag(2, 0));
                  java.math.BigInteger bi = dec.deserializeInteger();
                  if (null != bi) {
                        // intValue keeps only the low 32 bits of a larger integer.
                        poOperMask = Integer.valueOf(bi.intValue());
                  }
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
                  poDetailSuppressed = new Integer(0);
                  dec.setNextImplicit(Decoder.buildTag(2, 1));
                  java.math.BigInteger bi = dec.deserializeInteger();
                  if (null != bi) {
                        poDetailSuppressed = Integer.valueOf(bi.intValue());
                  }
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
                  dec.setNextImplicit(Decoder.buildTag(2, 2));
                  this.poRoutePolicyName = dec.deserializeOctetString();
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
                  dec.setNextImplicit(Decoder.buildTag(2, 3));
                  this.poAttributePolicyName = dec.deserializeOctetString();
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
                  dec.setNextImplicit(Decoder.buildTag(2, 4));
                  this.poSuppressPolicyName = dec.deserializeOctetString();
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
                  // The list must exist before deserialize, which adds the decoded elements into
                  // it.
                  poExAttrList = new QAsnNVSList();
                  dec.setNextImplicit(Decoder.buildTag(2, 5));
                  this.poExAttrList.deserialize(dec);
            }
            if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
                  // Same placeholder rule as poOperMask: a present field with a null integer
                  // becomes 0.
                  poAsSetEnable = new Integer(0);
                  dec.setNextImplicit(Decoder.buildTag(2, 6));
                  java.math.BigInteger bi = dec.deserializeInteger();
                  if (null != bi) {
                        poAsSetEnable = Integer.valueOf(bi.intValue());
                  }
            }
            // Closes the sequence opened by deserializeSequence, using its sequence number.
            dec.finishedBy(seq_nr);
      }

      /**
        * Prints out the data structure to a PrintStream.
        * @param os
        *          the PrintStream to print to.
        * @param indent
        *          the number of spaces to indent the lines.
        */
      public void print(java.io.PrintStream os, int indent) {
            // The output opens with a header line; each field then goes on its own line, indented
            // two spaces more than the caller's indent.
            os.println("{ -- SEQUENCE --");
            for (int ii = 0; ii < indent + 2; ii++) {
                  os.print(' ');
            }
            os.print("netAddr = ");
            os.print(net.quarania.util.FStruFormat.convertToString(this.netAddr));
            os.println(',');
            for (int ii = 0; ii < indent + 2; ii++) {
                  os.print(' ');
            }
            os.print("netMask = ");
            os.print(net.quarania.util.FStruFormat.convertToString(this.netMask));
            os.println(',');
            // Optional fields are printed only when set, so the text shows just what the encoding
            // would carry.
            if (this.poOperMask != null) {
                  for (int ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                  }
                  os.print("poOperMask = ");
                  os.print((this.poOperMask).toString());
                  os.println(',');
            }
            if (this.poDetailSuppressed != null) {
                  for (int ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                  }
                  os.print("poDetailSuppressed = ");
                  os.print((this.poDetailSuppressed).toString());
                  os.println(',');
            }
            if (this.poRoutePolicyName != null) {
                  for (int ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                  }
                  os.print("poRoutePolicyName = ");
                  os.print(net.quarania.util.FStruFormat.convertToString(this.poRoutePolicyName));
                  os.println(',');
            }
            if (this.poAttributePolicyName != null) {
                  for (int ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                  }
                  os.print("poAttributePolicyName = ");
                  os.print(net.quarania.util.FStruFormat.convertToString(this.poAttributePolicyName));
                  os.println(',');
            }
            if (this.poSuppressPolicyName != null) {
                  for (int ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                  }
                  os.print("poSuppressPolicyName = ");
                  os.print(net.quarania.util.FStruFormat.convertToString(this.poSuppressPolicyName));
                  os.println(',');
            }
            if (this.poExAttrList != null) {
                  for (int ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                  }
                  os.print("poExAttrList = ");
                  // The nested list prints at indent + 2, so its closing brace lines up under this
                  // field.
                  this.poExAttrList.print(os, indent + 2);
                  os.println(',');
            }
            if (this.poAsSetEnable != null) {
                  for (int ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                  }
                  os.print("poAsSetEnable = ");
                  os.print((this.poAsSetEnable).toString());
                  os.println();
            }
            // The closing brace goes at the caller's indent with no newline, so an enclosing
            // printer can follow it with a comma or a line break.
            for (int ii = 0; ii < indent; ii++) {
                  os.print(' ');
            }
            os.print('}');
      }

      /**
        * Prints out the data structure to a PrintStream.
        * @param os
        *          the PrintStream to print to.
        */
      public void print(java.io.PrintStream os) {
            this.print(os, 0);
      }

      /**
        * Returns a String representation of the object.
        */
      @Override
      public String toString() {
            // Runs print into an in-memory stream and returns its contents as a String. Closing
            // the PrintStream first flushes any buffered text.
            java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
            java.io.PrintStream ps = new java.io.PrintStream(baos);
            this.print(ps);
            ps.close();
            return baos.toString();
      }
}
