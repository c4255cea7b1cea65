/*
 * Carries an optional result and an optional SRv6 mapping color list. serialize writes them into
 * one Encoder sequence, deserialize rebuilds them from a Decoder, and print and toString render
 * them as indented text. Each field that is present is written with its own implicit tag, (2, 0)
 * for the result and (2, 1) for the list, so the reader can tell which ones were sent. serialize
 * and deserialize must keep the same field order.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSrv6MappingColorList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnUpdateSrv6MappingColorRsp implements FStruct {
   /**
    * Null means the field is absent, and serialize and print then skip it.
    */
   public QAsnErrInfoReturn poResult = null;
   public QAsnSrv6MappingColorList plstSrv6MappingColor = null;

   public QAsnUpdateSrv6MappingColorRsp() {
   }

   /**
    * Deep copy in which each non-null part is rebuilt through its own copy constructor; a null arg
    * throws NullPointerException.
    */
   public QAsnUpdateSrv6MappingColorRsp(QAsnUpdateSrv6MappingColorRsp arg) {
      if(arg.poResult != null) {
         this.poResult = new QAsnErrInfoReturn(arg.poResult);
      }

      if(arg.plstSrv6MappingColor != null) {
         this.plstSrv6MappingColor = new QAsnSrv6MappingColorList(arg.plstSrv6MappingColor);
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      // The number returned here must be passed back to finishedBy to close this same sequence.
      int seq_nr = enc.serializeSequence();
      if(this.poResult != null) {
         // The implicit tag is set just before the field's own serialize call so that it applies
         // to that field.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         this.poResult.serialize(enc);
      }

      if(this.plstSrv6MappingColor != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         this.plstSrv6MappingColor.serialize(enc);
      }

      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      // The field is read only when isNextOptional returns false for its tag. Otherwise the
      // current value is kept, so a reused instance can still hold a value from an earlier decode.
      if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         this.poResult = new QAsnErrInfoReturn();
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.poResult.deserialize(dec);
      }

      if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         this.plstSrv6MappingColor = new QAsnSrv6MappingColorList();
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         this.plstSrv6MappingColor.deserialize(dec);
      }

      dec.finishedBy(seq_nr);
   }

   /**
    * Field lines are indented indent + 2 spaces and the closing brace indent spaces, with no
    * newline after the brace; with indent 0 the poResult line starts with two spaces.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      int ii;
      if(this.poResult != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("poResult = ");
         this.poResult.print(os, indent + 2);
         os.println(',');
      }

      if(this.plstSrv6MappingColor != null) {
         for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         os.print("plstSrv6MappingColor = ");
         this.plstSrv6MappingColor.print(os, indent + 2);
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

   @Override
   public String toString() {
      // Renders through print into memory, using the platform default charset both for writing the
      // bytes and for turning them back into text.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
