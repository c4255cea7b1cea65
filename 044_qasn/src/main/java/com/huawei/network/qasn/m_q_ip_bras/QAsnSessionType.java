/*
 * Holds a session record of six byte-array fields plus an optional attribute list, and converts it
 * to and from a sequence through the encoder and decoder. serialize and deserialize handle the six
 * arrays in one fixed order. The attribute list is sent only when non-null, under the tag built
 * from (2, 0), and is read back only when the decoder finds that tag. print renders every field as
 * indented text and toString captures that output as a string.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSessionType implements FStruct {

  /**
   * The six byte arrays start null; they are filled by deserialize or by direct assignment.
   */
  public byte[] sessionStatus;
  public byte[] smtpStatus;
  public byte[] startTimeStamp;
  public byte[] customerIPv4;
  public byte[] customerIPv6;
  public byte[] sessionID;
  public QAsnNVSList poExAttrList;

  public QAsnSessionType() {
    poExAttrList = null;
  }

  /**
   * Each array is copied into a new array of equal length, so later writes to the source's arrays
   * do not reach the copy; the attribute list is copied only when present.
   */
  public QAsnSessionType( QAsnSessionType arg ) {
    this.sessionStatus = new byte[arg.sessionStatus.length];
    System.arraycopy(arg.sessionStatus, 0, this.sessionStatus, 0, arg.sessionStatus.length);
    this.smtpStatus = new byte[arg.smtpStatus.length];
    System.arraycopy(arg.smtpStatus, 0, this.smtpStatus, 0, arg.smtpStatus.length);
    this.startTimeStamp = new byte[arg.startTimeStamp.length];
    System.arraycopy(arg.startTimeStamp, 0, this.startTimeStamp, 0, arg.startTimeStamp.length);
    this.customerIPv4 = new byte[arg.customerIPv4.length];
    System.arraycopy(arg.customerIPv4, 0, this.customerIPv4, 0, arg.customerIPv4.length);
    this.customerIPv6 = new byte[arg.customerIPv6.length];
    System.arraycopy(arg.customerIPv6, 0, this.customerIPv6, 0, arg.customerIPv6.length);
    this.sessionID = new byte[arg.sessionID.length];
    System.arraycopy(arg.sessionID, 0, this.sessionID, 0, arg.sessionID.length);
    if ( arg.poExAttrList != null )
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }

  public void serialize( Encoder enc ) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // The six octet strings are written with no presence check, in the exact order deserialize
    // reads them back; reordering either side would put values into the wrong fields.
    enc.serializeOctetString(sessionStatus);
    enc.serializeOctetString(smtpStatus);
    enc.serializeOctetString(startTimeStamp);
    enc.serializeOctetString(customerIPv4);
    enc.serializeOctetString(customerIPv6);
    enc.serializeOctetString(sessionID);
    if (poExAttrList != null) {
      // The implicit tag must be set right before the nested serialize; deserialize looks for the
      // same (2, 0) tag to decide whether the list was sent.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize( Decoder dec ) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.sessionStatus = dec.deserializeOctetString();
    this.smtpStatus = dec.deserializeOctetString();
    this.startTimeStamp = dec.deserializeOctetString();
    this.customerIPv4 = dec.deserializeOctetString();
    this.customerIPv6 = dec.deserializeOctetString();
    this.sessionID = dec.deserializeOctetString();
    // A false result means the tagged list is present, so a new list is created and decoded;
    // otherwise poExAttrList keeps its previous value.
    if (!dec.isNextOptional(Decoder .buildTag(2, 0))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Each field sits on its own line, indented by indent + 2, and is followed by a comma, except
   * the attribute list, which ends its line without one; the closing brace is indented by indent
   * and has no newline.
   */
  public void print( PrintStream os, int indent ) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("sessionStatus = ");
    // The byte array is turned into text through FStruFormat.convertToString rather than printed
    // directly.
    os.print(FStruFormat.convertToString(this.sessionStatus));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("smtpStatus = ");
    os.print(FStruFormat.convertToString(this.smtpStatus));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("startTimeStamp = ");
    os.print(FStruFormat.convertToString(this.startTimeStamp));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("customerIPv4 = ");
    os.print(FStruFormat.convertToString(this.customerIPv4));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("customerIPv6 = ");
    os.print(FStruFormat.convertToString(this.customerIPv6));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("sessionID = ");
    os.print(FStruFormat.convertToString(this.sessionID));
    os.println(',');
    if (poExAttrList != null) {
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print( PrintStream os ) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    // Closing flushes the stream so the whole printed text is in baos before toString decodes it
    // with the platform default charset.
    ps.close();
    return baos.toString();
  }

}
