/*
 * Encodes and decodes a two-field delete request, a user ID followed by a resource key list, with
 * no optional parts. Both fields are always written and always expected in that order.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteNativeEthSrvReq implements FStruct
{
  /**
   * Defaults to -1, is always written, and is overwritten on decode only when an integer comes
   * back.
   */
  public int userID = -1;
  public QAsnUniResIDList srvKeyList = new QAsnUniResIDList();

  public QAsnDeleteNativeEthSrvReq()
  {
  }

  public QAsnDeleteNativeEthSrvReq(QAsnDeleteNativeEthSrvReq other)
  {
    this.userID = other.userID;
    // The key list is duplicated through its own copy constructor rather than shared.
    this.srvKeyList = new QAsnUniResIDList(other.srvKeyList);
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    // The handle from serializeSequence must be passed to finishedBy to close the sequence after
    // the list.
    int seq = encoder.serializeSequence();
    encoder.serializeInteger(BigInteger.valueOf(this.userID));
    this.srvKeyList.serialize(encoder);
    encoder.finishedBy(seq);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seq = decoder.deserializeSequence();
    BigInteger value = decoder.deserializeInteger();
    // intValue wraps values beyond 32 bits; for example, 2^32 + 1 decodes as 1.
    if (null != value)
      this.userID = value.intValue();
    this.srvKeyList.deserialize(decoder);
    decoder.finishedBy(seq);
  }

  public void print(PrintStream out, int indent)
  {
    // With indent 0 and userID 4, this prints the header, "  userID = 4,", the srvKeyList line,
    // then a closing brace without a newline.
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("userID = ");
    out.print(this.userID);
    out.println(',');
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("srvKeyList = ");
    this.srvKeyList.print(out, indent + 2);
    out.println();
    for (int i = 0; i < indent; i++)
      out.print(' ');
    out.print('}');
  }

  public void print(PrintStream out)
  {
    print(out, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printStream = new PrintStream(buffer);
    print(printStream);
    printStream.close();
    return buffer.toString();
  }
}
