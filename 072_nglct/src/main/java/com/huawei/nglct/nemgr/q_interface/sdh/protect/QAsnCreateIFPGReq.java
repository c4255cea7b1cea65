/*
 * Encodes a create request of userID, a QAsnIFPGInfoList, an optional taskFlag and mutexFlag as
 * one SEQUENCE. serialize and deserialize walk the members in the same order, and the decoder uses
 * isNextOptional to skip taskFlag or mutexFlag when their tags are not next. The copy constructor
 * clones taskFlag into a new array, so the copy shares no bytes with the source.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * taskFlag is an optional octet string tagged [0]. mutexFlag is written and read with implicit
 * tag [1].
 */
@Deprecated
public class QAsnCreateIFPGReq
      implements FStruct
{
  public int userID;
  public QAsnIFPGInfoList pglist = new QAsnIFPGInfoList();
  public byte[] taskFlag = null;
  public int mutexFlag;

  public QAsnCreateIFPGReq()
  {
  }

  public QAsnCreateIFPGReq(QAsnCreateIFPGReq arg)
  {
    this.userID = arg.userID;
    this.pglist = new QAsnIFPGInfoList(arg.pglist);
    if (arg.taskFlag != null) {
      this.taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
    }
    this.mutexFlag = arg.mutexFlag;
  }

  public void serialize(Encoder enc)
          throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    this.pglist.serialize(enc);
    // A null taskFlag is left out of the encoding, while an empty non-null array is still written.
    if (this.taskFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.taskFlag);
    }
    // This writes mutexFlag with implicit tag [1], as deserialize expects. Both sides
    // must agree.
    enc.setNextImplicit(Encoder.buildTag(2, 1));
    enc.serializeInteger(this.mutexFlag);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
          throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = ((int)dec.deserializeIntegerAsInt());
    this.pglist.deserialize(dec);
    
    // taskFlag is replaced by the decoded array only when present; otherwise it keeps its prior
    // value, which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
    	dec.setNextImplicit(Decoder.buildTag(2,0));
        this.taskFlag = ((byte[])dec.deserializeOctetString());
    }

    // When tag [1] is not next, mutexFlag stays 0 on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.mutexFlag = ((int)dec.deserializeIntegerAsInt());
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("userID = ");

    os.print(this.userID);os.println(',');
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("pglist = ");

    this.pglist.print(os, indent + 2);os.println(',');
    if (this.taskFlag != null) {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("taskFlag = ");

      // FormatedOutputStream writes the bytes through os; if that raises IOException, a
      // placeholder text is printed instead.
      try { new FormatedOutputStream(os).write(this.taskFlag);
      } catch (IOException ex) { os.print("( unprintable OCTET STRING value )"); } ;
    }

    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("mutexFlag = ");

    os.print(this.mutexFlag);os.println();
    for (ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
