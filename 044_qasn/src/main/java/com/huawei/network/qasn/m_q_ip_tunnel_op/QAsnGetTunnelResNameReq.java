/*
 * Holds a request made of resource keys and a user ID, and converts it to and from the
 * Encoder/Decoder format as a two-member sequence with the list first. serialize and deserialize
 * must keep that order. print writes an indented text form, and toString captures it.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTunnelResNameReq implements FStruct {

  public QAsnUniResIDList lstTunnelKey;
  public int iUserID;

  public QAsnGetTunnelResNameReq() {
    lstTunnelKey = new QAsnUniResIDList();
    // -1 is the value that deserialize leaves in place when no integer is decoded.
    iUserID = -1;
  }

  public QAsnGetTunnelResNameReq(QAsnGetTunnelResNameReq arg) {
    lstTunnelKey = new QAsnUniResIDList(arg.lstTunnelKey);
    iUserID = arg.iUserID;
  }

  // ///////////////////////////////////////////////////////////////////////
  // implementation of 'FStruct'
  // ///////////////////////////////////////////////////////////////////////

  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr;
    // serializeSequence returns a handle. finishedBy takes that handle back once every member has
    // been written, which closes the sequence around them.
    seq_nr = enc.serializeSequence();
    lstTunnelKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(iUserID));
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(Decoder dec) throws FStruException {
    BigInteger bi;
    int seq_nr;
    seq_nr = dec.deserializeSequence();
    lstTunnelKey.deserialize(dec);
    // A null result leaves iUserID unchanged, which is -1 on a fresh object.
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
    os.print("lstTunnelKey = ");
    lstTunnelKey.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(iUserID);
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
    // print(ps) fills the in-memory buffer. Closing ps flushes it before the bytes are turned into
    // a String in the platform default charset.
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
