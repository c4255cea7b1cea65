/*
 * Holds a request built from trail attributes, source and destination ports, two integer settings
 * and an optional route list. It converts the request to and from an encoded SEQUENCE and also
 * prints it as indented text. The three nested structures and two integers are always written and
 * read in the same order. route is written only when it is non-null, under the implicit tag that
 * deserialize checks for. A null route therefore means "absent" on both the encoding and decoding
 * side.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <BR><B>Description:</B><BR>
 * <Verbatim>
 * SEQUENCE {
 *    trailAttr QAsnNativeEthTrailBase,
 *    srcPort QAsnElineTrailPort,
 *    dstPort QAsnElineTrailPort,
 *    deployState INTEGER,
 *    calRoute INTEGER,
 *    route [0] QAsnElineXCList OPTIONAL
 * }
 * </Verbatim>
 */
public class QAsnCreateELineTrailReq implements FStruct
{
  /**
   * The three nested members are created up front so deserialize can fill them in place.
   */
  public QAsnNativeEthTrailBase trailAttr = new QAsnNativeEthTrailBase();
  public QAsnElineTrailPort srcPort = new QAsnElineTrailPort();
  public QAsnElineTrailPort dstPort = new QAsnElineTrailPort();
  public int deployState = -1;
  public int calRoute = -1;
  /**
   * route is null until it is set or decoded, and null is how absence is expressed.
   */
  public QAsnElineXCList route = null;


  public QAsnCreateELineTrailReq()
  {
  }

  public QAsnCreateELineTrailReq(QAsnCreateELineTrailReq arg)
  {
    trailAttr = new QAsnNativeEthTrailBase(arg.trailAttr);
    srcPort = new QAsnElineTrailPort(arg.srcPort);
    dstPort = new QAsnElineTrailPort(arg.dstPort);
    deployState = arg.deployState;
    calRoute = arg.calRoute;
    // route is copied only when present, so a copy of a request without a route also has a null
    // route.
    if (arg.route != null) {
      route = new QAsnElineXCList(arg.route);
    }

  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    trailAttr.serialize(enc);
    srcPort.serialize(enc);
    dstPort.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(deployState));
    enc.serializeInteger(BigInteger.valueOf(calRoute));
    if (route != null) {
      // The implicit tag must be set right before route.serialize, so that it applies to that
      // element. It must equal the tag deserialize tests for in isNextOptional.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      route.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    //trailAttr
    trailAttr.deserialize(dec);
    //srcPort
    srcPort.deserialize(dec);
    //dstPort
    dstPort.deserialize(dec);
    //deployState
    bi = dec.deserializeInteger();
    // A null result leaves deployState at its current value, -1 for a new object.
    if (null != bi) {
      deployState = bi.intValue();
    }
    //calRoute
    bi = dec.deserializeInteger();
    if (null != bi) {
      calRoute = bi.intValue();
    }
    //route
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      route = new QAsnElineXCList();
      // The implicit tag is set before route.deserialize, mirroring serialize, so the element is
      // read under the same tag it was written with.
      dec.setNextImplicit(Decoder.buildTag(2,0));
      route.deserialize(dec);
    }


    // finishedBy is called after the optional member, so a present route is consumed inside this
    // sequence.
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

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
    //deployState
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("deployState = ");
    os.print(deployState);
    os.println(',');
    //calRoute
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("calRoute = ");
    os.print(calRoute);
    os.println(',');
    // When route is null its line is left out entirely, and output goes straight to the closing
    // brace.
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
