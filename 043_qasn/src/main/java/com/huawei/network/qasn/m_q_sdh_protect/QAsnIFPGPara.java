/*
 * Represents a record of five optional integer settings plus an optional name-value list, each
 * with its own position number so absent values can be left out of the encoding. serialize writes
 * only the non-null fields, in field order, each with an implicit tag built from 2 and its index 0
 * to 5. deserialize probes the same tags in the same order and fills only those present. Null
 * therefore means "not sent" throughout, and print lists only the fields that are set.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIFPGPara
    implements FStruct {

  // fields
  public /*INTEGER*/Integer wtrtime = null;
  public /*INTEGER*/Integer sdFlag = null;
  public /*INTEGER*/Integer revertive = null;
  public /*INTEGER*/Integer workMode = null;
  public /*INTEGER*/Integer enableReverseSwitching = null;
  // name-value pairs
  public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList = null;

  public QAsnIFPGPara() {}

  /**
   * Integer values are immutable, so sharing them is enough; poExAttrList, a mutable list, gets
   * its own list instance through its copy constructor.
   */
  public QAsnIFPGPara(final QAsnIFPGPara arg) {
    if (arg.wtrtime != null) {
      wtrtime = arg.wtrtime;
    }
    if (arg.sdFlag != null) {
      sdFlag = arg.sdFlag;
    }
    if (arg.revertive != null) {
      revertive = arg.revertive;
    }
    if (arg.workMode != null) {
      workMode = arg.workMode;
    }
    if (arg.enableReverseSwitching != null) {
      enableReverseSwitching = arg.enableReverseSwitching;
    }
    if (arg.poExAttrList != null) {
      poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(
          arg.poExAttrList);
    }
  }

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_nr = enc.serializeSequence();

    if (wtrtime != null) {
      // The index here and the one deserialize probes must stay paired field by field, and these
      // blocks must keep the same order as the decoding blocks.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(java.math.BigInteger.valueOf(wtrtime.intValue()));
    }

    if (sdFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(java.math.BigInteger.valueOf(sdFlag.intValue()));
    }

    if (revertive != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(java.math.BigInteger.valueOf(revertive.intValue()));
    }

    if (workMode != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(java.math.BigInteger.valueOf(workMode.intValue()));
    }

    if (enableReverseSwitching != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(java.math.BigInteger.valueOf(enableReverseSwitching.
          intValue()));
    }
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    java.math.BigInteger bi;
    // isNextOptional returning false means the tag is present, so the field is read; otherwise the
    // field keeps its current value, which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // Preset to 0 so that a present tag whose integer decodes to null still yields a non-null
      // field. intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5.
      wtrtime = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi = dec.deserializeInteger();
      if (null != bi) {
        wtrtime = bi.intValue();
      }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      sdFlag = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      bi = dec.deserializeInteger();
      if (null != bi) {
        sdFlag = bi.intValue();
      }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      revertive = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      bi = dec.deserializeInteger();
      if (null != bi) {
        revertive = bi.intValue();
      }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      workMode = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      bi = dec.deserializeInteger();
      if (null != bi) {
        workMode = bi.intValue();
      }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      enableReverseSwitching = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      bi = dec.deserializeInteger();
      if (null != bi) {
        enableReverseSwitching = bi.intValue();
      }
    }

    // Only the list's presence is checked here; its elements are read by QAsnNVSList.deserialize
    // after the implicit tag is set.
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      poExAttrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(final java.io.PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    // Each set integer prints on its own line as "name = value," indented by indent plus 2;
    // poExAttrList, printed last, is followed by a bare newline instead of a comma.
    if (wtrtime != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("wtrtime = ");
      os.print(wtrtime.toString());
      os.println(',');
    }

    if (sdFlag != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("sdFlag = ");
      os.print(sdFlag.toString());
      os.println(',');
    }

    if (revertive != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("revertive = ");
      os.print(revertive.toString());
      os.println(',');
    }

    if (workMode != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("workMode = ");
      os.print(workMode.toString());
      os.println(',');
    }

    if (enableReverseSwitching != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("enableReverseSwitching = ");
      os.print(enableReverseSwitching.toString());
      os.println(',');
    }
    if (poExAttrList != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(final java.io.PrintStream os) {
    print(os, 0);
  }

  /**
   * Text goes through a PrintStream into memory; closing flushes it before the bytes are turned
   * into a String with the platform default charset.
   */
  public String toString() {
    final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    final java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
