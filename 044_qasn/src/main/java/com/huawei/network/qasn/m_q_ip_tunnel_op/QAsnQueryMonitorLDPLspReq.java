/*
 * Carries a request made of an LDP monitor info list, a user ID and two optional fields, a task
 * flag byte array and a bestEffort integer, and encodes, decodes and prints it. The list and user
 * ID always come first. The optional fields follow under implicit tags (2, 0) and (2, 1), so
 * either one may be left out on its own. deserialize must read in the order serialize writes, and
 * a field that is left out keeps its current value.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPMonitorInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryMonitorLDPLspReq implements FStruct
{
  public QAsnLDPMonitorInfoList lstLDPMonitorInfo = new QAsnLDPMonitorInfoList();
  public int iUserID = -1;
  /**
   * Null means absent; when set, it is encoded as an octet string under tag (2, 0).
   */
  public byte[] strTaskFlag = null;
  public Integer bestEffort = null;
  public QAsnQueryMonitorLDPLspReq()
  {
  }

  public QAsnQueryMonitorLDPLspReq(QAsnQueryMonitorLDPLspReq arg)
  {
    this.lstLDPMonitorInfo = new QAsnLDPMonitorInfoList(arg.lstLDPMonitorInfo);
    this.iUserID = arg.iUserID;
    if (arg.strTaskFlag != null)
    {
      // The byte array is cloned, so the copy and the source do not share it; the immutable
      // Integer is shared as is.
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
    int seq_nr = enc.serializeSequence();
    this.lstLDPMonitorInfo.serialize(enc);
    // The default -1 is encoded like any other value, because iUserID has no absent case.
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
    this.lstLDPMonitorInfo.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.iUserID = bi.intValue();
    }

    // With both optional fields present, the task flag is decoded before bestEffort, matching the
    // order serialize writes them.
    if (!dec.isNextOptional(Decoder.buildTag((byte)2, 0L))) {
      dec.setNextImplicit(Decoder.buildTag((byte)2, 0L));
      this.strTaskFlag = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag((byte)2, 1L))) {
      this.bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag((byte)2, 1L));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        // Autoboxing stores the low 32 bits of the decoded value; for example, a decoded 2^32 + 5
        // becomes 5.
        this.bestEffort = bi1.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("lstLDPMonitorInfo = ");
    this.lstLDPMonitorInfo.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    if (this.strTaskFlag != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("strTaskFlag = ");
      // The task flag is turned into text through FStruFormat rather than printed as an array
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
   * Builds the same text print(os) writes, starting at indent 0.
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
