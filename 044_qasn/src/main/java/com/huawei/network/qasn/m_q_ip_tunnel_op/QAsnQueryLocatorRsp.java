/*
 * Represents a response with two optional parts, a locator list and an error-info result, and
 * converts it to and from the FStruct encoding. Each part is written under its own implicit tag,
 * (2, 0) for the list and (2, 1) for the result, so the decoder can tell which parts are present.
 * A part left null is neither encoded nor printed, and an instance with both fields null encodes
 * as an empty sequence.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSrv6LocatorList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryLocatorRsp implements FStruct
{
  /**
   * Null until set or decoded; a null here means the part is absent on the wire.
   */
  public QAsnSrv6LocatorList polstSrv6Locator = null;
  public QAsnErrInfoReturn poResult = null;
  public QAsnQueryLocatorRsp()
  {
  }

  public QAsnQueryLocatorRsp(QAsnQueryLocatorRsp arg)
  {
    // Each non-null part is rebuilt through its own copy constructor; a null part stays null in
    // the copy.
    if (arg.polstSrv6Locator != null)
    {
      this.polstSrv6Locator = new QAsnSrv6LocatorList(arg.polstSrv6Locator);
    }
    if (arg.poResult != null)
    {
      this.poResult = new QAsnErrInfoReturn(arg.poResult);
    }
  }

  public void serialize(Encoder enc)
		  throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    if (this.polstSrv6Locator != null) {
      enc.setNextImplicit(Encoder.buildTag((byte)2, 0L));
      this.polstSrv6Locator.serialize(enc);
    }
    if (this.poResult != null) {
      enc.setNextImplicit(Encoder.buildTag((byte)2, 1L));
      this.poResult.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
		  throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // A new list is created only when isNextOptional returns false for tag (2, 0); otherwise the
    // current field value is kept.
    if (!dec.isNextOptional(Decoder.buildTag((byte)2, 0L))) {
      this.polstSrv6Locator = new QAsnSrv6LocatorList();
      dec.setNextImplicit(Decoder.buildTag((byte)2, 0L));
      this.polstSrv6Locator.deserialize(dec);
    }

    // Checked after the list because the tagged parts must be read in the order serialize writes
    // them.
    if (!dec.isNextOptional(Decoder.buildTag((byte)2, 1L))) {
      this.poResult = new QAsnErrInfoReturn();
      dec.setNextImplicit(Decoder.buildTag((byte)2, 1L));
      this.poResult.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * Nested values are printed with indent + 2, so each nesting level adds two spaces.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    if (this.polstSrv6Locator != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("polstSrv6Locator = ");
      this.polstSrv6Locator.print(os, indent + 2);
      os.println(',');
    }
    if (this.poResult != null) {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poResult = ");
      this.poResult.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * The PrintStream is closed before the buffer is read so all printed output reaches it; the
   * bytes become text in the platform default charset.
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
