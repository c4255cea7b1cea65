/*
 * Request record carrying two int identifiers, a slot list and an optional BigInteger flag,
 * encoded as one FStruct sequence and printable as indented text. serialize and deserialize share
 * the field order userID, neID, slotIDList, then flag. flag is written under an implicit tag built
 * from (2, 0), and only when it is non-null.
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
public class AsnQueryNeCPStateReq implements FStruct {
   public int userID;
   public int neID;
   public AsnCircuitPackSlotTypeList slotIDList;
   public BigInteger flag;

   public AsnQueryNeCPStateReq() {
      // slotIDList starts as an empty list so deserialize can fill it in place; flag starts null,
      // which means absent.
      this.slotIDList = new AsnCircuitPackSlotTypeList();
      this.flag = null;
   }

   public AsnQueryNeCPStateReq(AsnQueryNeCPStateReq arg) {
      this.slotIDList = new AsnCircuitPackSlotTypeList();
      this.flag = null;
      this.userID = arg.userID;
      this.neID = arg.neID;
      // The empty list made above is replaced by one built from the source list, while flag is
      // shared by reference, which is enough for an immutable BigInteger.
      this.slotIDList = new AsnCircuitPackSlotTypeList(arg.slotIDList);
      this.flag = arg.flag;
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.userID);
      enc.serializeInteger(this.neID);
      this.slotIDList.serialize(enc);
      if (this.flag != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         enc.serializeInteger(this.flag);
      }

      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.userID = dec.deserializeIntegerAsInt();
      this.neID = dec.deserializeIntegerAsInt();
      this.slotIDList.deserialize(dec);
      // flag is read only if isNextOptional returns false for its tag; otherwise it keeps its
      // prior value, which is null on a new object.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.flag = dec.deserializeInteger();
      }

      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent) {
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
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("slotIDList = ");
      this.slotIDList.print(os, indent + 2);
      os.println(',');
      // When flag is absent, the slotIDList line keeps its trailing comma and the closing brace
      // follows directly; when flag is present, its line has no comma.
      if (this.flag != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("flag = ");
         os.print(this.flag.toString());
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
