/*
 * Holds a user ID, an optional byte array and a list of resource IDs, and moves them through one
 * sequence, with a text dump for logging. The optional array sits between the two mandatory
 * fields. The encoder and decoder must therefore both handle it right after userID and before
 * pwSwitchKeyList, and moving either step would misalign the stream. Both sides mark the array
 * with a tag built from (2, 0).
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

public class QAsnQueryPwSwitchBitErrorReq implements net.quarania.fstru.FStruct {
   public int userID;
   public byte[] poTaskFlag;
   public com.huawei.network.qasn.m_q_common.QAsnUniResIDList pwSwitchKeyList;
   
   public QAsnQueryPwSwitchBitErrorReq()
   {
      userID = -1;
      poTaskFlag = null;
      pwSwitchKeyList = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
   }
   
   public QAsnQueryPwSwitchBitErrorReq(QAsnQueryPwSwitchBitErrorReq arg) {
      userID = arg.userID;
      // The copy owns a new array of the same length, so edits to either object's bytes stay
      // separate; a null source array leaves this one null.
      if (null != arg.poTaskFlag) {
         poTaskFlag = new byte[arg.poTaskFlag.length];
         System.arraycopy(arg.poTaskFlag,0,poTaskFlag,0,arg.poTaskFlag.length);
      } 
      pwSwitchKeyList = (new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(arg.pwSwitchKeyList));
   }
   
   public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
      int seq_nr;
      net.quarania.fstru.Encoder encode = enc;
      seq_nr = encode.serializeSequence();
      
      
      encode.serializeInteger(java.math.BigInteger.valueOf((long)userID));
      if (poTaskFlag!=null) {
         encode.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,  0));
         encode.serializeOctetString(poTaskFlag);
      }
      pwSwitchKeyList.serialize(encode);
      encode.finishedBy(seq_nr);
   }
   
   public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
      int seq_nr;
      net.quarania.fstru.Decoder decode = dec;
      seq_nr = decode.deserializeSequence();
      
      
      java.math.BigInteger bi = decode.deserializeInteger();
      if (null!=bi) userID = bi.intValue();
     // The array is read only when isNextOptional returns false for that tag; if it is absent,
     // poTaskFlag keeps its earlier value, which is null after the no-arg constructor.
     if (!decode.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,  0))) {
         decode.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,  0));
         poTaskFlag = decode.deserializeOctetString();
      }
      pwSwitchKeyList.deserialize(decode);
      decode.finishedBy(seq_nr);
   }
   
   public void print(java.io.PrintStream os, int indent) {
      
      os.println("{ -- SEQUENCE --");
      for (int ii=0; ii<indent+2; ii++)
         os.print(' ');
      
      os.print("userID = ");
      os.print(userID);
      os.println(',');
      
      // When the array is null, its whole line, comma included, is skipped, so the output goes
      // straight from userID to pwSwitchKeyList.
      if (poTaskFlag!=null) {
         for (int ii=0; ii<indent+2; ii++)
            os.print(' ');
         os.print("poTaskFlag = ");
         os.print(net.quarania.util.FStruFormat.convertToString(poTaskFlag));
         os.println(',');
      }
      
      for (int ii=0; ii<indent+2; ii++)
         os.print(' ');
      
      os.print("pwSwitchKeyList = ");
      pwSwitchKeyList.print(os, indent+2);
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
