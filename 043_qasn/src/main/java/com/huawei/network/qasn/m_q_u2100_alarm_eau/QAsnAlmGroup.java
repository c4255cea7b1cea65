/*
 * Pairs a byte-string name with an integer id, and encodes and decodes them as one FStru SEQUENCE
 * in the order name, then id. deserialize replaces both fields with whatever the decoder returns.
 * print shows the name through FStruFormat.convertToString and the id in decimal, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_u2100_alarm_eau;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAlmGroup
  implements FStruct
{
  public byte[] name;
  public BigInteger id;
  
  public QAsnAlmGroup() {}
  
  public QAsnAlmGroup(QAsnAlmGroup arg)
  {
    // A fresh array is made so that later writes to either object's name bytes do not affect the
    // other; this requires arg.name to be non-null.
    this.name = new byte[arg.name.length];
    System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
    
    // id is shared, since BigInteger values cannot change.
    this.id = arg.id;
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(this.name);
    enc.serializeInteger(this.id);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    // The name array is taken from the decoder as returned, without copying.
    this.name = dec.deserializeOctetString();
    
    this.id = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("name = ");
    os.print(FStruFormat.convertToString(this.name));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("id = ");
    // id must be set before printing, because toString is called on it directly.
    os.print(this.id.toString());
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  public String toString()
  {
    // close flushes the PrintStream before the bytes are read, and baos.toString decodes them with
    // the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
