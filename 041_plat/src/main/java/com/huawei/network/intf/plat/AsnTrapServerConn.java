/*
 * Holds five integers and one byte string, strRemoteProcIP, and encodes them in declared order as
 * one sequence. None of the six fields is optional or tagged, so serialize and deserialize rely on
 * position alone and must keep the same order. print writes one labeled line per field, and
 * toString captures that output as a string.
 */
package com.huawei.network.intf.plat;

public class AsnTrapServerConn
  implements net.quarania.fstru.FStruct
{
   public java.math.BigInteger iLocalProcID;
   public java.math.BigInteger iRemoteProcID;
   public java.math.BigInteger iTrapReceiverID;
   /**
    * Held as a BigInteger and encoded as an integer, like the ID fields around it.
    */
   public java.math.BigInteger bRegConnOK;
   public byte[] strRemoteProcIP;
   public java.math.BigInteger iRemoteLstPort;

   public AsnTrapServerConn()
   {
   }

   /**
    * arg.strRemoteProcIP must be non-null, since its length is read without a check. The bytes go
    * into a new array, while the integers are shared because BigInteger is immutable.
    */
   public AsnTrapServerConn(AsnTrapServerConn arg)
   {
      this.iLocalProcID = arg.iLocalProcID;
      this.iRemoteProcID = arg.iRemoteProcID;
      this.iTrapReceiverID = arg.iTrapReceiverID;
      this.bRegConnOK = arg.bRegConnOK;
      this.strRemoteProcIP = new byte[arg.strRemoteProcIP.length];
      System.arraycopy(arg.strRemoteProcIP, 0, this.strRemoteProcIP, 0, arg.strRemoteProcIP.length);
      this.iRemoteLstPort = arg.iRemoteLstPort;
   }

   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
   {
      // This field order fixes the encoded layout: four integers, the byte string, then the last
      // integer. deserialize must read them in exactly this order.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.iLocalProcID);
      enc.serializeInteger(this.iRemoteProcID);
      enc.serializeInteger(this.iTrapReceiverID);
      enc.serializeInteger(this.bRegConnOK);
      enc.serializeOctetString(this.strRemoteProcIP);
      enc.serializeInteger(this.iRemoteLstPort);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
   {
      // Every field is overwritten in declaration order, so nothing from an earlier decode
      // survives on a reused instance; finishedBy then closes the sequence that
      // deserializeSequence opened.
      int seq_nr = dec.deserializeSequence();
      this.iLocalProcID = dec.deserializeInteger();
      this.iRemoteProcID = dec.deserializeInteger();
      this.iTrapReceiverID = dec.deserializeInteger();
      this.bRegConnOK = dec.deserializeInteger();
      this.strRemoteProcIP = dec.deserializeOctetString();
      this.iRemoteLstPort = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   /**
    * Needs every BigInteger field to be non-null, since toString is called on each. Lines end with
    * commas except the last, iRemoteLstPort's, and the closing brace has no newline, so a caller
    * nesting this output adds its own.
    */
   public void print(java.io.PrintStream os, int indent)
   {
      int ii;
      os.println("{ -- SEQUENCE --");
      for (ii = 0; ii < (indent + 2); ii++) os.print(' ');
      os.print("iLocalProcID = ");
      os.print(this.iLocalProcID.toString());
      os.println(',');
      for (ii = 0; ii < (indent + 2); ii++) os.print(' ');
      os.print("iRemoteProcID = ");
      os.print(this.iRemoteProcID.toString());
      os.println(',');
      for (ii = 0; ii < (indent + 2); ii++) os.print(' ');
      os.print("iTrapReceiverID = ");
      os.print(this.iTrapReceiverID.toString());
      os.println(',');
      for (ii = 0; ii < (indent + 2); ii++) os.print(' ');
      os.print("bRegConnOK = ");
      os.print(this.bRegConnOK.toString());
      os.println(',');
      for (ii = 0; ii < (indent + 2); ii++) os.print(' ');
      os.print("strRemoteProcIP = ");
      os.print(net.quarania.util.FStruFormat.convertToString(this.strRemoteProcIP));
      os.println(',');
      for (ii = 0; ii < (indent + 2); ii++) os.print(' ');
      os.print("iRemoteLstPort = ");
      os.print(this.iRemoteLstPort.toString());
      os.println();
      for (ii = 0; ii < indent; ii++) os.print(' ');
      os.print('}');
   }

   public void print(java.io.PrintStream os)
   {
      print(os, 0);
   }

   /**
    * Closing the PrintStream flushes print's output into the buffer before the bytes are decoded
    * with the platform default charset.
    */
   public String toString()
   {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
