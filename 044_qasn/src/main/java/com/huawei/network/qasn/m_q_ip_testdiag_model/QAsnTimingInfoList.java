package com.huawei.network.qasn.m_q_ip_testdiag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A raw Vector of QAsnTimingInfo elements; adding any other type makes serialize and print fail
 * with ClassCastException.
 */
public class QAsnTimingInfoList extends Vector implements FStruct {

   /**
    * Constructor.
    */
   public QAsnTimingInfoList()
   {
   }

   /**
    * Constructor that initializes from another QAsnTimingInfoList.
    * The element objects themselves are shared with the source list.
    *
    * @param arg initialize from this object
    */
   public QAsnTimingInfoList(QAsnTimingInfoList arg)
   {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
     // Only the references are copied, so changing an element through either list shows in both.
     addElement((QAsnTimingInfo)e.nextElement());
    }
   }

   /**
    * Serializes the object using the given encoder.
    *
    * @param enc  encoder to serialize with
    *
    * @throws  FStruException encoding error
    */
   public void serialize(Encoder enc) throws FStruException
   {
    // Elements are written in list order inside one SEQUENCE OF; an empty list still writes an
    // empty container.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
     ((QAsnTimingInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
   }

   /**
    * Deserializes the object using the given decoder.
    *
    * @param dec  decoder to deserialize with
    *
    * @throws  FStruException encoding error
    */
   public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is polled before each element, so an empty encoded list adds nothing and the loop
    // stops at the container end.
    while (dec.finishedBy(seq_of_nr) == false)
    {
     QAsnTimingInfo tmp = new QAsnTimingInfo();
     tmp.deserialize(dec);
     // Elements are appended to whatever the list already holds; deserializing into a list that
     // isn't empty keeps its old entries.
     addElement(tmp);
    }
   }

   /**
    * Prints the object onto the given stream.
    *
    * @param os  stream to print onto
    * @param indent  indentation at the left side
    */
   public void print(PrintStream os, int indent)
   {
    int ii;
    boolean bFirstElementFound = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      // A comma goes before every element except the first, and a newline after the last, so an
      // empty list prints just the header and the closing brace.
      if (!bFirstElementFound)
          os.println(',');
      bFirstElementFound = false;
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      ((QAsnTimingInfo)e.nextElement()).print(os,indent+2);
     if (e.hasMoreElements() == false) os.println();
    }
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
   }
  
   /**
    * Prints the object onto the given stream.
    *
    * @param os  stream to print onto
    */
   public void print(PrintStream os)
   {
    print(os,0);
   }

   /**
    * Returns a String representing the object.
    *
    * @return String representing the object
    */
   public String toString() 
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
