/*
 * Carries one QAsnErrInfoReturn result as a one-field encoded sequence. Encoding and decoding hand
 * the nested result the same Encoder or Decoder between opening the sequence and closing it with
 * finishedBy. print writes the result at one extra indent level, so the field initializer keeps
 * result non-null for new instances.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnAdjustVLanForwardPortRsp implements FStruct {
   public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

   public QAsnAdjustVLanForwardPortRsp() {
   }

   /**
    * Builds a new QAsnErrInfoReturn from arg.result instead of keeping the one made by the field
    * initializer, so the copy does not share arg's instance.
    */
   public QAsnAdjustVLanForwardPortRsp(QAsnAdjustVLanForwardPortRsp arg) {
      this.result = new QAsnErrInfoReturn(arg.result);
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      this.result.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.result.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   /**
    * With indent 2, the result line starts with 4 spaces and the closing brace with 2. No newline
    * follows the brace.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("result = ");
      this.result.print(os, indent + 2);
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
