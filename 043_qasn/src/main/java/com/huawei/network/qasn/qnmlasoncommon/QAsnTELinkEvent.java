/*
 * Pairs a byte-array link unique ID with a BigInteger domain ID and encodes, decodes and prints
 * them as a two-member sequence. The octet string comes first and the integer second, in the same
 * order in serialize and deserialize.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTELinkEvent implements FStruct
{

   /**
    * Both fields start null. linkUniqueID must be set before copying, and domainID before
    * printing, because its toString is called there.
    */
   public byte[] linkUniqueID;
   public BigInteger domainID;

   public QAsnTELinkEvent()
   {
   }

   /**
    * linkUniqueID is copied into a new array of equal length, so the copy's bytes are independent.
    * domainID is shared, which its immutability as a BigInteger allows.
    */
   public QAsnTELinkEvent(QAsnTELinkEvent arg)
   {
      this.linkUniqueID = new byte[arg.linkUniqueID.length];
      System.arraycopy(arg.linkUniqueID,0,this.linkUniqueID,0,arg.linkUniqueID.length)      ;
      this.domainID = arg.domainID;
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      enc.serializeOctetString(this.linkUniqueID);
      enc.serializeInteger(this.domainID);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      this.linkUniqueID = dec.deserializeOctetString();
      // Stored exactly as returned, with no default value or null check.
      this.domainID = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   /**
    * Uses FStruFormat.convertToString to turn the byte array into text, then ends with '}' at
    * indent and no trailing newline.
    */
   public void print(PrintStream os, int indent) 
   {
      os.println("{ -- SEQUENCE --");

      for(int ii = 0;ii < (indent + 2);ii++) 
      {
         os.print(' ');
      }

      os.print("linkUniqueID = ");
      os.print(FStruFormat.convertToString(this.linkUniqueID));
      os.println(',');

      for(int ii = 0;ii < (indent + 2);ii++) 
      {
         os.print(' ');
      }

      os.print("domainID = ");
      os.print(this.domainID.toString());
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
