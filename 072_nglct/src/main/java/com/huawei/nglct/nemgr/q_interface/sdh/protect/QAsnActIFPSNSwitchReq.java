/*
 * Encodes a request made of userID, a QAsnIFPGInfoList, switchType, an optional QAsnCPMapInfo and
 * mutexFlag as one SEQUENCE. serialize writes them in that order, tagging switchInfo [0] only when
 * it is non-null. deserialize reads the same order and uses isNextOptional to detect each tagged
 * member. The copy constructor copies the nested list and switchInfo through their own copy
 * constructors.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnActIFPSNSwitchReq
      implements FStruct
{
  public int userID;
  public QAsnIFPGInfoList pgInfoList = new QAsnIFPGInfoList();
  public int switchType;
  /**
   * Null means switchInfo is absent; serialize then omits it and print skips its name and value.
   */
  public QAsnCPMapInfo switchInfo = null;
  public int mutexFlag;

  public QAsnActIFPSNSwitchReq()
  {
  }

  public QAsnActIFPSNSwitchReq(QAsnActIFPSNSwitchReq arg)
  {
    this.userID = arg.userID;
    this.pgInfoList = new QAsnIFPGInfoList(arg.pgInfoList);
    this.switchType = arg.switchType;
    this.switchInfo = (arg.switchInfo == null) ? null : new QAsnCPMapInfo(arg.switchInfo);
    this.mutexFlag = arg.mutexFlag;
  }

  public void serialize(Encoder enc)
          throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.userID);
    this.pgInfoList.serialize(enc);
    enc.serializeInteger(this.switchType);
    // switchInfo carries implicit tag [0] so that the decoder can tell it apart from the tag [1]
    // on the mutexFlag that follows.
    if (this.switchInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.switchInfo.serialize(enc);
    }
    // mutexFlag is tagged [1] implicitly, matching the tag deserialize expects.
    // Both sides must agree for a round trip.
    enc.setNextImplicit(Encoder.buildTag(2, 1));
    enc.serializeInteger(this.mutexFlag);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
          throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = ((int)dec.deserializeIntegerAsInt());
    this.pgInfoList.deserialize(dec);
    this.switchType = ((int)dec.deserializeIntegerAsInt());
    // When isNextOptional returns false, the next element carries tag [0] and a fresh
    // QAsnCPMapInfo is decoded. Otherwise switchInfo keeps its current value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.switchInfo = new QAsnCPMapInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.switchInfo.deserialize(dec);
    }
    // If tag [1] is not next, mutexFlag is left unchanged, which is 0 on a newly built object.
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
    os.print("pgInfoList = ");

    this.pgInfoList.print(os, indent + 2);os.println(',');
    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("switchType = ");

    os.print(this.switchType);os.println(',');
    if (this.switchInfo != null) {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("switchInfo = ");

      this.switchInfo.print(os, indent + 2);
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
