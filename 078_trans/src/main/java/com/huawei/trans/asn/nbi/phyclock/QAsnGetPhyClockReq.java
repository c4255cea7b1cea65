/*
 * Holds the request of a physical-clock query and converts it to and from the fstru encoding.
 * serialize writes a SEQUENCE of the user ID, the NE ID list and the search type. The search type
 * is written under an implicit tag only when it is non-zero. deserialize reads the same items back
 * in that order, and print renders the fields as indented text.
 */
package com.huawei.trans.asn.nbi.phyclock;

import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;

/**
 * _GET PHYSICAL CLOCK INFORMATION_ 操作请求信元：查询物理时钟信息
 */
public class QAsnGetPhyClockReq implements FStruct {
  public QAsnGetPhyClockReq() {
  }

  /**
   * Copies the two integers and builds a new QAsnClockNEIDList from arg's list, so the list object
   * itself is not shared with arg.
   */
  public QAsnGetPhyClockReq(QAsnGetPhyClockReq arg) {
    userID = arg.userID;
    neIDList = new QAsnClockNEIDList(arg.neIDList);
    poSearchType = arg.poSearchType;
  }

  /**
   * 必选，操作发起者
   */
  public int userID;

  /**
   * 查询网元列表
   */
  public QAsnClockNEIDList neIDList = new QAsnClockNEIDList();

  /**
   * 查询类型，可选；为0时不编码
   */
  public int poSearchType;

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_nr = enc.serializeSequence();

    enc.serializeInteger(userID);
    neIDList.serialize(enc);
    // Zero doubles as "absent": a search type of 0 is never written, so a receiver cannot tell 0
    // from an omitted field.
    if (poSearchType != 0) {
      enc.setNextImplicit(Tags.buildTag(2, 0));
      enc.serializeInteger(poSearchType);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_nr = dec.deserializeSequence();

    userID = dec.deserializeIntegerAsInt();
    neIDList.deserialize(dec);
    // The tag checked here must be the one the encoder sets. When the item is absent, poSearchType
    // keeps whatever it already held, which is 0 on a newly built object.
    if (!dec.isNextOptional(Tags.buildTag(2, 0))) {
      dec.setNextImplicit(Tags.buildTag(2, 0));
      poSearchType = dec.deserializeIntegerAsInt();
    }

    dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os, final int sp) {
    os.println("-- asn file name: QAsnGetPhyClockReq --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < sp + 2; ii++) {
      os.print(' ');
    }
    os.print("userID = ");
    os.print(userID);

    os.println(',');
    for (int ii = 0; ii < sp + 2; ii++) {
      os.print(' ');
    }
    os.print("neIDList = ");
    neIDList.print(os, sp + 2);

    os.println(',');
    if (poSearchType != 0) {
      for (int ii = 0; ii < sp + 2; ii++) {
        os.print(' ');
      }
      os.print("poSearchType = ");
      os.print(poSearchType);

    }
    os.println();
    for (int ii = 0; ii < sp; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(final PrintStream os) {
    print(os, 0);
  }
}
