/*
 * Holds a user ID, an int named neID and a list of strings, and encodes them as one sequence in
 * that order, decoding them back in the same order. All three fields are mandatory. The two ints
 * are widened to long and written as integers, and the list encodes itself inside the open
 * sequence.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

public class QAsnQueryPwSwitchFDNByNameReq implements net.quarania.fstru.FStruct {
   public int userID;
   public int neID;
   public com.huawei.network.qasn.m_q_common.QAsnStrList nameList;
   
   public QAsnQueryPwSwitchFDNByNameReq()
   {
      userID = -1;
      // Both ints start at -1, and each keeps that value after decoding when the decoder returns
      // null for it.
      neID = -1;
      nameList = new com.huawei.network.qasn.m_q_common.QAsnStrList();
   }
   
   public QAsnQueryPwSwitchFDNByNameReq(QAsnQueryPwSwitchFDNByNameReq arg) {
      userID = arg.userID;
      neID = arg.neID;
      nameList = (new com.huawei.network.qasn.m_q_common.QAsnStrList(arg.nameList));
   }
   
   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
      int seq_nr;
      net.quarania.fstru.Encoder encode = enc;
      seq_nr = encode.serializeSequence();
      
      
      encode.serializeInteger(java.math.BigInteger.valueOf((long)userID));
      encode.serializeInteger(java.math.BigInteger.valueOf((long)neID));
      nameList.serialize(encode);
      encode.finishedBy(seq_nr);
   }
   
   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
      int seq_nr;
      net.quarania.fstru.Decoder decode = dec;
      seq_nr = decode.deserializeSequence();
      
      
      java.math.BigInteger bi = decode.deserializeInteger();
      if (null!=bi) userID = bi.intValue();
      // A second BigInteger variable keeps neID's result apart from userID's, so a null here
      // leaves neID unchanged even when userID was set.
      java.math.BigInteger bi1 = decode.deserializeInteger();
      if (null!=bi1) neID = bi1.intValue();
      nameList.deserialize(decode);
      decode.finishedBy(seq_nr);
   }
   
   public void print(java.io.PrintStream os, int indent) {
      
      // With indent 0, the fields print two spaces in and the closing brace at column 0; a nested
      // call with indent 2 shifts them to four and two.
      os.println("{ -- SEQUENCE --");
      for (int ii=0; ii<indent+2; ii++)
         os.print(' ');
      
      os.print("userID = ");
      os.print(userID);
      os.println(',');
      
      for (int ii=0; ii<indent+2; ii++)
         os.print(' ');
      
      os.print("neID = ");
      os.print(neID);
      os.println(',');
      
      for (int ii=0; ii<indent+2; ii++)
         os.print(' ');
      
      os.print("nameList = ");
      nameList.print(os, indent+2);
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
