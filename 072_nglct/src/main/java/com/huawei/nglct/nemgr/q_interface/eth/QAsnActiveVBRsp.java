/*
 * Carries one QAsnErrInfoReturn under the name errorInfo as a one-field encoded sequence.
 * serialize and deserialize delegate to it between opening the sequence and closing it with
 * finishedBy. print shows it at one extra indent level. errorInfo is non-null after either
 * constructor.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnActiveVBRsp implements FStruct {
   public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

   public QAsnActiveVBRsp() {
   }

   /**
    * Gives the copy its own QAsnErrInfoReturn built from arg.errorInfo instead of sharing the
    * instance.
    */
   public QAsnActiveVBRsp(QAsnActiveVBRsp arg) {
      this.errorInfo = new QAsnErrInfoReturn(arg.errorInfo);
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      this.errorInfo.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.errorInfo.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   /**
    * With indent 0, the errorInfo line starts at column 2 and has no trailing comma because it is
    * the only field. The brace follows at column 0 with no newline.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("errorInfo = ");
      this.errorInfo.print(os, indent + 2);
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
