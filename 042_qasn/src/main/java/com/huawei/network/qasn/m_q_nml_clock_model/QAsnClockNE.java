/*
 * Represents one network element, its neID and type plus an optional QAsnClockDevice, and encodes,
 * decodes, copies and prints it in the same style as QAsnClockDevice. The device is the only
 * optional field. It carries tag buildTag(2, 0) and is nested whole inside this sequence, so its
 * encoding and decoding follow QAsnClockDevice's own field order.
 */
package com.huawei.network.qasn.m_q_nml_clock_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// ============================================
//                CLASS DEFINITIONS
// ============================================
public
class QAsnClockNE implements FStruct {

  /**
   * Both ints default to -1 and are always encoded. clockDevice stays null until it is set or
   * decoded, and while it is null it is left out of both the encoding and the printout.
   */
  public int neID = -1;
    /* NE ID */
  public int type = -1;
    /* NE Type */
  public QAsnClockDevice clockDevice = null;
    /* OPT: Clock device */

  public QAsnClockNE( ) {}

  /**
   * Copies clockDevice through the QAsnClockDevice copy constructor, so the copy gets its own
   * device object rather than sharing arg's.
   */
  public QAsnClockNE( QAsnClockNE arg ) {

      neID = arg.neID;
      type = arg.type;
      if (null != arg.clockDevice)
        clockDevice = new QAsnClockDevice(arg.clockDevice);
  }

  public void serialize( Encoder enc ) throws FStruException {

    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(type));
    if (null != clockDevice)
    { enc.setNextImplicit(Encoder.buildTag(2, 0)); 
      clockDevice.serialize(enc); }
    enc.finishedBy(seq_nr);
  }

  public void deserialize( Decoder dec ) throws FStruException {

    int seq_nr = dec.deserializeSequence();
    BigInteger neIDValue278 = dec.deserializeInteger();
    if (null != neIDValue278)
      neID = neIDValue278.intValue();
    BigInteger typeValue279 = dec.deserializeInteger();
    if (null != typeValue279)
      type = typeValue279.intValue();
    // A new device is created only when its tag is found. Otherwise clockDevice keeps its current
    // value, which is null on a new object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    { clockDevice = new QAsnClockDevice();
      dec.setNextImplicit(Decoder.buildTag(2, 0)); 
      clockDevice.deserialize(dec); }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("type = ");
    os.print(type);
    os.println(',');
    if (null != clockDevice)
    { for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print("clockDevice = ");
      clockDevice.print(os, indent+2);
      // clockDevice is the last field, so it ends with a bare newline instead of a comma. When the
      // device is absent, the type line keeps its trailing comma.
      os.println(); }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');

  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);

    print(ps);
    ps.close();
    return baos.toString();
  }
}
