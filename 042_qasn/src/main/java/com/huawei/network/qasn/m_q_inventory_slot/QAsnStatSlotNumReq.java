/*
 * Requests slot statistics for a user ID over a list of integer object IDs, encoded as a SEQUENCE
 * of that integer followed by the nested list. The default constructor supplies an empty list that
 * deserialize fills in place. The copy constructor gives the copy a new list built from the
 * source's list.
 */
package com.huawei.network.qasn.m_q_inventory_slot;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStatSlotNumReq implements FStruct {

  /**
   * Encodes as -1 when unset, and keeps its value if the decoder returns a null integer.
   */
  public int userId = -1;
  public QAsnIntList objList;


  public QAsnStatSlotNumReq() {
    objList = new QAsnIntList();
  }


  public QAsnStatSlotNumReq(QAsnStatSlotNumReq
    arg) {
    userId = arg.userId;
    objList = new QAsnIntList(arg.objList);
  }	


  /**
   * The user ID goes first and objList follows as a nested element; the order must match
   * deserialize.
   */
  public void serialize(Encoder enc) throws FStruException {  
    int seq_nr;
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(userId));
    objList.serialize(enc);
    enc.finishedBy(seq_nr);
  }


  /**
   * objList must already exist because it decodes into itself; any entries it already holds are
   * handled by its own deserialize.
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
   * objList prints at indent + 2 and is followed by a newline, so the closing brace sits alone at
   * indent.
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
