/*
 * Carries a report for one monitored object as a SEQUENCE of the object id, an integer mission id,
 * a return status and a list of statistics results, in that order. The default constructor builds
 * the three object fields so deserialize can decode into them in place, and it leaves missionID
 * null until it is decoded or assigned.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPtnRMONReportData implements FStruct
{
  public AsnPtnRMONReportData()
  {
    moID = new AsnMonObjectID();
    result= new AsnSingleReturn();
    statisticList = new AsnPtnRMONStatisticsResultList();
  }

  /**
   * moID and result are copied through their own copy constructors, while the statistics list copy
   * shares its elements with arg.
   */
  public AsnPtnRMONReportData(AsnPtnRMONReportData arg)
  {
    moID = new AsnMonObjectID(arg.moID);
    missionID = arg.missionID;
    result = new AsnSingleReturn(arg.result);
    statisticList = new AsnPtnRMONStatisticsResultList(arg.statisticList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    moID.serialize(enc);
    enc.serializeInteger(missionID);
    result.serialize(enc);
    statisticList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * The field order must mirror serialize. statisticList appends, so reusing an instance adds to
   * its earlier contents.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    moID.deserialize(dec);
    missionID = dec.deserializeInteger();
    result.deserialize(dec);
    statisticList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("moID = ");
    moID.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("missionID = ");
    // missionID must be non-null here, because toString is called on it directly.
    os.print(missionID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("result = ");
    result.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("statisticList = ");
    statisticList.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public AsnMonObjectID moID;
  public BigInteger missionID;
  public AsnSingleReturn result;
  public AsnPtnRMONStatisticsResultList statisticList;
}
