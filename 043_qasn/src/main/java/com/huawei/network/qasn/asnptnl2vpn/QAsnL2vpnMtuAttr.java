/*
 * Holds one record of five int fields and moves it to and from an encoded SEQUENCE through the
 * FStruct Encoder and Decoder, always in the order serviceID, serviceType, neID, activeState, mtu.
 * serialize opens a sequence, writes each field as an INTEGER and closes the sequence. deserialize
 * reads the fields back by position alone, so the two methods must change together. print renders
 * the record as an indented text block, and toString captures that text as a string.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnL2vpnMtuAttr implements FStruct {
  /**
   * Every field starts at -1, and deserialize leaves a field at its prior value when the decoder
   * yields null for it.
   */
  public int serviceID = -1;
  public int serviceType = -1;
  public int neID = -1;
  public int activeState = -1;
  public int mtu = -1;

  public QAsnL2vpnMtuAttr() {}

  public QAsnL2vpnMtuAttr(final QAsnL2vpnMtuAttr arg) {
    serviceID = arg.serviceID;
    serviceType = arg.serviceType;
    neID = arg.neID;
    activeState = arg.activeState;
    mtu = arg.mtu;
  }

  public void serialize(final Encoder enc) throws FStruException
  {
    // The number returned identifies this sequence, and finishedBy takes it back to close the
    // sequence.
    final int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(serviceID));
    enc.serializeInteger(BigInteger.valueOf(serviceType));
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(activeState));
    enc.serializeInteger(BigInteger.valueOf(mtu));

    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException
  {
    final int seq_nr = dec.deserializeSequence();

    {
      final BigInteger z = dec.deserializeInteger();
      // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
      if (null != z) { serviceID = z.intValue(); }
    }
    {
      final BigInteger z = dec.deserializeInteger();
      if (null != z) { serviceType = z.intValue(); }
    }
    {
      final BigInteger z = dec.deserializeInteger();
      if (null != z) { neID = z.intValue(); }
    }
    {
      final BigInteger z = dec.deserializeInteger();
      if (null != z) { activeState = z.intValue(); }
    }
    {
      final BigInteger z = dec.deserializeInteger();
      if (null != z) { mtu = z.intValue(); }
    }

    dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os,final int indent)
  {
    os.println("{ -- SEQUENCE --");

    // With indent 0, each field line starts with two spaces and the closing brace sits at column
    // 0. No newline follows the brace, so the caller decides what comes next.
    for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
    os.print("serviceID = ");
    os.print(serviceID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
    os.print("serviceType = ");
    os.print(serviceType);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
    os.print("neID = ");
    os.print(neID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
    os.print("activeState = ");
    os.print(activeState);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
    os.print("mtu = ");
    os.print(mtu);
    os.println();
    for (int ii = 0; ii < indent; ++ii) { os.print(' '); }

    os.print('}');
  }

  public void print(final PrintStream os) { print(os,0); }

  public String toString() {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
