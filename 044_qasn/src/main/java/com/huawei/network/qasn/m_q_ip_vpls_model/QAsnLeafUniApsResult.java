/*
 * Pairs a key, oLeafUniApsKey, with an optional poResult, and encodes, decodes and prints the pair
 * as one sequence. The key is always present and always written first. poResult follows under
 * implicit tag (2, 0) only when it is non-null, and deserialize reads it only when the decoder
 * reports that tag as present.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLeafUniApsResult implements FStruct {
   /**
    * Starts as an empty QAsnUniResID rather than null, so serialize, deserialize and print can use
    * it directly.
    */
   public QAsnUniResID oLeafUniApsKey = new QAsnUniResID();
   public QAsnSingleReturn poResult = null;

   public QAsnLeafUniApsResult() {
   }

   /**
    * Both fields are passed to their own copy constructors; a null poResult stays null.
    */
   public QAsnLeafUniApsResult(QAsnLeafUniApsResult arg) {
      this.oLeafUniApsKey = new QAsnUniResID(arg.oLeafUniApsKey);
      if (arg.poResult != null) {
         this.poResult = new QAsnSingleReturn(arg.poResult);
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seqNr = enc.serializeSequence();
      this.oLeafUniApsKey.serialize(enc);
      if (this.poResult != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         this.poResult.serialize(enc);
      }

      enc.finishedBy(seqNr);
   }

   /**
    * When poResult is absent, the field is left untouched, so a reused object keeps its earlier
    * value.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seqNr = dec.deserializeSequence();
      this.oLeafUniApsKey.deserialize(dec);
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         this.poResult = new QAsnSingleReturn();
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.poResult.deserialize(dec);
      }

      dec.finishedBy(seqNr);
   }

   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      int ii;
      for(ii = 0; ii < indent + 2; ++ii) {
         os.print(' ');
      }

      os.print("oLeafUniApsKey = ");
      this.oLeafUniApsKey.print(os, indent + 2);
      // The key's line ends with a comma even when poResult is not printed after it.
      os.println(',');
      if (this.poResult != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poResult = ");
         this.poResult.print(os, indent + 2);
         os.println();
      }

      for(ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }

   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
