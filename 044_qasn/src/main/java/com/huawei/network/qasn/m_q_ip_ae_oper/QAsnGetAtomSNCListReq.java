/*
 * Models a request whose encoding carries no payload: serialize writes a sequence holding a single
 * NULL, and deserialize consumes exactly that shape. The two methods must stay in step. print
 * shows the lone member as "null = NULL".
 */
package com.huawei.network.qasn.m_q_ip_ae_oper;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * GetAtomSNCListReq ::= SEQUENCE {
 *    null NULL
*/
public class QAsnGetAtomSNCListReq implements FStruct {
  //
  // DATA
  //
  public FStruct null1 = null;

  public QAsnGetAtomSNCListReq() {
  }

  public QAsnGetAtomSNCListReq(QAsnGetAtomSNCListReq other) {
    null1 = null;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // The NULL is written unconditionally; no field of the object affects the bytes produced.
    enc.serializeNull();
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // The decoder must find a NULL here, between the sequence start and its close, matching what
    // serialize writes.
    dec.deserializeNull();
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent)
  {
    // Output is fixed apart from indentation; at indent 0 it is "{ -- SEQUENCE --", "  null =
    // NULL", "}".
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("null = ");
    os.print("NULL");
    os.println();
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) { print(os, 0); }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
