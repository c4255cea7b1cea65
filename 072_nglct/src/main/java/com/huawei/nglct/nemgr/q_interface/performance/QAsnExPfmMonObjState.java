/*
 * Carries a QAsnExPfmMonFilter and three integer settings and maps them to one FStruct SEQUENCE,
 * with the filter encoded first and all four elements mandatory. print nests the filter dump at
 * indent+2 and lists the integers after it.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmMonObjState implements FStruct {

  public QAsnExPfmMonFilter filter;
  public int opType;
  public int rpt15m;
  public int rpt24h;

  /**
   * The filter is created up front so deserialize can decode straight into it. A null filter would
   * throw in serialize, deserialize and print.
   */
  public QAsnExPfmMonObjState() {
    filter = new QAsnExPfmMonFilter();
  }

  /**
   * Builds a new filter through its copy constructor, so the new state does not share the filter
   * object with arg.
   */
  public QAsnExPfmMonObjState(QAsnExPfmMonObjState arg) {
    filter = new QAsnExPfmMonFilter(arg.filter);
    opType = arg.opType;
    rpt15m = arg.rpt15m;
    rpt24h = arg.rpt24h;
  }

  public void serialize(Encoder enc) throws FStruException {

  int seq_nr = enc.serializeSequence();
    filter.serialize(enc);
    enc.serializeInteger(opType);
    enc.serializeInteger(rpt15m);
    enc.serializeInteger(rpt24h);
  enc.finishedBy(seq_nr);

}

  /**
   * The order must match serialize: filter, opType, rpt15m, rpt24h. Reading in any other order
   * would assign the integers to the wrong fields.
   */
  public void deserialize(Decoder dec) throws FStruException {

  int seq_nr = dec.deserializeSequence();
    filter.deserialize(dec);
    opType = dec.deserializeIntegerAsInt();
    rpt15m = dec.deserializeIntegerAsInt();
    rpt24h = dec.deserializeIntegerAsInt();
    dec.finishedBy(seq_nr);

  }

  public void print (java.io.PrintStream os, int indent) {
    os.println("-- asn file name: QAsnExPfmMonObjState --");

    os.println("{ -- SEQUENCE --");
    for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
    os.print("filter = ");
    filter.print(os, indent+2);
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
    os.println();

    for (int ii= 0; ii<indent; ii++) os.print(' ');
    os.print('}');

  }

  public void print (java.io.PrintStream os) {
    print(os, 0);
  }

}
