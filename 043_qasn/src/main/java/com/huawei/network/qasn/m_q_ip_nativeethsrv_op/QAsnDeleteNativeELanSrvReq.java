/*
 * Models a delete request that names a user ID, a list of resource keys and an optional trailing
 * task flag, and converts it to and from the FStruct encoding. The flag comes last here, so
 * serialize writes it after srvKeyList. deserialize checks for it only after the list has been
 * read, and print follows the same order.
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
import net.quarania.util.FStruFormat;

public class QAsnDeleteNativeELanSrvReq implements FStruct
{
  /**
   * Defaults to -1 and is always encoded; deserialize overwrites it only when an integer comes
   * back.
   */
  public int userID = -1;
  public QAsnUniResIDList srvKeyList = new QAsnUniResIDList();
  public byte[] poTaskFlag = null;

  public QAsnDeleteNativeELanSrvReq()
  {
  }

  public QAsnDeleteNativeELanSrvReq(QAsnDeleteNativeELanSrvReq other)
  {
    this.userID = other.userID;
    // The key list is rebuilt through its own copy constructor instead of sharing the source's
    // list object.
    this.srvKeyList = new QAsnUniResIDList(other.srvKeyList);
    if (other.poTaskFlag != null)
    {
      // A fresh array keeps the copy's flag bytes separate from the source's.
      this.poTaskFlag = new byte[other.poTaskFlag.length];
      System.arraycopy(other.poTaskFlag, 0, this.poTaskFlag, 0, other.poTaskFlag.length);
    }
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    // The sequence handle is held until finishedBy, after the optional flag, so the flag stays
    // inside this sequence.
    int seq = encoder.serializeSequence();
    encoder.serializeInteger(BigInteger.valueOf(this.userID));
    this.srvKeyList.serialize(encoder);
    // optional field with implicit tag [0]
    if (this.poTaskFlag != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      encoder.serializeOctetString(this.poTaskFlag);
    }
    encoder.finishedBy(seq);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seq = decoder.deserializeSequence();
    BigInteger value = decoder.deserializeInteger();
    // intValue keeps the low 32 bits of the decoded BigInteger, so an out-of-range value wraps
    // instead of failing.
    if (null != value)
      this.userID = value.intValue();
    this.srvKeyList.deserialize(decoder);
    // optional field with implicit tag [0]
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Runs only when isNextOptional returns false for tag [0]; otherwise poTaskFlag keeps its
      // prior value.
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      this.poTaskFlag = decoder.deserializeOctetString();
    }
    decoder.finishedBy(seq);
  }

  public void print(PrintStream out, int indent)
  {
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
    // srvKeyList takes a comma because the flag may follow. When the flag is printed, its line
    // ends without one.
    out.println(',');
    if (this.poTaskFlag != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poTaskFlag = ");
      out.print(FStruFormat.convertToString(this.poTaskFlag));
      out.println();
    }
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
    // Closing flushes pending output into the buffer before it is read back.
    printStream.close();
    return buffer.toString();
  }
}
