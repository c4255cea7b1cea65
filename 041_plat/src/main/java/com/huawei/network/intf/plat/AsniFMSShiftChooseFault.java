/*
 * Carries four integer fields as one sequence record. serialize and deserialize write and read
 * them in the same fixed order, between an opening call and a closing finishedBy with the returned
 * handle, so reordering either side breaks round trips. print and toString render each field on
 * its own indented line.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsniFMSShiftChooseFault
  implements FStruct
{
  public BigInteger lBeginSerialNo;
  public BigInteger lBeginOrderNo;
  public BigInteger lEndSerialNo;
  public BigInteger lEndOrderNo;
  
  public AsniFMSShiftChooseFault() {}
  
  /**
   * All four fields are shared references, which is enough because BigInteger is immutable.
   */
  public AsniFMSShiftChooseFault(AsniFMSShiftChooseFault arg)
  {
    lBeginSerialNo = arg.lBeginSerialNo;
    lBeginOrderNo = arg.lBeginOrderNo;
    lEndSerialNo = arg.lEndSerialNo;
    lEndOrderNo = arg.lEndOrderNo;
  }
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(lBeginSerialNo);
    enc.serializeInteger(lBeginOrderNo);
    enc.serializeInteger(lEndSerialNo);
    enc.serializeInteger(lEndOrderNo);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    lBeginSerialNo = dec.deserializeInteger();
    lBeginOrderNo = dec.deserializeInteger();
    lEndSerialNo = dec.deserializeInteger();
    lEndOrderNo = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    // Each field is rendered with toString, so a field still null from the no-argument constructor
    // throws NullPointerException. With values 1, 2, 3 and 4 at indent 0, the output is the
    // header, four lines indented two spaces such as "lBeginSerialNo = 1" with commas after the
    // first three, then the closing brace.
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lBeginSerialNo = ");
    os.print(lBeginSerialNo.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lBeginOrderNo = ");
    os.print(lBeginOrderNo.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lEndSerialNo = ");
    os.print(lEndSerialNo.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lEndOrderNo = ");
    os.print(lEndOrderNo.toString());
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os) { print(os, 0); }
  
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
