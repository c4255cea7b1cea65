/*
 * Encodes a sequence of two integers, ulFrameTotal and ulFrameNo, followed by a nested list of
 * AsniFMNodeStatusStrc items held in an AsniFMSvrToEMSRespStatusStrcSeqOf. serialize and
 * deserialize walk the fields in the same fixed order, so the order must stay matched on both
 * sides. The list field is created with the object, so it is never null after construction. print
 * writes each field on its own indented line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsniFMSvrToEMSRespStatusStrc implements FStruct
{
  public int ulFrameTotal;
  public int ulFrameNo;
  /**
   * Created up front so deserialize can decode straight into it; decoded items are appended to
   * whatever it already holds.
   */
  public AsniFMSvrToEMSRespStatusStrcSeqOf oNodeStatusList=new AsniFMSvrToEMSRespStatusStrcSeqOf();
  public AsniFMSvrToEMSRespStatusStrc()
  {
  }

  /**
   * The integers are copied by value, and the list is rebuilt through its own copy constructor.
   * The two objects therefore get separate lists that still share the same item objects.
   */
  public AsniFMSvrToEMSRespStatusStrc(AsniFMSvrToEMSRespStatusStrc arg)
  {
    this.ulFrameTotal = arg.ulFrameTotal;
    this.ulFrameNo = arg.ulFrameNo;
    this.oNodeStatusList = new AsniFMSvrToEMSRespStatusStrcSeqOf(arg.oNodeStatusList);
  }

  public void serialize(Encoder enc)
        throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(ulFrameTotal);
    enc.serializeInteger(ulFrameNo);
    oNodeStatusList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec)
        throws FStruException
  {
    // Reads the fields back in exactly the order serialize wrote them: the two integers first,
    // then the list.
    int seq_nr = dec.deserializeSequence();
    ulFrameTotal = dec.deserializeIntegerAsInt();
    ulFrameNo = dec.deserializeIntegerAsInt();
    oNodeStatusList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os,int indent)
  {
    os.println("-- asn file name: AsniFMSvrToEMSRespStatusStrc --");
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
    // The nested list prints its own header line, which starts right after this label on the same
    // line.
    os.print("oNodeStatusList = ");
    oNodeStatusList.print(os,indent + 2);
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
