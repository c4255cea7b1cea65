/*
 * Holds two integers and converts them to and from an encoded SEQUENCE through the Encoder and
 * Decoder it is handed, and renders them as indented text for toString. serialize and deserialize
 * must walk the fields in the same order, asType then asNumber, because the encoded form is read
 * back by position. Both fields start at -1, and that value survives decoding whenever the decoder
 * yields no integer for a position.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAsStruct implements FStruct
{
  /*
   * INTEGER
   */
  public int asType = -1; // attribute in the ASN
  public int asNumber = -1; // attribute in the ASN
  

  public QAsnAsStruct() {}

  public QAsnAsStruct(QAsnAsStruct arg)
  {
    asType = arg.asType;
    asNumber = arg.asNumber;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger (BigInteger.valueOf(asType));
    enc.serializeInteger (BigInteger.valueOf(asNumber));
    
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    // intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5, and 4294967295
    // becomes -1, which looks the same as an unset field.
    if(null != bi) asType = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) asNumber = bi.intValue();
    

    
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("asType = ");
    os.print(asType);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("asNumber = ");
    os.print(asNumber);
    os.println();
    for(int ii = 0; ii < indent; ++ii) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();

  }

}
