/*
 * Holds one traceroute-style measurement record and converts it to and from an encoded SEQUENCE
 * through the FStruct Encoder/Decoder, and to readable text. The record has six mandatory fields
 * (node id, packet sequence, intermediate address bytes and three delays), always written and read
 * in that fixed order. These are followed by twelve optional fields, each tied to tag (2, n) with
 * n running from 0 to 11. serialize and deserialize must walk the fields in the same order and
 * with the same tags, or encoded data will not read back. toString reuses print, so changing the
 * text layout changes both.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A null reference field means "absent": serialize skips it, print omits it, and deserialize
 * leaves it untouched when its tag is not next in the input.
 */
public class QAsnTracert implements FStruct
{
  /**
   * The -1 defaults stay in place when nothing assigns the field, including when deserialize gets
   * a null integer back from the decoder; serialize then writes -1.
   */
  public int      neID                     = -1;
  public int      pktSeq                   = -1;
  /**
   * No default; the copy constructor reads its length, so it must be set before a copy is made.
   */
  public byte[]   midIp                    ;
  public int      minDelay                 = -1;
  public int      avgDelay                 = -1;
  public int      maxDelay                 = -1;
  public QAsnUniResID serviceFDN           = null;
  /**
   * Wrapper types are used so that null can act as the presence flag for these optional integers.
   */
  public Integer  poiLossRatio             = null;
  public Integer  poiSentPackets           = null;
  public Integer  poiReceivedPackets       = null;
  public Integer  poiOverRTDThresholdTimes = null;
  public QAsnSingleReturn poResult         = null;
  public QAsnNVSList poExAttrList           = null;
  public byte[]   midIpv6                  = null;
  public byte[]   downStreamIpv6Addr       = null;
  public Integer  poAddrType               = null;
  public QAsnSrh poSrh                     = null;
  /**
   * Kept as BigInteger and written unchanged, so unlike the other integers it is not narrowed to
   * int range.
   */
  public BigInteger poDsLabel              = null;

  public QAsnTracert() {}

  /**
   * Makes a copy that can be changed without touching arg: byte arrays are copied into new arrays,
   * and nested structs are rebuilt through their own copy constructors. Integer and BigInteger
   * values are shared, which is harmless because they are immutable. Throws NullPointerException
   * if arg.midIp is null.
   */
  public QAsnTracert(QAsnTracert arg)
  {
    neID = arg.neID;
    pktSeq = arg.pktSeq;
    midIp = new byte[arg.midIp.length];
    System.arraycopy(arg.midIp,0,midIp,0,arg.midIp.length);
    minDelay = arg.minDelay;
    avgDelay = arg.avgDelay;
    maxDelay = arg.maxDelay;
    if( arg.serviceFDN != null )
    {
      serviceFDN = new QAsnUniResID(arg.serviceFDN);
    }
    if( arg.poiLossRatio != null )
    {
      poiLossRatio = arg.poiLossRatio;
    }
    if( arg.poiSentPackets != null )
    {
      poiSentPackets = arg.poiSentPackets;
    }
    if( arg.poiReceivedPackets != null )
    {
      poiReceivedPackets = arg.poiReceivedPackets;
    }
    if( arg.poiOverRTDThresholdTimes != null )
    {
      poiOverRTDThresholdTimes = arg.poiOverRTDThresholdTimes;
    }
    if( arg.poResult != null )
    {
      poResult = new QAsnSingleReturn(arg.poResult);
    }
    if( arg.poExAttrList != null )
    {
    	poExAttrList= new QAsnNVSList(arg.poExAttrList);
    }
    if( arg.midIpv6 != null )
    {
    	midIpv6 = new byte[arg.midIpv6.length];
        System.arraycopy(arg.midIpv6,0,midIpv6,0,arg.midIpv6.length);
    }
    if( arg.downStreamIpv6Addr != null )
    {
        downStreamIpv6Addr = new byte[arg.downStreamIpv6Addr.length];
        System.arraycopy(arg.downStreamIpv6Addr,0,downStreamIpv6Addr,0,arg.downStreamIpv6Addr.length);
    }
    if( arg.poAddrType != null )
    {
      poAddrType = arg.poAddrType;
    }
    if( arg.poSrh != null )
    {
      poSrh = new QAsnSrh(arg.poSrh);
    }
    if( arg.poDsLabel != null )
    {
      poDsLabel = arg.poDsLabel;
    }
  }

