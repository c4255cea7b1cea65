/*
 * Holds a report with a required list of path keys and an optional task flag, and moves it to and
 * from one encoded SEQUENCE. The list is always written first. The flag follows under implicit tag
 * (2, 0) only when it is non-null, and on read it is set only when isNextOptional reports false
 * for that tag. print and toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteExpathRpt
  implements FStruct
{
  /**
   * Non-null from construction, so serialize and print can call into it directly.
   */
  public QAsnExpathKeyList lstExpathKey = new QAsnExpathKeyList();

  public byte[] strTaskFlag = null;

  public QAsnDeleteExpathRpt()
  {
  }

  public QAsnDeleteExpathRpt(QAsnDeleteExpathRpt arg)
  {
    this.lstExpathKey = new QAsnExpathKeyList(arg.lstExpathKey);

    if (arg.strTaskFlag != null) {
      this.strTaskFlag = new byte[arg.strTaskFlag.length];
      System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
    }

  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    this.lstExpathKey.serialize(enc);

    if (this.strTaskFlag != null) {
      // The implicit tag is set just before the octet string it applies to, and deserialize sets
      // the same tag before reading it.
      enc.setNextImplicit(Encoder.buildTag(2, 0));

      enc.serializeOctetString(this.strTaskFlag);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.lstExpathKey.deserialize(dec);

    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));

      this.strTaskFlag = dec.deserializeOctetString();
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii = 0;
    os.println("{ -- SEQUENCE --");

    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstExpathKey = ");
    this.lstExpathKey.print(os, indent + 2);
    os.println(',');
    if (this.strTaskFlag != null) {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("strTaskFlag = ");
      // The bytes are rendered as text by FStruFormat.convertToString.
      os.print(FStruFormat.convertToString(this.strTaskFlag));
      os.println();
    }

    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
