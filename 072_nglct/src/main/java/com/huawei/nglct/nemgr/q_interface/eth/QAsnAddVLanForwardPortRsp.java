/*
 * Carries the reply to an add-forward-port request: a QAsnErrInfoReturn result followed by a
 * QAsnVLanInfo. Both are encoded inside one sequence. serialize and deserialize handle result
 * before vlanInfo, and that order must match for decoding to line up. Both constructors allocate
 * both fields, so neither is null unless a caller reassigns it.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnAddVLanForwardPortRsp implements FStruct {
   public QAsnErrInfoReturn result;
   public QAsnVLanInfo vlanInfo;

   public QAsnAddVLanForwardPortRsp() {
      this.result = new QAsnErrInfoReturn();
      this.vlanInfo = new QAsnVLanInfo();
   }

   /**
    * Builds new nested objects from arg's result and vlanInfo, so the copy can be changed without
    * touching arg.
    */
   public QAsnAddVLanForwardPortRsp(QAsnAddVLanForwardPortRsp arg) {
      this.result = new QAsnErrInfoReturn(arg.result);
      this.vlanInfo = new QAsnVLanInfo(arg.vlanInfo);
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      this.result.serialize(enc);
      this.vlanInfo.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      this.result.deserialize(dec);
      this.vlanInfo.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   /**
    * result ends with a comma and vlanInfo, the last field, does not. Both nested values are
    * printed at indent + 2, and the closing brace is written without a newline.
    */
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

      os.print("vlanInfo = ");
      this.vlanInfo.print(os, indent + 2);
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
