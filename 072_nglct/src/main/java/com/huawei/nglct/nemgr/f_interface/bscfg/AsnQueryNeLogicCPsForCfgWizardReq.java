/*
 * Request record of four BigInteger values and a boolean, encoded as one FStruct sequence with no
 * optional fields and printable as indented text. serialize and deserialize use the same fixed
 * order, userID, neID, type, usedAsExtendedShelf, neShelfType, so a change to one needs the same
 * change in the other.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** @deprecated */
@Deprecated
public class AsnQueryNeLogicCPsForCfgWizardReq implements FStruct {
   public BigInteger userID;
   public BigInteger neID;
   public BigInteger type;
   public boolean usedAsExtendedShelf;
   public BigInteger neShelfType;

   /**
    * Leaves every BigInteger field null; each must be assigned, or filled by deserialize, before
    * print, which calls toString on all of them.
    */
   public AsnQueryNeLogicCPsForCfgWizardReq() {
   }

   public AsnQueryNeLogicCPsForCfgWizardReq(AsnQueryNeLogicCPsForCfgWizardReq arg) {
      // BigInteger values are immutable, so copying the references gives an independent record.
      this.userID = arg.userID;
      this.neID = arg.neID;
      this.type = arg.type;
      this.usedAsExtendedShelf = arg.usedAsExtendedShelf;
      this.neShelfType = arg.neShelfType;
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.userID);
      enc.serializeInteger(this.neID);
      enc.serializeInteger(this.type);
      enc.serializeBoolean(this.usedAsExtendedShelf);
      enc.serializeInteger(this.neShelfType);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.userID = dec.deserializeInteger();
      this.neID = dec.deserializeInteger();
      this.type = dec.deserializeInteger();
      // The boolean sits between the integers, so it must be read at this point to stay in step
      // with serialize.
      this.usedAsExtendedShelf = dec.deserializeBoolean();
      this.neShelfType = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("userID = ");
      os.print(this.userID.toString());
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("neID = ");
      os.print(this.neID.toString());
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("type = ");
      os.print(this.type.toString());
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("usedAsExtendedShelf = ");
      os.print(this.usedAsExtendedShelf);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("neShelfType = ");
      os.print(this.neShelfType.toString());
      // neShelfType is the last field, so its line ends with a bare newline rather than a comma.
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
