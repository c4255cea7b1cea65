/*
 * Groups a QAsnUniResID key, two integer codes each paired with a node ID byte string, and a
 * nested QAsnSingleReturn, and encodes them as one SEQUENCE. serialize and deserialize handle the
 * six fields in the same fixed order, which the encoded form depends on, so a field added or moved
 * in one must be changed in the other too. print writes each field on its own indented line, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTunnelDownReason

    implements FStruct {
  public QAsnUniResID tnlKey = new QAsnUniResID();
  /**
   * Both integer codes start at -1, and that value stays in place when decoding yields no integer
   * for them.
   */
  public int downReason = -1;
  /**
   * Null until set or decoded. The copy constructor reads the length of both node ID arrays, so
   * neither may be null in its argument.
   */
  public byte[] downNodeID;
  public int unUpReason = -1;
  public byte[] unUpNodeID;
  public QAsnSingleReturn operResult = new QAsnSingleReturn();


  public QAsnTunnelDownReason() {

  }

  public QAsnTunnelDownReason(QAsnTunnelDownReason arg) {

    tnlKey = new QAsnUniResID(arg.tnlKey);
    downReason = arg.downReason;
    // Node ID arrays are copied into new arrays, while tnlKey and operResult go through their own
    // copy constructors.
    downNodeID = new byte[arg.downNodeID.length];
    System.arraycopy(arg.downNodeID, 0, downNodeID, 0, arg.downNodeID.length);
    unUpReason = arg.unUpReason;
    unUpNodeID = new byte[arg.unUpNodeID.length];
    System.arraycopy(arg.unUpNodeID, 0, unUpNodeID, 0, arg.unUpNodeID.length);
    operResult = new QAsnSingleReturn(arg.operResult);

  }

  public void serialize(Encoder enc)

      throws FStruException {

    int seq_nr = enc.serializeSequence();
    tnlKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(downReason));

    enc.serializeOctetString(downNodeID);

    enc.serializeInteger(BigInteger.valueOf(unUpReason));

    enc.serializeOctetString(unUpNodeID);

    operResult.serialize(enc);

    enc.finishedBy(seq_nr);

  }

  public void deserialize(Decoder dec)

      throws FStruException {

    int seq_nr = dec.deserializeSequence();
    tnlKey.deserialize(dec);
    {

      BigInteger bi;

      bi = dec.deserializeInteger();

      // A null result leaves the current value. Otherwise intValue keeps only the low 32 bits, so
      // a value of 2^32 + 5 is stored as 5.
      if (null != bi) {

        downReason = bi.intValue();
      }

    }

    downNodeID = dec.deserializeOctetString();
   
    {
      BigInteger bi;
 
      bi = dec.deserializeInteger();

      if (null != bi) {

        unUpReason = bi.intValue();
      }
    }

     unUpNodeID = dec.deserializeOctetString();


    operResult.deserialize(dec);

    dec.finishedBy(seq_nr);

  }

  public void print(PrintStream os, int indent) {

    // Every field but the last is followed by a comma, and byte arrays are rendered with
    // FStruFormat.convertToString.
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("tnlKey = ");
    tnlKey.print(os, (indent + 2));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("downReason = ");

    os.print(downReason);

    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("downNodeID = ");

    os.print(FStruFormat.convertToString(downNodeID));

    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("unUpReason = ");

    os.print(unUpReason);

    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("unUpNodeID = ");

    os.print(FStruFormat.convertToString(unUpNodeID));

    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

    os.print("operResult = ");

    operResult.print(os, indent + 2);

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
