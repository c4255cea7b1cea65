/*
 * Holds a network element id, a port byte string, a VLAN id and three optional fields, and
 * converts them to and from an encoded SEQUENCE through the Encoder and Decoder. serialize writes
 * the three required fields in a fixed order and then each non-null optional field under its own
 * implicit context tag. deserialize reads them back in that same order and fills an optional field
 * only when its tag is found. print renders an indented text form, which toString captures as a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPortAndVlanData implements FStruct {

  public int iNeID;

  public byte[] strPortFDN;

  public int iVlanID;

  public byte[] poUniFDN;

  public byte[] poServiceFDN;

  public Integer poServiceType;

  public QAsnPortAndVlanData() {
    // iNeID and iVlanID start at -1, the optional fields at null, and strPortFDN stays null until
    // a caller or deserialize sets it.
    iNeID = -1;
    poUniFDN = null;
    poServiceFDN = null;
    poServiceType = null;
    iVlanID = -1;
  }

  /**
   * The byte arrays are copied into new arrays, so the copy never shares them with arg.
   * arg.strPortFDN must be non-null, while each optional field is copied only when present. The
   * Integer is shared, which is harmless because Integer is immutable.
   */
  public QAsnPortAndVlanData(QAsnPortAndVlanData arg) {
    iNeID = arg.iNeID;
    strPortFDN = new byte[arg.strPortFDN.length];
    System.arraycopy(arg.strPortFDN, 0, strPortFDN, 0, arg.strPortFDN.length);
    iVlanID = arg.iVlanID;
    if (arg.poUniFDN != null) {
      poUniFDN = new byte[arg.poUniFDN.length];
      System.arraycopy(arg.poUniFDN, 0, poUniFDN, 0, arg.poUniFDN.length);
    }
    if (arg.poServiceFDN != null) {
      poServiceFDN = new byte[arg.poServiceFDN.length];
      System.arraycopy(arg.poServiceFDN, 0, poServiceFDN, 0,
                       arg.poServiceFDN.length);
    }
    if (arg.poServiceType != null) {
      poServiceType = arg.poServiceType;
    }
  }

  /**
   * The decoder reads fields by position, so this order must match deserialize exactly. A null
   * optional field is simply left out: a record with only poServiceType set writes the three
   * required fields and then one integer under tag 2.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(iNeID));
    enc.serializeOctetString(strPortFDN);
    enc.serializeInteger(BigInteger.valueOf(iVlanID));
    // optional fields are written with implicit context tags 0..2
    if (poUniFDN != null) {
      // The implicit tag is set immediately before the write it labels, so the two calls stay
      // adjacent.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poUniFDN);
    }

    if (poServiceFDN != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(poServiceFDN);
    }

    if (poServiceType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(poServiceType.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * When the decoder returns null for an integer, the field keeps its earlier value, which is -1
   * on a fresh object. An absent optional field also keeps its earlier value, which is null on a
   * fresh object.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    bi = dec.deserializeInteger();
    if (null != bi) {
      iNeID = bi.intValue();
    }
    strPortFDN = dec.deserializeOctetString();
    bi = dec.deserializeInteger();
    if (null != bi) {
      iVlanID = bi.intValue();
    }
    // A false result from isNextOptional is taken to mean the tagged field is present, so it is
    // then read under that implicit tag.
    if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poUniFDN = dec.deserializeOctetString();
    }

    if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poServiceFDN = dec.deserializeOctetString();
    }

    if (! dec.isNextOptional(Decoder.buildTag(2, 2))) {
      // Setting poServiceType to 0 before the read means a null integer result leaves it at 0, not
      // null, so a later serialize still writes it.
      poServiceType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      bi = dec.deserializeInteger();
      if (null != bi) {
        poServiceType = bi.intValue();
      }
    }
    // Closes the sequence opened at the start, using the number that was returned then.
    dec.finishedBy(seq_nr);
  }

  /**
   * Each printed field sits on its own line, indented by indent+2 spaces and followed by a comma,
   * and null optional fields are skipped. The closing brace is indented by indent and has no
   * newline after it, so the caller controls the line break when nesting.
   */
  public void print(PrintStream os, int indent) {
    os.println("{"+" -- SEQUENCE --");
    for (int ii=0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("iNeID"+" = ");
    os.print(iNeID);
    os.println(',');
    for (int ii=0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("strPortFDN"+" = ");
    os.print(FStruFormat.convertToString(strPortFDN));
    os.println(',');
    for (int ii=0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("iVlanID"+" = ");
    os.print(iVlanID);
    os.println(',');
    if (poUniFDN != null) {
      for (int ii=0; ii < indent+2; ii++) {
        os.print(' ');
      }
      os.print("poUniFDN"+" = ");
      os.print(FStruFormat.convertToString(poUniFDN));
      os.println(',');
    }

    if (poServiceFDN != null) {
      for (int ii=0; ii < indent+2; ii++) {
        os.print(' ');
      }
      os.print("poServiceFDN"+" = ");
      os.print(FStruFormat.convertToString(poServiceFDN));
      os.println(',');
    }

    if (poServiceType != null) {
      for (int ii=0; ii < indent+2; ii++) {
        os.print(' ');
      }
      os.print("poServiceType"+" = ");
      // Only this field is printed without a trailing comma, so when it is null the last printed
      // line still ends with a comma.
      os.print(poServiceType.toString());
      os.println();
    }
    for (int ii=0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Closing the PrintStream flushes it before the buffer is read. The bytes become a string in the
   * platform default charset.
   */
  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
