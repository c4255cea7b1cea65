/*
 * Encodes two mandatory byte strings, name then id, as a SEQUENCE, reads them back in the same
 * order, and prints them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSncMep implements FStruct
{
   public byte[] name;
   public byte[] id;

   public QAsnSncMep()
   {
   }

   /**
    * Both arrays are cloned into new arrays, so arg.name and arg.id must be non-null.
    */
   public QAsnSncMep(QAsnSncMep arg)
   {
      {
         this.name = new byte[arg.name.length];
         System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
      }
      {
         this.id = new byte[arg.id.length];
         System.arraycopy(arg.id, 0, this.id, 0, arg.id.length);
      }
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      enc.serializeOctetString(this.name);
      enc.serializeOctetString(this.id);
      enc.finishedBy(seq_nr);
   }

   /**
    * Assigns the Decoder's results directly, replacing any arrays held before. The fields must be
    * read in the order serialize wrote them.
    */
   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      this.name = dec.deserializeOctetString();
      this.id = dec.deserializeOctetString();
      dec.finishedBy(seq_nr);
   }

   /**
    * Prints name with a trailing comma and id without one, both at indent + 2, then '}' at indent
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
         os.print("name = ");
         os.print(FStruFormat.convertToString(this.name));
         os.println(',');
      }
      {
         for (int ii = 0; ii < indent + 2; ii++)
         {
            os.print(' ');
         }
      }
      {
         os.print("id = ");
         os.print(FStruFormat.convertToString(this.id));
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

   /**
    * Renders print output into memory and returns it as a String.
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
