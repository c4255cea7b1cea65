/*
 * Carries five int settings of one OSPF entry plus its interface list, and maps them to and from a
 * single encoded sequence and an indented text dump. Every int is required on the wire. serialize
 * writes all five in declaration order, then the interface list, and deserialize reads them back
 * in exactly that order before closing the sequence. A new object starts each int at -1 with an
 * empty list, so fields the caller never sets go out as -1. The copy constructor copies the ints
 * and builds a new list from the source list.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnOSPF implements FStruct {
   public int ospfID;
   public int grEnable;
   public int recoveryTime;
   public int manageState;
   public int operState;
   public QAsnBgpMplsVpnOSPFIFList interfaceList;

   public QAsnBgpMplsVpnOSPF() {
      this.ospfID = -1;
      this.grEnable = -1;
      this.recoveryTime = -1;
      this.manageState = -1;
      this.operState = -1;
      this.interfaceList = new QAsnBgpMplsVpnOSPFIFList();
   }

   public QAsnBgpMplsVpnOSPF(QAsnBgpMplsVpnOSPF arg) {
      this.ospfID = arg.ospfID;
      this.grEnable = arg.grEnable;
      this.recoveryTime = arg.recoveryTime;
      this.manageState = arg.manageState;
      this.operState = arg.operState;
      this.interfaceList = new QAsnBgpMplsVpnOSPFIFList(arg.interfaceList);
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      // The (long) widening lets BigInteger.valueOf take the int, so -1 is written as the integer
      // -1.
      enc.serializeInteger(BigInteger.valueOf((long)this.ospfID));
      enc.serializeInteger(BigInteger.valueOf((long)this.grEnable));
      enc.serializeInteger(BigInteger.valueOf((long)this.recoveryTime));
      enc.serializeInteger(BigInteger.valueOf((long)this.manageState));
      enc.serializeInteger(BigInteger.valueOf((long)this.operState));
      this.interfaceList.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      // Each read that returns null leaves its field at the previous value, which is -1 for a new
      // object.
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
         // Values outside int range wrap because intValue keeps the low 32 bits, so 2147483648
         // reads back as -2147483648.
         this.ospfID = bi.intValue();
      }

      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
         this.grEnable = bi1.intValue();
      }

      BigInteger bi2 = dec.deserializeInteger();
      if (null != bi2) {
         this.recoveryTime = bi2.intValue();
      }

      BigInteger bi3 = dec.deserializeInteger();
      if (null != bi3) {
         this.manageState = bi3.intValue();
      }

      BigInteger bi4 = dec.deserializeInteger();
      if (null != bi4) {
         this.operState = bi4.intValue();
      }

      // The list reads its own elements up to the end of its nested sequence; only after that is
      // this record's sequence closed.
      this.interfaceList.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      // Fields are indented two spaces past the caller's indent. Each ends with a comma except the
      // nested list, which ends with a newline.
      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("ospfID = ");
      os.print(this.ospfID);
      os.println(',');

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("grEnable = ");
      os.print(this.grEnable);
      os.println(',');

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("recoveryTime = ");
      os.print(this.recoveryTime);
      os.println(',');

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("manageState = ");
      os.print(this.manageState);
      os.println(',');

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("operState = ");
      os.print(this.operState);
      os.println(',');

      for(int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("interfaceList = ");
      this.interfaceList.print(os, indent + 2);
      os.println();

      // The closing brace returns to the caller's indent with no trailing newline, so the caller
      // decides what follows it.
      for(int ii = 0; ii < indent; ++ii) {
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
