/*
 * Carries a tunnel interface name list and a user ID. serialize writes them in that fixed order as
 * one Encoder sequence, and deserialize must read them back in the same order. print and toString
 * render both fields as indented text. Both fields are mandatory, so no tags are set and nothing
 * is skipped.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelIfNameList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerifyTunnelIfNameReq implements FStruct {
   public QAsnTunnelIfNameList lstTunnelIfName = new QAsnTunnelIfNameList();
   /**
    * Holds -1 until it is assigned, copied or decoded.
    */
   public int iUserID = -1;

   public QAsnVerifyTunnelIfNameReq() {
   }

   public QAsnVerifyTunnelIfNameReq(QAsnVerifyTunnelIfNameReq arg) {
      // The list is deep-copied through its copy constructor; a null arg throws
      // NullPointerException.
      this.lstTunnelIfName = new QAsnTunnelIfNameList(arg.lstTunnelIfName);
      this.iUserID = arg.iUserID;
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      this.lstTunnelIfName.serialize(enc);
      // The Encoder takes a BigInteger, so the int is widened first.
      enc.serializeInteger(BigInteger.valueOf(this.iUserID));
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.lstTunnelIfName.deserialize(dec);
      // A null result leaves iUserID unchanged. A larger value keeps only its low 32 bits, so
      // 2147483648 becomes -2147483648.
      BigInteger bi = dec.deserializeInteger();
      if(null != bi) {
         this.iUserID = bi.intValue();
      }

      dec.finishedBy(seq_nr);
   }

   /**
    * With indent 2 the field lines start with four spaces and the closing brace with two.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("lstTunnelIfName = ");
      this.lstTunnelIfName.print(os, indent + 2);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iUserID = ");
      os.print(this.iUserID);
      os.println();

      for(ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   @Override
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
