/*
 * Holds three optional QAsnColumn values (version, serialNo, sfpInfoList) and moves them to and
 * from an encoded SEQUENCE through the fstru Encoder and Decoder, or writes them out as indented
 * text. serialize and deserialize visit the fields in the same order and with the same tags, (2,0)
 * to (2,2), because the decoder tests for each optional element in turn. A null field is left out
 * of the encoding, and its name and value are left out of the printed dump.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Description: CP扩展信息模板，已废弃.<br>
 */
@Deprecated
public class QAsnCPExInfoTemplate implements FStruct
{
  public QAsnCPExInfoTemplate(){}
  public QAsnColumn version = null;
  public QAsnColumn serialNo = null;
  public QAsnColumn sfpInfoList = null;
                                
  public QAsnCPExInfoTemplate(QAsnCPExInfoTemplate arg)
  {
    this.version = new QAsnColumn(arg.version);
    this.serialNo = new QAsnColumn(arg.serialNo);
    this.sfpInfoList = new QAsnColumn(arg.sfpInfoList);
  }
	
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    if (version != null) { enc.setNextImplicit(Encoder.buildTag(2, 0));version.serialize(enc); } 
    if (serialNo != null) { enc.setNextImplicit(Encoder.buildTag(2, 1));serialNo.serialize(enc); } 
    if (sfpInfoList != null) { enc.setNextImplicit(Encoder.buildTag(2, 2));sfpInfoList.serialize(enc); } 
    enc.finishedBy(seq_nr);
  }
	
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // A field is created and decoded only when isNextOptional reports false for its tag. Otherwise
    // the field keeps its prior value, which is null on a new instance.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) { version = new QAsnColumn();dec.setNextImplicit(Decoder.buildTag(2, 0)); version.deserialize(dec); } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) { serialNo = new QAsnColumn();dec.setNextImplicit(Decoder.buildTag(2, 1)); serialNo.deserialize(dec); } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) { sfpInfoList = new QAsnColumn();dec.setNextImplicit(Decoder.buildTag(2, 2)); sfpInfoList.deserialize(dec); } 
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnCPExInfoTemplate --");
    boolean nonePrinted = true;
    // nonePrinted is cleared before each field. So a comma line follows the version and serialNo
    // slots even when those fields are null and printed nothing.
    os.println("{ -- SEQUENCE --");
    nonePrinted = false;
    if (this.version != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("version = ");
      this.version.print(os, indent+2);
    }
    if (!nonePrinted) os.println(',');
    nonePrinted = false;
    if (this.serialNo != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("serialNo = ");
      this.serialNo.print(os, indent+2);
    }
    if (!nonePrinted) os.println(',');
    nonePrinted = false;
    if (this.sfpInfoList != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("sfpInfoList = ");
      this.sfpInfoList.print(os, indent+2);
    }
    os.println();
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
