/*
 * Holds a request carrying an integer userID, an optional NE info template and a list of NE info
 * entries, and converts it to and from the fstru encoding as one SEQUENCE. It also prints the
 * request as indented text. serialize and deserialize walk the fields in the same order: userID,
 * then the template only when present, then the list. Any field change must therefore be made in
 * both methods. The optional template is marked on the wire with the tag built from (2, 0) in both
 * directions.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ne;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSetNEInfoReq implements FStruct
{
  public int userID; 
  /**
   * Null means absent: serialize then omits the field and print skips its line.
   */
  public QAsnNEInfoTemplate attrTemplate = null;
  public QAsnNEInfoList neInfoList = new QAsnNEInfoList();

  public QAsnSetNEInfoReq()
  {
  }

  public QAsnSetNEInfoReq(QAsnSetNEInfoReq arg)
  {
    this.userID = arg.userID;
    // The copy builds a new template from the source only when one is present, so copying an
    // instance whose attrTemplate is null keeps it absent.
    this.attrTemplate = arg.attrTemplate == null ? null : new QAsnNEInfoTemplate(arg.attrTemplate);
    this.neInfoList = new QAsnNEInfoList(arg.neInfoList);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID);
    if (attrTemplate != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      attrTemplate.serialize(enc);
    }
    neInfoList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeIntegerAsInt();
    // The template is decoded only when isNextOptional reports false for that tag; otherwise
    // attrTemplate keeps its prior value, which is null on a fresh instance.
    if (!(dec.isNextOptional(Decoder.buildTag(2, 0))))
    {
        attrTemplate = new QAsnNEInfoTemplate();
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        attrTemplate.deserialize(dec);
    }
    neInfoList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Header lines start at column 0 whatever indent is; only field lines (indent + 2 spaces) and
   * the closing brace (indent spaces) are shifted, and no newline follows the brace.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnSetNEInfoReq --");
    os.println("{ -- SEQUENCE --");
    {
        for (int ii = 0; ii < indent + 2; ii++) 
          os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
    }
    if (attrTemplate != null)
     {
      for (int ii = 0; ii < indent + 2; ii++) 
        os.print(' ');
      os.print("attrTemplate = ");
      attrTemplate.print(os, indent + 2);
     }
    os.println(',');
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("neInfoList = ");
      neInfoList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
