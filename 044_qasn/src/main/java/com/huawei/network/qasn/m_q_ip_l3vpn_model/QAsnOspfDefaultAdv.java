/*
 * Holds one SEQUENCE record of three integers, an octet string and three optional members, and
 * moves it between fields and an Encoder or Decoder stream. serialize writes the members in
 * declaration order and writes an optional member only when it is non-null. deserialize reads them
 * back in that same order, so the two methods must change together. print and toString render the
 * same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *
 * <p>
 * The class supports the data structure 'QAsnOspfDefaultAdv', a SEQUENCE
 * whose fields poOperMask, poTag and poExAttrList are optional and
 * implicitly tagged 0, 1 and 2.
 *
 */
public class QAsnOspfDefaultAdv implements FStruct { 

  /**
   * The -1 stays when the decoder returns a null integer, so it also marks a value that was never
   * set.
   */
  public int mode = -1;
  public int cost = -1;
  public int type = -1;
  public byte[]  routePolicy;
  public Integer  poOperMask = null;
  public Integer  poTag = null;
  public QAsnNVSList  poExAttrList = null;

public QAsnOspfDefaultAdv() {
    super();
}

/**
 * from.routePolicy must be non-null, or its length read throws a NullPointerException; the Integer
 * members are immutable and shared, and poExAttrList is rebuilt through the QAsnNVSList copy
 * constructor.
 */
public QAsnOspfDefaultAdv (QAsnOspfDefaultAdv from) {
   super();

   mode= from.mode;
   cost= from.cost;
   type= from.type;
   routePolicy= new byte[from.routePolicy.length];
   System.arraycopy(from.routePolicy,0,routePolicy,0,from.routePolicy.length);
   if (from.poOperMask!=null) {poOperMask = from.poOperMask;};
   if (from.poTag!=null) {poTag = from.poTag;};
   if (from.poExAttrList!=null) {poExAttrList = new QAsnNVSList (from.poExAttrList);};
}

public void serialize (Encoder enc)
 throws FStruException
{
int seq_nr;
   // The number returned here goes to finishedBy at the end to close this sequence, so every
   // member written in between lands inside it.
   seq_nr=enc.serializeSequence();
   enc.serializeInteger(BigInteger.valueOf(mode));
   enc.serializeInteger(BigInteger.valueOf(cost));
   enc.serializeInteger(BigInteger.valueOf(type));
   enc.serializeOctetString(routePolicy);
 // setNextImplicit makes the next value carry tag 0, 1 or 2 in place of its own; these tags must
 // match the ones deserialize checks.
 if (poOperMask != null) { 
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
 };
 if (poTag != null) { 
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeInteger(BigInteger.valueOf(poTag.intValue()));
 };
 if (poExAttrList != null) { 
      enc.setNextImplicit(Encoder.buildTag(2,2));
      poExAttrList.serialize(enc);
 };
    enc.finishedBy(seq_nr);
}

public void deserialize (Decoder dec)
 throws FStruException
{
int seq_nr;
   seq_nr=dec.deserializeSequence();
 BigInteger val1 = (dec.deserializeInteger());
   // intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5.
   if (null != val1) {mode = val1.intValue();};
 BigInteger val2 = (dec.deserializeInteger());
   if (null != val2) {cost = val2.intValue();};
 BigInteger val3 = (dec.deserializeInteger());
   if (null != val3) {type = val3.intValue();};
   routePolicy = dec.deserializeOctetString();
  // The member is read only when isNextOptional reports false for its tag; presetting 0 means a
  // null integer from the decoder leaves it present with value 0 rather than null.
  if (!dec.isNextOptional(Decoder.buildTag(2,0))){
     poOperMask= new Integer(0);
     dec.setNextImplicit(Decoder.buildTag(2,0));
     BigInteger val5 = (dec.deserializeInteger());
      if (null != val5) {poOperMask = val5.intValue();};
  }
  if (!dec.isNextOptional(Decoder.buildTag(2,1))){
     poTag= new Integer(0);
     dec.setNextImplicit(Decoder.buildTag(2,1));
     BigInteger val6 = (dec.deserializeInteger());
      if (null != val6) {poTag = val6.intValue();};
  }
  if (!dec.isNextOptional(Decoder.buildTag(2,2))){
     poExAttrList= new QAsnNVSList();
     dec.setNextImplicit(Decoder.buildTag(2,2));
      poExAttrList.deserialize(dec);
  }
    dec.finishedBy(seq_nr);
}

/**
 * Each member goes on its own line, indented by indent plus two and ended by a comma; absent
 * optional members are skipped, and the closing brace gets no newline.
 */
public void print (PrintStream os, int indent) {
   os.println("{ -- SEQUENCE --");
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("mode = ");
   os.print(mode);
   os.println (',');
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("cost = ");
   os.print(cost);
   os.println (',');
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("type = ");
   os.print(type);
   os.println (',');
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("routePolicy = ");
   os.print(FStruFormat.convertToString (routePolicy));
   os.println (',');
  if (poOperMask!=null) {
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("poOperMask = ");
   os.print (poOperMask.toString() );
   os.println (',');
  }
  if (poTag!=null) {
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("poTag = ");
   os.print (poTag.toString() );
   os.println (',');
  }
  if (poExAttrList!=null) {
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("poExAttrList = ");
    poExAttrList.print (os, indent +2 );
   os.println ();
  }
   for (int ii=0; ii< indent; ii++) os.print(' ');
   os.print ('}');
}

public void print (PrintStream os) {
   print (os,0);
}

@Override
public String toString () {
  // The text is built through print with no indent and decoded with the platform default charset.
  ByteArrayOutputStream baos = new ByteArrayOutputStream ();
  PrintStream ps= new PrintStream (baos);
  print (ps);
  ps.close();  
  return baos.toString ();
}
};
