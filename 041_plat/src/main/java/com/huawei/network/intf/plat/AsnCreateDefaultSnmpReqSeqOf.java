/*
 * Ordered list of AsnDefaultSnmpPara entries kept in an inherited Vector, encoded as a sequence-of
 * and printed as an indented block. serialize writes entries in index order. deserialize decodes
 * entries until the decoder reports the sequence-of finished, appending them in that order. print
 * and toString give the same content as text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnCreateDefaultSnmpReqSeqOf extends Vector implements FStruct {
   public AsnCreateDefaultSnmpReqSeqOf() {
   }

   /**
    * The copy holds the same AsnDefaultSnmpPara objects as arg, not copies of them; only the list
    * itself is new.
    */
   public AsnCreateDefaultSnmpReqSeqOf(AsnCreateDefaultSnmpReqSeqOf arg) {
      Enumeration e = arg.elements();

      while (e.hasMoreElements()) {
         this.addElement((AsnDefaultSnmpPara)((AsnDefaultSnmpPara)e.nextElement()));
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      // The number from serializeSequenceOf identifies this sequence-of when finishedBy closes it
      // after the last entry. An empty list opens and closes with no entries between.
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();

      while (e.hasMoreElements()) {
         ((AsnDefaultSnmpPara)((AsnDefaultSnmpPara)e.nextElement())).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // Each pass builds a fresh entry, lets it read itself and then appends it, so the list grows
      // after any entries it already held.
      while(!dec.finishedBy(seq_of_nr)) {
         AsnDefaultSnmpPara tmp = new AsnDefaultSnmpPara();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   /**
    * For three entries at indent 2, the output is the header, then each entry 4 spaces in
    * separated by ",\n", a newline after the third entry, and "}" 2 spaces in.
    */
   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = this.elements();

      while (e.hasMoreElements()) {
         if (!nonePrinted) {
            os.println(',');
         }

         nonePrinted = false;

         for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         ((AsnDefaultSnmpPara)((AsnDefaultSnmpPara)e.nextElement())).print(os, indent + 2);
         // Only the last entry gets a bare newline here; earlier entries are ended by the comma
         // line printed at the start of the next pass.
         if (!e.hasMoreElements()) {
            os.println();
         }
      }

      for (int ii = 0; ii < indent; ++ii) {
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
