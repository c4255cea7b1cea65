/*
 * Carries a response made of an int result followed by a QAsnPfmErrorMMLList, encoded and decoded
 * as one sequence in that order. Both directions must keep that order. Each one closes the
 * sequence by handing the number from its opening call to finishedBy. print and toString give an
 * indented text view of the result and the list.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QsnPfmSetBsMonObjMMLRsp implements FStruct {
  
  /**
   * Keeps -1 when decoding yields no value. A decoded value outside the int range is cut to its
   * low 32 bits by intValue.
   */
  public int result = -1;  
  public QAsnPfmErrorMMLList objList = new QAsnPfmErrorMMLList ();  

  public QsnPfmSetBsMonObjMMLRsp()
  {    
  }

  public QsnPfmSetBsMonObjMMLRsp(QsnPfmSetBsMonObjMMLRsp rhs)
  {
    result = rhs.result;    
    // Builds a separate list object from the list in rhs instead of sharing it.
    objList = new QAsnPfmErrorMMLList(rhs.objList);    
  }

  public void serialize (Encoder enc_) throws FStruException
  {
    int seq_nr = enc_.serializeSequence();

    enc_.serializeInteger(java.math.BigInteger.valueOf(result));    
    objList.serialize(enc_);    
    enc_.finishedBy(seq_nr);
  }

  public void deserialize (Decoder dec_) throws FStruException
  {
    int seq_nr = dec_.deserializeSequence();

      java.math.BigInteger bi = (dec_.deserializeInteger());
      if (null != bi) result = bi.intValue();
    
    objList.deserialize(dec_);
    
    dec_.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream out, int level)
  {
    int ii;

    out.println("{ -- SEQUENCE --");
    for (ii=0; ii<level+2; ++ii) out.print(' ');
    out.print("result = "); out.print(result);out.println(',');    for (ii=0; ii<level+2; ++ii) out.print(' ');
    // The nested list is printed two spaces deeper than the fields of this sequence.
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
