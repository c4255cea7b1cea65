/*
 * Pairs a byte-string identifier with an integer status. It encodes them as a two-field SEQUENCE,
 * decodes them in the same order, and prints them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncLspStatus implements FStruct
{
   /**
    * Mandatory: serialize and the copy constructor use it without a null check.
    */
   public byte[] lspUuid;
   /**
    * Stays -1 until it is set, or when the Decoder returns null for it.
    */
   public int status = -1;

   public QAsnSncLspStatus()
   {
   }

   /**
    * Clones the identifier bytes into a new array and copies the status value; arg.lspUuid must be
    * non-null.
    */
   public QAsnSncLspStatus(QAsnSncLspStatus arg)
   {
      {
         this.lspUuid = new byte[arg.lspUuid.length];
         System.arraycopy(arg.lspUuid, 0, this.lspUuid, 0, arg.lspUuid.length);
      }
      this.status = arg.status;
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      enc.serializeOctetString(this.lspUuid);
      enc.serializeInteger(BigInteger.valueOf(this.status));
      enc.finishedBy(seq_nr);
   }

   /**
    * Reads lspUuid and then status, matching serialize. On a reused instance, a null status keeps
    * the earlier value.
    */
   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      this.lspUuid = dec.deserializeOctetString();
      BigInteger statusValue = dec.deserializeInteger();
      if (null!= statusValue)
      {
         this.status = statusValue.intValue();
      }
      dec.finishedBy(seq_nr);
   }

   /**
    * Prints both fields at indent + 2, with only lspUuid followed by a comma, then '}' at indent
    * with no trailing newline.
    */
   public void print(final PrintStream os, final int indent)
   {
      os.println("{ -- SEQUENCE --");
      {
         for (int ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
      }
      {
         os.print("lspUuid = ");
         os.print(FStruFormat.convertToString(this.lspUuid));
         os.println(',');
      }
      {
         for (int ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
      }
      {
         os.print("status = ");
         os.print(this.status);
         os.println();
      }
      {
         for (int ii = 0; ii < indent; ii++)
         {
            os.print(' ');
         }
      }
      os.print('}');
   }

   public void print(final PrintStream os)
   {
      this.print(os, 0);
   }

   public String toString()
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
   }
}
