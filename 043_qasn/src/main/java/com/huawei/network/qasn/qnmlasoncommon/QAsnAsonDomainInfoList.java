/*
 * Holds domain-info records in a Vector and maps them to an encoded SEQUENCE OF and back, plus an
 * indented text form. serialize opens the sequence, writes each element in Vector order and closes
 * it with the returned number. deserialize opens the sequence and builds one QAsnAsonDomainInfo
 * per encoded element until the decoder says the sequence is done.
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
 *      element type  QAsnAsonDomainInfo
 * </blockquote>
 */
public class QAsnAsonDomainInfoList extends Vector implements FStruct
{
   public QAsnAsonDomainInfoList()
   {
   }

   /**
    * Element objects are shared with arg, not cloned, so changing a record through one list
    * changes it in the other.
    */
   public QAsnAsonDomainInfoList(QAsnAsonDomainInfoList arg)
   {
      QAsnAsonDomainInfo tmp;
      Enumeration e = arg.elements();
      while (e.hasMoreElements())
      {
         tmp = (QAsnAsonDomainInfo) e.nextElement();
         addElement(tmp);
      }
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
         QAsnAsonDomainInfo tmp = (QAsnAsonDomainInfo) e.nextElement();
         tmp.serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Each pass creates a fresh element, fills it from the decoder and appends it. Decoding into
      // a list that already holds entries therefore adds to them instead of replacing them.
      while (!dec.finishedBy(seq_of_nr))
      {
         QAsnAsonDomainInfo tmp = new QAsnAsonDomainInfo();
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
         ((QAsnAsonDomainInfo) e.nextElement()).print(os, indent + 2);
         // An empty list skips this loop and prints only the header line followed by the indented
         // closing brace.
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
