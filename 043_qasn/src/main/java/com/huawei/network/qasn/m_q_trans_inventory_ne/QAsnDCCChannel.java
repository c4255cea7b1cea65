/*
 * Holds one channel record made of an integer oppositeNE, a QAsnPortIndex and a BigInteger sccNo,
 * and encodes it as a SEQUENCE in exactly that field order. deserialize must read the fields in
 * the same order that serialize writes them, and the nested port index handles its own
 * sub-structure. print and toString give an indented text form that the list classes embed at
 * deeper indentation.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDCCChannel
   implements FStruct
{

   /* Members */
   public int oppositeNE;
   public QAsnPortIndex dccPortIndex;
   public BigInteger sccNo;

   /* Default constructor */
   public QAsnDCCChannel() {
      // -1 marks oppositeNE as unset; sccNo starts null until deserialize or a caller assigns it.
      oppositeNE = (int)(-1L);
      dccPortIndex = new QAsnPortIndex();
   }

   /* Copy constructor */
   public QAsnDCCChannel(QAsnDCCChannel arg) {
      oppositeNE = arg.oppositeNE;
      // The port index gets its own copy through its copy constructor, while sccNo shares the
      // reference; BigInteger is immutable, so the two objects can only diverge by reassignment.
      dccPortIndex = new QAsnPortIndex(arg.dccPortIndex);
      sccNo = arg.sccNo;
   }

   /***********/
   /* Methods */
   /***********/

   public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();
      // oppositeNE is widened to BigInteger because the encoder takes integers only in that form.
      enc.serializeInteger(BigInteger.valueOf(oppositeNE));
      dccPortIndex.serialize(enc);
      enc.serializeInteger(sccNo);
      enc.finishedBy(seq_nr);
   }
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      BigInteger bi = dec.deserializeInteger();
      // A null integer from the decoder leaves oppositeNE at its previous value, which is -1 on a
      // fresh object. intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
      if (null != bi) {
         oppositeNE = bi.intValue();
      }
      dccPortIndex.deserialize(dec);
      sccNo = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }
   /* print() functions, the indent is the indentation level of where the */
   /* structured (SEQUENCE or CHOICE) types element is positioned.        */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      for (int i=0; i<indent+2; i++) os.print(' ');
      os.print("oppositeNE = ");
      os.print(oppositeNE);
      os.println(',');
      for (int i=0; i<indent+2; i++) os.print(' ');
      os.print("dccPortIndex = ");
      // Passing indent+2 makes the nested closing brace line up with the field names at this
      // level.
      dccPortIndex.print(os, indent+2);
      os.println(',');
      for (int i=0; i<indent+2; i++) os.print(' ');
      os.print("sccNo = ");
      os.print(sccNo.toString());
      os.println();
      for (int i=0; i<indent; i++) os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os) {
      print(os, 0);
   }

   @Override
   public String toString() {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       PrintStream ps = new PrintStream(baos);
       print(ps);
       ps.close();
       return baos.toString();
   }
}
