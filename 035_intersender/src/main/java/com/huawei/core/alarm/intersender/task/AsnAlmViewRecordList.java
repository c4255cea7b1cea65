/*
 * A Vector of AsnAlmViewRecord objects encoded as a SEQUENCE OF. serialize writes each element in
 * order, and deserialize reads elements until the decoder reports the end of the sequence.
 * Elements are stored as Object and cast on use, so any other type added to the list throws
 * ClassCastException during serialize or print.
 */
package com.huawei.core.alarm.intersender.task;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAlmViewRecordList extends Vector<Object> implements FStruct {
   private static final long serialVersionUID = 132536469148013444L;

   public AsnAlmViewRecordList() {
   }

   public AsnAlmViewRecordList(AsnAlmViewRecordList arg) {
      // This is a shallow copy: the new list holds the same record objects as the argument.
      for (Enumeration<?> e = arg.elements(); e.hasMoreElements(); )
         addElement(e.nextElement());
   }

   public void serialize(Encoder enc)
      throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      for (Enumeration<?> e = elements(); e.hasMoreElements(); )
         ((AsnAlmViewRecord)e.nextElement()).serialize(enc);
      enc.finishedBy(seq_of_nr);
      return;
   }

   public void deserialize(Decoder dec)
      throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Decoded records are appended after any elements already present. An empty encoded list
      // adds nothing.
      while(!dec.finishedBy(seq_of_nr)) {
         AsnAlmViewRecord tmp = new AsnAlmViewRecord();
         tmp.deserialize(dec);
         addElement(tmp);
      }
      return;
   }

   public void print(PrintStream os) {
      print(os,0);
   }

   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      // An empty list prints only this header and '}'. Between elements the comma lands on its own
      // line, because each element has already ended its line with println.
      os.println("{ -- SEQUENCE OF --");
      for (Enumeration<?> e = elements(); e.hasMoreElements(); ) {
         if (!nonePrinted) os.println(',');
         nonePrinted = false;
         {
            int ii;
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
         }
         ((AsnAlmViewRecord)e.nextElement()).print(os,indent + 2);
         os.println();
      }
      {
         int ii;
         for (ii = 0; ii < indent; ii++) os.print(' ');
         os.print('}');
      }
      return;
   }

}
