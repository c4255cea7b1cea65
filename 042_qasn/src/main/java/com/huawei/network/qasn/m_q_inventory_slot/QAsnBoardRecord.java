/*
 * Holds one board entry, a big-integer ID plus three raw byte strings, and turns it into and back
 * from an encoded SEQUENCE through the fstru Encoder and Decoder. Both directions handle the four
 * fields in one fixed order. The copy constructor gives the new record its own byte arrays. print
 * and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_inventory_slot;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBoardRecord implements FStruct {

  /**
   * print calls toString on this value, so it must be set before a record is printed.
   */
  public java.math.BigInteger iBoardID;
  public byte[] strBoardName;
  public byte[] strFullName;
  public byte[] strDataOwner;


  public QAsnBoardRecord() {
    ;
  }


  /**
   * Shares the immutable BigInteger but allocates fresh arrays, so later edits to either record's
   * bytes do not reach the other. All three arrays in arg must be non-null, or reading their
   * lengths fails.
   */
  public QAsnBoardRecord(QAsnBoardRecord
    arg) {
    iBoardID = arg.iBoardID;
    strBoardName = new byte[arg.strBoardName.length];
    System.arraycopy(arg.strBoardName, 0, strBoardName, 0, 
      arg.strBoardName.length);
    strFullName = new byte[arg.strFullName.length];
    System.arraycopy(arg.strFullName, 0, strFullName, 0, 
      arg.strFullName.length);
    strDataOwner = new byte[arg.strDataOwner.length];
    System.arraycopy(arg.strDataOwner, 0, strDataOwner, 0, 
      arg.strDataOwner.length);
  }	


  /**
   * Field order here must stay in step with deserialize. The number returned by serializeSequence
   * is handed back to finishedBy to close the same SEQUENCE.
   */
  public void serialize(Encoder enc) throws FStruException {  
    int seq_nr;
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(iBoardID);
    enc.serializeOctetString(strBoardName);
    enc.serializeOctetString(strFullName);
    enc.serializeOctetString(strDataOwner);
    enc.finishedBy(seq_nr);
  }


  /**
   * Replaces all four fields with decoded values, read in the order serialize wrote them.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    iBoardID = dec.deserializeInteger();
    strBoardName = dec.deserializeOctetString();
    strFullName = dec.deserializeOctetString();
    strDataOwner = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }


  /**
   * Fields sit at indent + 2, each but the last followed by a comma. The brace sits at indent with
   * no trailing newline, so a containing list or record decides what comes next.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
    os.print("iBoardID = ");
    os.print(iBoardID.toString());
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
    os.print("strBoardName = ");
    os.print(FStruFormat.convertToString(strBoardName));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
    os.print("strFullName = ");
    os.print(FStruFormat.convertToString(strFullName));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
    os.print("strDataOwner = ");
    os.print(FStruFormat.convertToString(strDataOwner));
    os.println();

    for (int ii = 0; ii < indent; ii++) { os.print(' '); };
    os.print('}');
  }


  public void print(java.io.PrintStream os) {
    print(os, 0);
  }


  /**
   * Closing the PrintStream flushes it before the buffer is read. The bytes become a String in the
   * platform default charset.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
