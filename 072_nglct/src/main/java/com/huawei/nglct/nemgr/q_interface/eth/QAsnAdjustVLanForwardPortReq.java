/*
 * Holds a request that adjusts forward ports for a QAsnVBIndex, carrying userID and a
 * QAsnVLanCreateInfoList. It converts to and from an encoded sequence in the order userID,
 * vbIndex, vlanCreateInfoList, and prints an indented text form. Unlike the other requests here it
 * has no emsID field. The default constructor allocates both nested structs and leaves userID
 * null.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnAdjustVLanForwardPortReq implements FStruct {
   public java.math.BigInteger userID;
   public QAsnVBIndex vbIndex;
   public QAsnVLanCreateInfoList vlanCreateInfoList;

   public QAsnAdjustVLanForwardPortReq() {
      this.vbIndex = new QAsnVBIndex();
      this.vlanCreateInfoList = new QAsnVLanCreateInfoList();
   }

   /**
    * userID is shared as an immutable BigInteger. vbIndex and vlanCreateInfoList are rebuilt
    * through their copy constructors so the copy has its own instances.
    */
   public QAsnAdjustVLanForwardPortReq(QAsnAdjustVLanForwardPortReq arg) {
      this.userID = arg.userID;
      this.vbIndex = new QAsnVBIndex(arg.vbIndex);
      this.vlanCreateInfoList = new QAsnVLanCreateInfoList(arg.vlanCreateInfoList);
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.userID);
      this.vbIndex.serialize(enc);
      this.vlanCreateInfoList.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   /**
    * Reads fields in the same order serialize writes them. The nested structs are filled in place,
    * which relies on the constructors having allocated them.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.userID = dec.deserializeInteger();
      this.vbIndex.deserialize(dec);
      this.vlanCreateInfoList.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   /**
    * userID is printed through toString, so a null userID throws NullPointerException.
    * vlanCreateInfoList is last and has no trailing comma.
    */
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

      os.print("vbIndex = ");
      this.vbIndex.print(os, indent + 2);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("vlanCreateInfoList = ");
      this.vlanCreateInfoList.print(os, indent + 2);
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
