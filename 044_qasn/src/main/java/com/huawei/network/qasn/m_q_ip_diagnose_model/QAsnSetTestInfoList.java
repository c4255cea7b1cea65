package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The class implements the Sequence Of
 */
public class QAsnSetTestInfoList extends Vector implements FStruct
{
   
   /**
    * Construct empty function
    */
   public QAsnSetTestInfoList()
   {
   }
   
   /**
    * copy constructor
    * @param arg argument
    */
   public QAsnSetTestInfoList(QAsnSetTestInfoList arg)
   {
      // Elements are added by reference with no deep copy, so the new list shares its
      // QAsnSetTestInfo instances with arg.
      Enumeration e = arg.elements();
      while (e.hasMoreElements())
      {
         this.addElement((QAsnSetTestInfo)((QAsnSetTestInfo)e.nextElement()));
      }
   }
   
   /**
    * Serialize this instance.
    *
    * @param enc encoder to use for serialization
    * @throws FStruException if serialization of any included component fails
    */
   public void serialize(Encoder enc) throws FStruException
   {
      // Each entry is cast to QAsnSetTestInfo, so any other element type causes a
      // ClassCastException during serialization.
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
         QAsnSetTestInfo entry = (QAsnSetTestInfo)e.nextElement();
         entry.serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }
   
   /**
    * Deserialize this instance.
    *
    * @param dec decoder to use for deserialization
    * @throws FStruException if deserialization of any included component fails
    */
   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      // finishedBy is used here as the loop test and ends the loop once the encoded sequence is
      // used up. Decoded entries are appended to any elements the list already holds.
      while (!dec.finishedBy(seq_of_nr))
      {
         QAsnSetTestInfo tmp = new QAsnSetTestInfo();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }
   
   /**
    * prints a structured representation of this SEQUENCE OF
    * @param os print stream used for printing
    * @param indent indention level
    */
   public void print(PrintStream os, int indent)
   {
      // A comma comes before every entry except the first, and a newline follows the last. An
      // empty list prints the header line and then the closing brace.
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
         if (!nonePrinted)
            os.println(',');
         nonePrinted = false;
         for( int ii = 0 ; ii < (indent+2) ; ii++ )
            os.print(' ');
         QAsnSetTestInfo entry = (QAsnSetTestInfo)e.nextElement();
         entry.print(os, indent+2);
         if (!e.hasMoreElements())
            os.println();
      }
      for( int ii = 0 ; ii < indent ; ii++ )
         os.print(' ');
      os.print('}');
   }
   
   /**
    * convenience method. Calls <code>print(PrintStream,int)</code>
    *
    * @param os print stream used for printing
    * @see #print(PrintStream, int)
    */
   public void print(PrintStream os)
   {
      print(os, 0);
   }
   
   /**
    * returns a string representation of this instance
    *
    * @return string which has the same output as {@link #print(PrintStream) print(...)}
    */
   @Override
   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
   
}
