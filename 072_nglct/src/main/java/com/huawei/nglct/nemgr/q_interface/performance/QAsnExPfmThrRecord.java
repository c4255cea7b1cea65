/*
 * Carries one record of seven fields: four integers, a QAsnExPfmMonObjList, two QAsnDateTimeType
 * values and a byte string. It can be converted to and from the fstru encoding or printed as text.
 * serialize writes the fields in declaration order inside one sequence, and deserialize reads them
 * back in that same order, so reordering either side breaks decoding. The default constructor
 * builds the nested objects for deserialize to fill in place, while value stays null until it is
 * decoded or assigned.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnExPfmThrRecord
implements
    FStruct
{

  public QAsnExPfmThrRecord(
  ) {
    super();
    moObjList = new QAsnExPfmMonObjList();
    startTime = new QAsnDateTimeType();
    endTime = new QAsnDateTimeType();
  }
  /**
   * Copies every field. The nested objects get new instances and value gets a new array of the
   * same length, so arg.value must be non-null or reading its length throws NullPointerException.
   */
  public QAsnExPfmThrRecord(
      QAsnExPfmThrRecord arg
  ) {
    super();
    evtID = arg.evtID;
    moObjList = new QAsnExPfmMonObjList(arg.moObjList);
    period = arg.period;
    isEnd = arg.isEnd;
    startTime = new QAsnDateTimeType(arg.startTime);
    endTime = new QAsnDateTimeType(arg.endTime);
    value = new byte[arg.value.length];
    System.arraycopy(arg.value, 0, value, 0, arg.value.length);
  }

  public void serialize(
      Encoder enc
  )
      throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(evtID);
    moObjList.serialize(enc);
    enc.serializeInteger(period);
    enc.serializeInteger(isEnd);
    startTime.serialize(enc);
    endTime.serialize(enc);
    enc.serializeOctetString(value);

    enc.finishedBy(seq_nr);
    return;
  }
  public void deserialize(
      Decoder dec
  )
      throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    evtID = (int) dec.deserializeIntegerAsInt();
    moObjList.deserialize(dec);
    period = (int) dec.deserializeIntegerAsInt();
    isEnd = (int) dec.deserializeIntegerAsInt();
    startTime.deserialize(dec);
    endTime.deserialize(dec);
    // Replaces value with the decoded array instead of writing into the old one.
    value = (byte[]) dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
  }

  /**
   * With indent 0, each field line starts with two spaces and nested objects print at indent 2.
   * Every field except value is followed by a comma, and the closing brace gets no newline.
   */
  public void print(
      PrintStream os,
      int indent
  )
  {
    os.println("-- asn file name: QAsnExPfmThrRecord --");
    os.println("{ -- SEQUENCE --");

    int ii;
    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("evtID = ");
    os.print(evtID);
    os.println(',');

    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("moObjList = ");
    moObjList.print(os, indent+2);
    os.println(',');

    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("period = ");
    os.print(period);
    os.println(',');

    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("isEnd = ");
    os.print(isEnd);
    os.println(',');

    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("startTime = ");
    startTime.print(os, indent+2);
    os.println(',');

    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("endTime = ");
    endTime.print(os, indent+2);
    os.println(',');

    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("value = ");
    // If writing the bytes raises IOException, a placeholder text is printed in their place and
    // printing continues.
    try { new FormatedOutputStream(os).write(value); }
    catch(java.io.IOException ex) { os.print("( unprintable OCTET STRING value )"); }
    os.println();

    for(ii=0; ii < indent; ii++)
    os.print(' ');
    os.print('}');
  }

  public void print(
      PrintStream os
  )
  {
    print(os, 0);
  }

  public int evtID;
  public /** SEQUENCE */QAsnExPfmMonObjList moObjList;
  public int period;
  public int isEnd;
  public /** SEQUENCE */QAsnDateTimeType startTime;
  public /** SEQUENCE */QAsnDateTimeType endTime;
  public byte value[];
}
