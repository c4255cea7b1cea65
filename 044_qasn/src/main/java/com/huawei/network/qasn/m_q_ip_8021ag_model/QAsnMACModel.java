/*
 * Holds a MEP identifier, a MAC address byte string and a return value, and writes them as one
 * FStruct SEQUENCE in that fixed order. deserialize must read them in the same order, refilling
 * the objects the constructor made. print and toString give an indented text form, with the bytes
 * formatted by FStruFormat.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnMACModel
   implements FStruct {
   public QAsnUniResID mepFdn;
   public byte[] macAddress;
   public QAsnSingleReturn oReturn;

   /**
    * macAddress starts null here, so it must be set before the copy constructor reads its length.
    */
   public QAsnMACModel() {
      this.mepFdn=new QAsnUniResID();
      this.oReturn=new QAsnSingleReturn();
   }

   /**
    * Deep copy: nested objects get their own copies and the byte array is duplicated, so later
    * edits to arg do not reach this object. arg.macAddress must be non-null.
    */
   public QAsnMACModel(QAsnMACModel arg) {
      super();
      this.mepFdn=new QAsnUniResID(arg.mepFdn);
      this.macAddress=new byte[arg.macAddress.length];
      System.arraycopy(arg.macAddress,0,this.macAddress,0,arg.macAddress.length);
      this.oReturn=new QAsnSingleReturn(arg.oReturn);
   }

public void serialize(Encoder enc) throws FStruException {
   int seq_nr;
   seq_nr=enc.serializeSequence();
   mepFdn.serialize(enc);
   enc.serializeOctetString(macAddress);
   oReturn.serialize(enc);
   enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec) throws FStruException {
   int seq_nr;
   seq_nr=dec.deserializeSequence();
   mepFdn.deserialize(dec);
   macAddress=dec.deserializeOctetString();
   oReturn.deserialize(dec);
   dec.finishedBy(seq_nr);
}

public void print(PrintStream os,int indent) {
   os.println("{ -- SEQUENCE --");
   for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
   os.print("mepFdn = ");
   mepFdn.print(os,indent+2);
   os.println(',');
   for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
   os.print("macAddress = ");
   os.print(FStruFormat.convertToString(macAddress));
   os.println(',');
   for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
   os.print("oReturn = ");
   oReturn.print(os,indent+2);
   // The last field ends with a bare newline instead of a comma, so the closing brace follows on
   // the next line.
   os.println();
   for (int ii=0;ii<indent;ii++)
      os.print(' ');
   os.print('}');
}

public void print(PrintStream os) {
   print(os,0);
}

public String toString() {
   ByteArrayOutputStream baos=new ByteArrayOutputStream();
   PrintStream ps=new PrintStream(baos);
   print(ps);
   ps.close();
   return baos.toString();
}

}
