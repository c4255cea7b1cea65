/*
 * Holds a time span as four BigIntegers for the start hour and minute and the end hour and minute.
 * These are written and read in that order inside an fstru SEQUENCE, and can also be shown as
 * indented text through print or toString.
 */
package com.huawei.network.intf.plat;

public class HourMinuteSegment implements net.quarania.fstru.FStruct {
  public java.math.BigInteger beginHour;
  public java.math.BigInteger beginMinute;
  public java.math.BigInteger endHour;
  public java.math.BigInteger endMinute;
  public HourMinuteSegment() {}
  /**
   * BigInteger values are immutable, so copying the references produces an independent segment.
   */
  public HourMinuteSegment(HourMinuteSegment arg) {
    beginHour = arg.beginHour;
    beginMinute = arg.beginMinute;
    endHour = arg.endHour;
    endMinute = arg.endMinute;
  }
  /**
   * No range checks are made, so the encoder writes any integer as given, including values such as
   * 25 or -1; the order here must match deserialize.
   */
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(beginHour);
    enc.serializeInteger(beginMinute);
    enc.serializeInteger(endHour);
    enc.serializeInteger(endMinute);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    beginHour = dec.deserializeInteger();
    beginMinute = dec.deserializeInteger();
    endHour = dec.deserializeInteger();
    endMinute = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }
  /**
   * For a span from 8:30 to 17:00 at indent 0, the output is four lines "  beginHour = 8,", "
   * beginMinute = 30,", "  endHour = 17,", "  endMinute = 0" between the header and "}". A null
   * field throws NullPointerException.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("beginHour = ");
    os.print(beginHour.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("beginMinute = ");
    os.print(beginMinute.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("endHour = ");
    os.print(endHour.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("endMinute = ");
    os.print(endMinute.toString());
    os.println();
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
