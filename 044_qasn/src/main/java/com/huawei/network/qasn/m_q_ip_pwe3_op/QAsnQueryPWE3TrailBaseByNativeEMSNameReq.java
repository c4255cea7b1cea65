/*
 * Holds a request made of a string list and a user ID, and moves it through the Encoder and
 * Decoder as one sequence, with a readable text dump for logging. serialize and deserialize walk
 * the fields in the same order, nameList then userID, so a value written by one is read back by
 * the other. print writes the nested text form, and toString captures that text in a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

public class QAsnQueryPWE3TrailBaseByNativeEMSNameReq implements net.quarania.fstru.FStruct {
   public com.huawei.network.qasn.m_q_common.QAsnStrList nameList;
   public int userID;
   
   public QAsnQueryPWE3TrailBaseByNativeEMSNameReq()
   {
      nameList = new com.huawei.network.qasn.m_q_common.QAsnStrList();
      // -1 is the value userID keeps when a decoded message carries no integer for it, because
      // deserialize leaves the field untouched on a null result.
      userID = -1;
   }
   
   public QAsnQueryPWE3TrailBaseByNativeEMSNameReq(QAsnQueryPWE3TrailBaseByNativeEMSNameReq arg) {
      nameList = (new com.huawei.network.qasn.m_q_common.QAsnStrList(arg.nameList));
      userID = arg.userID;
   }
   
   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
      int seq_nr;
      net.quarania.fstru.Encoder encode = enc;
      // The number returned here marks the open sequence and must be handed to finishedBy once
      // every field has been written.
      seq_nr = encode.serializeSequence();
      
      
      nameList.serialize(encode);
      encode.serializeInteger(java.math.BigInteger.valueOf((long)userID));
      encode.finishedBy(seq_nr);
   }
   
   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
      int seq_nr;
      net.quarania.fstru.Decoder decode = dec;
      seq_nr = decode.deserializeSequence();
      
      
      nameList.deserialize(decode);
      java.math.BigInteger bi = decode.deserializeInteger();
      if (null!=bi) userID = bi.intValue();
      decode.finishedBy(seq_nr);
   }
   
   public void print(java.io.PrintStream os, int indent) {
      
      os.println("{ -- SEQUENCE --");
      for (int ii=0; ii<indent+2; ii++)
         os.print(' ');
      
      os.print("nameList = ");
      nameList.print(os, indent+2);
      os.println(',');
      
      for (int ii=0; ii<indent+2; ii++)
         os.print(' ');
      
      os.print("userID = ");
      os.print(userID);
      os.println();
      
      for (int ii=0; ii<indent; ii++)
         os.print(' ');
      
      os.print('}');
   }
   
   public void print(java.io.PrintStream os) {
      print(os,0);
   }
   
   public String toString() {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
