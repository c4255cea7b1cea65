/*
 * Holds one pair of neID and nodeID, both -1 by default, and encodes them as a two-integer
 * SEQUENCE with neID first, decoding them in that same order. print writes them as indented lines.
 * For example, at indent 0 with neID 3 and nodeID 9 it prints "{ -- SEQUENCE --", "  neID = 3,", "
 * nodeID = 9" and "}". toString returns the same text.
 */
package com.huawei.network.qasn.asnptncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class implements the FStruct interface.
 */
public class QAsnNodeIDAndNEIDPair implements FStruct
{

  /**
   * Member variables:
   */
  public int neID;
  public int nodeID;

  public QAsnNodeIDAndNEIDPair()
  {
    // Initialize member variables

    neID = -1;
    nodeID = -1;
  }

  public QAsnNodeIDAndNEIDPair(QAsnNodeIDAndNEIDPair arg)
  {

    // Copy member variables


    neID = arg.neID;
    nodeID = arg.nodeID;
  }

  /**
   * Implementation of FStruct interface:
   */

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(nodeID));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    { BigInteger bi = dec.deserializeInteger();
      // A null BigInteger keeps the previous value. intValue keeps only the low 32 bits, so
      // out-of-range values wrap.
      if (null != bi)
        neID = bi.intValue(); }
    { BigInteger bi = dec.deserializeInteger();
      if (null != bi)
        nodeID = bi.intValue(); }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii;	/* Counter variable */
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("nodeID = ");
    os.print(nodeID);
    // No comma follows the last field. A list that contains pairs prints its own comma after this
    // pair's closing brace.
    os.println();
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();

    return baos.toString();
  }
}
