/*
 * Encodes a report holding a QAsnIFPGInfoList and an optional taskFlag octet string as one
 * SEQUENCE. taskFlag is written under implicit tag [0] only when non-null, and deserialize reads
 * it only when isNextOptional shows that tag next, so a null taskFlag stays null through a round
 * trip. The copy constructor copies the list through its own copy constructor and clones taskFlag
 * into a fresh array.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnCreateIFPGRpt
      implements FStruct
{
  public QAsnIFPGInfoList pgList = new QAsnIFPGInfoList();
  public byte[] taskFlag = null;

  public QAsnCreateIFPGRpt()
  {
  }

  public QAsnCreateIFPGRpt(QAsnCreateIFPGRpt arg)
  {
    this.pgList = new QAsnIFPGInfoList(arg.pgList);
    if (arg.taskFlag != null) {
      this.taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
    }
  }

  public void serialize(Encoder enc)
          throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.pgList.serialize(enc);
    if (this.taskFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.taskFlag);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
          throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.pgList.deserialize(dec);
    // When tag [0] is not next, taskFlag is left untouched, so a reused object keeps its earlier
    // bytes.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.taskFlag = ((byte[])dec.deserializeOctetString());
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("pgList = ");

    this.pgList.print(os, indent + 2);os.println(',');
    if (this.taskFlag != null) {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("taskFlag = ");

      // The bytes go out through a FormatedOutputStream wrapped around os; on IOException a
      // placeholder text is printed instead.
      try { new FormatedOutputStream(os).write(this.taskFlag);
      } catch (IOException ex) { os.print("( unprintable OCTET STRING value )"); } ;
    }
    os.println();
    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