  /**
   * Opens a sequence, writes the six mandatory fields, then each non-null optional field under its
   * own implicit tag, and closes the sequence. For example, if only poiSentPackets = 5 is set, the
   * output holds the six mandatory values followed by the integer 5 tagged (2,2).
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seqNr = enc.serializeSequence();
    // int fields are widened to BigInteger because that is the encoder's integer type.
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(pktSeq));
    enc.serializeOctetString(midIp);
    enc.serializeInteger(BigInteger.valueOf(minDelay));
    enc.serializeInteger(BigInteger.valueOf(avgDelay));
    enc.serializeInteger(BigInteger.valueOf(maxDelay));
    if( serviceFDN != null )
    {
      // setNextImplicit has to come immediately before the element it retags; putting another
      // write between them would tag the wrong element.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      serviceFDN.serialize(enc);
    }
    if( poiLossRatio != null )
    {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeInteger(BigInteger.valueOf(poiLossRatio.intValue()));
    }
    if( poiSentPackets != null )
    {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      enc.serializeInteger(BigInteger.valueOf(poiSentPackets.intValue()));
    }
    if( poiReceivedPackets != null )
    {
      enc.setNextImplicit(Encoder.buildTag(2,3));
      enc.serializeInteger(BigInteger.valueOf(poiReceivedPackets.intValue()));
    }
    if( poiOverRTDThresholdTimes != null )
    {
      enc.setNextImplicit(Encoder.buildTag(2,4));
      enc.serializeInteger(BigInteger.valueOf(poiOverRTDThresholdTimes.intValue()));
    }
    if( poResult != null )
    {
      enc.setNextImplicit(Encoder.buildTag(2,5));
      poResult.serialize(enc);
    }
    if( poExAttrList != null )
    {
    	enc.setNextImplicit(Encoder.buildTag(2,6));
    	poExAttrList.serialize(enc);
    }
    if( midIpv6 != null )
    {
    	enc.setNextImplicit(Encoder.buildTag(2,7));
    	enc.serializeOctetString(midIpv6);
    }
    if( downStreamIpv6Addr != null )
    {
      enc.setNextImplicit(Encoder.buildTag(2,8));
      enc.serializeOctetString(downStreamIpv6Addr);
    }
    if( poAddrType != null )
    {
      enc.setNextImplicit(Encoder.buildTag(2,9));
      enc.serializeInteger(BigInteger.valueOf(poAddrType.intValue()));
    }
    if( poSrh != null )
    {
      enc.setNextImplicit(Encoder.buildTag(2,10));
      poSrh.serialize(enc);
    }
    if( poDsLabel != null )
    {
      enc.setNextImplicit(Encoder.buildTag(2,11));
      // Passed through directly, so values beyond 32 bits are kept in full.
      enc.serializeInteger(poDsLabel);
    }
    // Closes the sequence opened by serializeSequence, using the number it returned.
    enc.finishedBy(seqNr);
  }

  /**
   * Reads fields in exactly the order serialize writes them. Mandatory fields are read by
   * position. An optional field is decoded only when isNextOptional returns false for its tag.
   * Fields that are absent keep whatever value the object already had, so reusing an instance can
   * carry old optional values into a new result.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seqNr = dec.deserializeSequence();
    BigInteger neIdValue = dec.deserializeInteger();
    // A null integer from the decoder leaves neID at its current value (-1 on a new object).
    if(null != neIdValue)
    {
      neID = neIdValue.intValue();
    }
    BigInteger pktSeqValue = dec.deserializeInteger();
    if(null != pktSeqValue)
    {
      pktSeq = pktSeqValue.intValue();
    }
    // Assigned as returned, with no copy and no null check.
    midIp = dec.deserializeOctetString();
    BigInteger minDelayValue = dec.deserializeInteger();
    if(null != minDelayValue)
    {
      minDelay = minDelayValue.intValue();
    }
    BigInteger avgDelayValue = dec.deserializeInteger();
    if(null != avgDelayValue)
    {
      avgDelay = avgDelayValue.intValue();
    }
    BigInteger maxDelayValue = dec.deserializeInteger();
    if(null != maxDelayValue)
    {
      maxDelay = maxDelayValue.intValue();
    }
    if( ! dec.isNextOptional(Decoder.buildTag(2,0)) )
    {
      serviceFDN = new QAsnUniResID();
      dec.setNextImplicit(Decoder.buildTag(2,0));
      serviceFDN.deserialize(dec);
    }
    if( ! dec.isNextOptional(Decoder.buildTag(2,1)) )
    {
      // Set to 0 first so the field counts as present even if the decoder returns null for the
      // integer; a non-null result then replaces it.
      poiLossRatio = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,1));
      BigInteger lossRatioValue = dec.deserializeInteger();
      if(null != lossRatioValue)
      {
        poiLossRatio = lossRatioValue.intValue();
      }
    }
    if( ! dec.isNextOptional(Decoder.buildTag(2,2)) )
    {
      poiSentPackets = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,2));
      BigInteger sentPacketsValue = dec.deserializeInteger();
      if(null != sentPacketsValue)
      {
        poiSentPackets = sentPacketsValue.intValue();
      }
    }
    if( ! dec.isNextOptional(Decoder.buildTag(2,3)) )
    {
      poiReceivedPackets = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,3));
      BigInteger receivedPacketsValue = dec.deserializeInteger();
      if(null != receivedPacketsValue)
      {
        poiReceivedPackets = receivedPacketsValue.intValue();
      }
    }
    if( ! dec.isNextOptional(Decoder.buildTag(2,4)) )
    {
      poiOverRTDThresholdTimes = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,4));
      BigInteger overRTDValue = dec.deserializeInteger();
      if(null != overRTDValue)
      {
        poiOverRTDThresholdTimes = overRTDValue.intValue();
      }
    }
    if( ! dec.isNextOptional(Decoder.buildTag(2,5)) )
    {
      poResult = new QAsnSingleReturn();
      dec.setNextImplicit(Decoder.buildTag(2,5));
      poResult.deserialize(dec);
    }
    if( ! dec.isNextOptional(Decoder.buildTag(2,6)) )
    {
    	poExAttrList = new QAsnNVSList();
        dec.setNextImplicit(Decoder.buildTag(2,6));
        poExAttrList.deserialize(dec);
    }
    // Octet strings need no placeholder: the decoder's result is stored as is.
    if( ! dec.isNextOptional(Decoder.buildTag(2,7)) )
    {
      dec.setNextImplicit(Decoder.buildTag(2,7));
      midIpv6 = dec.deserializeOctetString();
    }
    if( ! dec.isNextOptional(Decoder.buildTag(2,8)) )
    {
      dec.setNextImplicit(Decoder.buildTag(2,8));
      downStreamIpv6Addr = dec.deserializeOctetString();
    }
    if( ! dec.isNextOptional(Decoder.buildTag(2,9)) )
    {
      poAddrType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,9));
      BigInteger addrTypeValue = dec.deserializeInteger();
      if(null != addrTypeValue)
      {
        poAddrType = addrTypeValue.intValue();
      }
    }
    if( ! dec.isNextOptional(Decoder.buildTag(2,10)) )
    {
      poSrh = new QAsnSrh();
      dec.setNextImplicit(Decoder.buildTag(2,10));
      poSrh.deserialize(dec);
    }
    if( ! dec.isNextOptional(Decoder.buildTag(2,11)) )
    {
      dec.setNextImplicit(Decoder.buildTag(2,11));
      // Stored as the BigInteger returned, without narrowing, to match how serialize writes it.
      poDsLabel = dec.deserializeInteger();
    }
    // Closes the sequence opened at the start of this method.
    dec.finishedBy(seqNr);
  }

  /**
   * Writes a "{ -- SEQUENCE --" header, then one line per field indented by indent+2 spaces,
   * including optional fields only when non-null. Nested structs print themselves at indent+2. The
   * closing brace is indented by indent and has no newline after it, so the caller can add a
   * comma. With indent 0, each field line starts with two spaces.
   */
  public void print(PrintStream os,int indent)
  {
    int ii;

    os.println("{ -- SEQUENCE --");
    for(ii=0; ii<(indent+2); ii++)
    {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for(ii=0; ii<(indent+2); ii++)
    {
      os.print(' ');
    }
    os.print("pktSeq = ");
    os.print(pktSeq);
    os.println(',');
    for(ii=0; ii<(indent+2); ii++)
    {
      os.print(' ');
    }
    os.print("midIp = ");
    // The byte array is turned into text by FStruFormat rather than printed as an array reference.
    os.print(FStruFormat.convertToString(midIp));
    os.println(',');
    for(ii=0; ii<(indent+2); ii++)
    {
      os.print(' ');
    }
    os.print("minDelay = ");
    os.print(minDelay);
    os.println(',');
    for(ii=0; ii<(indent+2); ii++)
    {
      os.print(' ');
    }
    os.print("avgDelay = ");
    os.print(avgDelay);
    os.println(',');
    for(ii=0; ii<(indent+2); ii++)
    {
      os.print(' ');
    }
    os.print("maxDelay = ");
    os.print(maxDelay);
    os.println(',');
    if( serviceFDN != null )
    {
      for(ii=0; ii<(indent+2); ii++)
      {
        os.print(' ');
      }
      os.print("serviceFDN = ");
      // The nested print ends right after its brace, which is why the comma is written here.
      serviceFDN.print(os,indent+2);
      os.println(',');
    }
    if( poiLossRatio != null )
    {
      for(ii=0; ii<(indent+2); ii++)
      {
        os.print(' ');
      }
      os.print("poiLossRatio = ");
      os.print(poiLossRatio.toString());
      os.println(',');
    }
    if( poiSentPackets != null )
    {
      for(ii=0; ii<(indent+2); ii++)
      {
        os.print(' ');
      }
      os.print("poiSentPackets = ");
      os.print(poiSentPackets.toString());
      os.println(',');
    }
    if( poiReceivedPackets != null )
    {
      for(ii=0; ii<(indent+2); ii++)
      {
        os.print(' ');
      }
      os.print("poiReceivedPackets = ");
      os.print(poiReceivedPackets.toString());
      os.println(',');
    }
    if( poiOverRTDThresholdTimes != null )
    {
      for(ii=0; ii<(indent+2); ii++)
      {
        os.print(' ');
      }
      os.print("poiOverRTDThresholdTimes = ");
      os.print(poiOverRTDThresholdTimes.toString());
      os.println(',');
    }
    if( poResult != null )
    {
      for(ii=0; ii<(indent+2); ii++)
      {
        os.print(' ');
      }
      os.print("poResult = ");
      poResult.print(os,indent+2);
      os.println(',');
    }
    if( poExAttrList != null )
    {
    	for(ii=0; ii<(indent+2); ii++)
        {
          os.print(' ');
        }
      os.print("poExAttrList = ");
      poExAttrList.print(os,indent+2);
      os.println(',');
    }
    if( midIpv6 != null )
    {
        for(ii=0; ii<(indent+2); ii++)
        {
          os.print(' ');
        }
      os.print("midIpv6 = ");
      os.print(FStruFormat.convertToString(midIpv6));
      os.println(',');
    }
    if( downStreamIpv6Addr != null )
    {
        for(ii=0; ii<(indent+2); ii++)
        {
          os.print(' ');
        }
      os.print("downStreamIpv6Addr = ");
      os.print(FStruFormat.convertToString(downStreamIpv6Addr));
      os.println(',');
    }
    if( poAddrType != null )
    {
      for(ii=0; ii<(indent+2); ii++)
      {
        os.print(' ');
      }
      os.print("poAddrType = ");
      os.print(poAddrType.toString());
      os.println(',');
    }
    if( poSrh != null )
    {
      for(ii=0; ii<(indent+2); ii++)
      {
        os.print(' ');
      }
      os.print("poSrh = ");
      poSrh.print(os,indent+2);
      os.println(',');
    }
    if( poDsLabel != null )
    {
      for(ii=0; ii<(indent+2); ii++)
      {
        os.print(' ');
      }
      os.print("poDsLabel = ");
      os.print(poDsLabel.toString());
      // As the last possible field, it ends with a bare newline instead of a comma.
      os.println();
    }
    for(ii=0; ii<indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }

  /**
   * Prints at the top level, with no indentation.
   */
  public void print(PrintStream os)
  {
    print(os,0);
  }

  @Override
  public String toString()
  {
    // Captures print output in memory. Both PrintStream and toString() use the platform default
    // charset, so the text matches what print would send to a stream.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
