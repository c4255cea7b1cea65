/*
 * Records one NE name with its total and in-use slot counts and encodes it as a SEQUENCE of a byte
 * string followed by two integers. serialize, deserialize, print and the copy constructor all
 * handle the fields in that same order. Both counts stay at -1 until set or decoded.
 */
package com.huawei.network.qasn.m_q_inventory_slot;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNeSlotNum implements FStruct {

  /**
   * The copy constructor needs this to be non-null.
   */
  public byte[] neName;
  public int totalSlotNum = -1;
  public int usingSlotNum = -1;


  public QAsnNeSlotNum() {
    ;
  }


  /**
   * Gives the copy its own neName array; the counts copy by value.
   */
  public QAsnNeSlotNum(QAsnNeSlotNum
    arg) {
    neName = new byte[arg.neName.length];
    System.arraycopy(arg.neName, 0, neName, 0, 
      arg.neName.length);
    totalSlotNum = arg.totalSlotNum;
    usingSlotNum = arg.usingSlotNum;
  }	


  /**
   * The order must match deserialize; each count is wrapped with BigInteger.valueOf before
   * encoding.
   */
  public void serialize(Encoder enc) throws FStruException {  
    int seq_nr;
    seq_nr = enc.serializeSequence();
    enc.serializeOctetString(neName);
    enc.serializeInteger(java.math.BigInteger.valueOf(totalSlotNum));
    enc.serializeInteger(java.math.BigInteger.valueOf(usingSlotNum));
    enc.finishedBy(seq_nr);
  }


  /**
   * A null integer leaves its count at the prior value, which is -1 on a fresh object. intValue
   * keeps only the low 32 bits of a larger value, so 4294967297 becomes 1.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    neName = dec.deserializeOctetString();
    java.math.BigInteger bi;
    bi = dec.deserializeInteger();
    if ( null != bi ) totalSlotNum = bi.intValue();
    bi = dec.deserializeInteger();
    if ( null != bi ) usingSlotNum = bi.intValue();
    dec.finishedBy(seq_nr);
  }


  /**
   * neName prints through FStruFormat and the counts print as decimals. The closing brace sits at
   * indent with no newline after it.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
    os.print("neName = ");
    os.print(FStruFormat.convertToString(neName));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
    os.print("totalSlotNum = ");
    os.print(totalSlotNum);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
    os.print("usingSlotNum = ");
    os.print(usingSlotNum);
    os.println();

    for (int ii = 0; ii < indent; ii++) { os.print(' '); };
    os.print('}');
  }


  public void print(java.io.PrintStream os) {
    print(os, 0);
  }


  /**
   * Closing the stream flushes it before the buffer is read.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
