/*
 * Keeps ping key pairs in a raw Vector and encodes them as a SEQUENCE OF QAsnContinuePingKeyPair.
 * Decoding creates a fresh pair for each element until the decoder reports the end and appends it
 * to the list. print writes one pair per indented block, and toString renders that output.
 */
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
 * The class implements the Sequence Of QAsnContinuePingKeyPair
 */
public class QAsnContinuePingKeyPairList extends Vector implements FStruct
{
   public QAsnContinuePingKeyPairList()
   {
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
         // The cast throws ClassCastException for any element that is not a key pair, stopping the
         // encoding midway.
         QAsnContinuePingKeyPair entry = (QAsnContinuePingKeyPair)e.nextElement();
         entry.serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Keeps reading pairs until the end of this SEQUENCE OF; elements already in the list stay
      // in front of the decoded ones.
      while (!dec.finishedBy(seq_of_nr))
      {
         QAsnContinuePingKeyPair tmp = new QAsnContinuePingKeyPair();
         tmp.deserialize(dec);
         addElement(tmp);
      }
   }

   /**
    * Each element after the first is preceded by a comma and newline, and the last one by a
    * newline. With two pairs the output reads header, pair, comma, pair, newline, brace; an empty
    * list prints only the header line and the brace.
    */
   public void print(PrintStream os, int indent)
   {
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
         QAsnContinuePingKeyPair entry = (QAsnContinuePingKeyPair)e.nextElement();
         entry.print(os, indent+2);
         if (!e.hasMoreElements())
            os.println();
      }
      for( int ii = 0 ; ii < indent ; ii++ )
         os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os)
   {
      print(os, 0);
   }

   @Override
   public String toString()
   {
      // Prints to an in-memory stream and returns the text decoded with the default charset.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
