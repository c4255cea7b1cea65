/*
 * Links one monitored object to a list of event IDs and encodes both as a two-element FStruct
 * SEQUENCE, object first and list second. Each part does its own serialize, deserialize and print.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmObjSupportEvt  implements FStruct {

  public QAsnExPfmMonObj obj;
  public QAsnExPfmEventIDList evtList;
  
  /**
   * Both parts are created at construction, so deserialize can fill them in place and print never
   * meets null.
   */
  public QAsnExPfmObjSupportEvt() {
    obj = new QAsnExPfmMonObj();
    evtList = new QAsnExPfmEventIDList();
  }

  /**
   * Builds new part objects through their copy constructors instead of reusing the ones held by
   * arg.
   */
  public QAsnExPfmObjSupportEvt(QAsnExPfmObjSupportEvt arg) {
    obj = new QAsnExPfmMonObj(arg.obj);
    evtList = new QAsnExPfmEventIDList(arg.evtList);
  }

  public void serialize(Encoder enc) throws FStruException {

  int seq_nr = enc.serializeSequence();
    obj.serialize(enc);
    evtList.serialize(enc);
  enc.finishedBy(seq_nr);

  }

  public void deserialize(Decoder dec) throws FStruException {

  int seq_nr = dec.deserializeSequence();
    obj.deserialize(dec);
    evtList.deserialize(dec);
    dec.finishedBy(seq_nr);

  }

  /**
   * Nested parts print at indent+2. Each nested print starts with its own header line, so that
   * header appears right after "obj = " or "evtList = " on the same line.
   */
  public void print (java.io.PrintStream os, int indent) {
    os.println("-- asn file name: QAsnExPfmObjSupportEvt --");

    os.println("{ -- SEQUENCE --");
    for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
    os.print("obj = ");
    obj.print(os, indent+2);
    os.println(',');
    for (int ii= 0; ii<(indent+2); ii++) os.print(' ');
    os.print("evtList = ");
    evtList.print(os, indent+2);
    os.println();

    for (int ii= 0; ii<indent; ii++) os.print(' ');
    os.print('}');

  }

  public void print (java.io.PrintStream os) {
    print(os, 0);
  }

}
