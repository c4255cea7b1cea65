/*
 * Keeps link-info records in a Vector, encodes them as a SEQUENCE OF, decodes them back element by
 * element, and prints them as an indented, comma-separated block.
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
 *      element type  QAsnAsonLinkInfo
 * </blockquote>
 */
public class QAsnAsonLinkInfoList extends Vector implements FStruct
{
   public QAsnAsonLinkInfoList()
   {
   }

   /**
    * The copy holds the same QAsnAsonLinkInfo objects as arg. Unlike QAsnAsonLinkInfo's own copy
    * constructor, it does not duplicate any field contents.
    */
   public QAsnAsonLinkInfoList(QAsnAsonLinkInfoList arg)
   {
      QAsnAsonLinkInfo tmp;
      Enumeration e = arg.elements();
      while (e.hasMoreElements())
      {
         tmp = (QAsnAsonLinkInfo) e.nextElement();
         addElement(tmp);
      }
   }

   public void serialize(Encoder enc) throws FStruException
   {
      // Elements are written in Vector index order between opening the sequence and calling
      // finishedBy. Any element that is not a QAsnAsonLinkInfo fails the cast with a
      // ClassCastException.
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
         QAsnAsonLinkInfo tmp = (QAsnAsonLinkInfo) e.nextElement();
         tmp.serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      // The decoder's finishedBy check ends the loop, so the number of elements comes from the
      // encoded data and not from a count read here.
      while (!dec.finishedBy(seq_of_nr))
      {
         QAsnAsonLinkInfo tmp = new QAsnAsonLinkInfo();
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
         ((QAsnAsonLinkInfo) e.nextElement()).print(os, indent + 2);
         // For one element the output is the header line, the indent plus two spaces, the element,
         // a newline, and then the indented closing brace.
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
