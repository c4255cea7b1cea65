/*
 * Holds a user ID and a list of resource IDs, written to and read from one sequence in the order
 * userID, serviceKeyList, with print and toString giving a nested text form. The copy constructor
 * gives the copy a new list object built from the source's list.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

public class QAsnQueryPwe3OamReq implements net.quarania.fstru.FStruct {
   public int userID;
   public com.huawei.network.qasn.m_q_common.QAsnUniResIDList serviceKeyList;
   
   public QAsnQueryPwe3OamReq()
   {
      userID = -1;
      serviceKeyList = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
   }
   
   public QAsnQueryPwe3OamReq(QAsnQueryPwe3OamReq arg) {
      userID = arg.userID;
      serviceKeyList = (new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(arg.serviceKeyList));
   }
   
   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
      int seq_nr;
      net.quarania.fstru.Encoder encode = enc;
      seq_nr = encode.serializeSequence();
      
      
      // userID is widened to long for BigInteger.valueOf, so the default -1 is written as the
      // integer -1 and read back unchanged.
      encode.serializeInteger(java.math.BigInteger.valueOf((long)userID));
      serviceKeyList.serialize(encode);
      encode.finishedBy(seq_nr);
   }
   
   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
      int seq_nr;
      net.quarania.fstru.Decoder decode = dec;
      seq_nr = decode.deserializeSequence();
      
      
      java.math.BigInteger bi = decode.deserializeInteger();
      if (null!=bi) userID = bi.intValue();
      serviceKeyList.deserialize(decode);
      decode.finishedBy(seq_nr);
   }
   
   public void print(java.io.PrintStream os, int indent) {
      
      // Only the field lines and the closing brace get explicit indentation, and the brace is
      // printed without a trailing newline, so the caller positions this opening line and whatever
      // follows the brace.
      os.println("{ -- SEQUENCE --");
      for (int ii=0; ii<indent+2; ii++)
         os.print(' ');
      
      os.print("userID = ");
      os.print(userID);
      os.println(',');
      
      for (int ii=0; ii<indent+2; ii++)
         os.print(' ');
      
      os.print("serviceKeyList = ");
      serviceKeyList.print(os, indent+2);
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
