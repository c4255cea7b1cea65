/*
 * Describes one trail in full: an octet-string identifier, trail attributes, source and
 * destination ports, a deployment status and an optional route list. It converts this data to and
 * from an encoded SEQUENCE and also prints it as indented text. Members are written and read
 * positionally in the same order. route is encoded only when non-null, under an implicit tag, and
 * deserialize decodes it only when the decoder does not report it as skipped.
 * QAsnELineTrailDetailList builds and writes a sequence of these objects.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <BR><B>Description:</B><BR>
 * <Verbatim>
 * SEQUENCE {
 *    uniqueID OCTETSTRING,
 *    trailAttr QAsnNativeEthTrailBase,
 *    srcPort QAsnElineTrailPort,
 *    dstPort QAsnElineTrailPort,
 *    deployStatus INTEGER,
 *    route [0] QAsnElineXCList OPTIONAL
 * }
 * </Verbatim>
 */
public class QAsnELineTrailDetail implements FStruct
{
  /**
   * uniqueID starts null. The other structures start as empty objects that deserialize fills in
   * place.
   */
  public byte[] uniqueID;
  public QAsnNativeEthTrailBase trailAttr = new QAsnNativeEthTrailBase();
  public QAsnElineTrailPort srcPort = new QAsnElineTrailPort();
  public QAsnElineTrailPort dstPort = new QAsnElineTrailPort();
  public int deployStatus = -1;
  /**
   * A null route means the optional element is absent, both when writing and after reading.
   */
  public QAsnElineXCList route = null;


  public QAsnELineTrailDetail()
  {
  }

  public QAsnELineTrailDetail(QAsnELineTrailDetail arg)
  {
    // The copy constructor requires a non-null arg.uniqueID, since its length sets the size of the
    // new array.
    uniqueID = new byte[arg.uniqueID.length];
    System.arraycopy(arg.uniqueID, 0, uniqueID, 0, arg.uniqueID.length);
    trailAttr = new QAsnNativeEthTrailBase(arg.trailAttr);
    srcPort = new QAsnElineTrailPort(arg.srcPort);
    dstPort = new QAsnElineTrailPort(arg.dstPort);
    deployStatus = arg.deployStatus;
    // route is deep-copied only when arg has one, otherwise the copy keeps its null default.
    if (arg.route != null) {
      route = new QAsnElineXCList(arg.route);
    }

  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    //uniqueID
    enc.serializeOctetString(uniqueID);

    trailAttr.serialize(enc);
    srcPort.serialize(enc);
    dstPort.serialize(enc);
    // deployStatus is the last member that is always present, which is why the optional route
    // follows it.
    enc.serializeInteger(BigInteger.valueOf(deployStatus));
    if (route != null) {
      // The tag set here has to match the one deserialize passes to isNextOptional and
      // setNextImplicit, or a written route would not be recognized when read back.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      route.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    //uniqueID
    uniqueID = dec.deserializeOctetString();

    //trailAttr
    trailAttr.deserialize(dec);
    //srcPort
    srcPort.deserialize(dec);
    //dstPort
    dstPort.deserialize(dec);
    //deployStatus
    bi = dec.deserializeInteger();
    // When the decoder gives null, deployStatus keeps -1 on a newly built object.
    if (null != bi) {
      deployStatus = bi.intValue();
    }
    //route
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      route = new QAsnElineXCList();
      // The implicit tag is set just before route.deserialize so that it applies to the route
      // element only.
      dec.setNextImplicit(Decoder.buildTag(2,0));
      route.deserialize(dec);
    }


    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    //uniqueID
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("uniqueID = ");
    os.print(FStruFormat.convertToString( uniqueID ));
    os.println(',');
    //trailAttr
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("trailAttr = ");
    trailAttr.print(os, indent + 2);
    os.println(',');
    //srcPort
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("srcPort = ");
    srcPort.print(os, indent + 2);
    os.println(',');
    //dstPort
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("dstPort = ");
    dstPort.print(os, indent + 2);
    os.println(',');
    //deployStatus
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("deployStatus = ");
    os.print(deployStatus);
    os.println(',');
    // A null route prints no line at all, and the closing brace follows deployStatus.
    if (route != null) {
      //route
      for(int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      os.print("route = ");
      route.print(os, indent + 2);
      os.println();
    }

    for(int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }


  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    PrintStream p = new PrintStream(bo);

    print(p);

    p.close();

    return bo.toString();
  }
}
