/*
 * Holds an activate request and converts it to and from an encoded sequence with the fstru Encoder
 * and Decoder. It also writes an indented text dump. serialize and deserialize handle the fields
 * in one fixed order: userID, emsID, vlanIndexList, isActive. The two methods must keep that order
 * in step. The default constructor creates only the nested list, so the three integers stay null
 * until deserialize or the caller sets them.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnActivateVLanReq implements FStruct {
   public java.math.BigInteger userID;
   public java.math.BigInteger emsID;
   public QAsnVLanIndexList vlanIndexList;
   public java.math.BigInteger isActive;

   public QAsnActivateVLanReq() {
      this.vlanIndexList = new QAsnVLanIndexList();
   }

   /**
    * Copies the BigInteger references, which is enough because BigInteger is immutable. It builds
    * a new QAsnVLanIndexList from arg's list, so the copy does not share that list object with
    * arg.
    */
   public QAsnActivateVLanReq(QAsnActivateVLanReq arg) {
      this.userID = arg.userID;
      this.emsID = arg.emsID;
      this.vlanIndexList = new QAsnVLanIndexList(arg.vlanIndexList);
      this.isActive = arg.isActive;
   }

   public void serialize(Encoder enc) throws FStruException {
      // The number returned here must be passed to finishedBy to close this sequence. The nested
      // list opens and closes its own content in between.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(this.userID);
      enc.serializeInteger(this.emsID);
      this.vlanIndexList.serialize(enc);
      enc.serializeInteger(this.isActive);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.userID = dec.deserializeInteger();
      this.emsID = dec.deserializeInteger();
      this.vlanIndexList.deserialize(dec);
      this.isActive = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   /**
    * Each field goes on its own line at indent + 2, and every field except the last ends with a
    * comma. With indent 0, fields start at column 2 and the closing brace sits at column 0 with no
    * newline after it. A null integer field makes toString throw NullPointerException.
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

      os.print("vlanIndexList = ");
      this.vlanIndexList.print(os, indent + 2);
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
