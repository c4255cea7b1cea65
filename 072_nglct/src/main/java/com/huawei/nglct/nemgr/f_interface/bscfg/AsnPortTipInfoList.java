/*
 * Keeps a list of AsnPortTipInfo records and encodes them as one FStruct sequence-of, element by
 * element in list order; deserialize appends the decoded records, and print dumps them in the same
 * nested format.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPortTipInfoList extends Vector implements FStruct {
   public AsnPortTipInfoList() {
   }

   /**
    * The new list holds the same AsnPortTipInfo objects as arg, not copies, so a change to an
    * element through one list shows in the other; an element of another type throws
    * ClassCastException.
    */
   public AsnPortTipInfoList(AsnPortTipInfoList arg) {
      Enumeration e = arg.elements();

      while(e.hasMoreElements()) {
         this.addElement((AsnPortTipInfo)e.nextElement());
      }

   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = this.elements();

      while(e.hasMoreElements()) {
         ((AsnPortTipInfo)e.nextElement()).serialize(enc);
      }

      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();

      // Loops until finishedBy reports the end of the sequence-of; decoded records are appended
      // after any elements already present, and an empty encoded list adds nothing.
      while(!dec.finishedBy(seq_of_nr)) {
         AsnPortTipInfo tmp = new AsnPortTipInfo();
         tmp.deserialize(dec);
         this.addElement(tmp);
      }

   }

   public void print(PrintStream os, int indent) {
      boolean none_printed = true;
      os.println("{ -- SEQUENCE OF --");

      Enumeration e = this.elements();
      while(e.hasMoreElements()) {
         // Elements are separated by comma lines, and the last gets a bare newline; two elements
         // at indent 0 print the header, the first element followed by ",", the second element,
         // and then "}".
         if (!none_printed) {
            os.println(',');
         }

         none_printed = false;

         for(int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
         }

         ((AsnPortTipInfo)e.nextElement()).print(os, indent + 2);
         if (!e.hasMoreElements()) {
            os.println();
         }
      }

      for(int ii = 0; ii < indent; ++ii) {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) {
      this.print(os, 0);
   }
}
