/*
 * Carries a user ID, a list of resource IDs and an optional byte array, encoded as one sequence in
 * which the array is written only when set. The encoding and decoding sides visit userID,
 * lstServiceKey and poTaskFlg in that fixed order. Both sides mark the optional array with a tag
 * built from (2, 0), which lets the decoder tell whether it is there. The copy constructor gives
 * the copy its own array and list object, and print and toString render the same fields as text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

public class QAsnQueryPWLoopCheckInfoReq implements net.quarania.fstru.FStruct {
   public int userID;
   public com.huawei.network.qasn.m_q_common.QAsnUniResIDList lstServiceKey;
   public byte[] poTaskFlg;
   
   public QAsnQueryPWLoopCheckInfoReq()
   {
      userID = -1;
      lstServiceKey = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
      // null means the optional array is absent, so serialize writes nothing for it and print
      // skips its line.
      poTaskFlg = null;
   }
   
   public QAsnQueryPWLoopCheckInfoReq(QAsnQueryPWLoopCheckInfoReq arg) {
      userID = arg.userID;
      lstServiceKey = (new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(arg.lstServiceKey));
      if (null != arg.poTaskFlg) {
         // A fresh array is allocated so that changes to the copy's bytes do not reach the source;
         // when the source has none, the field stays null by Java's default.
         poTaskFlg = new byte[arg.poTaskFlg.length];
         System.arraycopy(arg.poTaskFlg,0,poTaskFlg,0,arg.poTaskFlg.length);
      } 
   }
   
   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
      int seq_nr;
      net.quarania.fstru.Encoder encode = enc;
      seq_nr = encode.serializeSequence();
      
      
      encode.serializeInteger(java.math.BigInteger.valueOf((long)userID));
      lstServiceKey.serialize(encode);
      if (poTaskFlg!=null) {
         encode.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,  0));
         encode.serializeOctetString(poTaskFlg);
      }
      encode.finishedBy(seq_nr);
   }
   
   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
      int seq_nr;
      net.quarania.fstru.Decoder decode = dec;
      seq_nr = decode.deserializeSequence();
      
      
      java.math.BigInteger bi = decode.deserializeInteger();
      if (null!=bi) userID = bi.intValue();
      lstServiceKey.deserialize(decode);
     // The array is read only when isNextOptional returns false for the same tag the encoder used;
     // otherwise poTaskFlg keeps its earlier value, which is null after the no-arg constructor.
     if (!decode.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,  0))) {
         decode.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,  0));
         poTaskFlg = decode.deserializeOctetString();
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
      
      os.print("lstServiceKey = ");
      lstServiceKey.print(os, indent+2);
      os.println(',');
      
      if (poTaskFlg!=null) {
         for (int ii=0; ii<indent+2; ii++)
            os.print(' ');
         os.print("poTaskFlg = ");
         os.print(net.quarania.util.FStruFormat.convertToString(poTaskFlg));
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
