/*
 * Holds a reset request made of a BGP info list and optional task-flag bytes, encoded in that
 * order as one sequence. deserialize must read the list first, then test for the flag's tag. The
 * copy constructor duplicates both members. print and toString produce an indented text view.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnResetBgpInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnResetBgpInfoReq implements FStruct
{
  /**
   * Created at construction, so serialize, deserialize, print and the copy constructor use it
   * without a null check.
   */
  public QAsnResetBgpInfoList bgpInfoList = new QAsnResetBgpInfoList();
  public byte[] poTaskFlag = null;

  public QAsnResetBgpInfoReq()
  {
  }

  public QAsnResetBgpInfoReq(QAsnResetBgpInfoReq other)
  {
    this.bgpInfoList = new QAsnResetBgpInfoList(other.bgpInfoList);
    // The early return leaves poTaskFlag null when the source had no flag. Any later field copy
    // added below this line would be skipped in that case.
    if (other.poTaskFlag == null) return;
    this.poTaskFlag = new byte[other.poTaskFlag.length];
    System.arraycopy(other.poTaskFlag, 0, this.poTaskFlag, 0, other.poTaskFlag.length);
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int sequenceId = encoder.serializeSequence();
    // The list is written unconditionally and before the flag, which is the order deserialize
    // expects.
    this.bgpInfoList.serialize(encoder);
    if (this.poTaskFlag != null)
    {
      encoder.setNextImplicit(encoder.buildTag(2, 0));
      encoder.serializeOctetString(this.poTaskFlag);
    }
    encoder.finishedBy(sequenceId);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int sequenceId = decoder.deserializeSequence();
    this.bgpInfoList.deserialize(decoder);
    // The flag is read only when isNextOptional returns false for its tag. Otherwise poTaskFlag
    // keeps its prior value.
    if (!decoder.isNextOptional(decoder.buildTag(2, 0)))
    {
      decoder.setNextImplicit(decoder.buildTag(2, 0));
      this.poTaskFlag = decoder.deserializeOctetString();
    }
    decoder.finishedBy(sequenceId);
  }

  public void print(PrintStream out, int indent)
  {
    // With indent 0 and a flag set, the output is the header, then bgpInfoList and poTaskFlag
    // lines indented two spaces, then a closing brace with no trailing newline.
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("bgpInfoList = ");
    this.bgpInfoList.print(out, indent + 2);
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

  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream stream = new PrintStream(buffer);
    print(stream);
    stream.close();
    return buffer.toString();
  }
}
