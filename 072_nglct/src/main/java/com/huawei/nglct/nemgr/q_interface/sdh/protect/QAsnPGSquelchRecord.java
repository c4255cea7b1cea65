/*
 * Groups an int neID with a QAsnPGBaseInfo and a QAsnSquelchRecordList, and converts them to and
 * from one encoded sequence and a text dump. All three parts are mandatory and untagged, so
 * serialize, deserialize and print handle them in the same fixed order: neID, pgInfo, recordList.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnPGSquelchRecord implements FStruct {
  
  public int neID;
  /**
   * Both nested parts start non-null, so deserialize can decode straight into them without
   * allocating.
   */
  public QAsnPGBaseInfo pgInfo = new QAsnPGBaseInfo();
  public QAsnSquelchRecordList recordList = new QAsnSquelchRecordList();
  
  public QAsnPGSquelchRecord() {
  }
  
  /**
   * The nested parts are new objects built from arg's through their copy constructors, not the
   * same references.
   */
  public QAsnPGSquelchRecord(QAsnPGSquelchRecord arg) {
    this.neID = arg.neID;
    this.pgInfo = new QAsnPGBaseInfo(arg.pgInfo);
    this.recordList = new QAsnSquelchRecordList(arg.recordList);
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(neID);
    pgInfo.serialize(enc);
    recordList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    neID = dec.deserializeIntegerAsInt();
    // Decodes into the existing objects, so pgInfo and recordList must be non-null here; a null
    // one throws NullPointerException.
    pgInfo.deserialize(dec);
    recordList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnPGSquelchRecord --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("pgInfo = ");
    pgInfo.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("recordList = ");
    recordList.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
}
