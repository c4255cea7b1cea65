/*
 * Carries neID, serviceID and activeState together with a nested uniQosList. It writes them as a
 * single sequence through the Encoder, reads them back through the Decoder in the same order, and
 * prints them as indented text. The field order in serialize and deserialize must stay identical.
 * Each sequence is closed by passing its opening number to finishedBy.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL2SvcUniQos
  implements FStruct
{
    /**
     * Starts at -1, and that value survives deserialize whenever no integer is decoded for the
     * field, as it does for the two integers below.
     */
    public int neID = -1;
    public int serviceID = -1;
    public int activeState = -1;
    public QAsnL2UniQosList uniQosList = new QAsnL2UniQosList();

  public QAsnL2SvcUniQos()
  {
  }

  public QAsnL2SvcUniQos(QAsnL2SvcUniQos arg)
  {
    this.neID = arg.neID;
    this.serviceID = arg.serviceID;
    this.activeState = arg.activeState;
    this.uniQosList = new QAsnL2UniQosList(arg.uniQosList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The three integers go first and uniQosList last, all inside one sequence; deserialize reads
    // them back in this same order.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.neID));
    enc.serializeInteger(BigInteger.valueOf(this.serviceID));
    enc.serializeInteger(BigInteger.valueOf(this.activeState));
    this.uniQosList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // A null BigInteger keeps the old value; intValue wraps anything beyond int range to its low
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
    this.uniQosList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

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

    os.print("uniQosList = ");
    // The nested list is printed at indent + 2, so each deeper level shifts two more spaces right.
    this.uniQosList.print(os, indent + 2);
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
