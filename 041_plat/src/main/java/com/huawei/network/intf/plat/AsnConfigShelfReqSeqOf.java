/*
 * Ordered list of AsnSubFrameTab entries stored in an inherited Vector, which encodes as a
 * sequence-of and prints as an indented block. serialize writes entries in index order, and
 * deserialize appends them back in the order they are read. print and toString produce the text
 * that appears inside a parent's output.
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

public class AsnConfigShelfReqSeqOf extends Vector implements FStruct {
   public AsnConfigShelfReqSeqOf() {
   }

   /**
    * Only the references are copied, so both lists hold the same AsnSubFrameTab objects. Editing
    * an entry shows through both lists, while adding or removing an entry affects only one.
    */
   public AsnConfigShelfReqSeqOf(AsnConfigShelfReqSeqOf arg) {
      Enumeration e = arg.elements();

      while (e.hasMoreElements()) {
         this.addElement((AsnSubFrameTab)((AsnSubFrameTab)e.nextElement()));
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();

      while (e.hasMoreElements()) {
         ((AsnSubFrameTab)((AsnSubFrameTab)e.nextElement())).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // finishedBy is both the end test and the closing call. Each pass decodes one entry, and
      // entries are appended after any the list already holds.
      while(!dec.finishedBy(seq_of_nr)) {
         AsnSubFrameTab tmp = new AsnSubFrameTab();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   /**
    * For two entries at indent 0 the output is the header line, two spaces and entry one, ",\n",
    * two spaces and entry two, "\n", then "}". An empty list prints only the header line and "}".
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

         ((AsnSubFrameTab)((AsnSubFrameTab)e.nextElement())).print(os, indent + 2);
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
