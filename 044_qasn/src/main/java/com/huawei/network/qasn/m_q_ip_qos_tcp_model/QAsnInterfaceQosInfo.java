/*
 * Describes QoS settings for one interface: a mandatory interface key plus four optional fields (a
 * PHB flag, GTS settings, a mask and a DiffServ mode), encoded as a sequence. Optional fields are
 * null when absent. serialize writes each non-null one after an implicit tag of class 2 with
 * numbers 0 to 3 in field order, and deserialize mirrors that order, reading a field only when
 * isNextOptional returns false for its tag. The nested QAsnGTSInfo and QAsnDiffServMode objects
 * encode themselves inside this sequence. print omits absent fields, so its text follows the
 * encoded content.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDiffServMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnInterfaceQosInfo
  implements FStruct
{
  public QAsnUniResID interfaceKey;
  public Integer poPHBDisable;
  public QAsnGTSInfo poGtsInfo;
  public Integer poCompOperMask;
  public QAsnDiffServMode poDiffServMode;

  public QAsnInterfaceQosInfo()
  {
    // interfaceKey must not be null, since serialize, deserialize and print all call it without a
    // check.
    this.interfaceKey = new QAsnUniResID();
    this.poPHBDisable = null;
    this.poGtsInfo = null;
    this.poCompOperMask = null;
    this.poDiffServMode = null;
  }
  public QAsnInterfaceQosInfo(QAsnInterfaceQosInfo arg) {
    this.interfaceKey = new QAsnUniResID(arg.interfaceKey);
    // The Integer fields share immutable boxes, while the GTS and DiffServ fields get new objects
    // built from arg's, so the copy owns them.
    if (arg.poPHBDisable != null)
    {
      this.poPHBDisable = arg.poPHBDisable;
    }
    if (arg.poGtsInfo != null)
    {
      this.poGtsInfo = new QAsnGTSInfo(arg.poGtsInfo);
    }
    if (arg.poCompOperMask != null)
    {
      this.poCompOperMask = arg.poCompOperMask;
    }
    if (arg.poDiffServMode != null)
    {
      this.poDiffServMode = new QAsnDiffServMode(arg.poDiffServMode);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    this.interfaceKey.serialize(enc);

    if (this.poPHBDisable != null) {
      // Tag numbers follow field order: 0 for the PHB flag, 1 for GTS info, 2 for the mask and 3
      // for the DiffServ mode. deserialize checks the same numbers, so changing one here requires
      // the same change there.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poPHBDisable.intValue()));
    }

    if (this.poGtsInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      // poGtsInfo writes its own inner sequence, and the implicit tag set just before applies to
      // it.
      this.poGtsInfo.serialize(enc);
    }

    if (this.poCompOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(this.poCompOperMask.intValue()));
    }

    if (this.poDiffServMode != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      this.poDiffServMode.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.interfaceKey.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // Preset to 0 so that a present tag whose integer decodes as null leaves poPHBDisable at 0
      // rather than null.
      this.poPHBDisable = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger poPHBDisableValue = dec.deserializeInteger();
      if (null != poPHBDisableValue)
      {
        this.poPHBDisable = poPHBDisableValue.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // A new GTS object is filled from the stream. When the tag check reports the field absent,
      // poGtsInfo keeps its prior value instead.
      this.poGtsInfo = new QAsnGTSInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poGtsInfo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      this.poCompOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      BigInteger poCompOperMaskValue = dec.deserializeInteger();
      if (null != poCompOperMaskValue)
      {
        this.poCompOperMask = poCompOperMaskValue.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      this.poDiffServMode = new QAsnDiffServMode();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.poDiffServMode.deserialize(dec);
    }
    // finishedBy closes the sequence opened at the start and must follow the last optional check.
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("interfaceKey = ");
    this.interfaceKey.print(os, indent + 2);
    os.println(',');
    if (this.poPHBDisable != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poPHBDisable = ");
      os.print(this.poPHBDisable.toString());
      os.println(',');
    }
    if (this.poGtsInfo != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poGtsInfo = ");
      // Nested objects print at indent + 2, so their own fields land two columns deeper than this
      // object's fields.
      this.poGtsInfo.print(os, indent + 2);
      os.println(',');
    }
    if (this.poCompOperMask != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poCompOperMask = ");
      os.print(this.poCompOperMask.toString());
      os.println(',');
    }
    if (this.poDiffServMode != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poDiffServMode = ");
      this.poDiffServMode.print(os, indent + 2);
      os.println();
    }

    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
