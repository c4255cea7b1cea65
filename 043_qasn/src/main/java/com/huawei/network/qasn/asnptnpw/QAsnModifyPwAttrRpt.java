/*
 * Carries a report made of an optional byte string and a list of modification entries, encoding
 * both inside one sequence and decoding them back. The byte string travels under an implicit tag
 * built from (2, 0) and is left out entirely when null, while the list is written every time.
 * print skips the byte string when it is null, and toString returns the text print produces.
 */
package com.huawei.network.qasn.asnptnpw;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyPwAttrRpt implements FStruct {
  public byte[] taskFlag;
  public QAsnPwModifyInfoList pwModifyInfoList;

  public QAsnModifyPwAttrRpt()
  {
    taskFlag = null;
    pwModifyInfoList = new QAsnPwModifyInfoList();
  }

  public QAsnModifyPwAttrRpt(QAsnModifyPwAttrRpt arg)
  {
    // The bytes are copied into a new array, so later edits to either object's array do not show
    // in the other. A null source array leaves taskFlag null.
    if (arg.taskFlag != null)
    {
      taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
    }
    pwModifyInfoList = new QAsnPwModifyInfoList(arg.pwModifyInfoList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    if (taskFlag != null)
    {
      // The implicit tag is set right before the octet string it relabels. deserialize uses the
      // same (2, 0) tag, so a change here needs the matching change there.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(taskFlag);
    }

    pwModifyInfoList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    // The byte string is read only when isNextOptional returns false for that tag. Otherwise
    // taskFlag keeps its current value, which is null after the default constructor.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      taskFlag = dec.deserializeOctetString();
    }

    pwModifyInfoList.deserialize(dec);


    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    if (taskFlag != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("taskFlag = ");
      // FStruFormat renders the bytes. The comma follows because the list entry is printed next.
      os.print(FStruFormat.convertToString(taskFlag));
      os.println(',');
    }

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("pwModifyInfoList = ");
    pwModifyInfoList.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++)
    {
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
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
