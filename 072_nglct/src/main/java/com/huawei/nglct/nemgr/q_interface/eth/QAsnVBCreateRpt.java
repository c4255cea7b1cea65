/*
 * Encodes, decodes and prints a sequence of one integer followed by a list of info records.
 * serialize and deserialize must keep that order so the two sides match.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnVBCreateRpt implements FStruct
{

   /**
    * print calls toString on this, so it must be set before printing.
    */
   public BigInteger procID;
   public QAsnVBInfoList vbInfoList = new QAsnVBInfoList();

   public QAsnVBCreateRpt()
   {
   }

   public QAsnVBCreateRpt(QAsnVBCreateRpt arg)
   {
      procID = arg.procID;
      // A new list object is built, but it holds the same element objects as the source list.
      vbInfoList = new QAsnVBInfoList(arg.vbInfoList);
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(procID);
      vbInfoList.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      // The integer comes before the list in the encoding, so it is read first.
      procID = dec.deserializeInteger();
      vbInfoList.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   public void print(java.io.PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("procID = ");
      os.print(procID.toString());
      os.println(',');
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("vbInfoList = ");
      // The nested list is indented two more spaces than this label.
      vbInfoList.print(os, indent+2);
      os.println();
      for(int ii=0; ii<indent; ii++) { os.print(' '); }
      os.print('}');
   }

   public void print(java.io.PrintStream os)
   {
      print(os, 0);
   }

}
