/*
 * Request carrying two int identifiers, a source and a destination. They are encoded in that order
 * inside one sequence through the fstru encoder and decoded in the same order, while print and
 * toString give an indented listing.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSncAvailTunnelsReq implements FStruct
{
  public int srcNeId;
  public int destNeId;

  public QAsnGetSncAvailTunnelsReq()
  {
    // -1 marks an identifier that has not been set; both values are encoded regardless.
    this.srcNeId = -1;

    this.destNeId = -1;
  }

  public QAsnGetSncAvailTunnelsReq(QAsnGetSncAvailTunnelsReq arg)
  {
    this.srcNeId = arg.srcNeId;
    this.destNeId = arg.destNeId;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // Source precedes destination, and deserialize reads them back in this same order, so swapping
    // either side swaps the values.
    enc.serializeInteger(BigInteger.valueOf(this.srcNeId));
    enc.serializeInteger(BigInteger.valueOf(this.destNeId));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // A null result leaves the field at its prior value, which is -1 for a fresh object; each
    // value is narrowed with intValue.
    BigInteger srcBi = dec.deserializeInteger();
    if (null != srcBi) {
      this.srcNeId = srcBi.intValue();
    }
    BigInteger destBi = dec.deserializeInteger();
    if (null != destBi) {
      this.destNeId = destBi.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("srcNeId = ");
    os.print(this.srcNeId);
    os.println(',');
    for (int ii = 0; ii < (indent + 2); ii++) {
      os.print(' ');
    }
    os.print("destNeId = ");
    os.print(this.destNeId);
    os.println();

    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
