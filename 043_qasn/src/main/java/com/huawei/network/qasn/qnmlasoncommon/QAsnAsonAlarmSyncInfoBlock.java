/*
 * Holds an alarm list and an integer field, and converts them to and from the encoded form as one
 * SEQUENCE. serialize and deserialize handle the two fields in the same order, alarm then bEnd,
 * between opening the sequence and calling finishedBy. print renders the same fields as indented
 * text, and toString captures that text.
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
 *      alarm    QAsnLspWithAlmList
 *      bEnd    INTEGER
 * </blockquote>
 */
public class QAsnAsonAlarmSyncInfoBlock implements FStruct
{
   public QAsnLspWithAlmList alarm;
   public BigInteger bEnd;

   public QAsnAsonAlarmSyncInfoBlock()
   {
      // The alarm object is created up front because deserialize fills it in place and never
      // assigns a new one.
      alarm = new QAsnLspWithAlmList();
   }

   public QAsnAsonAlarmSyncInfoBlock(QAsnAsonAlarmSyncInfoBlock arg)
   {
      alarm = new QAsnLspWithAlmList(arg.alarm);
      bEnd = arg.bEnd;
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      alarm.serialize(enc);
      // bEnd is written after alarm, and deserialize reads it in the same position; changing the
      // order on only one side would misassign the values.
      enc.serializeInteger(bEnd);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      alarm.deserialize(dec);
      bEnd = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("alarm = ");
      alarm.print(os, indent + 2);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("bEnd = ");
      // bEnd must be non-null here, because its toString is called directly.
      os.print(bEnd.toString());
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
