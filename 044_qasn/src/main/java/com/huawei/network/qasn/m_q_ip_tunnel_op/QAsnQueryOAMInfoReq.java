/*
 * Holds a request made of tunnel OAM keys, a user ID and an optional bestEffort integer, and
 * converts it to and from the FStruct encoding. serialize writes the key list, the user ID and
 * then bestEffort under implicit tag (2, 0) only when it is non-null. deserialize reads in that
 * same order, so the two methods must stay in step. print and toString give the nested text form.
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

public class QAsnQueryOAMInfoReq implements FStruct
{
  public QAsnUniResIDList lstTunnelOAMKey = new QAsnUniResIDList();
  /**
   * Stays -1 unless set; a null integer from the decoder leaves it unchanged.
   */
  public int iUserID = -1;
  /**
   * Null means absent, so serialize writes nothing for it and print skips its line.
   */
  public Integer bestEffort = null;
  public QAsnQueryOAMInfoReq()
  {
  }

  public QAsnQueryOAMInfoReq(QAsnQueryOAMInfoReq arg)
  {
    // The key list is rebuilt through its copy constructor, while the immutable Integer is shared.
    this.lstTunnelOAMKey = new QAsnUniResIDList(arg.lstTunnelOAMKey);
    this.iUserID = arg.iUserID;
    if (arg.bestEffort != null)
    {
      this.bestEffort = arg.bestEffort;
    }
  }

  public void serialize(Encoder enc)
		  throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.lstTunnelOAMKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.iUserID));
    if (this.bestEffort != null) {
      enc.setNextImplicit(Encoder.buildTag((byte)2, 0L));
      enc.serializeInteger(BigInteger.valueOf(this.bestEffort.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
		  throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.lstTunnelOAMKey.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.iUserID = bi.intValue();
    }

    // When isNextOptional returns false for tag (2, 0), bestEffort is preset to 0 and then
    // replaced by the decoded value if one comes back; otherwise it keeps its prior value.
    if (!dec.isNextOptional(Decoder.buildTag((byte)2, 0L))) {
      this.bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag((byte)2, 0L));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        // intValue keeps the low 32 bits, so a decoded 2^32 + 1 becomes 1.
        this.bestEffort = Integer.valueOf(bi1.intValue());
      }
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Each field line starts at indent + 2 spaces; for indent 2 the field names begin at column 4
   * and the closing brace at column 2.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("lstTunnelOAMKey = ");
    this.lstTunnelOAMKey.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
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

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
