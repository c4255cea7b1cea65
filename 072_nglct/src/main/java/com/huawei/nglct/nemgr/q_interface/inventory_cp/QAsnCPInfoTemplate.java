/*
 * Holds six optional QAsnColumn slots, named like the optional members of QAsnCPInfo, encoded
 * inside a SEQUENCE under tags (2,0) to (2,5) and printed as indented text. serialize skips null
 * slots, and deserialize creates a QAsnColumn only for tags it finds present. So both methods walk
 * the slots in the same ascending tag order. QAsnCPInfoChgRpt carries one of these as its optional
 * attrTemplate.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Description: CP信息模板，已废弃.<br>
 */
@Deprecated
public class QAsnCPInfoTemplate implements FStruct
{
  public QAsnCPInfoTemplate(){}
  /**
   * A null slot means absent: it is left out of the encoding and its name is not printed.
   */
  public QAsnColumn name = null;
  public QAsnColumn memo = null;
  public QAsnColumn portList = null;
  public QAsnColumn userLabel = null;
  public QAsnColumn owner = null;
  public QAsnColumn exAttribList = null;
                                
  /**
   * Builds a new QAsnColumn from each of arg's six slots through QAsnColumn's copy constructor.
   * When this completes, every slot of the copy is a non-null object and will be encoded.
   */
  public QAsnCPInfoTemplate(QAsnCPInfoTemplate arg)
  {
    this.name = new QAsnColumn(arg.name);
    this.memo = new QAsnColumn(arg.memo);
    this.portList = new QAsnColumn(arg.portList);
    this.userLabel = new QAsnColumn(arg.userLabel);
    this.owner = new QAsnColumn(arg.owner);
    this.exAttribList = new QAsnColumn(arg.exAttribList);
  }
	
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // Tag numbers follow field order, and deserialize tests the same tags in the same sequence, so
    // the two methods must change together.
    if (name != null) { enc.setNextImplicit(Encoder.buildTag(2, 0));name.serialize(enc); } 
    if (memo != null) { enc.setNextImplicit(Encoder.buildTag(2, 1));memo.serialize(enc); } 
    if (portList != null) { enc.setNextImplicit(Encoder.buildTag(2, 2));portList.serialize(enc); } 
    if (userLabel != null) { enc.setNextImplicit(Encoder.buildTag(2, 3));userLabel.serialize(enc); } 
    if (owner != null) { enc.setNextImplicit(Encoder.buildTag(2, 4));owner.serialize(enc); } 
    if (exAttribList != null) { enc.setNextImplicit(Encoder.buildTag(2, 5));exAttribList.serialize(enc); } 
    enc.finishedBy(seq_nr);
  }
	
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // A false result from isNextOptional means the element is present, so a new QAsnColumn is
    // created and decoded into. An absent slot keeps its prior value, which is null on a new
    // instance.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) { name = new QAsnColumn();dec.setNextImplicit(Decoder.buildTag(2, 0)); name.deserialize(dec); } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) { memo = new QAsnColumn();dec.setNextImplicit(Decoder.buildTag(2, 1)); memo.deserialize(dec); } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) { portList = new QAsnColumn();dec.setNextImplicit(Decoder.buildTag(2, 2)); portList.deserialize(dec); } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) { userLabel = new QAsnColumn();dec.setNextImplicit(Decoder.buildTag(2, 3)); userLabel.deserialize(dec); } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) { owner = new QAsnColumn();dec.setNextImplicit(Decoder.buildTag(2, 4)); owner.deserialize(dec); } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) { exAttribList = new QAsnColumn();dec.setNextImplicit(Decoder.buildTag(2, 5)); exAttribList.deserialize(dec); } 
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnCPInfoTemplate --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE --");
    // nonePrinted is set to false before every slot, so each of the first five slots is followed
    // by a comma line even when it printed nothing. With all slots null, the output is the header,
    // the opening line, five comma lines, a blank line and the closing brace.
    nonePrinted = false;
    if (this.name != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("name = ");
      this.name.print(os, indent+2);
    }
    if (!nonePrinted) os.println(',');
    nonePrinted = false;
    if (this.memo != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("memo = ");
      this.memo.print(os, indent+2);
    }
    if (!nonePrinted) os.println(',');
    nonePrinted = false;
    if (this.portList != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("portList = ");
      this.portList.print(os, indent+2);
    }
    if (!nonePrinted) os.println(',');
    nonePrinted = false;
    if (this.userLabel != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("userLabel = ");
      this.userLabel.print(os, indent+2);
    }
    if (!nonePrinted) os.println(',');
    nonePrinted = false;
    if (this.owner != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("owner = ");
      this.owner.print(os, indent+2);
    }
    if (!nonePrinted) os.println(',');
    nonePrinted = false;
    if (this.exAttribList != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("exAttribList = ");
      this.exAttribList.print(os, indent+2);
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
