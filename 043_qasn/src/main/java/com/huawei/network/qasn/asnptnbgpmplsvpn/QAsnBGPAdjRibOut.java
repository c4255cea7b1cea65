/*
 * Carries the twenty integer fields of one record, maps them to and from an encoded SEQUENCE, and
 * prints them as indented text for toString. serialize, deserialize, print and the copy
 * constructor each list the fields in one fixed order. The encoded form has no names, so that
 * order is the contract: a field added, removed or moved must change in serialize and deserialize
 * together. Each field starts at -1, and decoding leaves a field unchanged when the decoder gives
 * no value for its position.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBGPAdjRibOut implements FStruct
{
  /*
   * INTEGER
   */
  public int ebgpID = -1; // attribute in the ASN
  /**
   * Like ebgpID above, every field starts at -1, the value a new object encodes and prints until a
   * caller or deserialize sets it.
   */
  public int localIP = -1; // attribute in the ASN
  public int peerIP = -1; // attribute in the ASN
  public int afi = -1; // attribute in the ASN
  public int safi = -1; // attribute in the ASN
  public int ipPrefix = -1; // attribute in the ASN
  public int rdType = -1; // attribute in the ASN
  public int rdAdmin = -1; // attribute in the ASN
  public int routerID = -1; // attribute in the ASN
  public int prefixMaskLen = -1; // attribute in the ASN
  public int nextHop = -1; // attribute in the ASN
  public int advertStatus = -1; // attribute in the ASN
  public int localAggrType = -1; // attribute in the ASN
  public int orign = -1; // attribute in the ASN
  public int orignID = -1; // attribute in the ASN
  public int med = -1; // attribute in the ASN
  public int localPref = -1; // attribute in the ASN
  public int atomicAggreGate = -1; // attribute in the ASN
  public int aggregatorAs = -1; // attribute in the ASN
  public int aggregatorAddr = -1; // attribute in the ASN
  

  /**
   * Gives a record with every field at -1; the list decoder builds each element this way before
   * filling it.
   */
  public QAsnBGPAdjRibOut() {}

  /**
   * Copies all twenty ints one by one; since they are primitives, the new record shares no state
   * with arg.
   */
  public QAsnBGPAdjRibOut(QAsnBGPAdjRibOut arg)
  {
    ebgpID = arg.ebgpID;
    localIP = arg.localIP;
    peerIP = arg.peerIP;
    afi = arg.afi;
    safi = arg.safi;
    ipPrefix = arg.ipPrefix;
    rdType = arg.rdType;
    rdAdmin = arg.rdAdmin;
    routerID = arg.routerID;
    prefixMaskLen = arg.prefixMaskLen;
    nextHop = arg.nextHop;
    advertStatus = arg.advertStatus;
    localAggrType = arg.localAggrType;
    orign = arg.orign;
    orignID = arg.orignID;
    med = arg.med;
    localPref = arg.localPref;
    atomicAggreGate = arg.atomicAggreGate;
    aggregatorAs = arg.aggregatorAs;
    aggregatorAddr = arg.aggregatorAddr;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // BigInteger.valueOf keeps the sign, so an unset -1 field is encoded as a negative INTEGER
    // rather than skipped.
    enc.serializeInteger (BigInteger.valueOf(ebgpID));
    enc.serializeInteger (BigInteger.valueOf(localIP));
    enc.serializeInteger (BigInteger.valueOf(peerIP));
    enc.serializeInteger (BigInteger.valueOf(afi));
    enc.serializeInteger (BigInteger.valueOf(safi));
    enc.serializeInteger (BigInteger.valueOf(ipPrefix));
    enc.serializeInteger (BigInteger.valueOf(rdType));
    enc.serializeInteger (BigInteger.valueOf(rdAdmin));
    enc.serializeInteger (BigInteger.valueOf(routerID));
    enc.serializeInteger (BigInteger.valueOf(prefixMaskLen));
    enc.serializeInteger (BigInteger.valueOf(nextHop));
    enc.serializeInteger (BigInteger.valueOf(advertStatus));
    enc.serializeInteger (BigInteger.valueOf(localAggrType));
    enc.serializeInteger (BigInteger.valueOf(orign));
    enc.serializeInteger (BigInteger.valueOf(orignID));
    enc.serializeInteger (BigInteger.valueOf(med));
    enc.serializeInteger (BigInteger.valueOf(localPref));
    enc.serializeInteger (BigInteger.valueOf(atomicAggreGate));
    enc.serializeInteger (BigInteger.valueOf(aggregatorAs));
    enc.serializeInteger (BigInteger.valueOf(aggregatorAddr));
    
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Each value is read in the exact order serialize wrote it; dropping or reordering one read
    // shifts every later value onto the wrong field.
    BigInteger bi = dec.deserializeInteger();
    // intValue keeps only the low 32 bits, so a decoded 4294967296 becomes 0 and 4294967295
    // becomes -1. A null result leaves the field at its prior value, which is -1 only on a fresh
    // object, so decoding into a reused object can keep older values.
    if(null != bi) ebgpID = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) localIP = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) peerIP = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) afi = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) safi = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) ipPrefix = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) rdType = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) rdAdmin = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) routerID = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) prefixMaskLen = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) nextHop = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) advertStatus = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) localAggrType = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) orign = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) orignID = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) med = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) localPref = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) atomicAggreGate = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) aggregatorAs = bi.intValue();
    bi = dec.deserializeInteger();
    if(null != bi) aggregatorAddr = bi.intValue();
    

    
    // The return value is ignored here, unlike in the list decoder, which loops on it.
    dec.finishedBy(seq_nr);
  }

  /**
   * The opening brace is printed with no leading spaces, so the caller must already be positioned,
   * as the list printer is after writing its indent. Each field goes on its own line after
   * indent+2 spaces and ends in a comma, except aggregatorAddr; the closing brace gets indent
   * spaces and no newline. With indent 2 and ebgpID 7, the first field line is four spaces
   * followed by ebgpID = 7,.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("ebgpID = ");
    os.print(ebgpID);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("localIP = ");
    os.print(localIP);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("peerIP = ");
    os.print(peerIP);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("afi = ");
    os.print(afi);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("safi = ");
    os.print(safi);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("ipPrefix = ");
    os.print(ipPrefix);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("rdType = ");
    os.print(rdType);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("rdAdmin = ");
    os.print(rdAdmin);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("routerID = ");
    os.print(routerID);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("prefixMaskLen = ");
    os.print(prefixMaskLen);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("nextHop = ");
    os.print(nextHop);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("advertStatus = ");
    os.print(advertStatus);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("localAggrType = ");
    os.print(localAggrType);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("orign = ");
    os.print(orign);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("orignID = ");
    os.print(orignID);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("med = ");
    os.print(med);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("localPref = ");
    os.print(localPref);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("atomicAggreGate = ");
    os.print(atomicAggreGate);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("aggregatorAs = ");
    os.print(aggregatorAs);
    os.println(',');
    for(int ii = 0; ii < indent+2; ++ii) { os.print(' '); }
    os.print("aggregatorAddr = ");
    os.print(aggregatorAddr);
    // The final field ends without a comma, so a field added after it must switch this println to
    // the comma form.
    os.println();
    for(int ii = 0; ii < indent; ++ii) { os.print(' '); }
    os.print('}');
  }

  /**
   * Prints at indent 0, so field lines get two spaces and the closing brace gets none.
   */
  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    // The text is built in memory; closing the PrintStream flushes it before the buffer is read,
    // and toString decodes the bytes with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();

  }

}
