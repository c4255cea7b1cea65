/*
 * Carries a request for interface keys with a user ID, an optional task flag and an optional
 * bestEffort value, and converts it to and from the FStruct encoding. The key list and user ID are
 * always written first. The task flag and bestEffort follow under implicit tags (2, 0) and (2, 1),
 * so the decoder can tell which of them is present. deserialize reads in the same order serialize
 * writes and keeps the current value of any optional field not found.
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
import net.quarania.util.FStruFormat;

public class QAsnQueryMplsTeLinkReq implements FStruct
{
  public QAsnUniResIDList lstInterfaceKey = new QAsnUniResIDList();
  public int iUserID = -1;
  /**
   * Null means absent; a non-null array is written as an octet string under tag (2, 0).
   */
  public byte[] strTaskFlag = null;
  /**
   * Null means absent; a non-null value is written as an integer under tag (2, 1).
   */
  public Integer bestEffort = null;
  public QAsnQueryMplsTeLinkReq()
  {
  }

  public QAsnQueryMplsTeLinkReq(QAsnQueryMplsTeLinkReq arg)
  {
    this.lstInterfaceKey = new QAsnUniResIDList(arg.lstInterfaceKey);
    this.iUserID = arg.iUserID;
    if (arg.strTaskFlag != null)
    {
      // The bytes are copied into a new array so later edits to one request's flag do not reach
      // the other.
      this.strTaskFlag = new byte[arg.strTaskFlag.length];
      System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
    }
    if (arg.bestEffort != null)
    {
      this.bestEffort = arg.bestEffort;
    }
  }

  public void serialize(Encoder enc)
		  throws FStruException
  {
    // The sequence number must be passed to finishedBy once every field is written.
    int seq_nr = enc.serializeSequence();
    this.lstInterfaceKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.iUserID));
    if (this.strTaskFlag != null) {
      enc.setNextImplicit(Encoder.buildTag((byte)2, 0L));
      enc.serializeOctetString(this.strTaskFlag);
    }
    if (this.bestEffort != null) {
      enc.setNextImplicit(Encoder.buildTag((byte)2, 1L));
      enc.serializeInteger(BigInteger.valueOf(this.bestEffort.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
		  throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.lstInterfaceKey.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.iUserID = bi.intValue();
    }

    // Read only when isNextOptional returns false for tag (2, 0); otherwise strTaskFlag keeps its
    // prior value.
    if (!dec.isNextOptional(Decoder.buildTag((byte)2, 0L))) {
      dec.setNextImplicit(Decoder.buildTag((byte)2, 0L));
      this.strTaskFlag = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag((byte)2, 1L))) {
      // Preset to 0 so that bestEffort is non-null even if the decoder returns a null integer.
      this.bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag((byte)2, 1L));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        // Only the low 32 bits of the decoded value are kept.
        this.bestEffort = bi1.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("lstInterfaceKey = ");
    this.lstInterfaceKey.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    if (this.strTaskFlag != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("strTaskFlag = ");
      // The byte array goes through FStruFormat so its contents are printed rather than an array
      // reference.
      os.print(FStruFormat.convertToString(this.strTaskFlag));
      os.println(',');
    }
    if (this.bestEffort != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("bestEffort = ");
      os.print(this.bestEffort.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Closing the PrintStream flushes it, so baos holds the full text before it is read.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
