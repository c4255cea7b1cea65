/*
 * Carries three integers, seriesNo, bEnd and level, and encodes, decodes and prints them as a
 * single SEQUENCE. All three methods visit the fields in the same fixed order. The encoder and
 * decoder bracket the fields with the number returned when the sequence is opened, which is later
 * passed to finishedBy.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <blockquote>
 *    SEQUENCE
 *    attribute-list:
 *      seriesNo    INTEGER
 *      bEnd    INTEGER
 *      level    INTEGER
 * </blockquote>
 */
public class QAsnAsonAlmInfo implements FStruct
{
   public BigInteger seriesNo;
   public BigInteger bEnd;
   public BigInteger level;

   public QAsnAsonAlmInfo()
   {
   }

   public QAsnAsonAlmInfo(QAsnAsonAlmInfo arg)
   {
      // The copy shares the BigInteger objects with arg, which is harmless because BigInteger is
      // immutable.
      seriesNo = arg.seriesNo;
      bEnd = arg.bEnd;
      level = arg.level;
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(seriesNo);
      enc.serializeInteger(bEnd);
      enc.serializeInteger(level);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      // Fields are read in exactly the order serialize writes them; reading them in another order
      // would assign each value to the wrong field.
      seriesNo = dec.deserializeInteger();
      bEnd = dec.deserializeInteger();
      level = dec.deserializeInteger();
      // The number from deserializeSequence is handed back here so the decoder closes the sequence
      // that this method opened.
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("seriesNo = ");
      // print needs all three fields to be non-null, since each is printed through toString.
      os.print(seriesNo.toString());
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("bEnd = ");
      os.print(bEnd.toString());
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("level = ");
      os.print(level.toString());
      os.println();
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
