/*
 * Carries a user ID and a list of resource IDs through one sequence and renders them as indented
 * text. serialize writes userID then resIDList and closes the sequence with the number that
 * serializeSequence returned. deserialize must mirror that order to stay aligned with the stream.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

public class QAsnQueryPwSwitchNameByFDNReq implements net.quarania.fstru.FStruct {
   public int userID;
   public com.huawei.network.qasn.m_q_common.QAsnUniResIDList resIDList;
   
   public QAsnQueryPwSwitchNameByFDNReq()
   {
      userID = -1;
      resIDList = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
   }
   
   public QAsnQueryPwSwitchNameByFDNReq(QAsnQueryPwSwitchNameByFDNReq arg) {
      userID = arg.userID;
      resIDList = (new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(arg.resIDList));
   }
   
   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
      int seq_nr;
      net.quarania.fstru.Encoder encode = enc;
      seq_nr = encode.serializeSequence();
      
      
      encode.serializeInteger(java.math.BigInteger.valueOf((long)userID));
      resIDList.serialize(encode);
      encode.finishedBy(seq_nr);
   }
   
   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
      int seq_nr;
      net.quarania.fstru.Decoder decode = dec;
      seq_nr = decode.deserializeSequence();
      
      
      java.math.BigInteger bi = decode.deserializeInteger();
      // A null integer leaves userID at -1 after the no-arg constructor, and a value beyond the
      // int range keeps only its low 32 bits.
      if (null!=bi) userID = bi.intValue();
      resIDList.deserialize(decode);
      decode.finishedBy(seq_nr);
   }
   
   public void print(java.io.PrintStream os, int indent) {
      
      os.println("{ -- SEQUENCE --");
      for (int ii=0; ii<indent+2; ii++)
         os.print(' ');
      
      os.print("userID = ");
      os.print(userID);
      os.println(',');
      
      for (int ii=0; ii<indent+2; ii++)
         os.print(' ');
      
      os.print("resIDList = ");
      resIDList.print(os, indent+2);
      os.println();
      
      for (int ii=0; ii<indent; ii++)
         os.print(' ');
      
      os.print('}');
   }
   
   public void print(java.io.PrintStream os) {
      print(os,0);
   }
   
   public String toString() {
      // print writes into an in-memory stream, and closing the PrintStream flushes it before the
      // bytes are turned into a string with the platform's default charset.
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
