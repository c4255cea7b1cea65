/*
 * Models one mapping entry, an address with a broadcast flag and an optional poOperMask, and
 * encodes it as a SEQUENCE through the fstru Encoder and Decoder. serialize writes address, then
 * broadcast, then poOperMask under tag (2,0) only when it is non-null. deserialize reads in that
 * same order and treats the tag as present when isNextOptional returns false. print renders the
 * fields with nested indentation, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAtmMapIP implements FStruct {
  public QAsnIPAddress address = new QAsnIPAddress();

  public boolean broadcast;

  public Integer poOperMask = null;

  public QAsnAtmMapIP() {
  }

  public QAsnAtmMapIP(QAsnAtmMapIP arg) {
    address = new QAsnIPAddress(arg.address);
    broadcast = arg.broadcast;
    // Integer is immutable, so sharing the boxed value is enough; when arg has none the field
    // stays null.
    if (arg.poOperMask != null)
      poOperMask = arg.poOperMask;
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    address.serialize(enc);
    enc.serializeBoolean(broadcast);
    // optional component poOperMask
    if (poOperMask != null) {
        enc.setNextImplicit(Encoder.buildTag(2,0));
        enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // The nested address has to consume exactly its own encoding so that the boolean read next
    // lines up.
    address.deserialize(dec);
    broadcast = (boolean)dec.deserializeBoolean();
    // optional component poOperMask
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
        // Defaults to 0 in case the decoder returns no integer for a tag it reported as present.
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
    os.print("address = ");
    address.print(os, indent + 2);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
    os.print("broadcast = ");
    os.print(broadcast);
    os.println(',');
    // When poOperMask is absent, the broadcast line still ends in a comma.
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
    ps.close();
    return baos.toString();
  }
}
