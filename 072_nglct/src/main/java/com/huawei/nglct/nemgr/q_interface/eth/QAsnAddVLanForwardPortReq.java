/*
 * Holds a request that adds forward ports to one VLan and converts it to and from an encoded
 * sequence with an indented text dump. serialize and deserialize use the same order: userID,
 * emsID, vlanIndex, then forwardPortList. Any field change must be made in both methods to keep
 * encoded data readable. The default constructor allocates both nested structs but leaves userID
 * and emsID null.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnAddVLanForwardPortReq implements FStruct {
   public java.math.BigInteger userID;
   public java.math.BigInteger emsID;
   public QAsnVLanIndex vlanIndex;
   public QAsnVLanForwardPortList forwardPortList;

   public QAsnAddVLanForwardPortReq() {
      this.vlanIndex = new QAsnVLanIndex();
      this.forwardPortList = new QAsnVLanForwardPortList();
   }

   /**
    * Copies the two BigInteger references and builds new vlanIndex and forwardPortList objects
    * from arg's. The copy therefore shares neither nested struct with arg.
    */
   public QAsnAddVLanForwardPortReq(QAsnAddVLanForwardPortReq arg) {
      this.userID = arg.userID;
      this.emsID = arg.emsID;
      this.vlanIndex = new QAsnVLanIndex(arg.vlanIndex);
      this.forwardPortList = new QAsnVLanForwardPortList(arg.forwardPortList);
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.userID);
      enc.serializeInteger(this.emsID);
      this.vlanIndex.serialize(enc);
      this.forwardPortList.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   /**
    * Fills the two nested structs in place rather than replacing them, so they must be non-null.
    * Both constructors ensure this.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.userID = dec.deserializeInteger();
      this.emsID = dec.deserializeInteger();
      this.vlanIndex.deserialize(dec);
      this.forwardPortList.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   /**
    * userID and emsID go through toString, so a null value throws NullPointerException.
    * forwardPortList is the last field and gets no trailing comma. Nested structs print at indent
    * + 2.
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

      os.print("emsID = ");
      os.print(this.emsID.toString());
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("vlanIndex = ");
      this.vlanIndex.print(os, indent + 2);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("forwardPortList = ");
      this.forwardPortList.print(os, indent + 2);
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
