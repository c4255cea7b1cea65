/*
 * Pairs a monitored object with integer settings and encodes them as one FStruct SEQUENCE, with
 * the nested QAsnExPfmMonObj encoding as the first element. eventID is optional, with -1 meaning
 * absent. serialize leaves it out in that case, and deserialize leaves it at -1 when the decoder
 * reports it absent.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmMonObjMonitor implements FStruct {

  public QAsnExPfmMonObj monObj;
  public int opType;
  public int rpt15m;
  public int rpt24h;
  public int eventID = -1;

  public QAsnExPfmMonObjMonitor() {
    monObj = new QAsnExPfmMonObj();
  }

  /**
   * monObj is rebuilt through its copy constructor, so the copy and arg do not share the nested
   * object.
   */
  public QAsnExPfmMonObjMonitor(QAsnExPfmMonObjMonitor arg) {
    monObj = new QAsnExPfmMonObj(arg.monObj);
    opType = arg.opType;
    rpt15m = arg.rpt15m;
    rpt24h = arg.rpt24h;
    eventID = arg.eventID;
  }

  /**
   * The nested monObj is written first and read first, because both directions walk the elements
   * by position.
   */
  public void serialize(Encoder enc) throws FStruException {

  int seq_nr = enc.serializeSequence();
    monObj.serialize(enc);
    enc.serializeInteger(opType);
    enc.serializeInteger(rpt15m);
    enc.serializeInteger(rpt24h);
    if (eventID != -1) enc.serializeInteger(eventID);
  enc.finishedBy(seq_nr);

}

  public void deserialize(Decoder dec) throws FStruException {

  int seq_nr = dec.deserializeSequence();
    monObj.deserialize(dec);
    opType = dec.deserializeIntegerAsInt();
    rpt15m = dec.deserializeIntegerAsInt();
    rpt24h = dec.deserializeIntegerAsInt();
    // Whether the trailing eventID is read depends on isNextOptional for the tag built from (0,2).
    // When that reports the element absent, the field keeps its -1 default.
    if (!dec.isNextOptional(Decoder.buildTag(0,2)))
      eventID = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);

  }

  public void print (java.io.PrintStream os, int indent) {
    os.println("-- asn file name: QAsnExPfmMonObjMonitor --");

    os.println("{ -- SEQUENCE --");
    for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
    os.print("monObj = ");
    monObj.print(os, indent+2);
    os.println(',');
    for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
    os.print("opType = ");
    os.print(opType);
    os.println(',');
    for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
    os.print("rpt15m = ");
    os.print(rpt15m);
    os.println(',');
    for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
    os.print("rpt24h = ");
    os.print(rpt24h);
    os.println(',');
    if (eventID != -1) {
      for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
      os.print("eventID = ");
      os.print(eventID);
    }
    os.println();

    for (int ii= 0; ii<indent; ii++) os.print(' ');
    os.print('}');


  }

  public void print (java.io.PrintStream os) {
    print(os, 0);
  }

}
