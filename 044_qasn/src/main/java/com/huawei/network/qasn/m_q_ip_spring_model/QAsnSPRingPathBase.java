/*
 * Carries eight label values (east/west, in/out, work/protect), a destination node number, an
 * optional operation mask and optional extra attributes, and encodes them as one sequence. The
 * nine int members are always encoded as integers in declaration order. poOperMask and
 * poExAttrList are encoded only when non-null, under implicit tags 0 and 1, and deserialize reads
 * them only when those tags are found. print writes indented "name = value" lines, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingPathBase implements FStruct
{
  /**
   * Every int member defaults to -1, which is what print and serialize emit when no value was set
   * or decoded.
   */
  public int eastInWorkLabel = -1;
  public int eastInProtectLabel = -1;
  public int westInWorkLabel = -1;
  public int westInProtectLabel = -1;
  public int eastOutWorkLabel = -1;
  public int eastOutProtectLabel = -1;
  public int westOutWorkLabel = -1;
  public int westOutProtectLabel = -1;
  public int destNodeID = -1;
  /**
   * Null means absent: the mask is then neither encoded nor printed.
   */
  public Integer poOperMask = null;
  /**
   * Null likewise omits the list. When set, it is encoded under tag (2,1) after the mask.
   */
  public QAsnNVSList poExAttrList = null;

  public QAsnSPRingPathBase()
  {
  }

  /** Copy constructor. */
  public QAsnSPRingPathBase(QAsnSPRingPathBase source)
  {
    eastInWorkLabel = source.eastInWorkLabel;
    eastInProtectLabel = source.eastInProtectLabel;
    westInWorkLabel = source.westInWorkLabel;
    westInProtectLabel = source.westInProtectLabel;
    eastOutWorkLabel = source.eastOutWorkLabel;
    eastOutProtectLabel = source.eastOutProtectLabel;
    westOutWorkLabel = source.westOutWorkLabel;
    westOutProtectLabel = source.westOutProtectLabel;
    destNodeID = source.destNodeID;
    // Integer is immutable, so sharing the reference works the same as copying the value. A null
    // source leaves this field at its null default.
    if (source.poOperMask != null)
      poOperMask = source.poOperMask;
    if (source.poExAttrList != null)
      poExAttrList = new QAsnNVSList(source.poExAttrList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr;

    seq_nr = enc.serializeSequence();
    // These nine untagged integers go out in this order, and deserialize reads them back by
    // position. Reordering or inserting one here needs the same change there.
    enc.serializeInteger(java.math.BigInteger.valueOf(eastInWorkLabel));
    enc.serializeInteger(java.math.BigInteger.valueOf(eastInProtectLabel));
    enc.serializeInteger(java.math.BigInteger.valueOf(westInWorkLabel));
    enc.serializeInteger(java.math.BigInteger.valueOf(westInProtectLabel));
    enc.serializeInteger(java.math.BigInteger.valueOf(eastOutWorkLabel));
    enc.serializeInteger(java.math.BigInteger.valueOf(eastOutProtectLabel));
    enc.serializeInteger(java.math.BigInteger.valueOf(westOutWorkLabel));
    enc.serializeInteger(java.math.BigInteger.valueOf(westOutProtectLabel));
    enc.serializeInteger(java.math.BigInteger.valueOf(destNodeID));

    if(poOperMask != null)
    {
      // These numbers differ from the ones QAsnSPRingPathAndTopoInfo uses for its own mask and
      // attributes (1 and 2 there), so each class's serialize and deserialize must be kept paired
      // on their own.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeInteger(java.math.BigInteger.valueOf(poOperMask.intValue()));
    }

    if(poExAttrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr;
    seq_nr = dec.deserializeSequence();
    // A null result leaves the field at its previous value, which is -1 on a fresh object. A
    // non-null value outside int range is cut to its low 32 bits, so 2147483648 becomes
    // -2147483648.
    java.math.BigInteger eastInWorkLabelValue = dec.deserializeInteger();
    if(null != eastInWorkLabelValue)
      eastInWorkLabel = eastInWorkLabelValue.intValue();
    java.math.BigInteger eastInProtectLabelValue = dec.deserializeInteger();
    if(null != eastInProtectLabelValue)
      eastInProtectLabel = eastInProtectLabelValue.intValue();
    java.math.BigInteger westInWorkLabelValue = dec.deserializeInteger();
    if(null != westInWorkLabelValue)
      westInWorkLabel = westInWorkLabelValue.intValue();
    java.math.BigInteger westInProtectLabelValue = dec.deserializeInteger();
    if(null != westInProtectLabelValue)
      westInProtectLabel = westInProtectLabelValue.intValue();
    java.math.BigInteger eastOutWorkLabelValue = dec.deserializeInteger();
    if(null != eastOutWorkLabelValue)
      eastOutWorkLabel = eastOutWorkLabelValue.intValue();
    java.math.BigInteger eastOutProtectLabelValue = dec.deserializeInteger();
    if(null != eastOutProtectLabelValue)
      eastOutProtectLabel = eastOutProtectLabelValue.intValue();
    java.math.BigInteger westOutWorkLabelValue = dec.deserializeInteger();
    if(null != westOutWorkLabelValue)
      westOutWorkLabel = westOutWorkLabelValue.intValue();
    java.math.BigInteger westOutProtectLabelValue = dec.deserializeInteger();
    if(null != westOutProtectLabelValue)
      westOutProtectLabel = westOutProtectLabelValue.intValue();
    java.math.BigInteger destNodeIDValue = dec.deserializeInteger();
    if(null != destNodeIDValue)
      destNodeID = destNodeIDValue.intValue();

    // The mask is read only when isNextOptional returns false for (2,0). The 0 preset keeps it
    // non-null even if the decoder then returns null.
    if(!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,0));
      java.math.BigInteger poOperMaskValue = dec.deserializeInteger();
      if(null != poOperMaskValue)
        poOperMask = poOperMaskValue.intValue();
    }

    if(!dec.isNextOptional(Decoder.buildTag(2,1)))
    {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2,1));
      poExAttrList.deserialize(dec);
    }

    // The return value is ignored here, unlike in the list classes, which use this same call to
    // stop reading elements.
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os,int indent)
  {
    // Each field line ends with a comma, including the mask line; only the attribute list line
    // ends with a bare newline. For a fresh object, every int prints as -1 and both optional
    // fields are skipped.
    os.println("{ -- SEQUENCE --");

    for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
    os.print("eastInWorkLabel = ");
    os.print(eastInWorkLabel);
    os.println(',');

    for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
    os.print("eastInProtectLabel = ");
    os.print(eastInProtectLabel);
    os.println(',');

    for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
    os.print("westInWorkLabel = ");
    os.print(westInWorkLabel);
    os.println(',');

    for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
    os.print("westInProtectLabel = ");
    os.print(westInProtectLabel);
    os.println(',');

    for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
    os.print("eastOutWorkLabel = ");
    os.print(eastOutWorkLabel);
    os.println(',');

    for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
    os.print("eastOutProtectLabel = ");
    os.print(eastOutProtectLabel);
    os.println(',');

    for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
    os.print("westOutWorkLabel = ");
    os.print(westOutWorkLabel);
    os.println(',');

    for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
    os.print("westOutProtectLabel = ");
    os.print(westOutProtectLabel);
    os.println(',');

    for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
    os.print("destNodeID = ");
    os.print(destNodeID);
    os.println(',');

    if(poOperMask != null)
    {
      for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }

    if(poExAttrList != null)
    {
      for(int ii = 0;ii < indent + 2;ii++)os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os,indent + 2);
      os.println();
    }

    for(int ii = 0;ii < indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    print(os,0);
  }

  public String toString()
  {

    java.io.ByteArrayOutputStream baos;
    java.io.PrintStream ps;

    baos = new java.io.ByteArrayOutputStream();
    ps   = new java.io.PrintStream(baos);
    print(ps);
    ps.close();

    return(baos.toString());
  }
}
