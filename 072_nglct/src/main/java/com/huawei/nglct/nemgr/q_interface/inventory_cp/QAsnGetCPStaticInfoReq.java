/*
 * Request holding a user id, a list of CP types and an optional attribute template, encoded as one
 * sequence in the order userID, cpTypeList, attrTemplate. The template is written only when
 * non-null, under an implicit tag built from (2, 0). deserialize creates a template only when
 * isNextOptional returns false for that tag, so a null template round-trips as absent. print
 * renders the same fields as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetCPStaticInfoReq implements FStruct {

  public int userID; // mandatory
  public QAsnTinyIntList cpTypeList = new QAsnTinyIntList(); // mandatory
  public QAsnCPStaticInfoTemplate attrTemplate = null; // optional

  public QAsnGetCPStaticInfoReq(QAsnGetCPStaticInfoReq arg) {
    this.userID = arg.userID;
    this.cpTypeList = new QAsnTinyIntList(arg.cpTypeList); 
    // A null template stays null; otherwise a new one is built by its copy constructor.
    this.attrTemplate = arg.attrTemplate == null ? null : new QAsnCPStaticInfoTemplate(arg.attrTemplate); 
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(userID);
    cpTypeList.serialize(enc);
    if (attrTemplate != null) {
      // The implicit tag is set immediately before the template is written and must match the tag
      // checked in deserialize.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      attrTemplate.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    userID = dec.deserializeIntegerAsInt();
    cpTypeList.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      attrTemplate = new QAsnCPStaticInfoTemplate();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      attrTemplate.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnGetCPStaticInfoReq --");
    os.println("{ -- SEQUENCE --");
    
    {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("userID = ");
      os.print(userID); os.println(',');
    }

    {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("cpTypeList = ");
      cpTypeList.print(os, indent+2); os.println(',');
    }

    if (attrTemplate != null) {
      for (int ii= 0; ii < indent+2; ii++) os.print(' ');
      os.print("attrTemplate = ");
      attrTemplate.print(os, indent+2);
    }
    // When attrTemplate is null, this leaves the cpTypeList line ending in a comma, followed by an
    // empty line.
    os.println();

    for (int ii= 0; ii < indent; ii++) os.print(' ');
    os.print('}');
    }

  public void print(PrintStream os) { print(os, 0); }

  public QAsnGetCPStaticInfoReq() {
  }
}
