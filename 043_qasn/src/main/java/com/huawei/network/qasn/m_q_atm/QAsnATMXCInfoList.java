/*
 * Keeps an ordered, growable list of QAsnATMXCInfo records by extending Vector and encodes it as a
 * sequence-of. Items are written and read one after another through each element's own methods,
 * and print lists them separated by commas.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnATMXCInfoList extends Vector implements FStruct
{
   public QAsnATMXCInfoList()
   {
   }

   /**
    * Adds arg's element references, so both lists share the same QAsnATMXCInfo objects. Any
    * element of another type makes the cast throw ClassCastException.
    */
   public QAsnATMXCInfoList(QAsnATMXCInfoList arg)
   {
      Enumeration e = arg.elements();

      while (e.hasMoreElements())
         addElement((QAsnATMXCInfo)(QAsnATMXCInfo)e.nextElement());
   }

   public void serialize(Encoder enc)
      throws FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();

      while (e.hasMoreElements())
         ((QAsnATMXCInfo)(QAsnATMXCInfo)e.nextElement()).serialize(enc);
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec)
      throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();

      // Decodes items until finishedBy returns true, appending to whatever the list already holds.
      // An empty encoded sequence adds nothing.
      while (!dec.finishedBy(seq_of_nr))
      {
         QAsnATMXCInfo tmp = new QAsnATMXCInfo();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }

   public void print(PrintStream os, int indent)
   {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();

      // With two items the output is the header line, item one, a comma and newline, item two, a
      // newline, then the closing brace. An empty list prints the header line followed directly by
      // '}'.
      while (e.hasMoreElements())
      {
         if (!(nonePrinted))
            os.println(',');
         nonePrinted = false;
         for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
         ((QAsnATMXCInfo)(QAsnATMXCInfo)e.nextElement()).print(os, indent + 2);

         if (!(e.hasMoreElements()))
            os.println();
      }

      for (int ii = 0; ii < indent; ++ii) os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os)
   {
      print(os, 0);
   }

   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
