/*
 * Holds a request made of a byte-string name and a user ID, and converts it to and from the
 * Encoder/Decoder format as a two-member sequence with the name first. serialize and deserialize
 * must keep that order. print writes an indented text form, turning the bytes into text through
 * FStruFormat, and toString captures the result as a String.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetStaticTunnelTrailIDByNameReq implements FStruct {

  /**
   * The default constructor leaves this null, so a caller sets it before serialize, print or the
   * copy constructor uses it.
   */
  public byte[] tunnelTrailName;
  public int iUserID;

  public QAsnGetStaticTunnelTrailIDByNameReq() {
    iUserID = -1;
  }

  public QAsnGetStaticTunnelTrailIDByNameReq(
      QAsnGetStaticTunnelTrailIDByNameReq arg) {
    // Copies the bytes into a new array, so later changes to arg's array do not reach this object.
    tunnelTrailName = new byte[arg.tunnelTrailName.length];
    System.arraycopy(arg.tunnelTrailName, 0, tunnelTrailName, 0,
        arg.tunnelTrailName.length);
    iUserID = arg.iUserID;
  }

  // ///////////////////////////////////////////////////////////////////////
  // implementation of 'FStruct'
  // ///////////////////////////////////////////////////////////////////////

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr;
    seq_nr = enc.serializeSequence();
    enc.serializeOctetString(tunnelTrailName);
    enc.serializeInteger(BigInteger.valueOf(iUserID));
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    BigInteger bi;
    int seq_nr;
    seq_nr = dec.deserializeSequence();
    // Replaces the array with the one the decoder returns, instead of filling the existing array.
    tunnelTrailName = dec.deserializeOctetString();
    bi = dec.deserializeInteger();
    if (null != bi) {
      iUserID = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  @Override
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("tunnelTrailName = ");
    os.print(FStruFormat.convertToString(tunnelTrailName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(iUserID);
    // iUserID is the last member, so its line ends without a comma before the closing brace.
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  // ///////////////////////////////////////////////////////////////////////
  // implementation of 'toString'
  // ///////////////////////////////////////////////////////////////////////

  @Override
  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
