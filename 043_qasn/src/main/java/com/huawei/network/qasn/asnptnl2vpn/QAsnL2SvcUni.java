/*
 * Holds three integers, neID, serviceID and activeState, plus a nested uniList. It encodes them as
 * one sequence with the FStruct Encoder, decodes them back in the same order and prints them as
 * indented text. deserialize must read the fields in the order serialize writes them. Each
 * finishedBy call receives the number that its matching sequence call returned.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL2SvcUni
  implements FStruct
{
    /**
     * Each integer starts at -1 and keeps that value when deserialize decodes no integer for it;
     * serialize still writes -1 like any other value.
     */
    public int neID = -1;
    public int serviceID = -1;
    public int activeState = -1;
    public QAsnL2UniList uniList = new QAsnL2UniList();

  public QAsnL2SvcUni()
  {
  }

  public QAsnL2SvcUni(QAsnL2SvcUni arg)
  {
    this.neID = arg.neID;
    this.serviceID = arg.serviceID;
    this.activeState = arg.activeState;
    this.uniList = new QAsnL2UniList(arg.uniList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.neID));
    enc.serializeInteger(BigInteger.valueOf(this.serviceID));
    enc.serializeInteger(BigInteger.valueOf(this.activeState));
    this.uniList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // A null result leaves the field's prior value in place; intValue keeps only the low 32 bits
    // of an integer wider than int.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      this.neID = bi.intValue();
    bi = dec.deserializeInteger();
    if (null != bi)
      this.serviceID = bi.intValue();
    bi = dec.deserializeInteger();
    if (null != bi)
      this.activeState = bi.intValue();
    this.uniList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints the header, then each field on its own line at indent + 2. Every field but uniList ends
   * in a comma, and the closing brace sits at indent with no newline; for example, with indent 0
   * and neID 5 the second line is "  neID = 5,".
   */
  public void print(PrintStream os, int indent)
  {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("serviceID = ");
    os.print(this.serviceID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("activeState = ");
    os.print(this.activeState);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("uniList = ");
    this.uniList.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ++ii)
      os.print(' ');

    os.print('}');
  }

  public void print(PrintStream os)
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
