/*
 * Request asking for extended CP info: user id, EMS id, a list of CP indexes and an optional
 * attribute template, encoded as one sequence in that order. The two ints and the index list are
 * always written. The template is written only when non-null, under an implicit tag built from (2,
 * 0). deserialize allocates a new template only when isNextOptional returns false for that tag;
 * otherwise it leaves the field as it was. print lists all four fields, omitting the template when
 * it is null.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnCPIndexList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnQueryCPExInfoReq implements FStruct {

  public int userID; // mandatory
  public int emsID; // mandatory
  public QAsnCPIndexList cpIndexList = new QAsnCPIndexList(); // mandatory
  public QAsnCPExInfoTemplate attrTemplate = null; // optional

  public QAsnQueryCPExInfoReq(QAsnQueryCPExInfoReq arg) {
    this.userID = arg.userID;
    this.emsID = arg.emsID;
    this.cpIndexList = new QAsnCPIndexList(arg.cpIndexList); 
    // A null template stays null; a present one is replaced by a new instance from its copy
    // constructor.
    this.attrTemplate = arg.attrTemplate == null ? null : new QAsnCPExInfoTemplate(arg.attrTemplate); 
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(userID);
    // emsID follows userID directly; both are plain integers, so their order is the only thing
    // telling them apart on decode.
    enc.serializeInteger(emsID);
    cpIndexList.serialize(enc);
    if (attrTemplate != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      attrTemplate.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    userID = dec.deserializeIntegerAsInt();
    emsID = dec.deserializeIntegerAsInt();
    cpIndexList.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      attrTemplate = new QAsnCPExInfoTemplate();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      attrTemplate.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnQueryCPExInfoReq --");
    os.println("{ -- SEQUENCE --");
    
    {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("userID = ");
      os.print(userID); os.println(',');
    }

    {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("emsID = ");
      os.print(emsID); os.println(',');
    }

    {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("cpIndexList = ");
      cpIndexList.print(os, indent+2); os.println(',');
    }

    if (attrTemplate != null) {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("attrTemplate = ");
      attrTemplate.print(os, indent+2);
    }
    // Ends the template line; when attrTemplate is null, it instead leaves an empty line after the
    // cpIndexList comma.
    os.println();

    for (int ii= 0; ii < indent; ii++) os.print(' ');
    os.print('}');
    }

  public void print(PrintStream os) { print(os, 0); }

  public QAsnQueryCPExInfoReq() {
  }
}
