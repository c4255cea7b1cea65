/*
 * Pairs a service key with a byte-string name. It encodes them as a sequence of the key followed
 * by the name, decodes them in that same order, and prints them as two indented lines.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIPSrvUnit
  implements FStruct
{
  public QAsnUniResID srvKey = null;

  public byte[] srvName = null;

  /**
   * srvKey is created here so deserialize can fill it in place. srvName stays null until it is
   * decoded or assigned.
   */
  public QAsnIPSrvUnit()
  {
    this.srvKey = new QAsnUniResID();
  }

  /**
   * other.srvKey and other.srvName must be non-null. The name bytes go into a new array, and the
   * key is a new QAsnUniResID built from the source key.
   */
  public QAsnIPSrvUnit(QAsnIPSrvUnit other)
  {
    this.srvKey = new QAsnUniResID(other.srvKey);
    this.srvName = new byte[other.srvName.length];
    System.arraycopy(other.srvName, 0, this.srvName, 0, other.srvName.length);
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequence();
    this.srvKey.serialize(encoder);
    encoder.serializeOctetString(this.srvName);
    encoder.finishedBy(seqNr);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequence();
    // Must match serialize's order: the key first, then the name.
    this.srvKey.deserialize(decoder);
    this.srvName = decoder.deserializeOctetString();
    decoder.finishedBy(seqNr);
  }

  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    int i;
    for (i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("srvKey = ");
    this.srvKey.print(out, indent + 2);
    out.println(',');
    i = 0;
    while (i < indent + 2)
    {
      out.print(' ');
      i++;
    }
    out.print("srvName = ");
    out.print(FStruFormat.convertToString(this.srvName));
    out.println();
    i = 0;
    while (i < indent)
    {
      out.print(' ');
      i++;
    }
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
    PrintStream printer = new PrintStream(buffer);
    print(printer);
    printer.close();
    String text = buffer.toString();
    return text;
  }
}
