package com.huawei.network.qasn.m_q_ip_route_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Pair of integers encoded as a SEQUENCE in the fixed order neID, then index.
 */
public class QAsnIPRDFilterNameIndex implements FStruct {
  public int neID;
  public int index;

  /**
   * -1 marks a field that has not been set or decoded.
   */
  public QAsnIPRDFilterNameIndex() {
    neID = (int)-1;
    index = (int)-1;
  }

  /**
   * copy constructor
   * @param arg argument
   */
  public QAsnIPRDFilterNameIndex(QAsnIPRDFilterNameIndex arg) {
    this.neID = arg.neID;
    this.index = arg.index;
  }

  /**
   * serializes this structure
   * @param enc The encoder to use.
   * @exception FStruException if the serialization fails.
   */
  public void serialize(Encoder enc) throws FStruException {
    // Field order must match deserialize, because fields are read back by position.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(this.neID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.index));
    enc.finishedBy(seq_nr);
  }

  /**
   * deserializes this structure
   * @param dec The decoder to use.
   * @exception FStruException if the deserialization fails.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    {
      java.math.BigInteger bi = dec.deserializeInteger();
      // A null from the decoder leaves the field at its current value (-1 on a new object).
      // intValue keeps only the low 32 bits, so a larger value wraps silently.
      if(null != bi) this.neID = (int)bi.intValue();
    }
    {
      java.math.BigInteger bi = dec.deserializeInteger();
      if(null != bi) this.index = (int)bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * prints the structure in human readable form
   * @param os the PrintStream where to write to.
   * @param indent an int.
   */
  public void print(java.io.PrintStream os, int indent) {
    // Output looks like "{ -- SEQUENCE --", then one indented line per field and a closing brace
    // indented by indent.
    os.println('{' + " -- SEQUENCE --");
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    for(int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("index = ");
    os.print(this.index);
    os.println();
    for(int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  /**
   * prints the structure in human readable form
   * @param os the PrintStream where to write to.
   */
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  /**
   * prints the structure in human readable form
   * @return java.lang.String.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
} // class QAsnIPRDFilterNameIndex
