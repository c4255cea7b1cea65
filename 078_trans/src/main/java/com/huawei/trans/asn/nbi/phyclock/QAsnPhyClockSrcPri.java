/*
 * Describes one clock source and its priority: a mandatory source type followed by five optional
 * items. Each optional item is written under its own implicit tag, numbered 0 to 4 in buildTag's
 * second argument. Absence is marked by null for the octet string, the port index and the
 * extension list, and by INVALID_VALUE for the two integers. deserialize probes each tag in the
 * order serialize writes them and leaves absent fields untouched. print shows only the fields that
 * are present.
 */
package com.huawei.trans.asn.nbi.phyclock;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;
import net.quarania.util.FormatedOutputStream;

/**
 * 时钟源优先级信息
 */
public class QAsnPhyClockSrcPri implements FStruct {
  public QAsnPhyClockSrcPri() {
  }

  /**
   * The clock-source bytes are duplicated into a new array, so later changes to one object's array
   * do not reach the other. The port index and extension list are rebuilt through their copy
   * constructors.
   */
  public QAsnPhyClockSrcPri(QAsnPhyClockSrcPri arg) {
    phyClkSrcType = arg.phyClkSrcType;
    if (arg.poClockSource != null) {
      poClockSource = new byte[arg.poClockSource.length];
      System.arraycopy(arg.poClockSource, 0, poClockSource, 0, arg.poClockSource.length);
    }
    poClockSourcePri = arg.poClockSourcePri;
    poOtherFiberEnd = new QAsnPortIndex(arg.poOtherFiberEnd);
    poReceiveQuality = arg.poReceiveQuality;
    poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }

  /**
   * 必选，时钟源类型
   */
  public int phyClkSrcType;

  /**
   * 可选，时钟源
   */
  public byte[] poClockSource;
  /**
   * -1 marks an optional integer as absent. A real value of -1 therefore cannot be sent: it is
   * skipped on encode and reads back as -1.
   */
  static final int INVALID_VALUE = -1;

  /**
   * 可选，时钟源优先级
   */
  public int poClockSourcePri = INVALID_VALUE;

  /**
   * 可选，对端光纤端口
   */
  public QAsnPortIndex poOtherFiberEnd;

  /**
   * 可选，对端接收S1字节
   */
  public int poReceiveQuality = INVALID_VALUE;

  /**
   * 可选
   */
  public QAsnNVSList poExAttrList;

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_nr = enc.serializeSequence();

    enc.serializeInteger(phyClkSrcType);
    if (poClockSource != null) {
      enc.setNextImplicit(Tags.buildTag(2, 0));
      enc.serializeOctetString(poClockSource);
    }
    // For example, poClockSourcePri = 3 is written under tag (2, 1). With the default -1 nothing
    // is written, and the decoder leaves its own field at -1.
    if (poClockSourcePri != INVALID_VALUE) {
      enc.setNextImplicit(Tags.buildTag(2, 1));
      enc.serializeInteger(poClockSourcePri);
    }
    if (poOtherFiberEnd != null) {
      enc.setNextImplicit(Tags.buildTag(2, 2));
      poOtherFiberEnd.serialize(enc);
    }
    if (poReceiveQuality != INVALID_VALUE) {
      enc.setNextImplicit(Tags.buildTag(2, 3));
      enc.serializeInteger(poReceiveQuality);
    }
    if (poExAttrList != null) {
      enc.setNextImplicit(Tags.buildTag(2, 4));
      poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_nr = dec.deserializeSequence();

    phyClkSrcType = dec.deserializeIntegerAsInt();
    // Each probe uses the same tag that serialize used for that field, in the same order. A field
    // whose item is absent keeps its current value, so a fresh object keeps null or -1.
    if (!dec.isNextOptional(Tags.buildTag(2, 0))) {
      dec.setNextImplicit(Tags.buildTag(2, 0));
      poClockSource = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Tags.buildTag(2, 1))) {
      dec.setNextImplicit(Tags.buildTag(2, 1));
      poClockSourcePri = dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Tags.buildTag(2, 2))) {
      poOtherFiberEnd = new QAsnPortIndex();
      dec.setNextImplicit(Tags.buildTag(2, 2));
      poOtherFiberEnd.deserialize(dec);
    }
    if (!dec.isNextOptional(Tags.buildTag(2, 3))) {
      dec.setNextImplicit(Tags.buildTag(2, 3));
      poReceiveQuality = dec.deserializeIntegerAsInt();
    }
    if (!dec.isNextOptional(Tags.buildTag(2, 4))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Tags.buildTag(2, 4));
      poExAttrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os, final int sp) {
    os.println("-- asn file name: QAsnPhyClockSrcPri --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < sp + 2; ii++) {
      os.print(' ');
    }
    os.print("phyClkSrcType = ");
    os.print(phyClkSrcType);

    os.println(',');
    if (poClockSource != null) {
      for (int ii = 0; ii < sp + 2; ii++) {
        os.print(' ');
      }
      os.print("poClockSource = ");
      // If writing the bytes through FormatedOutputStream throws IOException, a placeholder text
      // is printed in place of the value.
      try {
        final FormatedOutputStream outFmt = new FormatedOutputStream(os);
        outFmt.write(poClockSource);
      } catch (final IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }

    }
    os.println(',');
    if (poClockSourcePri != INVALID_VALUE) {
      for (int ii = 0; ii < sp + 2; ii++) {
        os.print(' ');
      }
      os.print("poClockSourcePri = ");
      os.print(poClockSourcePri);

    }
    os.println(',');
    if (poOtherFiberEnd != null) {
      for (int ii = 0; ii < sp + 2; ii++) {
        os.print(' ');
      }
      os.print("poOtherFiberEnd = ");
      poOtherFiberEnd.print(os, sp + 2);

    }
    os.println(',');
    if (poReceiveQuality != INVALID_VALUE) {
      for (int ii = 0; ii < sp + 2; ii++) {
        os.print(' ');
      }
      os.print("poReceiveQuality = ");
      os.print(poReceiveQuality);

    }
    os.println(',');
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
