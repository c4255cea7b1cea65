/*
 * Holds a create request made of a user ID, an optional task flag byte string and a service list,
 * and moves it to and from the FStruct Encoder/Decoder stream. serialize and deserialize walk the
 * fields in the same fixed order: userID, then the flag, then srvList. Reordering either method
 * alone makes the other misread the stream. print renders the same fields as indented text, and
 * toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateNativeEthSrvReq implements FStruct
{
  /**
   * Starts at -1 and is always encoded, so an unset ID goes out as -1; deserialize leaves it
   * unchanged when the decoder returns no integer.
   */
  public int userID = -1;
  public byte[] poTaskFlag = null;
  public QAsnNativeEthSrvList srvList = new QAsnNativeEthSrvList();

  public QAsnCreateNativeEthSrvReq()
  {
  }

  public QAsnCreateNativeEthSrvReq(QAsnCreateNativeEthSrvReq other)
  {
    this.userID = other.userID;
    if (other.poTaskFlag != null)
    {
      // The flag bytes get a fresh array, so changing the copy's bytes does not touch the source
      // and the reverse.
      this.poTaskFlag = new byte[other.poTaskFlag.length];
      System.arraycopy(other.poTaskFlag, 0, this.poTaskFlag, 0, other.poTaskFlag.length);
    }
    this.srvList = new QAsnNativeEthSrvList(other.srvList);
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    // The handle returned here must be passed to finishedBy after the last field, which closes
    // this sequence.
    int seq = encoder.serializeSequence();
    encoder.serializeInteger(BigInteger.valueOf(this.userID));
    // optional field with implicit tag [0]
    if (this.poTaskFlag != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      encoder.serializeOctetString(this.poTaskFlag);
    }
    this.srvList.serialize(encoder);
    encoder.finishedBy(seq);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seq = decoder.deserializeSequence();
    BigInteger value = decoder.deserializeInteger();
    // BigInteger.intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5)
    // lands as 5.
    if (null != value)
      this.userID = value.intValue();
    // optional field with implicit tag [0]
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Reached only when isNextOptional reports false for tag [0]; otherwise poTaskFlag keeps its
      // prior value, null on a new object.
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      this.poTaskFlag = decoder.deserializeOctetString();
    }
    this.srvList.deserialize(decoder);
    decoder.finishedBy(seq);
  }

  public void print(PrintStream out, int indent)
  {
    // The header has no leading spaces because the caller has already printed the field name on
    // this line. The closing brace gets indent spaces and no newline, so a caller can append a
    // comma.
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("userID = ");
    out.print(this.userID);
    out.println(',');
    if (this.poTaskFlag != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poTaskFlag = ");
      out.print(FStruFormat.convertToString(this.poTaskFlag));
      out.println(',');
    }
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("srvList = ");
    this.srvList.print(out, indent + 2);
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
    // Closing the stream flushes it before the buffer is read, and the bytes become text in the
    // platform default charset.
    printStream.close();
    return buffer.toString();
  }
}
