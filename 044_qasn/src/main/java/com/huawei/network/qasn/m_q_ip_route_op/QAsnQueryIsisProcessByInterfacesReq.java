/*
 * Holds a query request whose only member is an optional interface-and-IP info list. When the list
 * is null, serialize writes an empty sequence. deserialize creates the list only when its tagged
 * element is present. print shows the list only when it is set.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIGPIfAndIpInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryIsisProcessByInterfacesReq
  implements FStruct
{
  /**
   * Starts null, so a default request encodes just the empty enclosing sequence.
   */
  public QAsnIGPIfAndIpInfoList igpIfAndIpInfoList = null;

  public QAsnQueryIsisProcessByInterfacesReq()
  {
  }

  public QAsnQueryIsisProcessByInterfacesReq(QAsnQueryIsisProcessByInterfacesReq other)
  {
    // A null source list leaves this copy's list null. Otherwise a new list is built from the
    // source one.
    if (other.igpIfAndIpInfoList == null)
      return;
    this.igpIfAndIpInfoList = new QAsnIGPIfAndIpInfoList(other.igpIfAndIpInfoList);
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int sequenceId = encoder.serializeSequence();
    if (this.igpIfAndIpInfoList != null)
    {
      // The implicit tag applies to the list's own encoding that follows, and it must match the
      // tag tested in deserialize.
      encoder.setNextImplicit(encoder.buildTag(2, 0));
      this.igpIfAndIpInfoList.serialize(encoder);
    }
    encoder.finishedBy(sequenceId);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int sequenceId = decoder.deserializeSequence();
    if (!decoder.isNextOptional(decoder.buildTag(2, 0)))
    {
      // A fresh list is created before decoding, so a present element always leaves the field
      // non-null. An absent one leaves the field unchanged.
      this.igpIfAndIpInfoList = new QAsnIGPIfAndIpInfoList();
      decoder.setNextImplicit(decoder.buildTag(2, 0));
      this.igpIfAndIpInfoList.deserialize(decoder);
    }
    decoder.finishedBy(sequenceId);
  }

  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    if (this.igpIfAndIpInfoList != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("igpIfAndIpInfoList = ");
      this.igpIfAndIpInfoList.print(out, indent + 2);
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
