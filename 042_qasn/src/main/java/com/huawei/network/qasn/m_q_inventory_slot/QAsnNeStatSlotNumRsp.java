/*
 * Answers the NE slot statistics request with a result code and a list of per-NE slot counts,
 * encoded as a SEQUENCE of an integer followed by the nested list. The default constructor creates
 * the list empty and deserialize fills it in place. Copying makes a new list that shares the entry
 * objects.
 */
package com.huawei.network.qasn.m_q_inventory_slot;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeStatSlotNumRsp implements FStruct {

  /**
   * Stays -1 until set; a null integer from the decoder leaves it as it is.
   */
  public int result = -1;
  public QAsnNeSlotNumList neslotNumList;


  public QAsnNeStatSlotNumRsp() {
    neslotNumList = new QAsnNeSlotNumList();
  }


  public QAsnNeStatSlotNumRsp(QAsnNeStatSlotNumRsp
    arg) {
    result = arg.result;
    // The list copy constructor shares the entries, so an edit to one entry affects both
    // responses.
    neslotNumList = new QAsnNeSlotNumList(arg.neslotNumList);
  }	


  /**
   * The result is written before the list, matching deserialize.
   */
  public void serialize(Encoder enc) throws FStruException {  
    int seq_nr;
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(result));
    neslotNumList.serialize(enc);
    enc.finishedBy(seq_nr);
  }


  /**
   * neslotNumList.deserialize appends, so decoding into a response that already holds entries
   * keeps them ahead of the new ones.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    java.math.BigInteger bi;
    bi = dec.deserializeInteger();
    if ( null != bi ) result = bi.intValue();
    neslotNumList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }


  /**
   * The list prints nested at indent + 2 and is followed by a newline, so this record's brace
   * lands on its own line.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
    os.print("result = ");
    os.print(result);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
    os.print("neslotNumList = ");
    neslotNumList.print(os, indent + 2);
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
