/*
 * Response record holding a result block, a BigInteger operational state, a circuit pack state
 * list and an optional sub-list, encoded as one FStruct sequence and printable as indented text.
 * The optional list counts as present exactly when subCpInfoList is non-null. serialize writes it
 * under an implicit tag built from (2, 0), and deserialize creates it only when isNextOptional
 * returns false for that tag.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryNeCPStateRsp implements FStruct {
   /**
    * result and cpStateList start non-null so deserialize can fill them in place; subCpInfoList
    * starts null, which means absent.
    */
   public AsnSingleReturn result = new AsnSingleReturn();
   public BigInteger neOperationalState;
   public AsnCircuitPackStateList cpStateList = new AsnCircuitPackStateList();
   public AsnSubCPInfoList subCpInfoList = null;

   public AsnQueryNeCPStateRsp() {
   }

   /**
    * Copies arg.subCpInfoList only when it is present; an absent list stays null.
    */
   public AsnQueryNeCPStateRsp(AsnQueryNeCPStateRsp arg) {
      this.result = new AsnSingleReturn(arg.result);
      this.neOperationalState = arg.neOperationalState;
      this.cpStateList = new AsnCircuitPackStateList(arg.cpStateList);
      this.subCpInfoList = arg.subCpInfoList == null ? null : new AsnSubCPInfoList(arg.subCpInfoList);
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      this.result.serialize(enc);
      // print calls toString on neOperationalState, so it must be set, either directly or by
      // deserialize, before printing.
      enc.serializeInteger(this.neOperationalState);
      this.cpStateList.serialize(enc);
      if (this.subCpInfoList != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         this.subCpInfoList.serialize(enc);
      }

      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.result.deserialize(dec);
      this.neOperationalState = dec.deserializeInteger();
      this.cpStateList.deserialize(dec);
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         // A fresh list is created only when the field is present; when it is absent,
         // subCpInfoList keeps its prior value, which is null on a new object.
         this.subCpInfoList = new AsnSubCPInfoList();
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.subCpInfoList.deserialize(dec);
      }

      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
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

      os.print("neOperationalState = ");
      os.print(this.neOperationalState.toString());
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("cpStateList = ");
      this.cpStateList.print(os, indent + 2);
      os.println(',');
      // When the optional list is absent, the comma after cpStateList is followed directly by the
      // newline and the closing brace.
      if (this.subCpInfoList != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("subCpInfoList = ");
         this.subCpInfoList.print(os, indent + 2);
      }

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
