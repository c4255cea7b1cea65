/*
 * Holds one OSPF interface record as a SEQUENCE of octet strings and integers plus one optional
 * member, and moves it between fields and an Encoder or Decoder stream. serialize and deserialize
 * walk the members in one fixed order, so any change to one of them must be copied into the other.
 * Null in poExAttrList marks its absence in both directions. print and toString render the same
 * members as indented text.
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
 * The class supports the data structure 'QAsnOspfIf', a SEQUENCE whose
 * field poExAttrList is optional and implicitly tagged 0.
 *
 */
public class QAsnOspfIf implements FStruct { 

  public byte[]  ipAddress;
  /**
   * The integer members start at -1 and keep it when the decoder yields a null integer, so -1 also
   * means not set.
   */
  public int adminStatus = -1;
  public int areaID = -1;
  public int helloInterval = -1;
  public int deadInterval = -1;
  public int transDelay = -1;
  public int retransInterval = -1;
  public byte[]  backupDesignatedRouter;
  public byte[]  designatedRouter;
  public int drPriority = -1;
  public int authType = -1;
  public byte[]  passwd;
  public QAsnNVSList  poExAttrList = null;

public QAsnOspfIf() {
    super();
}

/**
 * All four byte arrays in from must be non-null, since each length is read before copying; every
 * array gets a fresh copy, and poExAttrList is rebuilt through the QAsnNVSList copy constructor
 * only when present.
 */
public QAsnOspfIf (QAsnOspfIf from) {
   super();

   ipAddress= new byte[from.ipAddress.length];
   System.arraycopy(from.ipAddress,0,ipAddress,0,from.ipAddress.length);
   adminStatus= from.adminStatus;
   areaID= from.areaID;
   helloInterval= from.helloInterval;
   deadInterval= from.deadInterval;
   transDelay= from.transDelay;
   retransInterval= from.retransInterval;
   backupDesignatedRouter= new byte[from.backupDesignatedRouter.length];
   System.arraycopy(from.backupDesignatedRouter,0,backupDesignatedRouter,0,from.backupDesignatedRouter.length);
   designatedRouter= new byte[from.designatedRouter.length];
   System.arraycopy(from.designatedRouter,0,designatedRouter,0,from.designatedRouter.length);
   drPriority= from.drPriority;
   authType= from.authType;
   passwd= new byte[from.passwd.length];
   System.arraycopy(from.passwd,0,passwd,0,from.passwd.length);
   if (from.poExAttrList!=null) {poExAttrList = new QAsnNVSList (from.poExAttrList);};
}

public void serialize (Encoder enc)
 throws FStruException
{
int seq_nr;
   // The handle returned here is passed to finishedBy once the last member is written, which
   // closes the sequence around all members.
   seq_nr=enc.serializeSequence();
   // The write order here is the wire order: ipAddress, six integers, two octet strings, two
   // integers, passwd, then the optional list; deserialize must read in exactly this order.
   enc.serializeOctetString(ipAddress);
   enc.serializeInteger(BigInteger.valueOf(adminStatus));
   enc.serializeInteger(BigInteger.valueOf(areaID));
   enc.serializeInteger(BigInteger.valueOf(helloInterval));
   enc.serializeInteger(BigInteger.valueOf(deadInterval));
   enc.serializeInteger(BigInteger.valueOf(transDelay));
   enc.serializeInteger(BigInteger.valueOf(retransInterval));
   enc.serializeOctetString(backupDesignatedRouter);
   enc.serializeOctetString(designatedRouter);
   enc.serializeInteger(BigInteger.valueOf(drPriority));
   enc.serializeInteger(BigInteger.valueOf(authType));
   enc.serializeOctetString(passwd);
 // The list is written only when non-null, and setNextImplicit makes it carry tag 0 in place of
 // its own; deserialize checks for this same tag.
 if (poExAttrList != null) { 
      enc.setNextImplicit(Encoder.buildTag(2,0));
      poExAttrList.serialize(enc);
 };
    enc.finishedBy(seq_nr);
}

public void deserialize (Decoder dec)
 throws FStruException
{
int seq_nr;
   seq_nr=dec.deserializeSequence();
   ipAddress = dec.deserializeOctetString();
 BigInteger val1 = (dec.deserializeInteger());
   // intValue keeps only the low 32 bits, so an out-of-range decoded value such as 4294967297
   // becomes 1 rather than failing.
   if (null != val1) {adminStatus = val1.intValue();};
 BigInteger val2 = (dec.deserializeInteger());
   if (null != val2) {areaID = val2.intValue();};
 BigInteger val3 = (dec.deserializeInteger());
   if (null != val3) {helloInterval = val3.intValue();};
 BigInteger val4 = (dec.deserializeInteger());
   if (null != val4) {deadInterval = val4.intValue();};
 BigInteger val5 = (dec.deserializeInteger());
   if (null != val5) {transDelay = val5.intValue();};
 BigInteger val6 = (dec.deserializeInteger());
   if (null != val6) {retransInterval = val6.intValue();};
   backupDesignatedRouter = dec.deserializeOctetString();
   designatedRouter = dec.deserializeOctetString();
 BigInteger val9 = (dec.deserializeInteger());
   if (null != val9) {drPriority = val9.intValue();};
 BigInteger val10 = (dec.deserializeInteger());
   if (null != val10) {authType = val10.intValue();};
   passwd = dec.deserializeOctetString();
  // The list is read only when isNextOptional reports false for tag 0; otherwise poExAttrList
  // stays as it was, null on a new object.
  if (!dec.isNextOptional(Decoder.buildTag(2,0))){
     poExAttrList= new QAsnNVSList();
     dec.setNextImplicit(Decoder.buildTag(2,0));
      poExAttrList.deserialize(dec);
  }
    dec.finishedBy(seq_nr);
}

/**
 * Each member is printed on its own line at indent plus two and ended by a comma; the nested list
 * is printed at the same extra indent and followed by a newline, and the closing brace gets none.
 */
public void print (PrintStream os, int indent) {
   os.println("{ -- SEQUENCE --");
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("ipAddress = ");
   os.print(FStruFormat.convertToString (ipAddress));
   os.println (',');
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("adminStatus = ");
   os.print(adminStatus);
   os.println (',');
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("areaID = ");
   os.print(areaID);
   os.println (',');
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("helloInterval = ");
   os.print(helloInterval);
   os.println (',');
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("deadInterval = ");
   os.print(deadInterval);
   os.println (',');
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("transDelay = ");
   os.print(transDelay);
   os.println (',');
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("retransInterval = ");
   os.print(retransInterval);
   os.println (',');
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("backupDesignatedRouter = ");
   os.print(FStruFormat.convertToString (backupDesignatedRouter));
   os.println (',');
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("designatedRouter = ");
   os.print(FStruFormat.convertToString (designatedRouter));
   os.println (',');
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("drPriority = ");
   os.print(drPriority);
   os.println (',');
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("authType = ");
   os.print(authType);
   os.println (',');
   for (int ii=0; ii< indent +2; ii++) os.print(' ');
   os.print ("passwd = ");
   os.print(FStruFormat.convertToString (passwd));
   os.println (',');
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
  // The output stream is closed before reading so that the PrintStream has flushed everything; the
  // bytes are decoded with the platform default charset.
  ByteArrayOutputStream baos = new ByteArrayOutputStream ();
  PrintStream ps= new PrintStream (baos);
  print (ps);
  ps.close();  
  return baos.toString ();
}
};
