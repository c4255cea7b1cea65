/*
 * Frames a single list of info records as a sequence for encoding, decoding and indented printing,
 * delegating the contents to the list itself.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnVBDeleteRpt implements FStruct
{

   /**
    * Created eagerly so deserialize can fill it in place.
    */
   public QAsnVBInfoList vbInfoList = new QAsnVBInfoList();

   public QAsnVBDeleteRpt()
   {
   }

   public QAsnVBDeleteRpt(QAsnVBDeleteRpt arg)
   {
      // A new list object holding the same element objects as the source list.
      vbInfoList = new QAsnVBInfoList(arg.vbInfoList);
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      vbInfoList.serialize(enc);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      // The marker from the opening call closes the sequence once the list has been read.
      int seq_nr = dec.deserializeSequence();
      vbInfoList.deserialize(dec);
      dec.finishedBy(seq_nr);
   }

   public void print(java.io.PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("vbInfoList = ");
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
