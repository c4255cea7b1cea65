/*
 * Holds one record of an integer type code, an optional byte-string ID, an integer direction, a
 * list of NE IDs and two byte strings, and converts it to and from an encoded SEQUENCE through the
 * FStruct Encoder and Decoder. serialize and deserialize walk the fields in the same fixed order,
 * so the encoded form and the object stay in step. print renders the same fields as indented text,
 * and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAvailableResource implements FStruct {
  public QAsnAvailableResource() {}

  /**
   * Makes a deep copy: each byte array gets a new buffer, and lstNEs is rebuilt through its own
   * copy constructor. strPreAssignedValue and strResourceRange are copied without a null check, so
   * arg must have both set.
   */
  public QAsnAvailableResource(QAsnAvailableResource arg) {
    this.iResType = arg.iResType;
    if (null != arg.poStrBusinessTypeID) {
      this.poStrBusinessTypeID = new byte[arg.poStrBusinessTypeID.length];
      System.arraycopy(
          arg.poStrBusinessTypeID, 0, this.poStrBusinessTypeID, 0, arg.poStrBusinessTypeID.length);
    }

    this.iDirection = arg.iDirection;
    this.lstNEs = new QAsnNEIDList(arg.lstNEs);
    this.strPreAssignedValue = new byte[arg.strPreAssignedValue.length];
    System.arraycopy(
        arg.strPreAssignedValue, 0, this.strPreAssignedValue, 0, arg.strPreAssignedValue.length);

    this.strResourceRange = new byte[arg.strResourceRange.length];
    System.arraycopy(arg.strResourceRange, 0, this.strResourceRange, 0, arg.strResourceRange.length);
  }

  /**
   * The field order here must match deserialize exactly, because the decoder reads the values back
   * by position.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.iResType));
    // The optional ID is written only when it is non-null, and it carries the implicit tag built
    // from (2, 0) so the decoder can tell whether it is present.
    if (null != this.poStrBusinessTypeID) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.poStrBusinessTypeID);
    }
    enc.serializeInteger(BigInteger.valueOf(this.iDirection));
    this.lstNEs.serialize(enc);
    enc.serializeOctetString(this.strPreAssignedValue);
    enc.serializeOctetString(this.strResourceRange);

    enc.finishedBy(seq_nr);
  }

  /**
   * Fills this instance in place. lstNEs is decoded into the existing list object.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    // When the decoder returns null, iResType keeps its current value, which is -1 on a freshly
    // constructed object.
    if (null != bi) {
      this.iResType = bi.intValue();
    }
    // The ID is read only when isNextOptional reports false for tag (2, 0). Otherwise
    // poStrBusinessTypeID keeps its current value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poStrBusinessTypeID = dec.deserializeOctetString();
    }
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {
      this.iDirection = bi1.intValue();
    }
    this.lstNEs.deserialize(dec);
    this.strPreAssignedValue = dec.deserializeOctetString();
    this.strResourceRange = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
  }

  /**
   * Each field line is indented by indent + 2 and ends with a comma, except the last one, which
   * ends with a bare newline. For example, with indent 0 the fields start at column 2 and the
   * closing brace is written at column 0 with no newline after it.
   */
  public void print(PrintStream os, int indent) {

    os.println("{ -- SEQUENCE --");
    int ii = 0;
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("iResType = ");
    os.print(this.iResType);
    os.println(',');
    if (null != poStrBusinessTypeID) {
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      os.print("poStrBusinessTypeID = ");
      os.print(FStruFormat.convertToString(poStrBusinessTypeID));
      os.println(',');
    }
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("iDirection = ");
    os.print(this.iDirection);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("lstNEs = ");
    this.lstNEs.print(os, indent + 2);
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("strPreAssignedValue = ");
    os.print(FStruFormat.convertToString(this.strPreAssignedValue));
    os.println(',');
    for (ii = 0; ii < indent + 2; ++ii) {
      os.print(' ');
    }
    os.print("strResourceRange = ");
    os.print(FStruFormat.convertToString(this.strResourceRange));
    os.println();
    for (ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }

  /**
   * Sends the print output into an in-memory buffer and decodes it with the platform default
   * charset.
   */
  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    String str = baos.toString();
    return str;
  }

  /**
   * Both integer fields use -1 as their unset default until they are assigned or decoded.
   */
  public int iResType = -1;
  public byte[] poStrBusinessTypeID = null;
  public int iDirection = -1;
  public QAsnNEIDList lstNEs = new QAsnNEIDList();
  /**
   * These two fields have no initializer, so a new instance leaves them null until they are
   * assigned or decoded.
   */
  public byte[] strPreAssignedValue;
  public byte[] strResourceRange;
}
