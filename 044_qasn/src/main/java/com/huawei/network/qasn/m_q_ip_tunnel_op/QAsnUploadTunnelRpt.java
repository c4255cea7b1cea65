/*
 * Carries a required NE and VR ID list plus an optional task flag byte array. serialize writes
 * them as one Encoder sequence, deserialize reads them back in the same order, and print and
 * toString render them as text. The list is always written first and untagged; the flag is written
 * only when it is non-null, under implicit tag (2, 0).
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnUploadTunnelRpt implements FStruct {
   /**
    * Starts as an empty list, so serialize and print find an object here unless a caller assigns
    * null.
    */
   public QAsnNeIDAndVrIDList lstNeIDAndVrID = new QAsnNeIDAndVrIDList();
   public byte[] taskFlag = null;

   public QAsnUploadTunnelRpt() {
   }

   public QAsnUploadTunnelRpt(QAsnUploadTunnelRpt arg) {
      // Copies the list through its copy constructor and clones the flag bytes, so changing the
      // copy's array leaves arg untouched.
      this.lstNeIDAndVrID = new QAsnNeIDAndVrIDList(arg.lstNeIDAndVrID);
      if(arg.taskFlag != null) {
         this.taskFlag = new byte[arg.taskFlag.length];
         System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      this.lstNeIDAndVrID.serialize(enc);
      if(this.taskFlag != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeOctetString(this.taskFlag);
      }

      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      // Decodes into the existing list object rather than a new one.
      this.lstNeIDAndVrID.deserialize(dec);
      // The flag is decoded only when isNextOptional returns false for tag (2, 0); otherwise
      // taskFlag keeps its current value.
      if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.taskFlag = dec.deserializeOctetString();
      }

      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("lstNeIDAndVrID = ");
      this.lstNeIDAndVrID.print(os, indent + 2);
      // A comma follows the list line even when no taskFlag line comes after it.
      os.println(',');
      if(this.taskFlag != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("taskFlag = ");
         // The bytes are turned into text by FStruFormat rather than printed raw.
         os.print(FStruFormat.convertToString(this.taskFlag));
         os.println();
      }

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
