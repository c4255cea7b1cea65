/*
 * Packs a user ID, a list of resource IDs and an optional integer into one sequence and reads it
 * back, with a readable text dump. The optional integer is boxed so that null can mean absent.
 * serialize writes it under a tag built from (2, 0) only when it is set, and deserialize fills it
 * only when isNextOptional returns false for that tag. The fields travel in the fixed order
 * userID, pwKeyList, poIgnoreRunStatus on both sides.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

public class QAsnQueryPwOamReq implements net.quarania.fstru.FStruct {
   public int userID;
   public com.huawei.network.qasn.m_q_common.QAsnUniResIDList pwKeyList;
   public java.lang.Integer poIgnoreRunStatus;
   
   public QAsnQueryPwOamReq()
   {
      userID = -1;
      pwKeyList = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
      poIgnoreRunStatus = null;
   }
   
   public QAsnQueryPwOamReq(QAsnQueryPwOamReq arg) {
      userID = arg.userID;
      pwKeyList = (new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(arg.pwKeyList));
      // Integer is immutable, so sharing the source's boxed value is enough; a null source leaves
      // this field null.
      if (arg.poIgnoreRunStatus!=null) poIgnoreRunStatus = arg.poIgnoreRunStatus;
   }
   
   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
      int seq_nr;
      net.quarania.fstru.Encoder encode = enc;
      seq_nr = encode.serializeSequence();
      
      
      encode.serializeInteger(java.math.BigInteger.valueOf((long)userID));
      pwKeyList.serialize(encode);
      if (poIgnoreRunStatus!=null) {
         encode.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,  0));
         // The boxed value is unwrapped and widened to long before it becomes a BigInteger, so 7
         // is written as the integer 7.
         encode.serializeInteger(java.math.BigInteger.valueOf((long)((java.lang.Integer)poIgnoreRunStatus).intValue()));
      }
      encode.finishedBy(seq_nr);
   }
   
   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
      int seq_nr;
      net.quarania.fstru.Decoder decode = dec;
      seq_nr = decode.deserializeSequence();
      
      
      java.math.BigInteger bi = decode.deserializeInteger();
      if (null!=bi) userID = bi.intValue();
      pwKeyList.deserialize(decode);
     if (!decode.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,  0))) {
         // The field is set to 0 before reading, so a present element whose integer comes back
         // null ends up as 0 rather than null; an encoded 1 gives Integer 1.
         poIgnoreRunStatus = Integer.valueOf(0);
         decode.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,  0));
         java.math.BigInteger bi1 = decode.deserializeInteger();
         if (null!=bi1) poIgnoreRunStatus = Integer.valueOf(bi1.intValue());
      }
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
      os.println(',');
      
      if (poIgnoreRunStatus!=null) {
         for (int ii=0; ii<indent+2; ii++)
            os.print(' ');
         os.print("poIgnoreRunStatus = ");
         os.print(poIgnoreRunStatus.toString());
         os.println();
      }
      
      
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
