/*
 * Carries an LSP hop list and a user ID. serialize encodes both, in that order, as one Encoder
 * sequence, and deserialize reads them back in the same order. print and toString render them as
 * indented text. Neither field is optional, so no tags are set and both are always written.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHopList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerifyLspHopInfoReq implements FStruct {
   public QAsnLspHopList lstVerifyLspHop = new QAsnLspHopList();
   /**
    * Holds -1 until it is set, copied or decoded.
    */
   public int iUserID = -1;

   public QAsnVerifyLspHopInfoReq() {
   }

   public QAsnVerifyLspHopInfoReq(QAsnVerifyLspHopInfoReq arg) {
      this.lstVerifyLspHop = new QAsnLspHopList(arg.lstVerifyLspHop);
      this.iUserID = arg.iUserID;
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      this.lstVerifyLspHop.serialize(enc);
      // The int is widened to BigInteger because the Encoder takes integers of any size.
      enc.serializeInteger(BigInteger.valueOf(this.iUserID));
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.lstVerifyLspHop.deserialize(dec);
      // When the decoder yields null, the previous iUserID stays. A value outside int range is cut
      // to its low 32 bits by intValue, so 4294967301 becomes 5.
      BigInteger bi = dec.deserializeInteger();
      if(null != bi) {
         this.iUserID = bi.intValue();
      }

      dec.finishedBy(seq_nr);
   }

   /**
    * Prints the list and then the ID on lines indented indent + 2, and the closing brace at indent
    * with no trailing newline.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("lstVerifyLspHop = ");
      this.lstVerifyLspHop.print(os, indent + 2);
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
