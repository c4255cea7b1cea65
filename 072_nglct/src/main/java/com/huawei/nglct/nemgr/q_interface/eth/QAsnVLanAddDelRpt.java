/*
 * Encodes, decodes and prints a sequence made of a list object followed by one integer flag field.
 * serialize, deserialize and print all use list-then-integer order.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnVLanAddDelRpt implements FStruct
{

   /**
    * Created eagerly so deserialize can fill it in place.
    */
   public QAsnVLanInfoList vlanInfoList = new QAsnVLanInfoList();
   /**
    * print calls toString on this, so it must be set before printing.
    */
   public BigInteger isAdd;

   public QAsnVLanAddDelRpt()
   {
   }

   public QAsnVLanAddDelRpt(QAsnVLanAddDelRpt arg)
   {
      // Goes through the list's copy constructor instead of sharing the source's list object.
      vlanInfoList = new QAsnVLanInfoList(arg.vlanInfoList);
      isAdd = arg.isAdd;
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      vlanInfoList.serialize(enc);
      enc.serializeInteger(isAdd);
      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      vlanInfoList.deserialize(dec);
      // Read after the list, matching the order serialize writes it.
      isAdd = dec.deserializeInteger();
      dec.finishedBy(seq_nr);
   }

   public void print(java.io.PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("vlanInfoList = ");
      vlanInfoList.print(os, indent+2);
      os.println(',');
      for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
      os.print("isAdd = ");
      os.print(isAdd.toString());
      os.println();
      for(int ii=0; ii<indent; ii++) { os.print(' '); }
      os.print('}');
   }

   public void print(java.io.PrintStream os)
   {
      print(os, 0);
   }

}
