/*
 * Carries three integer settings, a nested QAsnBWReoptimizationAttr and two optional members, and
 * encodes them as one sequence through an Encoder and back through a Decoder. serialize writes the
 * required members first in a fixed order, then writes each optional member only if it is
 * non-null, under its own implicit tag. deserialize must read in that same order and uses the same
 * tags to tell whether an optional member is present. print and toString render the same members
 * as indented text.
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

public class QAsnOptimizationAttr
                implements FStruct
{
  public int iRoutePinningEnable;

  public int iReoptimizationEnable;

  public int iFrequency;

  public QAsnBWReoptimizationAttr oBWReoptimization;

  public Integer poOperMask;

  public QAsnNVSList poExAttrList;

  /**
   * Integers start at -1 and optional members at null. deserialize keeps -1 when the decoder
   * yields no integer. oBWReoptimization is non-null after either constructor, and serialize,
   * deserialize and print all call it without a null check.
   */
  public QAsnOptimizationAttr()
  {
    iRoutePinningEnable = -1;
    iReoptimizationEnable = -1;
    iFrequency = -1;
    oBWReoptimization = new QAsnBWReoptimizationAttr();

    poOperMask = null;
    poExAttrList = null;
  }

  /**
   * The nested attribute and the extra-attribute list are rebuilt through their own copy
   * constructors. poOperMask shares arg's Integer, which cannot change. Any optional member that
   * is null in arg stays null here.
   */
  public QAsnOptimizationAttr(QAsnOptimizationAttr arg)
  {
    iRoutePinningEnable = arg.iRoutePinningEnable;
    iReoptimizationEnable = arg.iReoptimizationEnable;
    iFrequency = arg.iFrequency;
    oBWReoptimization = new QAsnBWReoptimizationAttr(arg.oBWReoptimization);

    if (arg.poOperMask != null)
      poOperMask = arg.poOperMask;
    if (arg.poExAttrList != null)
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(iRoutePinningEnable));

    enc.serializeInteger(BigInteger.valueOf(iReoptimizationEnable));

    enc.serializeInteger(BigInteger.valueOf(iFrequency));

    oBWReoptimization.serialize(enc);
    // Tag (2, 0) for poOperMask and (2, 1) for poExAttrList must equal the tags that deserialize
    // checks, or a present member would not be recognised on the reading side.
    if (poOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));

      enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }

    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));

      poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps around
    // instead of failing.
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) iRoutePinningEnable = bi.intValue();

    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) iReoptimizationEnable = bi1.intValue();

    BigInteger bi2 = dec.deserializeInteger();
    if (null != bi2) iFrequency = bi2.intValue(); 

    oBWReoptimization.deserialize(dec);
    // The member is read only when isNextOptional returns false for its tag. poOperMask is first
    // set to 0, so it ends up 0 rather than null if the decoder then returns no integer.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));

      BigInteger bi3 = dec.deserializeInteger();
      if (null != bi3) poOperMask = bi3.intValue();

    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poExAttrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iRoutePinningEnable = ");
    os.print(iRoutePinningEnable);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iReoptimizationEnable = ");
    os.print(iReoptimizationEnable);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iFrequency = ");
    os.print(iFrequency);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("oBWReoptimization = ");
    oBWReoptimization.print(os, indent + 2);
    os.println(',');
    if (poOperMask != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }

    if (poExAttrList != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println();
    }

    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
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
