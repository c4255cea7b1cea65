/*
 * Describes the clock state of one network element: its mode, S1 quality, clock and sync source
 * ports and types, output mode, per-source priority list, protocol status and an optional
 * extension attribute list. serialize writes ten mandatory items in declaration order inside a
 * SEQUENCE. It then writes the extension list under an implicit tag, but only when the list is
 * non-null. deserialize must read the items back in exactly that order, because decoding depends
 * on position alone. print emits one "name = value" line per field and nests child structures two
 * spaces deeper.
 */
package com.huawei.trans.asn.nbi.phyclock;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;

/**
 * 物理时钟信息
 */
public class QAsnPhsClockDevice implements FStruct {
  public QAsnPhsClockDevice() {
  }

  /**
   * Scalars are copied directly, while the two port indexes, the priority list and the extension
   * list are rebuilt through their copy constructors. The rebuilt priority list still shares its
   * QAsnPhyClockSrcPri elements with arg, because QAsnPhyClockSrcPriList's copy constructor only
   * calls addAll.
   */
  public QAsnPhsClockDevice(QAsnPhsClockDevice arg) {
    neID = arg.neID;
    neClockMode = arg.neClockMode;
    s1Quality = arg.s1Quality;
    s1ClockSourceName = new QAsnPortIndex(arg.s1ClockSourceName);
    syncSourceName = new QAsnPortIndex(arg.syncSourceName);
    s1ClockSourceType = arg.s1ClockSourceType;
    syncSourceType = arg.syncSourceType;
    dataOutPutMode = arg.dataOutPutMode;
    phySrcSysPriList = new QAsnPhyClockSrcPriList(arg.phySrcSysPriList);
    protocolStatus = arg.protocolStatus;
    poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }

  /**
   * 必选，网元标识
   */
  public int neID;

  /**
   * 必选，网元时钟模式
   */
  public int neClockMode;

  /**
   * 必选，当前S1字节质量级别
   */
  public int s1Quality;

  /**
   * 必选，S1时钟源
   */
  public QAsnPortIndex s1ClockSourceName = new QAsnPortIndex();

  /**
   * 必选，同步源
   */
  public QAsnPortIndex syncSourceName = new QAsnPortIndex();

  /**
   * 必选，时钟源类型
   */
  public int s1ClockSourceType;

  /**
   * 必选，锁定时钟源类型
   */
  public int syncSourceType;

  /**
   * 必选，数据输出模式
   */
  public int dataOutPutMode;

  /**
   * 时钟源系统优先级
   */
  public QAsnPhyClockSrcPriList phySrcSysPriList = new QAsnPhyClockSrcPriList();

  /**
   * 必选，协议状态
   */
  public int protocolStatus;

  /**
   * 可选
   */
  public QAsnNVSList poExAttrList;

  /**
   * The order of these calls is the wire order. Reordering any line, or moving the optional list
   * ahead of a mandatory item, makes the matching deserialize read values into the wrong fields.
   */
  public void serialize(final Encoder enc) throws FStruException {
    final int seq_nr = enc.serializeSequence();

    enc.serializeInteger(neID);
    enc.serializeInteger(neClockMode);
    enc.serializeInteger(s1Quality);
    s1ClockSourceName.serialize(enc);
    syncSourceName.serialize(enc);
    enc.serializeInteger(s1ClockSourceType);
    enc.serializeInteger(syncSourceType);
    enc.serializeInteger(dataOutPutMode);
    phySrcSysPriList.serialize(enc);
    enc.serializeInteger(protocolStatus);
    // A null list means absent, so neither tag nor content is written for it.
    if (poExAttrList != null) {
      enc.setNextImplicit(Tags.buildTag(2, 0));
      poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_nr = dec.deserializeSequence();

    neID = dec.deserializeIntegerAsInt();
    neClockMode = dec.deserializeIntegerAsInt();
    s1Quality = dec.deserializeIntegerAsInt();
    s1ClockSourceName.deserialize(dec);
    syncSourceName.deserialize(dec);
    s1ClockSourceType = dec.deserializeIntegerAsInt();
    syncSourceType = dec.deserializeIntegerAsInt();
    dataOutPutMode = dec.deserializeIntegerAsInt();
    phySrcSysPriList.deserialize(dec);
    protocolStatus = dec.deserializeIntegerAsInt();
    // A new list is created only when the tagged item is present. Otherwise poExAttrList is left
    // as it was, so decoding into a reused object can keep a list from an earlier message.
    if (!dec.isNextOptional(Tags.buildTag(2, 0))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Tags.buildTag(2, 0));
      poExAttrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os, final int sp) {
    os.println("-- asn file name: QAsnPhsClockDevice --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < sp + 2; ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);

    os.println(',');
    for (int ii = 0; ii < sp + 2; ii++) {
      os.print(' ');
    }
    os.print("neClockMode = ");
    os.print(neClockMode);

    os.println(',');
    for (int ii = 0; ii < sp + 2; ii++) {
      os.print(' ');
    }
    os.print("s1Quality = ");
    os.print(s1Quality);

    os.println(',');
    for (int ii = 0; ii < sp + 2; ii++) {
      os.print(' ');
    }
    os.print("s1ClockSourceName = ");
    s1ClockSourceName.print(os, sp + 2);

    os.println(',');
    for (int ii = 0; ii < sp + 2; ii++) {
      os.print(' ');
    }
    os.print("syncSourceName = ");
    syncSourceName.print(os, sp + 2);

    os.println(',');
    for (int ii = 0; ii < sp + 2; ii++) {
      os.print(' ');
    }
    os.print("s1ClockSourceType = ");
    os.print(s1ClockSourceType);

    os.println(',');
    for (int ii = 0; ii < sp + 2; ii++) {
      os.print(' ');
    }
    os.print("syncSourceType = ");
    os.print(syncSourceType);

    os.println(',');
    for (int ii = 0; ii < sp + 2; ii++) {
      os.print(' ');
    }
    os.print("dataOutPutMode = ");
    os.print(dataOutPutMode);

    os.println(',');
    for (int ii = 0; ii < sp + 2; ii++) {
      os.print(' ');
    }
    os.print("phySrcSysPriList = ");
    phySrcSysPriList.print(os, sp + 2);

    os.println(',');
    for (int ii = 0; ii < sp + 2; ii++) {
      os.print(' ');
    }
    os.print("protocolStatus = ");
    os.print(protocolStatus);

    os.println(',');
    // Every mandatory field line ends with a comma; the extension list is the only field skipped
    // when it is null.
    if (poExAttrList != null) {
      for (int ii = 0; ii < sp + 2; ii++) {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      poExAttrList.print(os, sp + 2);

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
