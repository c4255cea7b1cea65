/*
 * Combines two integer fields with four nested lists into one record, encoded as a sequence with
 * the integers first and then each list as its own nested sequence-of. serialize, deserialize and
 * print all walk the members in the same order, which the decoder relies on to match values to
 * fields. The constructors always create non-null lists, and serialize and print call those lists
 * without a null check.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerifyTunnelResource implements FStruct {
   public int neID;
   public int iType;
   public QAsnVerifyStrResourceList lstIfName;
   public QAsnVerifyTunnelIdResourceList lstTunnelID;
   public QAsnVerifyIntResourceList lstInLabel;
   public QAsnVerifyStrResourceList lstHopName;

   /**
    * Fresh empty lists here mean that deserializing into a new record yields exactly the decoded
    * elements.
    */
   public QAsnVerifyTunnelResource() {
      this.neID = -1;
      this.iType = -1;
      this.lstIfName = new QAsnVerifyStrResourceList();
      this.lstTunnelID = new QAsnVerifyTunnelIdResourceList();
      this.lstInLabel = new QAsnVerifyIntResourceList();
      this.lstHopName = new QAsnVerifyStrResourceList();
   }

   /**
    * Each list is rebuilt through its own copy constructor. For lstTunnelID, that copy still
    * shares its records with arg.
    */
   public QAsnVerifyTunnelResource(QAsnVerifyTunnelResource arg) {
      this.neID = arg.neID;
      this.iType = arg.iType;
      this.lstIfName = new QAsnVerifyStrResourceList(arg.lstIfName);
      this.lstTunnelID = new QAsnVerifyTunnelIdResourceList(arg.lstTunnelID);
      this.lstInLabel = new QAsnVerifyIntResourceList(arg.lstInLabel);
      this.lstHopName = new QAsnVerifyStrResourceList(arg.lstHopName);
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf((long)this.neID));
      enc.serializeInteger(BigInteger.valueOf((long)this.iType));
      this.lstIfName.serialize(enc);
      this.lstTunnelID.serialize(enc);
      this.lstInLabel.serialize(enc);
      this.lstHopName.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   /**
    * A null integer leaves neID or iType at its current value, and each list appends to what it
    * holds. Reusing a record that already has content therefore adds to it rather than replacing
    * it.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      BigInteger val = dec.deserializeInteger();
      if (null != val) {
         this.neID = val.intValue();
      }

      val = dec.deserializeInteger();
      if (null != val) {
         this.iType = val.intValue();
      }

      this.lstIfName.deserialize(dec);
      this.lstTunnelID.deserialize(dec);
      this.lstInLabel.deserialize(dec);
      this.lstHopName.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   /**
    * Nested lists are printed at indent+2 so their closing braces line up with the field names.
    * Since list print ends without a newline, the comma or newline printed after each list
    * finishes the line.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("neID = ");
      os.print(this.neID);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iType = ");
      os.print(this.iType);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("lstIfName = ");
      this.lstIfName.print(os, indent + 2);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("lstTunnelID = ");
      this.lstTunnelID.print(os, indent + 2);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("lstInLabel = ");
      this.lstInLabel.print(os, indent + 2);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("lstHopName = ");
      this.lstHopName.print(os, indent + 2);
      os.println();

      for(ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
