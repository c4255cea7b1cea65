/*
 * Represents neID, serviceID and activeState with a nested vlanFwdList. It serializes them into
 * one sequence, deserializes them in the same order, and prints them as indented text. serialize
 * and deserialize must list the fields identically. The number returned when a sequence opens is
 * the one handed to finishedBy.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL2SvcVlanFwd
  implements FStruct
{
    /**
     * -1 is the starting value and is kept when deserialize decodes no integer here, as it is for
     * the next two fields.
     */
    public int neID = -1;
    public int serviceID = -1;
    public int activeState = -1;
    public QAsnL2VlanFwdEntryList vlanFwdList = new QAsnL2VlanFwdEntryList();

  public QAsnL2SvcVlanFwd()
  {
  }

  public QAsnL2SvcVlanFwd(QAsnL2SvcVlanFwd arg)
  {
    this.neID = arg.neID;
    this.serviceID = arg.serviceID;
    this.activeState = arg.activeState;
    this.vlanFwdList = new QAsnL2VlanFwdEntryList(arg.vlanFwdList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // Writes the integers in declaration order and then vlanFwdList inside one sequence;
    // deserialize depends on this order.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.neID));
    enc.serializeInteger(BigInteger.valueOf(this.serviceID));
    enc.serializeInteger(BigInteger.valueOf(this.activeState));
    this.vlanFwdList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Null keeps the prior value; intValue truncates a decoded integer wider than int to its low
    // 32 bits.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      this.neID = bi.intValue();
   bi = dec.deserializeInteger();
    if (null != bi)
      this.serviceID = bi.intValue();
    bi = dec.deserializeInteger();
    if (null != bi)
      this.activeState = bi.intValue();
    this.vlanFwdList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Each field goes on its own line at indent + 2 with a trailing comma except vlanFwdList; the
   * closing brace goes at indent with no newline, so a caller nesting this adds its own line
   * break.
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

    os.print("vlanFwdList = ");
    this.vlanFwdList.print(os, indent + 2);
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
