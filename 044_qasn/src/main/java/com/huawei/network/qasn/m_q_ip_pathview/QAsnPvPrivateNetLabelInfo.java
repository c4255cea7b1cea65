/*
 * Holds one label record of six fields, all required and written without tags, so serialize and
 * deserialize handle them in one fixed order: next hop, in label, out label, flag, prefix, mask.
 * Changing that order in one method but not the other would put values into the wrong fields when
 * read back. print writes every field unconditionally, so all object fields must be set before
 * printing or copying.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPvPrivateNetLabelInfo
    implements FStruct {

  public byte[] strNextHop;
  public BigInteger iInLabel;
  public BigInteger iOutLabel;
  public boolean isMain;
  public byte[] strNetworkPrefix;
  public BigInteger iPrefixMask;

  /**
   * Constructor for decoding, the members have to be set by hand.
   */
  public QAsnPvPrivateNetLabelInfo() {
    super();
  }

  /**
   * Copy constructor
   * @param arg the object is to be cloned.
   */
  public QAsnPvPrivateNetLabelInfo(QAsnPvPrivateNetLabelInfo arg) {
    super();
    // Both arrays' lengths are read directly, so strNextHop and strNetworkPrefix must be non-null.
    // The arrays are duplicated, while the BigInteger labels and mask are shared because they are
    // immutable.
    this.strNextHop = new byte[arg.strNextHop.length];
    System.arraycopy(arg.strNextHop, 0, this.strNextHop, 0,
                     arg.strNextHop.length);
    this.iInLabel = arg.iInLabel;
    this.iOutLabel = arg.iOutLabel;
    this.isMain = arg.isMain;
    this.strNetworkPrefix = new byte[arg.strNetworkPrefix.length];
    System.arraycopy(arg.strNetworkPrefix, 0, this.strNetworkPrefix, 0,
                     arg.strNetworkPrefix.length);
    this.iPrefixMask = arg.iPrefixMask;
  }

  /**
   * Serializes an object, using a (encoder) instance of Encoder
   * @param enc instance of Encoder to be used
   * @exception FStruException if serializing fails
   */
  public void serialize(Encoder enc) throws FStruException {
    // No field is optional here: each value is written untagged in the fixed order, and
    // deserialize depends on that order.
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(this.strNextHop);
    enc.serializeInteger(this.iInLabel);
    enc.serializeInteger(this.iOutLabel);
    enc.serializeBoolean(this.isMain);
    enc.serializeOctetString(this.strNetworkPrefix);
    enc.serializeInteger(this.iPrefixMask);
    enc.finishedBy(seq_nr);
  }

  /**
   * Deserializes an object, using a (decoder) instance of Decoder
   * @param dec instance of Decoder to be used
   * @exception FStruException if deserializing fails
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // Each read assigns its field in turn; nothing tags the fields, so position alone decides
    // which field a value lands in.
    this.strNextHop = dec.deserializeOctetString();
    this.iInLabel = dec.deserializeInteger();
    this.iOutLabel = dec.deserializeInteger();
    this.isMain = dec.deserializeBoolean();
    this.strNetworkPrefix = dec.deserializeOctetString();
    this.iPrefixMask = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints each field on its own line at indent+2 spaces with a trailing comma, except
   * iPrefixMask, then the closing brace at indent spaces. toString is called on each BigInteger,
   * so each must be set.
   */
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strNextHop = ");
    os.print(FStruFormat.convertToString(this.strNextHop));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iInLabel = ");
    os.print(this.iInLabel.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iOutLabel = ");
    os.print(this.iOutLabel.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("isMain = ");
    os.print(this.isMain);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strNetworkPrefix = ");
    os.print(FStruFormat.convertToString(this.strNetworkPrefix));
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iPrefixMask = ");
    os.print(this.iPrefixMask.toString());
    os.println();
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }

  /**
   * Builds the text through print into a buffer; closing the stream flushes it before conversion
   * with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

}
