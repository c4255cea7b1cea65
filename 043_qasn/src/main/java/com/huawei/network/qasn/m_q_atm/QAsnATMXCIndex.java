/*
 * Holds the integers neID and xcID, encodes them as a two-member sequence, decodes them in the
 * same order and prints them as indented text.
 */
package com.huawei.network.qasn.m_q_atm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnATMXCIndex implements FStruct
{
   /**
    * -1 marks a value that was never set or that the decoder returned as null, since deserialize
    * skips null results.
    */
   public int neID = -1;
   public int xcID = -1;

   public QAsnATMXCIndex()
   {
   }

   public QAsnATMXCIndex(QAsnATMXCIndex arg)
   {
      this.neID = arg.neID;
      this.xcID = arg.xcID;
   }

   public void serialize(Encoder enc)
      throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(this.neID));
      enc.serializeInteger(BigInteger.valueOf(this.xcID));
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec)
      throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      // A null result leaves neID at its current value rather than resetting it to -1, so reusing
      // an object keeps the earlier value.
      BigInteger neIDValue = dec.deserializeInteger();
      if (null != neIDValue)
         this.neID = neIDValue.intValue();
      BigInteger xcIDValue = dec.deserializeInteger();
      if (null != xcIDValue)
         this.xcID = xcIDValue.intValue();
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("neID = ");
      os.print(this.neID);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("xcID = ");
      os.print(this.xcID);
      // The last member ends with a bare newline instead of a comma. Output at indent 0 is '{ --
      // SEQUENCE --', '  neID = 3,', '  xcID = 9', '}'.
      os.println();
      for (int ii = 0; ii < indent; ++ii) os.print(' ');
      os.print('}');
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
