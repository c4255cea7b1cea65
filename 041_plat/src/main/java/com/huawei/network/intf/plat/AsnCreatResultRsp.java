/*
 * Holds two byte strings, strTaskID and strDevIP, and an integer return code, encoded as a
 * sequence in that order. deserialize reads the fields back in the order serialize writes them,
 * and none of them is optional. print renders the byte strings through
 * FStruFormat.convertToString, and toString captures that output.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnCreatResultRsp implements FStruct {
   public byte[] strTaskID;
   public byte[] strDevIP;
   public BigInteger iReturnCode;

   public AsnCreatResultRsp() {
   }

   /**
    * Both byte arrays are copied into new arrays, so later writes to either object's bytes stay
    * separate. Neither array is checked for null, so both must be set in arg.
    */
   public AsnCreatResultRsp(AsnCreatResultRsp arg) {
      this.strTaskID = new byte[arg.strTaskID.length];
      System.arraycopy(arg.strTaskID, 0, this.strTaskID, 0, arg.strTaskID.length);
      this.strDevIP = new byte[arg.strDevIP.length];
      System.arraycopy(arg.strDevIP, 0, this.strDevIP, 0, arg.strDevIP.length);
      this.iReturnCode = arg.iReturnCode;
   }

   /**
    * No field here is optional, so every encoding holds all three values and no implicit tag is
    * set.
    */
   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeOctetString(this.strTaskID);
      enc.serializeOctetString(this.strDevIP);
      enc.serializeInteger(this.iReturnCode);
      enc.finishedBy(seq_nr);
   }

   /**
    * Each call replaces the arrays with the ones returned by the decoder instead of filling the
    * existing arrays.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.strTaskID = dec.deserializeOctetString();
      this.strDevIP = dec.deserializeOctetString();
      this.iReturnCode = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   /**
    * All three fields must be non-null to print. The return code line ends with a newline instead
    * of a comma because it is the last field.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for (int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("strTaskID = ");
      os.print(FStruFormat.convertToString(this.strTaskID));
      os.println(',');

      for (int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("strDevIP = ");
      os.print(FStruFormat.convertToString(this.strDevIP));
      os.println(',');

      for (int ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("iReturnCode = ");
      os.print(this.iReturnCode.toString());
      os.println();

      for (int ii = 0; ii < indent; ++ii) {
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
