/*
 * Carries a count summary for one device type name (total slots, slots in use and total NEs) and
 * maps it to and from an encoded SEQUENCE of one byte string and three integers. The int fields
 * start at -1, and that value is encoded if a caller never sets them. Decoding keeps a field's
 * prior value whenever the decoder yields a null integer for it. Copying and printing follow the
 * same field order as encoding.
 */
package com.huawei.network.qasn.m_q_inventory_slot;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDevTypeSlotNum implements FStruct {

  /**
   * Must be non-null for the copy constructor, which reads its length.
   */
  public byte[] devtypeName;
  /**
   * -1 is both the starting value and what remains if decoding returns no integer for this
   * position.
   */
  public int totalSlotNum = -1;
  public int usingSlotNum = -1;
  public int totalNeNum = -1;


  public QAsnDevTypeSlotNum() {
    ;
  }


  /**
   * devtypeName gets a fresh array; the three counts are plain ints and copy by value.
   */
  public QAsnDevTypeSlotNum(QAsnDevTypeSlotNum
    arg) {
    devtypeName = new byte[arg.devtypeName.length];
    System.arraycopy(arg.devtypeName, 0, devtypeName, 0, 
      arg.devtypeName.length);
    totalSlotNum = arg.totalSlotNum;
    usingSlotNum = arg.usingSlotNum;
    totalNeNum = arg.totalNeNum;
  }	


  /**
   * Each int is widened with BigInteger.valueOf for the encoder, so an unset -1 goes out as a
   * negative integer. Keep this order matching deserialize.
   */
  public void serialize(Encoder enc) throws FStruException {  
    int seq_nr;
    seq_nr = enc.serializeSequence();
    enc.serializeOctetString(devtypeName);
    enc.serializeInteger(java.math.BigInteger.valueOf(totalSlotNum));
    enc.serializeInteger(java.math.BigInteger.valueOf(usingSlotNum));
    enc.serializeInteger(java.math.BigInteger.valueOf(totalNeNum));
    enc.finishedBy(seq_nr);
  }


  /**
   * A null integer leaves the matching field unchanged rather than zeroing it. intValue keeps only
   * the low 32 bits of a value outside int range.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    devtypeName = dec.deserializeOctetString();
    java.math.BigInteger bi;
    bi = dec.deserializeInteger();
    if ( null != bi ) totalSlotNum = bi.intValue();
    bi = dec.deserializeInteger();
    if ( null != bi ) usingSlotNum = bi.intValue();
    bi = dec.deserializeInteger();
    if ( null != bi ) totalNeNum = bi.intValue();
    dec.finishedBy(seq_nr);
  }


  /**
   * Fields print at indent + 2 with a comma after all but the last, and the closing brace prints
   * at indent with no trailing newline.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
    os.print("devtypeName = ");
    os.print(FStruFormat.convertToString(devtypeName));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
    os.print("totalSlotNum = ");
    os.print(totalSlotNum);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
    os.print("usingSlotNum = ");
    os.print(usingSlotNum);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
    os.print("totalNeNum = ");
    os.print(totalNeNum);
    os.println();

    for (int ii = 0; ii < indent; ii++) { os.print(' '); };
    os.print('}');
  }


  public void print(java.io.PrintStream os) {
    print(os, 0);
  }


  /**
   * Closing the stream flushes it before its buffer is turned into a String.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
