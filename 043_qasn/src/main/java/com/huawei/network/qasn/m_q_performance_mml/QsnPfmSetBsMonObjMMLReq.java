/*
 * Carries a request made of an int userID, a BigInteger misID and a QsnPfmBsMonObjMMLList, written
 * and read as one sequence in that fixed order. serialize and deserialize must keep the same field
 * order. Each of them closes the sequence by passing the number from its opening call to
 * finishedBy. print puts one field on each line and nests the list two spaces deeper.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QsnPfmSetBsMonObjMMLReq implements FStruct {
  
  /**
   * The -1 stays in place when the decoder yields no value for this field.
   */
  public int userID = -1;  
  public java.math.BigInteger misID ;  
  public QsnPfmBsMonObjMMLList objList = new QsnPfmBsMonObjMMLList ();  

  public QsnPfmSetBsMonObjMMLReq()
  {    
  }

  public QsnPfmSetBsMonObjMMLReq(QsnPfmSetBsMonObjMMLReq rhs)
  {
    userID = rhs.userID;    
    misID = rhs.misID;    
    // This is a new list object, but its entries are the same objects as those in rhs.objList.
    objList = new QsnPfmBsMonObjMMLList(rhs.objList);    
  }

  public void serialize (Encoder enc_) throws FStruException
  {
    int seq_nr = enc_.serializeSequence();

    enc_.serializeInteger(java.math.BigInteger.valueOf(userID));    
    enc_.serializeInteger(misID);    
    objList.serialize(enc_);    
    enc_.finishedBy(seq_nr);
  }

  public void deserialize (Decoder dec_) throws FStruException
  {
    int seq_nr = dec_.deserializeSequence();

      java.math.BigInteger bi = (dec_.deserializeInteger());
      // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
      if (null != bi) userID = bi.intValue();
    
      misID = (dec_.deserializeInteger());
    
    objList.deserialize(dec_);
    
    dec_.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream out, int level)
  {
    int ii;

    out.println("{ -- SEQUENCE --");
    for (ii=0; ii<level+2; ++ii) out.print(' ');
    out.print("userID = "); out.print(userID);out.println(',');    for (ii=0; ii<level+2; ++ii) out.print(' ');
    // misID must be non-null at this point, or toString throws NullPointerException.
    out.print("misID = "); out.print(misID .toString());out.println(',');    for (ii=0; ii<level+2; ++ii) out.print(' ');
    out.print("objList = "); objList.print(out, level+2);out.println();    for (ii=0; ii<level; ++ii) out.print(' ');
    out.print('}');
  }

  public void print(java.io.PrintStream out)
  {
    print(out,0);
  }

  public String toString ()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream print_out = new java.io.PrintStream(baos);
    print(print_out);
    print_out.close();
    return baos.toString();
  }
}
