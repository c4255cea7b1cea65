/*
 * Groups the path constraints of one entry: four required lists, a tie-breaking integer, and seven
 * optional members (an operation mask, a disjointness value, extra attributes, latency entries and
 * three affinity-name lists). serialize writes the required members in declaration order, then
 * writes each non-null optional member under implicit tags (2, 0) through (2, 6). deserialize
 * reads back in exactly that order, so adding, removing or renumbering a member means changing
 * both methods and their tags together. print renders the same members as indented text, and
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPathConstraintAttr
                implements FStruct
{
  public QAsnTunnelExPathAttrList lstTunnelExPathAttr;

  public QAsnTunnelExpathHopAttrList lstTunnelExpathHopAttr;

  public QAsnAffinityAttrList lstAffinityAttr;

  public int iTieBreakingType;

  public QAsnHopLimitAttrList lstHopLimitAttr;

  public Integer poOperMask;

  public Integer poPathDisjoint;

  public QAsnNVSList poExAttrList;

  public QAsnLatencyAttrList poLstLatency;

  public QAsnAffinityMappingAttrList polstIncludeAllAffName;

  public QAsnAffinityMappingAttrList polstIncludeAnyAffName;

  public QAsnAffinityMappingAttrList polstExcludeAffName;

  /**
   * Required lists start empty and iTieBreakingType starts at -1, so serialize can write them
   * without null checks. Every optional member starts null, which means it is absent from the
   * encoding.
   */
  public QAsnPathConstraintAttr()
  {
    lstTunnelExPathAttr = new QAsnTunnelExPathAttrList();
    lstTunnelExpathHopAttr = new QAsnTunnelExpathHopAttrList();
    lstAffinityAttr = new QAsnAffinityAttrList();
    iTieBreakingType = -1;
    lstHopLimitAttr = new QAsnHopLimitAttrList();

    poOperMask = null;
    poPathDisjoint = null;
    poExAttrList = null;
    poLstLatency = null;

    polstIncludeAllAffName = null;

    polstIncludeAnyAffName = null;

    polstExcludeAffName = null;
  }

  /**
   * Each list member, required or optional, is rebuilt through its own copy constructor. The two
   * Integer members share arg's objects, which are immutable. An optional member that is null in
   * arg stays null.
   */
  public QAsnPathConstraintAttr(QAsnPathConstraintAttr arg)
  {
    lstTunnelExPathAttr = new QAsnTunnelExPathAttrList(arg.lstTunnelExPathAttr);

    lstTunnelExpathHopAttr = new QAsnTunnelExpathHopAttrList(arg.lstTunnelExpathHopAttr);

    lstAffinityAttr = new QAsnAffinityAttrList(arg.lstAffinityAttr);

    iTieBreakingType = arg.iTieBreakingType;
    lstHopLimitAttr = new QAsnHopLimitAttrList(arg.lstHopLimitAttr);
    if (arg.poOperMask != null)
      poOperMask = arg.poOperMask;
    if (arg.poPathDisjoint != null)
      poPathDisjoint = arg.poPathDisjoint;
    if (arg.poExAttrList != null)
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    if (arg.poLstLatency != null)
      poLstLatency = new QAsnLatencyAttrList(arg.poLstLatency);
    if (arg.polstIncludeAllAffName != null)
      polstIncludeAllAffName = new QAsnAffinityMappingAttrList(arg.polstIncludeAllAffName);

    if (arg.polstIncludeAnyAffName != null)
      polstIncludeAnyAffName = new QAsnAffinityMappingAttrList(arg.polstIncludeAnyAffName);

    if (arg.polstExcludeAffName != null)
      polstExcludeAffName = new QAsnAffinityMappingAttrList(arg.polstExcludeAffName);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    lstTunnelExPathAttr.serialize(enc);

    lstTunnelExpathHopAttr.serialize(enc);

    lstAffinityAttr.serialize(enc);

    enc.serializeInteger(BigInteger.valueOf(iTieBreakingType));

    lstHopLimitAttr.serialize(enc);
    // Optional members are written in ascending tag order, from (2, 0) to (2, 6), and deserialize
    // checks them in the same order. A member skipped here is not set on the reading side.
    if (poOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));

      enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }

    if (poPathDisjoint != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));

      enc.serializeInteger(BigInteger.valueOf(poPathDisjoint.intValue()));
    }

    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));

      poExAttrList.serialize(enc);
    }

    if (poLstLatency != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));

      poLstLatency.serialize(enc);
    }

    if (polstIncludeAllAffName != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));

      polstIncludeAllAffName.serialize(enc);
    }

    if (polstIncludeAnyAffName != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));

      polstIncludeAnyAffName.serialize(enc);
    }

    if (polstExcludeAffName != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));

      polstExcludeAffName.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  /**
   * Decodes into the required lists this object already holds instead of replacing them.
   * QAsnPathConstraintAttrList.deserialize calls this on a freshly constructed instance.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    lstTunnelExPathAttr.deserialize(dec);

    lstTunnelExpathHopAttr.deserialize(dec);

    lstAffinityAttr.deserialize(dec);
    // If the decoder returns null, iTieBreakingType keeps its current value, which is -1 on a
    // fresh object. intValue keeps only the low 32 bits of a larger value.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) iTieBreakingType = bi.intValue();

    lstHopLimitAttr.deserialize(dec);
    // A false result from isNextOptional means the tagged member follows. The two Integer
    // optionals are preset to 0, so a null result from deserializeInteger leaves 0, not null. For
    // example, an encoding with only tag (2, 1) present sets poPathDisjoint and, on a fresh
    // object, leaves poOperMask and all five list optionals null.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));

      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) poOperMask = bi1.intValue();

    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poPathDisjoint = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));

      BigInteger bi2 = dec.deserializeInteger();
      if (null != bi2) poPathDisjoint = bi2.intValue();


    }

    // Optional lists are created empty just before decoding, so a present member is non-null even
    // if it carries no entries.
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));

      poExAttrList.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      poLstLatency = new QAsnLatencyAttrList();
      dec.setNextImplicit(Decoder.buildTag(2, 3));

      poLstLatency.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      polstIncludeAllAffName = new QAsnAffinityMappingAttrList();
      dec.setNextImplicit(Decoder.buildTag(2, 4));

      polstIncludeAllAffName.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      polstIncludeAnyAffName = new QAsnAffinityMappingAttrList();
      dec.setNextImplicit(Decoder.buildTag(2, 5));

      polstIncludeAnyAffName.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      polstExcludeAffName = new QAsnAffinityMappingAttrList();
      dec.setNextImplicit(Decoder.buildTag(2, 6));

      polstExcludeAffName.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * Required members always print, each followed by a comma. Optional members print only when
   * non-null.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("lstTunnelExPathAttr = ");
    lstTunnelExPathAttr.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("lstTunnelExpathHopAttr = ");
    lstTunnelExpathHopAttr.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("lstAffinityAttr = ");
    lstAffinityAttr.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iTieBreakingType = ");
    os.print(iTieBreakingType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("lstHopLimitAttr = ");
    lstHopLimitAttr.print(os, indent + 2);
    os.println(',');
    if (poOperMask != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }

    if (poPathDisjoint != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poPathDisjoint = ");
      os.print(poPathDisjoint.toString());
      os.println(',');
    }

    if (poExAttrList != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println(',');
    }

    if (poLstLatency != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poLstLatency = ");
      poLstLatency.print(os, indent + 2);
      os.println(',');
    }

    if (polstIncludeAllAffName != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("polstIncludeAllAffName = ");
      polstIncludeAllAffName.print(os, indent + 2);
      os.println(',');
    }

    if (polstIncludeAnyAffName != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("polstIncludeAnyAffName = ");
      polstIncludeAnyAffName.print(os, indent + 2);
      os.println(',');
    }

    if (polstExcludeAffName != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("polstExcludeAffName = ");
      polstExcludeAffName.print(os, indent + 2);
      os.println();
    }

    // The closing brace lines up with the caller's indent and has no newline after it, so the
    // enclosing printer decides what follows, such as the comma a list places between elements.
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Renders through print at indent 0 into an in-memory stream, and the bytes are turned into a
   * String using the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
