/*
 * Holds one flow's test result record and converts it to and from the encoded sequence form used
 * by the Encoder and Decoder, plus an indented text dump. serialize writes the fixed fields in
 * declaration order, oFlowKey through iCycPrecent, then up to three optional fields, each preceded
 * by its own implicit tag. deserialize must read them back in exactly that order, so the two
 * methods change together. The copy constructor duplicates every byte array, and print walks the
 * same fields to build the text that toString returns.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnY1564TestFlowResult implements FStruct
{
  public QAsnUniResID oFlowKey = new QAsnUniResID();
  public byte[] strTestItem;
  /**
   * Integer fields start at -1. deserialize overwrites them only when the decoder returns a value,
   * so -1 stays in a freshly built object whose encoded integer came back null.
   */
  public int iTestStage = -1;
  public byte[] strBeginTime;
  public byte[] strEndTime;
  public int iTestStatus = -1;
  public byte[] strMinIR;
  public byte[] strMaxIR;
  public byte[] strMeanIR;
  public byte[] strMinFtd;
  public byte[] strMaxFtd;
  public byte[] strMeanFtd;
  public byte[] strMinFdv;
  public byte[] strMaxFdv;
  public byte[] strMeanFdv;
  public byte[] iFLCount;
  public byte[] strFlr;
  public int iStep = -1;
  public byte[] strColor;
  public int iUnuseTime = -1;
  public int iCycPrecent = -1;
  /**
   * The three fields from here on are optional: null means absent. serialize and print skip them
   * when null, and deserialize fills them only when the stream carries their tag.
   */
  public QAsnSingleReturn poResult = null;
  public QAsnNVSList poExAttrList = null;
  public byte[] poStrDisorderNum = null;

  public QAsnY1564TestFlowResult() {
  }

  /**
   * Makes a copy with new byte arrays, so later edits to one object's arrays do not show in the
   * other. Every byte array from strTestItem to strColor must be non-null in obj, since reading
   * its length throws NullPointerException otherwise. The optional fields may be null and are then
   * left null here.
   */
  public QAsnY1564TestFlowResult(QAsnY1564TestFlowResult obj)
  {
    // oFlowKey is rebuilt through its own copy constructor rather than shared.
    this.oFlowKey = new QAsnUniResID(obj.oFlowKey);
    this.strTestItem = new byte[obj.strTestItem.length];
    System.arraycopy(obj.strTestItem, 0, this.strTestItem, 0, obj.strTestItem.length);
    this.iTestStage = obj.iTestStage;
    this.strBeginTime = new byte[obj.strBeginTime.length];
    System.arraycopy(obj.strBeginTime, 0, this.strBeginTime, 0, obj.strBeginTime.length);
    this.strEndTime = new byte[obj.strEndTime.length];
    System.arraycopy(obj.strEndTime, 0, this.strEndTime, 0, obj.strEndTime.length);
    this.iTestStatus = obj.iTestStatus;
    this.strMinIR = new byte[obj.strMinIR.length];
    System.arraycopy(obj.strMinIR, 0, this.strMinIR, 0, obj.strMinIR.length);
    this.strMaxIR = new byte[obj.strMaxIR.length];
    System.arraycopy(obj.strMaxIR, 0, this.strMaxIR, 0, obj.strMaxIR.length);
    this.strMeanIR = new byte[obj.strMeanIR.length];
    System.arraycopy(obj.strMeanIR, 0, this.strMeanIR, 0, obj.strMeanIR.length);
    this.strMinFtd = new byte[obj.strMinFtd.length];
    System.arraycopy(obj.strMinFtd, 0, this.strMinFtd, 0, obj.strMinFtd.length);
    this.strMaxFtd = new byte[obj.strMaxFtd.length];
    System.arraycopy(obj.strMaxFtd, 0, this.strMaxFtd, 0, obj.strMaxFtd.length);
    this.strMeanFtd = new byte[obj.strMeanFtd.length];
    System.arraycopy(obj.strMeanFtd, 0, this.strMeanFtd, 0, obj.strMeanFtd.length);
    this.strMinFdv = new byte[obj.strMinFdv.length];
    System.arraycopy(obj.strMinFdv, 0, this.strMinFdv, 0, obj.strMinFdv.length);
    this.strMaxFdv = new byte[obj.strMaxFdv.length];
    System.arraycopy(obj.strMaxFdv, 0, this.strMaxFdv, 0, obj.strMaxFdv.length);
    this.strMeanFdv = new byte[obj.strMeanFdv.length];
    System.arraycopy(obj.strMeanFdv, 0, this.strMeanFdv, 0, obj.strMeanFdv.length);
    this.iFLCount = new byte[obj.iFLCount.length];
    System.arraycopy(obj.iFLCount, 0, this.iFLCount, 0, obj.iFLCount.length);
    this.strFlr = new byte[obj.strFlr.length];
    System.arraycopy(obj.strFlr, 0, this.strFlr, 0, obj.strFlr.length);
    this.iStep = obj.iStep;
    this.strColor = new byte[obj.strColor.length];
    System.arraycopy(obj.strColor, 0, this.strColor, 0, obj.strColor.length);
    this.iUnuseTime = obj.iUnuseTime;
    this.iCycPrecent = obj.iCycPrecent;
    if (obj.poResult != null) {
      this.poResult = new QAsnSingleReturn(obj.poResult);
    }

    if (obj.poExAttrList != null) {
      this.poExAttrList = new QAsnNVSList(obj.poExAttrList);
    }

    if (obj.poStrDisorderNum != null) {
      this.poStrDisorderNum = new byte[obj.poStrDisorderNum.length];
      System.arraycopy(obj.poStrDisorderNum, 0, this.poStrDisorderNum, 0, obj.poStrDisorderNum.length);
    }
  }

  /**
   * Writes the record as one sequence whose element order deserialize relies on, so reordering,
   * adding or removing a line here needs the same change there.
   */
  public void serialize(Encoder buffer) throws FStruException {
    // serializeSequence returns a handle for the open sequence, and finishedBy(seq_nr) at the end
    // closes it, so every element must be written between the two calls.
    int seq_nr = buffer.serializeSequence();
    this.oFlowKey.serialize(buffer);
    buffer.serializeOctetString(this.strTestItem);
    // Ints go out as BigInteger, so the -1 default is written as the integer -1 rather than being
    // skipped.
    buffer.serializeInteger(BigInteger.valueOf(this.iTestStage));
    buffer.serializeOctetString(this.strBeginTime);
    buffer.serializeOctetString(this.strEndTime);
    buffer.serializeInteger(BigInteger.valueOf(this.iTestStatus));
    buffer.serializeOctetString(this.strMinIR);
    buffer.serializeOctetString(this.strMaxIR);
    buffer.serializeOctetString(this.strMeanIR);
    buffer.serializeOctetString(this.strMinFtd);
    buffer.serializeOctetString(this.strMaxFtd);
    buffer.serializeOctetString(this.strMeanFtd);
    buffer.serializeOctetString(this.strMinFdv);
    buffer.serializeOctetString(this.strMaxFdv);
    buffer.serializeOctetString(this.strMeanFdv);
    buffer.serializeOctetString(this.iFLCount);
    buffer.serializeOctetString(this.strFlr);
    buffer.serializeInteger(BigInteger.valueOf(this.iStep));
    buffer.serializeOctetString(this.strColor);
    buffer.serializeInteger(BigInteger.valueOf(this.iUnuseTime));
    buffer.serializeInteger(BigInteger.valueOf(this.iCycPrecent));
    if (this.poResult != null) {
      // setNextImplicit applies the tag to the next element written, so it must come directly
      // before the field's own serialize call. The tags built from (2, 0), (2, 1) and (2, 2) tell
      // the optional fields apart when any of them are omitted.
      buffer.setNextImplicit(Encoder.buildTag(2, 0));
      this.poResult.serialize(buffer);
    }
    if (this.poExAttrList != null) {
      buffer.setNextImplicit(Encoder.buildTag(2, 1));
      this.poExAttrList.serialize(buffer);
    }
    if (this.poStrDisorderNum != null) {
      buffer.setNextImplicit(Encoder.buildTag(2, 2));
      buffer.serializeOctetString(this.poStrDisorderNum);
    }
    buffer.finishedBy(seq_nr);
  }

  /**
   * Fills this object from the decoder in the same order serialize wrote it. It decodes into the
   * existing oFlowKey and replaces the byte arrays with decoded ones.
   */
  public void deserialize(Decoder buffer) throws FStruException {
    int seq_nr = buffer.deserializeSequence();
    this.oFlowKey.deserialize(buffer);
    this.strTestItem = buffer.deserializeOctetString();
    // BiTmp is reused for each integer. intValue keeps only the low 32 bits, so a value outside
    // int range, such as 2^32 + 5, comes out as 5.
    BigInteger BiTmp = buffer.deserializeInteger();
    // On null the field keeps its current value, which is -1 for a new object.
    if (null != BiTmp) {
      this.iTestStage = BiTmp.intValue();
    }
    this.strBeginTime = buffer.deserializeOctetString();
    this.strEndTime = buffer.deserializeOctetString();
    BiTmp = buffer.deserializeInteger();
    if (null != BiTmp) {
      this.iTestStatus = BiTmp.intValue();
    }
    this.strMinIR = buffer.deserializeOctetString();
    this.strMaxIR = buffer.deserializeOctetString();
    this.strMeanIR = buffer.deserializeOctetString();
    this.strMinFtd = buffer.deserializeOctetString();
    this.strMaxFtd = buffer.deserializeOctetString();
    this.strMeanFtd = buffer.deserializeOctetString();
    this.strMinFdv = buffer.deserializeOctetString();
    this.strMaxFdv = buffer.deserializeOctetString();
    this.strMeanFdv = buffer.deserializeOctetString();
    this.iFLCount = buffer.deserializeOctetString();
    this.strFlr = buffer.deserializeOctetString();
    BiTmp = buffer.deserializeInteger();
    if (null != BiTmp) {
      this.iStep = BiTmp.intValue();
    }
    this.strColor = buffer.deserializeOctetString();

    BiTmp = buffer.deserializeInteger();
    if (null != BiTmp) {
      this.iUnuseTime = BiTmp.intValue();
    }
    BiTmp = buffer.deserializeInteger();
    if (null != BiTmp) {
      this.iCycPrecent = BiTmp.intValue();
    }

    // Each optional field is decoded only when isNextOptional with its tag returns false;
    // otherwise it is left as it was, which is null for a new object.
    if (!buffer.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.poResult = new QAsnSingleReturn();
      // The tag is set again just before the nested read so the decoder expects the element under
      // that implicit tag.
      buffer.setNextImplicit(Decoder.buildTag(2, 0));
      this.poResult.deserialize(buffer);
    }
    if (!buffer.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poExAttrList = new QAsnNVSList();
      buffer.setNextImplicit(Decoder.buildTag(2, 1));
      this.poExAttrList.deserialize(buffer);
    }
    if (!buffer.isNextOptional(Decoder.buildTag(2, 2)))
    {
      buffer.setNextImplicit(Decoder.buildTag(2, 2));
      this.poStrDisorderNum = buffer.deserializeOctetString();
    }

    // Closes the sequence opened by deserializeSequence, pairing with seq_nr as in serialize.
    buffer.finishedBy(seq_nr);
  }

  /**
   * Prints the record as a brace block. The opening line goes at the caller's current column, and
   * each field sits on its own line indented by indent + 2, ending with a comma. The closing brace
   * is printed at indent with no newline, so the caller can follow it with a comma or line break.
   * With indent 0, fields start at column 2 and the brace sits at column 0.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    int ii = 0;

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("oFlowKey = ");
    // Nested values get indent + 2 so their own fields and closing brace line up one level deeper.
    this.oFlowKey.print(os, indent + 2);
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("strTestItem = ");
    // Byte arrays are rendered through FStruFormat.convertToString rather than printed as array
    // references.
    os.print(FStruFormat.convertToString(this.strTestItem));
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("iTestStage = ");
    os.print(this.iTestStage);
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("strBeginTime = ");
    os.print(FStruFormat.convertToString(this.strBeginTime));
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("strEndTime = ");
    os.print(FStruFormat.convertToString(this.strEndTime));
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("iTestStatus = ");
    os.print(this.iTestStatus);
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("strMinIR = ");
    os.print(FStruFormat.convertToString(this.strMinIR));
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("strMaxIR = ");
    os.print(FStruFormat.convertToString(this.strMaxIR));
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("strMeanIR = ");
    os.print(FStruFormat.convertToString(this.strMeanIR));
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("strMinFtd = ");
    os.print(FStruFormat.convertToString(this.strMinFtd));
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("strMaxFtd = ");
    os.print(FStruFormat.convertToString(this.strMaxFtd));
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("strMeanFtd = ");
    os.print(FStruFormat.convertToString(this.strMeanFtd));
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("strMinFdv = ");
    os.print(FStruFormat.convertToString(this.strMinFdv));
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("strMaxFdv = ");
    os.print(FStruFormat.convertToString(this.strMaxFdv));
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("strMeanFdv = ");
    os.print(FStruFormat.convertToString(this.strMeanFdv));
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("iFLCount = ");
    os.print(FStruFormat.convertToString(this.iFLCount));
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("strFlr = ");
    os.print(FStruFormat.convertToString(this.strFlr));
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("iStep = ");
    os.print(this.iStep);
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("strColor = ");
    os.print(FStruFormat.convertToString(this.strColor));
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("iUnuseTime = ");
    os.print(this.iUnuseTime);
    os.println(',');

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

    os.print("iCycPrecent = ");
    os.print(this.iCycPrecent);
    os.println(',');

    // Optional fields are printed only when present, so the dump shows the same fields serialize
    // would write.
    if (this.poResult != null) {
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

      os.print("poResult = ");
      this.poResult.print(os, indent + 2);
      os.println(',');
    }

    if (this.poExAttrList != null) {
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

      os.print("poExAttrList = ");
      this.poExAttrList.print(os, indent + 2);
      os.println(',');
    }

    if (this.poStrDisorderNum != null) {
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');

      // poStrDisorderNum ends its line without a comma.
      os.print("poStrDisorderNum = ");
      os.print(FStruFormat.convertToString(this.poStrDisorderNum));
      os.println();
    }

    for (ii = 0; ii < indent; ++ii) os.print(' ');

    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Returns the print output at indent 0 as a string. Closing the PrintStream flushes it into baos
   * before toString, which decodes the bytes with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();

    return baos.toString();
  }
}
