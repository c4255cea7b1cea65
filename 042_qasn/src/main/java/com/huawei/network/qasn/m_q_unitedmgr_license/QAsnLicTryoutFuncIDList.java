/*
 * Stores a list of BigInteger values in a Vector and encodes it as a sequence-of, one integer per
 * element in list order. deserialize reads integers until finishedBy reports the end of the
 * sequence, so the element count comes from the encoded data rather than a stored length. print
 * renders the values comma-separated, one per line.
 */
package com.huawei.network.qasn.m_q_unitedmgr_license;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLicTryoutFuncIDList extends Vector implements FStruct {
   public QAsnLicTryoutFuncIDList () {
   }

   /**
    * Adds the elements of arg in order; since BigInteger is immutable, sharing the same instances
    * between the two lists is harmless.
    */
   public QAsnLicTryoutFuncIDList (QAsnLicTryoutFuncIDList arg) {
      Enumeration e = arg.elements();
      while (e.hasMoreElements()) {
         addElement((java.math.BigInteger)((java.math.BigInteger)e.nextElement()));
      }
   }

   public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr;
      seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while(e.hasMoreElements()) {
         enc.serializeInteger((java.math.BigInteger)(java.math.BigInteger)e.nextElement());
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr;
      seq_of_nr = dec.deserializeSequenceOf();
      while (!dec.finishedBy(seq_of_nr)) {
         java.math.BigInteger tmp = dec.deserializeInteger();
         addElement(tmp);
      }
   }

   /**
    * With indent 0 and elements 5 and 7 the output is a header line, then "  5," and "  7" on
    * their own lines, then "}"; an empty list prints the header line followed directly by "}".
    */
   public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      int ii;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while (e.hasMoreElements()) {
         if (!nonePrinted) {
            os.println(',');
         }
         nonePrinted = false;
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print(((java.math.BigInteger)((java.math.BigInteger)e.nextElement())).toString());
         if (!e.hasMoreElements()) {
            os.println();
         }
      }
      for (ii=0; ii<indent; ii++) os.print(' ');
      os.print('}');
   }


   public void print(PrintStream os) {
      print(os,0);
   }


   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
