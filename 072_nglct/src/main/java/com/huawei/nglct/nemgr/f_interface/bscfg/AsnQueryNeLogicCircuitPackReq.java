/*
 * Request record of two int identifiers, userID then neID, encoded as one FStruct sequence in that
 * order and printable as indented text under a name header line.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** @deprecated */
@Deprecated
public class AsnQueryNeLogicCircuitPackReq implements FStruct {
   public int userID;
   public int neID;

   public AsnQueryNeLogicCircuitPackReq() {
   }

   public AsnQueryNeLogicCircuitPackReq(AsnQueryNeLogicCircuitPackReq arg) {
      this.userID = arg.userID;
      this.neID = arg.neID;
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.userID);
      enc.serializeInteger(this.neID);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      // The read order must mirror serialize, and deserializeIntegerAsInt returns the values as
      // ints to match the fields.
      this.userID = dec.deserializeIntegerAsInt();
      this.neID = dec.deserializeIntegerAsInt();
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
      // The header line comes before the sequence marker and is printed without indentation.
      os.println("-- asn file name: AsnQueryNeLogicCircuitPackReq --");
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("userID = ");
      os.print(this.userID);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("neID = ");
      os.print(this.neID);
      // neID is the last field, so its line ends without a comma, and the closing brace follows at
      // indent.
      os.println();

      for(ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }
}
