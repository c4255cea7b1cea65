/*
 * Holds optional port configuration attributes: five attribute structures, a name-value list and
 * an integer mask, each present only when non-null. serialize writes only the non-null fields,
 * each tagged with buildTag(2, n), where n runs from 0 to 6 in field order. deserialize tests the
 * same tags in the same order, so the two methods must stay in step when a field is added or
 * moved. print shows only the present fields.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortConfigAttr implements FStruct {

  /**
   * null means absent: the field is left out of both the encoding and the printout. The six fields
   * below follow the same rule.
   */
  public QAsnLgcSerialAttr poLgcSerialAttr = null;
  public QAsnRtrVEAttr poRtrVEAttr = null;
  public QAsnPtnVEAttr poPtnVEAttr = null;
  public QAsnVlanIfAttr poVlanIfAttr = null;
  public QAsnVlanAggrIfAttr poVlanAggrIfAttr = null;
  public QAsnNVSList poExAttrList = null;
  /**
   * Integer rather than int, so that null can mark the mask as absent.
   */
  public Integer poCompOperMask = null;

  /**
   * Each nested attribute present in arg is rebuilt through its own copy constructor, and absent
   * ones stay null. The mask Integer is shared, which cannot leak changes because Integer is
   * immutable.
   */
  public QAsnPortConfigAttr(QAsnPortConfigAttr arg) {
    if (arg.poLgcSerialAttr != null) poLgcSerialAttr = new QAsnLgcSerialAttr(arg.poLgcSerialAttr);
    if (arg.poRtrVEAttr != null) poRtrVEAttr = new QAsnRtrVEAttr(arg.poRtrVEAttr);
    if (arg.poPtnVEAttr != null) poPtnVEAttr = new QAsnPtnVEAttr(arg.poPtnVEAttr);
    if (arg.poVlanIfAttr != null) poVlanIfAttr = new QAsnVlanIfAttr(arg.poVlanIfAttr);
    if (arg.poVlanAggrIfAttr != null) poVlanAggrIfAttr = new QAsnVlanAggrIfAttr(arg.poVlanAggrIfAttr);
    if (arg.poExAttrList != null) poExAttrList = new QAsnNVSList(arg.poExAttrList);
    if (arg.poCompOperMask != null) poCompOperMask = arg.poCompOperMask;
  }

  public QAsnPortConfigAttr() {}

  /**
   * Tag n follows field order: poLgcSerialAttr 0, poRtrVEAttr 1, poPtnVEAttr 2, poVlanIfAttr 3,
   * poVlanAggrIfAttr 4, poExAttrList 5, poCompOperMask 6. For example, with only poVlanIfAttr and
   * poCompOperMask set, the sequence holds two entries, tagged (2, 3) and (2, 6).
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    if (poLgcSerialAttr != null) {
      // setNextImplicit is called immediately before the field's own serialize, so the tag applies
      // to that field's encoding and not to a later one.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poLgcSerialAttr.serialize(enc);
    }
    if (poRtrVEAttr != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poRtrVEAttr.serialize(enc);
    }
    if (poPtnVEAttr != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      poPtnVEAttr.serialize(enc);
    }
    if (poVlanIfAttr != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      poVlanIfAttr.serialize(enc);
    }
    if (poVlanAggrIfAttr != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      poVlanAggrIfAttr.serialize(enc);
    }
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      poExAttrList.serialize(enc);
    }
    // The mask is widened to BigInteger because serializeInteger takes a BigInteger.
    if (poCompOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // A field is created and read only when isNextOptional reports false for its tag. Otherwise it
    // keeps its current value, which is null on a freshly built object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poLgcSerialAttr = new QAsnLgcSerialAttr();
      // The same tag used by serialize is set again here, so the decoder expects it on the field
      // read next.
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poLgcSerialAttr.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poRtrVEAttr = new QAsnRtrVEAttr();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poRtrVEAttr.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      poPtnVEAttr = new QAsnPtnVEAttr();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poPtnVEAttr.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      poVlanIfAttr = new QAsnVlanIfAttr();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      poVlanIfAttr.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      poVlanAggrIfAttr = new QAsnVlanAggrIfAttr();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      poVlanAggrIfAttr.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      // Preset to 0, so that if the decoder returns no integer the mask ends as 0 rather than null
      // and still counts as present.
      poCompOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) poCompOperMask = bi.intValue();
    }
    // finishedBy takes the number from deserializeSequence, pairing the end with the start of this
    // sequence.
    dec.finishedBy(seq_nr);
  }

  /**
   * Each present field prints on its own line at indent+2. Every field but poCompOperMask is
   * followed by a comma; poCompOperMask ends with a plain newline.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    if (poLgcSerialAttr != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poLgcSerialAttr = ");
      poLgcSerialAttr.print(os, indent+2);
      os.println(',');
    }
    if (poRtrVEAttr != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poRtrVEAttr = ");
      poRtrVEAttr.print(os, indent+2);
      os.println(',');
    }
    if (poPtnVEAttr != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poPtnVEAttr = ");
      poPtnVEAttr.print(os, indent+2);
      os.println(',');
    }
    if (poVlanIfAttr != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poVlanIfAttr = ");
      poVlanIfAttr.print(os, indent+2);
      os.println(',');
    }
    if (poVlanAggrIfAttr != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poVlanAggrIfAttr = ");
      poVlanAggrIfAttr.print(os, indent+2);
      os.println(',');
    }
    if (poExAttrList != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent+2);
      os.println(',');
    }
    if (poCompOperMask != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poCompOperMask = ");
      os.print(poCompOperMask.toString());
      os.println();
    }
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  /**
   * Renders print at indent 0 into a byte buffer and returns it as a String in the platform
   * default charset.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
