/*
 * Asks for per-NE slot statistics for a user ID and a list of integer object IDs, encoded as a
 * SEQUENCE of the user ID followed by the nested integer list. The default constructor creates an
 * empty list so deserialize can fill it in place. The copy constructor builds a new list from the
 * source's list.
 */
package com.huawei.network.qasn.m_q_inventory_slot;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeStatSlotNumReq implements FStruct {

  /**
   * Encoded as -1 if never set, and left unchanged when the decoder returns no integer.
   */
  public int userId = -1;
  public QAsnIntList objList;


  public QAsnNeStatSlotNumReq() {
    objList = new QAsnIntList();
  }


  public QAsnNeStatSlotNumReq(QAsnNeStatSlotNumReq
    arg) {
    userId = arg.userId;
    objList = new QAsnIntList(arg.objList);
  }	


  /**
   * objList is written as a nested element inside this SEQUENCE, after the user ID, so it must be
   * non-null.
   */
  public void serialize(Encoder enc) throws FStruException {  
    int seq_nr;
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(userId));
    objList.serialize(enc);
    enc.finishedBy(seq_nr);
  }


  /**
   * Decodes into the existing objList, so that list must exist before this runs, as both
   * constructors ensure.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    java.math.BigInteger bi;
    bi = dec.deserializeInteger();
    if ( null != bi ) userId = bi.intValue();
    objList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }


  /**
   * The nested list prints at indent + 2, which places its closing brace level with this record's
   * fields.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
    os.print("userId = ");
    os.print(userId);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
    os.print("objList = ");
    objList.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++) { os.print(' '); };
    os.print('}');
  }


  public void print(java.io.PrintStream os) {
    print(os, 0);
  }


  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
