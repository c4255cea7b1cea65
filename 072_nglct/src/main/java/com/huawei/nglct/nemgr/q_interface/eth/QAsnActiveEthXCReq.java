/*
 * Holds an activate request for a list of cross-connect entries and converts it to and from an
 * encoded sequence. It also prints an indented text form. Encoding and decoding both walk userID,
 * emsID, xcInfoList, isActive in that order, and data written by serialize is read back only if
 * deserialize follows the same order. The default constructor creates only xcInfoList, leaving the
 * integers null.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnActiveEthXCReq implements FStruct {
   public java.math.BigInteger userID;
   public java.math.BigInteger emsID;
   public QAsnEthXCInfoList xcInfoList;
   public java.math.BigInteger isActive;

   public QAsnActiveEthXCReq() {
      this.xcInfoList = new QAsnEthXCInfoList();
   }

   /**
    * The integers are shared, which is harmless since BigInteger is immutable. xcInfoList is
    * rebuilt through its copy constructor rather than shared.
    */
   public QAsnActiveEthXCReq(QAsnActiveEthXCReq arg) {
      this.userID = arg.userID;
      this.emsID = arg.emsID;
      this.xcInfoList = new QAsnEthXCInfoList(arg.xcInfoList);
      this.isActive = arg.isActive;
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.userID);
      enc.serializeInteger(this.emsID);
      this.xcInfoList.serialize(enc);
      enc.serializeInteger(this.isActive);
      enc.finishedBy(seq_nr);
   }

   /**
    * Overwrites the integer fields and fills the existing xcInfoList in place. finishedBy is given
    * the number from deserializeSequence so the decoder can close the right sequence.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.userID = dec.deserializeInteger();
      this.emsID = dec.deserializeInteger();
      this.xcInfoList.deserialize(dec);
      this.isActive = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   /**
    * For example, with indent 4 each field line starts with 6 spaces and the brace with 4.
    * xcInfoList is printed at indent + 2 so its own lines nest one level deeper. A null integer
    * field makes toString throw NullPointerException.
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

      os.print("xcInfoList = ");
      this.xcInfoList.print(os, indent + 2);
      os.println(',');

      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("isActive = ");
      os.print(this.isActive.toString());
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
