/*
 * A growable list of alarm-info records that is encoded as a SEQUENCE OF, with each element
 * written through its own serialize. Decoding keeps reading elements until the decoder reports
 * that the sequence is finished. print lays the elements out one block after another, separated by
 * commas.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <blockquote>
 *    SEQUENCE OF
 *    attribute-list:
 *      element type  QAsnAsonAlmInfo
 * </blockquote>
 */
public class QAsnAsonAlmInfoList extends Vector implements FStruct
{
   public QAsnAsonAlmInfoList()
   {
   }

   /**
    * Copies references only: the new list holds the same QAsnAsonAlmInfo objects as arg, so a
    * change to an element shows in both lists.
    */
   public QAsnAsonAlmInfoList(QAsnAsonAlmInfoList arg)
   {
      QAsnAsonAlmInfo tmp;
      Enumeration e = arg.elements();
      while (e.hasMoreElements())
      {
         tmp = (QAsnAsonAlmInfo) e.nextElement();
         addElement(tmp);
      }
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
         QAsnAsonAlmInfo tmp = (QAsnAsonAlmInfo) e.nextElement();
         tmp.serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      // finishedBy serves as the loop test, so an encoded list with no elements runs no
      // iterations. New elements are appended after any that are already present.
      while (!dec.finishedBy(seq_of_nr))
      {
         QAsnAsonAlmInfo tmp = new QAsnAsonAlmInfo();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }

   public void print(PrintStream os, int indent)
   {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
         if (nonePrinted)
         {
            nonePrinted = false;
         }
         else
         {
            os.println(',');
         }
         for (int ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
         ((QAsnAsonAlmInfo) e.nextElement()).print(os, indent + 2);
         // Only the last element gets a bare newline; earlier ones end their line with the comma
         // printed at the top of the next pass. With two elements the output is the header, the
         // first element, a comma, the second element, a newline and the closing brace.
         if (!e.hasMoreElements())
         {
            os.println();
         }
      }
      for (int ii = 0; ii < indent; ii++) {os.print(' ');} os.print('}');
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
