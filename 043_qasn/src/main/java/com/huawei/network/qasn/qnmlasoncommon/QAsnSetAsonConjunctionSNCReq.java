/*
 * Carries a list of SNC IDs and a BigInteger operate value and encodes, decodes and prints them as
 * a two-member sequence. The list comes first and the integer second, in the same order on both
 * sides.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetAsonConjunctionSNCReq implements FStruct
{
   public QAsnCorbaSncIDList sncIDList = new QAsnCorbaSncIDList();
   
   /**
    * Starts null; serialize passes it on unchanged, and print calls toString on it, so it must be
    * set before printing.
    */
   public BigInteger operate;

   public QAsnSetAsonConjunctionSNCReq()
   {
   }

   /**
    * sncIDList gets its own copy, while operate is shared, which BigInteger's immutability allows.
    */
   public QAsnSetAsonConjunctionSNCReq(QAsnSetAsonConjunctionSNCReq arg)
   {
      this.sncIDList = new QAsnCorbaSncIDList(arg.sncIDList);
      this.operate = arg.operate;
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      this.sncIDList.serialize(enc);
      enc.serializeInteger(this.operate);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      // Decodes into the list already held rather than into a fresh one.
      this.sncIDList.deserialize(dec);
      // Stored exactly as returned, with no default value or null check.
      this.operate = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   /**
    * Prints sncIDList and operate at indent+2, then '}' at indent with no trailing newline.
    */
   public void print(PrintStream os, int indent) 
   {
      os.println("{ -- SEQUENCE --");

      for(int ii = 0;ii < (indent + 2);ii++) 
      {
         os.print(' ');
      }

      os.print("sncIDList = ");
      this.sncIDList.print(os, indent + 2);
      os.println(',');

      for(int ii = 0;ii < (indent + 2);ii++) 
      {
         os.print(' ');
      }

      os.print("operate = ");
      os.print(this.operate.toString());
      os.println();

      for(int ii = 0;ii < indent;ii++) 
      {
         os.print(' ');
      }

      os.print('}');
   }

   public void print(PrintStream os) 
   {
      print(os,0);
   }

   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream( baos );
      print(ps);
      ps.close();
      return baos.toString();
   }

}
