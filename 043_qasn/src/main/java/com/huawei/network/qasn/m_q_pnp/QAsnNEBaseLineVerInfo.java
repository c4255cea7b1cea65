/*
 * Holds a record of four required numbers and two optional Integers, neID and isGNE, where null
 * means the field is absent. serialize writes the fields in declared order and writes an optional
 * field only when it is present, each with its own implicit tag. deserialize reads the fields in
 * the same order and calls isNextOptional with the same tags to decide whether each optional field
 * is there. print lists each present field on its own line. toString captures that output as a
 * string.
 */
package com.huawei.network.qasn.m_q_pnp;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEBaseLineVerInfo implements FStruct {
  
  public java.math.BigInteger equipmentType ;
  /**
   * When null, neID is left out of both the encoding and the printed text.
   */
  public Integer neID  = null;                                            //        (optional)
  public java.math.BigInteger neVer ;
  public int baseLineVer = -1;
  public int baseLineFormat = -1;
  public Integer isGNE  = null;                                            //        (optional)

  public QAsnNEBaseLineVerInfo()
  {    
  }

  public QAsnNEBaseLineVerInfo(QAsnNEBaseLineVerInfo rhs)
  {
    equipmentType = rhs.equipmentType;    
    if (rhs.neID != null)
      neID = rhs.neID;
    neVer = rhs.neVer;    
    baseLineVer = rhs.baseLineVer;
    baseLineFormat = rhs.baseLineFormat;
    if (rhs.isGNE != null)
      isGNE = rhs.isGNE;
  }

  public void serialize (Encoder enc_) throws FStruException
  {
    int seq_nr = enc_.serializeSequence();

    enc_.serializeInteger(equipmentType);    
    if (neID != null)
    {
      // The implicit tag must be set immediately before the integer it applies to. The tags here
      // must match those in deserialize: (2,0) for neID and (2,1) for isGNE.
      enc_.setNextImplicit(Encoder.buildTag(2,0));
      enc_.serializeInteger(java.math.BigInteger.valueOf(neID));
    }
    enc_.serializeInteger(neVer);    
    enc_.serializeInteger(java.math.BigInteger.valueOf(baseLineVer));    
    enc_.serializeInteger(java.math.BigInteger.valueOf(baseLineFormat));    
    if (isGNE != null)
    {
      enc_.setNextImplicit(Encoder.buildTag(2,1));
      enc_.serializeInteger(java.math.BigInteger.valueOf(isGNE));
    }
    enc_.finishedBy(seq_nr);
  }

  public void deserialize (Decoder dec_) throws FStruException
  {
    int seq_nr = dec_.deserializeSequence();

      equipmentType = (dec_.deserializeInteger());
    
    // neID is read only when isNextOptional is false for tag (2,0). Otherwise neID keeps its
    // current value, which is null on a fresh object but is not reset when an object is reused.
    if (!dec_.isNextOptional(Decoder.buildTag(2,0)))
    {
      // neID is preset to 0, so a present field whose decoded value is null ends up as 0 rather
      // than null.
      neID = new Integer(0);
      dec_.setNextImplicit(Decoder.buildTag(2,0));
      java.math.BigInteger bi = (dec_.deserializeInteger());
      if (null != bi) neID = bi.intValue();
    }
      neVer = (dec_.deserializeInteger());
    
      java.math.BigInteger bi = (dec_.deserializeInteger());
      // A missing decoded value leaves the -1 default. A value beyond the int range keeps only its
      // low 32 bits.
      if (null != bi) baseLineVer = bi.intValue();
    
      java.math.BigInteger bi1 = (dec_.deserializeInteger());
      if (null != bi1) baseLineFormat = bi1.intValue();
    
    // This is the same presence test as for neID, using tag (2,1).
    if (!dec_.isNextOptional(Decoder.buildTag(2,1)))
    {
      isGNE = new Integer(0);
      dec_.setNextImplicit(Decoder.buildTag(2,1));
      java.math.BigInteger bi2 = (dec_.deserializeInteger());
      if (null != bi2) isGNE = bi2.intValue();
    }

    dec_.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream out, int level)
  {
    int ii;

    out.println("{ -- SEQUENCE --");
    for (ii=0; ii<level+2; ++ii) out.print(' ');
    // equipmentType and neVer are printed with toString, so both must be non-null here or a
    // NullPointerException follows.
    out.print("equipmentType = "); out.print(equipmentType .toString());out.println(',');    if (neID != null)    {
      for (ii=0; ii<level+2; ++ii) out.print(' ');
      out.print("neID = "); out.print(neID .toString());out.println(',');    }
    for (ii=0; ii<level+2; ++ii) out.print(' ');
    out.print("neVer = "); out.print(neVer .toString());out.println(',');    for (ii=0; ii<level+2; ++ii) out.print(' ');
    out.print("baseLineVer = "); out.print(baseLineVer);out.println(',');    for (ii=0; ii<level+2; ++ii) out.print(' ');
    out.print("baseLineFormat = "); out.print(baseLineFormat);out.println(',');    if (isGNE != null)    {
      for (ii=0; ii<level+2; ++ii) out.print(' ');
      out.print("isGNE = "); out.print(isGNE .toString());out.println();    }
    for (ii=0; ii<level; ++ii) out.print(' ');
    out.print('}');
  }

  public void print(java.io.PrintStream out)
  {
    print(out,0);
  }

  public String toString ()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream print_out = new java.io.PrintStream(baos);
    print(print_out);
    print_out.close();
    return baos.toString();
  }
}
