/*
 * Ordered list of AsnCorPostProcessAlmInfo entries kept in an inherited Vector, encoded as a
 * sequence-of and printed as an indented block. Each element encodes and prints itself, while the
 * list only opens and closes the sequence-of and places separators. deserialize appends decoded
 * entries in the order they arrive.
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

public class AsnCorPostProcessAlmInfoSeqOf extends Vector implements FStruct {
   public AsnCorPostProcessAlmInfoSeqOf() {
   }

   /**
    * The new list holds the same entry objects as arg. Changing an entry's IDs shows in both
    * lists, while adding or removing entries affects only one.
    */
   public AsnCorPostProcessAlmInfoSeqOf(AsnCorPostProcessAlmInfoSeqOf arg) {
      Enumeration e = arg.elements();

      while (e.hasMoreElements()) {
         this.addElement((AsnCorPostProcessAlmInfo)((AsnCorPostProcessAlmInfo)e.nextElement()));
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();

      // Elements are written in index order, which is the order deserialize appends them in.
      while (e.hasMoreElements()) {
         ((AsnCorPostProcessAlmInfo)((AsnCorPostProcessAlmInfo)e.nextElement())).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // The loop both tests for and closes the end of the sequence-of through finishedBy. Entries
      // are added after any the list already holds, so only a new list ends up with just the
      // received entries.
      while(!dec.finishedBy(seq_of_nr)) {
         AsnCorPostProcessAlmInfo tmp = new AsnCorPostProcessAlmInfo();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   /**
    * nonePrinted puts the comma before every entry except the first. For one entry at indent 0 the
    * output is the header, two spaces, the entry, a newline and "}".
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

         ((AsnCorPostProcessAlmInfo)((AsnCorPostProcessAlmInfo)e.nextElement())).print(os, indent + 2);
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
