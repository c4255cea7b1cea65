/*
 * Holds an IP-over-ATM settings record and converts it to and from an encoded SEQUENCE through the
 * fstru Encoder and Decoder, plus a readable text form. serialize and deserialize walk the same
 * fixed order: inarp, interval, broadcast, the nested map list, then the optional poOperMask under
 * tag (2,0). Changing the order on one side without the other breaks decoding. print writes the
 * same fields and nests the list's own print output, and toString captures print's output in
 * memory.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAtmIPoA implements FStruct {
  public boolean inarp;

  /**
   * Starts at -1 and is written as is; deserialize leaves the current value in place if the
   * decoder yields no integer.
   */
  public int interval = -1;

  public boolean broadcast;

  /**
   * Never null after construction, since serialize, deserialize and print all call into it without
   * a check.
   */
  public QAsnAtmMapIPList mapIPList = new QAsnAtmMapIPList();

  /**
   * Null means absent: serialize then writes nothing for it and print skips its line.
   */
  public Integer poOperMask = null;

  public QAsnAtmIPoA() {
  }

  public QAsnAtmIPoA(QAsnAtmIPoA arg) {
    inarp = arg.inarp;
    interval = arg.interval;
    broadcast = arg.broadcast;
    // The copied list holds the same element objects as arg.mapIPList, so editing one entry is
    // seen through both records.
    mapIPList = new QAsnAtmMapIPList(arg.mapIPList);
    if (arg.poOperMask != null)
      poOperMask = arg.poOperMask;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeBoolean(inarp);
    enc.serializeInteger(BigInteger.valueOf(interval));

    enc.serializeBoolean(broadcast);
    mapIPList.serialize(enc);
    // optional component poOperMask
    if (poOperMask != null) {
        enc.setNextImplicit(Encoder.buildTag(2,0));
        enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    inarp = (boolean)dec.deserializeBoolean();
    BigInteger intervalValue = dec.deserializeInteger();
    // BigInteger.intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) lands
    // here as 5.
    if (null != intervalValue)
    interval = intervalValue.intValue();

    broadcast = (boolean)dec.deserializeBoolean();
    mapIPList.deserialize(dec);
    // optional component poOperMask
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
        // Preset to 0, so a present tag whose integer comes back null still reads as 0 rather than
        // as absent.
        poOperMask = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2,0));
        BigInteger poOperMaskValue = dec.deserializeInteger();
if (null != poOperMaskValue)
        poOperMask = poOperMaskValue.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
    os.print("inarp = ");
    os.print(inarp);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
    os.print("interval = ");
    os.print(interval);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
    os.print("broadcast = ");
    os.print(broadcast);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
    os.print("mapIPList = ");
    mapIPList.print(os, indent + 2);
    os.println(',');
    // When poOperMask is absent, the mapIPList line keeps its trailing comma before the closing
    // brace.
    if (poOperMask != null) {
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("poOperMask = ");
        os.print(poOperMask.toString());
        os.println();
    }
    for(int ii = 0; ii < indent; ++ii)
        os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    // Closing the PrintStream flushes it before the buffer is turned into a String.
    ps.close();
    return baos.toString();
  }
}
