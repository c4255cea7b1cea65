/*
 * Encodes a sequence of two integers, ulFrameTotal and ulFrameNo, followed by one nested
 * AsniFMSvrToAlarmLevelResDataStrc value. Each method handles the three fields in the same order,
 * and decoding reads them back in the order encoding wrote them. The nested value exists from
 * construction, so serialize, deserialize and print use it without a null check. print writes each
 * field on an indented line between braces.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsniFMSvrToResDataStrcList implements FStruct
{
  public int ulFrameTotal;
  public int ulFrameNo;
  /**
   * Non-null from the start; deserialize fills this existing object rather than creating a new
   * one.
   */
  public AsniFMSvrToAlarmLevelResDataStrc oNodeList=new AsniFMSvrToAlarmLevelResDataStrc();
  public AsniFMSvrToResDataStrcList()
  {
  }

  public AsniFMSvrToResDataStrcList(AsniFMSvrToResDataStrcList arg)
  {
    this.ulFrameTotal = arg.ulFrameTotal;
    this.ulFrameNo = arg.ulFrameNo;
    // The nested value is duplicated through its own copy constructor instead of sharing the
    // source's reference.
    this.oNodeList = new AsniFMSvrToAlarmLevelResDataStrc(arg.oNodeList);
  }

  public void serialize(Encoder enc)
        throws FStruException
  {
    // The sequence number returned here is passed to finishedBy so the encoder closes this
    // sequence after the nested value.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(ulFrameTotal);
    enc.serializeInteger(ulFrameNo);
    oNodeList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec)
        throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    ulFrameTotal = dec.deserializeIntegerAsInt();
    ulFrameNo = dec.deserializeIntegerAsInt();
    // Must come after both integers, matching the write order in serialize.
    oNodeList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os,int indent)
  {
    os.println("-- asn file name: AsniFMSvrToResDataStrcList --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0;
      ii < indent + 2;
      ii++) os.print(' ');
    ;
    os.print("ulFrameTotal = ");
    os.print(ulFrameTotal);
    os.println(',');
    for (int ii = 0;
      ii < indent + 2;
      ii++) os.print(' ');
    ;
    os.print("ulFrameNo = ");
    os.print(ulFrameNo);
    os.println(',');
    for (int ii = 0;
      ii < indent + 2;
      ii++) os.print(' ');
    ;
    os.print("oNodeList = ");
    // Called with indent + 2 so the nested value's closing brace lines up with this field's label.
    oNodeList.print(os,indent + 2);
    os.println();
    for (int ii = 0;
      ii < indent;
      ii++) os.print(' ');
    ;
    os.print('}');
  }
  public void print(PrintStream os)
  {
    this.print(os,0);
  }
}
;
