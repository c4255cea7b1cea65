/*
 * Response record pairing a result block with a circuit pack slot type list, encoded as one
 * FStruct sequence in that order and printable as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryNeLogicCPsForCfgWizardRsp implements FStruct {
   /**
    * Both members start non-null, so deserialize fills them in place and print can call into them
    * without checks.
    */
   public AsnSingleReturn result = new AsnSingleReturn();
   public AsnCircuitPackSlotTypeList circuitPackSlotTypeList = new AsnCircuitPackSlotTypeList();

   public AsnQueryNeLogicCPsForCfgWizardRsp() {
   }

   public AsnQueryNeLogicCPsForCfgWizardRsp(AsnQueryNeLogicCPsForCfgWizardRsp arg) {
      // Each member is rebuilt through its own copy constructor rather than sharing the source's
      // objects.
      this.result = new AsnSingleReturn(arg.result);
      this.circuitPackSlotTypeList = new AsnCircuitPackSlotTypeList(arg.circuitPackSlotTypeList);
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      this.result.serialize(enc);
      this.circuitPackSlotTypeList.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.result.deserialize(dec);
      this.circuitPackSlotTypeList.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
      // A name header line comes before the sequence marker, so nested output of this record takes
      // one extra line.
      os.println("-- asn file name: AsnQueryNeLogicCPsForCfgWizardRsp --");
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("result = ");
      this.result.print(os, indent + 2);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("circuitPackSlotTypeList = ");
      this.circuitPackSlotTypeList.print(os, indent + 2);
      // The list is the last field, so no comma follows it.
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
