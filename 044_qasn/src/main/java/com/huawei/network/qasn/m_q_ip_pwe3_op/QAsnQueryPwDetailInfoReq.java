/*
 * Holds a user ID and a list of resource IDs and converts them to and from the encoder's sequence
 * form, with a text dump for logging. Both fields are mandatory, so serialize always writes userID
 * then pwKeyList, and deserialize must read them back in that same order before closing the
 * sequence.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

public class QAsnQueryPwDetailInfoReq implements net.quarania.fstru.FStruct {
   public int userID;
   public com.huawei.network.qasn.m_q_common.QAsnUniResIDList pwKeyList;
   
   public QAsnQueryPwDetailInfoReq()
   {
      userID = -1;
      pwKeyList = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
   }
   
   public QAsnQueryPwDetailInfoReq(QAsnQueryPwDetailInfoReq arg) {
      userID = arg.userID;
      // The copy gets a new list object built from the source's list rather than the source's
      // reference.
      pwKeyList = (new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(arg.pwKeyList));
   }
   
   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
      int seq_nr;
      net.quarania.fstru.Encoder encode = enc;
      seq_nr = encode.serializeSequence();
      
      
      encode.serializeInteger(java.math.BigInteger.valueOf((long)userID));
      pwKeyList.serialize(encode);
      encode.finishedBy(seq_nr);
   }
   
   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
      int seq_nr;
      net.quarania.fstru.Decoder decode = dec;
      seq_nr = decode.deserializeSequence();
      
      
      java.math.BigInteger bi = decode.deserializeInteger();
      // A null result from the decoder leaves userID at its prior value, -1 after the no-arg
      // constructor; a value outside the int range keeps only its low 32 bits through intValue.
      if (null!=bi) userID = bi.intValue();
      pwKeyList.deserialize(decode);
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
      
      os.print("pwKeyList = ");
      pwKeyList.print(os, indent+2);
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
