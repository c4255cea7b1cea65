/*
 * Pairs an integer NE id with a raw byte name and encodes both, in that order, as one fstru
 * sequence; deserialize must read them back in the same order. print and toString give an indented
 * text form.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNeName implements FStruct
{
  public int neID;
  public byte[] neName;

  public QAsnNeName()
  {
    // -1 marks an id that was never set, and deserialize keeps it when no integer is decoded.
    neID = -1;
   }

  public QAsnNeName(QAsnNeName arg)
  {
    neID = arg.neID;
    // Needs arg.neName to be non-null; the byte array is copied, so the two objects never share
    // it.
    neName = new byte[arg.neName.length];
    System.arraycopy(arg.neName, 0, neName, 0, arg.neName.length);
   }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeOctetString(neName);
    enc.finishedBy(seq_nr);
   }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    bi = dec.deserializeInteger();
    // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
    if (null != bi)
      neID = bi.intValue();
    neName = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
   }

 public void print(PrintStream os, int indent)
 {
   os.println("{ -- SEQUENCE --");
   for (int ii = 0; ii < indent + 2; ++ii)
     os.print(' ');
   os.print("neID = ");
   os.print(neID);
   os.println(',');
   for (int ii = 0; ii < indent + 2; ++ii)
     os.print(' ');
   os.print("neName = ");
   os.print(FStruFormat.convertToString(neName));
   os.println();
   for (int ii = 0; ii < indent; ++ii)
     os.print(' ');
   os.print('}');
  }

  public  void print(PrintStream os)
  {
    print(os, 0);
  }

 public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
   }
}
