/*
 * Describes a delete request for VLAN forwarding table entries. It holds a user ID, an optional
 * task flag, five integer identifiers and states, a table list, and an optional VLAN translation
 * type. serialize writes these in declaration order and emits the two optional fields only when
 * they are non-null. deserialize reads them back in exactly that order, so a new field must go
 * into both methods at the same position. print lists the same fields as indented text, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanFwdTableList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDelVlanFwdTableReq implements FStruct
{
  /**
   * Defaults to -1 and is always encoded; a decoded null leaves the current value in place.
   */
  public int userID = -1;
  public byte[] poTaskFlag = null;
  /**
   * neID through serviceType follow the same rule: each defaults to -1, each is always written as
   * an integer, and each keeps its prior value when the decoder yields no integer.
   */
  public int neID = -1;
  public int serviceID = -1;
  public int serviceIndex = -1;
  public int activeState = -1;
  public int serviceType = -1;
  public QAsnVlanFwdTableList vlanFwdTableList = new QAsnVlanFwdTableList();
  /**
   * Boxed so null can mark it absent, in which case nothing is written for it and print skips it.
   */
  public Integer vlanTransType = null;

  public QAsnDelVlanFwdTableReq()
  {
  }

  public QAsnDelVlanFwdTableReq(QAsnDelVlanFwdTableReq other)
  {
    this.userID = other.userID;
    if (other.poTaskFlag != null)
    {
      // The flag gets a fresh array, so the two requests can change their flag bytes
      // independently.
      this.poTaskFlag = new byte[other.poTaskFlag.length];
      System.arraycopy(other.poTaskFlag, 0, this.poTaskFlag, 0, other.poTaskFlag.length);
    }
    this.neID = other.neID;
    this.serviceID = other.serviceID;
    this.serviceIndex = other.serviceIndex;
    this.activeState = other.activeState;
    this.serviceType = other.serviceType;
    this.vlanFwdTableList = new QAsnVlanFwdTableList(other.vlanFwdTableList);
    // Integer is immutable, so sharing the reference with the source is enough.
    if (other.vlanTransType != null)
      this.vlanTransType = other.vlanTransType;
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    // The handle returned here is the one finishedBy needs after the last optional field, closing
    // the sequence around all nine fields.
    int seq = encoder.serializeSequence();
    encoder.serializeInteger(BigInteger.valueOf(this.userID));
    // optional field with implicit tag [0]
    if (this.poTaskFlag != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      encoder.serializeOctetString(this.poTaskFlag);
    }
    encoder.serializeInteger(BigInteger.valueOf(this.neID));
    encoder.serializeInteger(BigInteger.valueOf(this.serviceID));
    encoder.serializeInteger(BigInteger.valueOf(this.serviceIndex));
    encoder.serializeInteger(BigInteger.valueOf(this.activeState));
    encoder.serializeInteger(BigInteger.valueOf(this.serviceType));
    this.vlanFwdTableList.serialize(encoder);
    // optional field with implicit tag [1]
    if (null != this.vlanTransType)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 1));
      // The boxed value is unwrapped and widened, so a vlanTransType of 3 is encoded as the
      // integer 3 under the implicit tag.
      encoder.serializeInteger(BigInteger.valueOf(this.vlanTransType.intValue()));
    }
    encoder.finishedBy(seq);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seq = decoder.deserializeSequence();
    BigInteger value = decoder.deserializeInteger();
    if (null != value)
      this.userID = value.intValue();
    // optional field with implicit tag [0]
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      this.poTaskFlag = decoder.deserializeOctetString();
    }
    // The same variable is reused for each integer. Each result is narrowed by intValue, which
    // keeps only the low 32 bits, so 2^32 + 7 becomes 7.
    value = decoder.deserializeInteger();
    if (null != value)
      this.neID = value.intValue();
    value = decoder.deserializeInteger();
    if (null != value)
      this.serviceID = value.intValue();
    value = decoder.deserializeInteger();
    if (null != value)
      this.serviceIndex = value.intValue();
    value = decoder.deserializeInteger();
    if (null != value)
      this.activeState = value.intValue();
    value = decoder.deserializeInteger();
    if (null != value)
      this.serviceType = value.intValue();
    // The table list consumes its own elements from the shared decoder position, so it must be
    // read after serviceType and before the tag [1] check.
    this.vlanFwdTableList.deserialize(decoder);
    // optional field with implicit tag [1]
    if (!decoder.isNextOptional(Decoder.buildTag(2, 1)))
    {
      // Preset to 0 so that a present field for which deserializeInteger returns null still ends
      // non-null as 0; a decoded value such as 2 then replaces it.
      this.vlanTransType = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 1));
      value = decoder.deserializeInteger();
      if (null != value)
        this.vlanTransType = value.intValue();
    }
    // Ends the sequence opened at the start with the handle from deserializeSequence.
    decoder.finishedBy(seq);
  }

  public void print(PrintStream out, int indent)
  {
    // Field lines are indented by indent + 2 spaces, and nested structures receive that same
    // deeper indent.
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
    out.print("neID = ");
    out.print(this.neID);
    out.println(',');
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("serviceID = ");
    out.print(this.serviceID);
    out.println(',');
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("serviceIndex = ");
    out.print(this.serviceIndex);
    out.println(',');
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("activeState = ");
    out.print(this.activeState);
    out.println(',');
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("serviceType = ");
    out.print(this.serviceType);
    out.println(',');
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("vlanFwdTableList = ");
    this.vlanFwdTableList.print(out, indent + 2);
    // This comma is printed whether or not vlanTransType follows.
    out.println(',');
    // When present, this is the last field line and ends with a plain newline instead of a comma.
    if (this.vlanTransType != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("vlanTransType = ");
      out.print(this.vlanTransType.toString());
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
    // Closing flushes the stream, so buffer.toString sees every printed character.
    printStream.close();
    return buffer.toString();
  }
}
