/*
 * Carries the reply to a physical-clock query: a list of clock devices followed by a result
 * record, both mandatory. serialize and deserialize walk the two components in the same fixed
 * order inside one SEQUENCE, and each component encodes itself. print nests their text output two
 * spaces deeper than sp.
 */
package com.huawei.trans.asn.nbi.phyclock;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * _GET PHYSICAL CLOCK INFORMATION_ 操作响应信元：查询物理时钟信息响应
 */
public class QAsnGetPhyClockRsp implements FStruct {
  public QAsnGetPhyClockRsp() {
  }

  /**
   * Builds new container objects from arg's list and result instead of reusing them. For the
   * device list this is a shallow copy, because QAsnPhyClockNEList's copy constructor only adds
   * arg's elements.
   */
  public QAsnGetPhyClockRsp(QAsnGetPhyClockRsp arg) {
    phyClockNEList = new QAsnPhyClockNEList(arg.phyClockNEList);
    result = new QAsnErrInfoReturn(arg.result);
  }

  /**
   * 时钟设备信息
   */
  public QAsnPhyClockNEList phyClockNEList = new QAsnPhyClockNEList();

  public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_nr = enc.serializeSequence();

    phyClockNEList.serialize(enc);
    result.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_nr = dec.deserializeSequence();

    phyClockNEList.deserialize(dec);
    result.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os, final int sp) {
    os.println("-- asn file name: QAsnGetPhyClockRsp --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < sp + 2; ii++) {
      os.print(' ');
    }
    os.print("phyClockNEList = ");
    phyClockNEList.print(os, sp + 2);

    os.println(',');
    for (int ii = 0; ii < sp + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    result.print(os, sp + 2);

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
