/*
 * Carries a list of tunnel resources to verify and a user ID. serialize writes them as one Encoder
 * sequence in list-then-ID order, and deserialize reads them back in that same order. print and
 * toString give an indented text form. Neither field is optional, so both are always encoded and
 * no implicit tags are used.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnVerifyTunnelResourceList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerifyTunnelResourceReq implements FStruct {
   /**
    * Starts as an empty list so that serialize, deserialize and print have an object to work on.
    */
   public QAsnVerifyTunnelResourceList lstVerifyTnlResource = new QAsnVerifyTunnelResourceList();
   public int iUserID = -1;

   public QAsnVerifyTunnelResourceReq() {
   }

   public QAsnVerifyTunnelResourceReq(QAsnVerifyTunnelResourceReq arg) {
      // Copies the list through its copy constructor and copies iUserID by value.
      this.lstVerifyTnlResource = new QAsnVerifyTunnelResourceList(arg.lstVerifyTnlResource);
      this.iUserID = arg.iUserID;
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      this.lstVerifyTnlResource.serialize(enc);
      // The int is widened to BigInteger for the Encoder's integer call.
      enc.serializeInteger(BigInteger.valueOf(this.iUserID));
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      // Decodes into the existing list instance in place.
      this.lstVerifyTnlResource.deserialize(dec);
      // If this returns null, iUserID keeps its old value, -1 on a fresh object. A value above int
      // range keeps only its low 32 bits through intValue.
      BigInteger bi = dec.deserializeInteger();
      if(null != bi) {
         this.iUserID = bi.intValue();
      }

      dec.finishedBy(seq_nr);
   }

   /**
    * The list line ends with a comma and the ID line with a newline; the closing brace has no
    * newline, so the caller controls what follows.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("lstVerifyTnlResource = ");
      this.lstVerifyTnlResource.print(os, indent + 2);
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
