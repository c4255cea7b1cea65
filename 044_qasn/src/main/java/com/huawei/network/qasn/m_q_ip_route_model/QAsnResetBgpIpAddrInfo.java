/*
 * Models one IP address entry for a BGP reset and converts it to and from the encoder/decoder
 * stream as a sequence of an integer, an optional tagged octet string and a plain octet string.
 * The serialize and deserialize methods must visit the fields in the same order, since the decoder
 * reads them back by position and tag. The print methods render the same fields as indented text,
 * and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnResetBgpIpAddrInfo implements FStruct {
      /**
       * Starts at -1 from the no-argument constructor; if the decoder returns a null integer, the
       * -1 stays.
       */
      public int ipAddrAfType;
      /**
       * Optional: null means the field is left out of both the encoding and the printed text.
       */
      public byte ipAddrVrfName[];
      /**
       * Always written, with no tag, after the optional name.
       */
      public byte ipAddrRemoteAddress[];

      public QAsnResetBgpIpAddrInfo() {
            ipAddrAfType = -1;
            ipAddrVrfName = null;
      }

      /**
       * Allocates new arrays and copies their bytes, so later writes to the source's arrays do not
       * change this copy.
       */
      public QAsnResetBgpIpAddrInfo(QAsnResetBgpIpAddrInfo arg) {
            ipAddrAfType = arg.ipAddrAfType;
            if (arg.ipAddrVrfName != null) {
                  this.ipAddrVrfName = new byte[arg.ipAddrVrfName.length];
                  System.arraycopy(arg.ipAddrVrfName, 0, this.ipAddrVrfName, 0,
                                   arg.ipAddrVrfName.length);
            }
            ipAddrRemoteAddress = new byte[arg.ipAddrRemoteAddress.length];
            System.arraycopy(arg.ipAddrRemoteAddress, 0, this.ipAddrRemoteAddress, 0,
                             arg.ipAddrRemoteAddress.length);
      }
      /**
         * Serialize the data structure into a fast struct encoder.
         * @param enc
         *          the encoder to serialize to.
         */
      public void serialize(Encoder enc)
            throws net.quarania.fstru.FStruException {
            int seq_nr = enc.serializeSequence();
            enc.serializeInteger(java.math.BigInteger.valueOf(this.ipAddrAfType));
            if (this.ipAddrVrfName != null) {
                  // Tag (2, 0) marks the optional field so the decoder can tell whether it was
                  // sent.
                  enc.setNextImplicit(Encoder.buildTag(2, 0));
                  enc.serializeOctetString(this.ipAddrVrfName);
            }
            enc.serializeOctetString(this.ipAddrRemoteAddress);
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
            // A null result leaves ipAddrAfType unchanged instead of overwriting it.
            java.math.BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                  this.ipAddrAfType = bi.intValue();
            }
            // The field is read only when isNextOptional reports that tag (2, 0) is present, that
            // is, when it returns false.
            if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                  dec.setNextImplicit(Decoder.buildTag(2, 0));
                  this.ipAddrVrfName = dec.deserializeOctetString();
            }
            this.ipAddrRemoteAddress = dec.deserializeOctetString();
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
            os.println("{ -- SEQUENCE --");
            for (int ii = 0; ii < indent + 2; ii++) {
                  os.print(' ');
            }
            os.print("ipAddrAfType = ");
            os.print(this.ipAddrAfType);
            os.println(',');
            // A null name prints nothing, matching its absence from the encoding.
            if (this.ipAddrVrfName != null) {
                  for (int ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                  }
                  os.print("ipAddrVrfName = ");
                  os.print(net.quarania.util.FStruFormat.convertToString(this.ipAddrVrfName));
                  os.println(',');
            }
            for (int ii = 0; ii < indent + 2; ii++) {
                  os.print(' ');
            }
            os.print("ipAddrRemoteAddress = ");
            os.print(net.quarania.util.FStruFormat.convertToString(this.ipAddrRemoteAddress));
            os.println();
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
            java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
            java.io.PrintStream ps = new java.io.PrintStream(baos);
            this.print(ps);
            ps.close();
            return baos.toString();
      }
}
