/*
 * Encodes a switch request of userID, a QAsnPGInfoList, switchType, an optional QAsnCPMapInfo and
 * an optional mutexFlag as one SEQUENCE. switchInfo is written with no implicit tag, so
 * deserialize recognises it by the tag built from (0x0, 16). mutexFlag uses tag [1] and is written
 * only when it is not -1. print also adds a heading line naming the structure.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnActPSNSwitchReq
      implements FStruct
{
  public int userID;
  public QAsnPGInfoList pgInfoList = new QAsnPGInfoList();
  public int switchType;
  public QAsnCPMapInfo switchInfo = null;
  // -1 marks the optional mutexFlag as absent
  public int mutexFlag = -1;

  public QAsnActPSNSwitchReq()
  {
  }

  public QAsnActPSNSwitchReq(QAsnActPSNSwitchReq arg)
  {
    this.userID = arg.userID;
    this.pgInfoList = new QAsnPGInfoList(arg.pgInfoList);
    this.switchType = arg.switchType;
    // switchInfo is copied only when present; pgInfoList is copied through QAsnPGInfoList's own
    // copy constructor.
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
    // No implicit tag is set here, so switchInfo goes out with whatever tag its own sequence
    // encoding carries.
    if (this.switchInfo != null) {
      this.switchInfo.serialize(enc);
    }
    if (this.mutexFlag!=-1) {
    	enc.setNextImplicit(Encoder.buildTag(2,1));
    	enc.serializeInteger(this.mutexFlag);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
          throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.userID = ((int)dec.deserializeIntegerAsInt());
    this.pgInfoList.deserialize(dec);
    this.switchType = ((int)dec.deserializeIntegerAsInt());
    // switchInfo is decoded only when the next element has the tag built from (0x0, 16). No
    // implicit tag is set, mirroring serialize.
    if (!dec.isNextOptional(Decoder.buildTag(0x0, 16))) {
      this.switchInfo = new QAsnCPMapInfo();
      this.switchInfo.deserialize(dec);
    }

    // When tag [1] is absent, mutexFlag keeps -1 on a fresh object, so re-encoding still omits it.
    // For example, a mutexFlag of 3 is written under tag [1] and read back as 3.
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
    	dec.setNextImplicit(Decoder.buildTag(2,1));
    	this.mutexFlag = (int)dec.deserializeIntegerAsInt();
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnActPSNSwitchReq --");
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
    if (this.mutexFlag!=-1) {
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("mutexFlag = ");

      os.print(this.mutexFlag);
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
