/*
 * Holds five integer fields as one record and moves them through an encoder and decoder as a
 * single sequence, in a fixed field order that serialize and deserialize must both keep. Every
 * field starts at -1. deserialize overwrites a field only when the decoder yields a value, so an
 * absent value leaves the previous content. print renders the record as indented text, and
 * toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVerifyTunnelIdResource implements FStruct {
   public int iSrcLSRID;
   public int iSnkLSRID;
   public int iTunnelID;
   public int iPosition;
   public int iVerifyResult;

   /**
    * Sets every field to -1, the value that deserialize keeps for any integer the decoder returns
    * as null.
    */
   public QAsnVerifyTunnelIdResource() {
      this.iSrcLSRID = -1;
      this.iSnkLSRID = -1;
      this.iTunnelID = -1;
      this.iPosition = -1;
      this.iVerifyResult = -1;
   }

   public QAsnVerifyTunnelIdResource(QAsnVerifyTunnelIdResource arg) {
      this.iSrcLSRID = arg.iSrcLSRID;
      this.iSnkLSRID = arg.iSnkLSRID;
      this.iTunnelID = arg.iTunnelID;
      this.iPosition = arg.iPosition;
      this.iVerifyResult = arg.iVerifyResult;
   }

   /**
    * Writes the five fields in declaration order inside one sequence. Each int is widened to long
    * and then to BigInteger, so negative values such as -1 stay negative.
    */
   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf((long)this.iSrcLSRID));
      enc.serializeInteger(BigInteger.valueOf((long)this.iSnkLSRID));
      enc.serializeInteger(BigInteger.valueOf((long)this.iTunnelID));
      enc.serializeInteger(BigInteger.valueOf((long)this.iPosition));
      enc.serializeInteger(BigInteger.valueOf((long)this.iVerifyResult));
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      // intValue keeps only the low 32 bits, so a decoded value outside the int range is not
      // rejected here.
      BigInteger val = dec.deserializeInteger();
      if (null != val) {
         this.iSrcLSRID = val.intValue();
      }

      val = dec.deserializeInteger();
      if (null != val) {
         this.iSnkLSRID = val.intValue();
      }

      val = dec.deserializeInteger();
      if (null != val) {
         this.iTunnelID = val.intValue();
      }

      val = dec.deserializeInteger();
      if (null != val) {
         this.iPosition = val.intValue();
      }

      val = dec.deserializeInteger();
      if (null != val) {
         this.iVerifyResult = val.intValue();
      }

      dec.finishedBy(seq_nr);
   }

   /**
    * Prints each field on its own line indented by indent+2 spaces, with a comma after every field
    * but the last, then the closing brace at indent spaces with no newline after it. For indent 0
    * and a fresh record, the last two lines are "  iVerifyResult = -1" and "}".
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iSrcLSRID = ");
      os.print(this.iSrcLSRID);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iSnkLSRID = ");
      os.print(this.iSnkLSRID);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iTunnelID = ");
      os.print(this.iTunnelID);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iPosition = ");
      os.print(this.iPosition);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iVerifyResult = ");
      os.print(this.iVerifyResult);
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
