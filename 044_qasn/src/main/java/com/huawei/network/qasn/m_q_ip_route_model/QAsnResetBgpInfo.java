package com.huawei.network.qasn.m_q_ip_route_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * Sequence of an integer neID followed by an optional ipAddrInfo carried under implicit tag [2,0].
 */
public class QAsnResetBgpInfo implements FStruct {
      public int neID;
      public QAsnResetBgpIpAddrInfo ipAddrInfo;

      public QAsnResetBgpInfo() {
            // -1 marks neID as never set, but it is still encoded as an ordinary integer.
            neID = -1;
            ipAddrInfo = null;
      }

      /**
       * Deep copy: ipAddrInfo is cloned rather than shared, so changing the copy leaves the source
       * alone.
       */
      public QAsnResetBgpInfo(QAsnResetBgpInfo arg) {
            neID = arg.neID;
            if (arg.ipAddrInfo != null) {
                  ipAddrInfo = new QAsnResetBgpIpAddrInfo(arg.ipAddrInfo);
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
            enc.serializeInteger(java.math.BigInteger.valueOf(this.neID));
            if (this.ipAddrInfo != null) {
                  // The implicit tag must match the one deserialize probes for; otherwise the
                  // optional field is misread or skipped.
                  enc.setNextImplicit(Encoder.buildTag(2, 0));
                  this.ipAddrInfo.serialize(enc);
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
            java.math.BigInteger bi = dec.deserializeInteger();
            // A null integer from the decoder leaves neID at its current value, which is -1 on a
            // fresh object.
            if (null != bi) {
                  this.neID = bi.intValue();
            }
            // The optional element is decoded only when the next tag is [2,0], so an absent
            // element leaves ipAddrInfo null.
            if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                  this.ipAddrInfo = new QAsnResetBgpIpAddrInfo();
                  dec.setNextImplicit(Decoder.buildTag(2, 0));
                  this.ipAddrInfo.deserialize(dec);
            }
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
            os.print("neID = ");
            os.print(this.neID);
            os.println(',');
            // A null ipAddrInfo prints no line, mirroring its absence on the wire.
            if (this.ipAddrInfo != null) {
                  for (int ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                  }
                  os.print("ipAddrInfo = ");
                  this.ipAddrInfo.print(os, indent + 2);
                  os.println();
            }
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
