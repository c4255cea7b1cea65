/*
 * Pairs an int iNeID and a byte-array group name with a QAsnBypassLabelList, and converts the
 * three to and from the Encoder/Decoder stream and indented text. All three fields are mandatory
 * and carry no optional tags. They are written and read in the order iNeID, group name, label
 * list.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeLabelInfo implements FStruct
{
  /**
   * -1 is kept when deserialize gets a null integer.
   */
  public int iNeID = -1;
  /**
   * Has no initializer; the copy constructor reads its length, so the source must have it set.
   */
  public byte[] strNeGroupName;
  public QAsnBypassLabelList bypassLabelList = new QAsnBypassLabelList();

  public QAsnNeLabelInfo()
  {
  }

  public QAsnNeLabelInfo(QAsnNeLabelInfo source)
  {
    this.iNeID = source.iNeID;
    this.strNeGroupName = new byte[source.strNeGroupName.length];
    System.arraycopy(source.strNeGroupName, 0, this.strNeGroupName, 0, source.strNeGroupName.length);

    // Passes the label list to its own copy constructor instead of sharing the source's object.
    this.bypassLabelList = new QAsnBypassLabelList(source.bypassLabelList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(this.iNeID));
    enc.serializeOctetString(this.strNeGroupName);

    this.bypassLabelList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    if (null != bi)
      this.iNeID = bi.intValue();
    this.strNeGroupName = dec.deserializeOctetString();

    // Decodes into the list object this instance already holds, not a newly created one.
    this.bypassLabelList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints the header at the cursor and the fields at indent + 2 spaces. The last field is
   * followed by a bare newline, and the closing brace sits at indent spaces with no newline after
   * it.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iNeID = ");
    os.print(this.iNeID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strNeGroupName = ");
    os.print(net.quarania.util.FStruFormat.convertToString(this.strNeGroupName));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("bypassLabelList = ");
    this.bypassLabelList.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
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
