/*
 * Holds a fixed set of integer, integer-list and optional list fields as one FStruct, and turns it
 * into or out of an encoded sequence through the fstru Encoder and Decoder, or into indented text.
 * serialize writes six mandatory integers and one mandatory list in a fixed order, then each
 * optional field that is non-null, each preceded by its own implicit tag numbered 0 to 9.
 * deserialize must read in exactly that order with the same tag numbers, or the two stop matching.
 * The copy constructor, print and toString all work from the same public fields, so whatever a
 * caller assigns directly is what gets encoded and printed.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqInfoList;
import com.huawei.network.qasn.m_q_trans_common.QAsnFreqRangeList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Fields are public and set directly by callers; the int fields start at -1 and the optional
 * fields start at null, meaning "absent" to serialize and print.
 */
public class QAsnOTNLineAttr implements FStruct {

  //工作波段
  public BigInteger workBand; 

  //奇偶类型
  public int oddevenType = -1; 

  //最大波道数
  public BigInteger maxNumberOCh; 

  //是否覆盖
  public int bIsCover = -1; 

  //出入状态
  public int bInOutState = -1; 

  //是否占用波道容量
  public int bIsPegCapacity = -1; 

  //入向波长号
  public QAsnIntList setInWaveNum = new QAsnIntList(); 

  //可选 出向波长号
  public QAsnIntList setOutWaveNum = null; 

  //可选 可转换波长号
  public QAsnIntList canChangeWaveList = null; 

  //可选 频率间隔
  public BigInteger frequencySpacing = null; 

  //可选 端口类型
  public Integer portType = null; 

  //可选 是否灵活频率
  public Integer bIsFlexFreq = null; 

  //可选 弹性频率切片
  public Integer flexFreqSlice = null; 

  //可选 入向频率列表
  public QAsnFreqInfoList setInFreqInfo = null; 

  //可选 出向频率列表
  public QAsnFreqInfoList setOutFreqInfo = null; 

  //可选 弹性频率范围
  public QAsnFreqRangeList flexFreqRange = null; 

  //可选 扩展属性
  public QAsnNVSList exAttribList = null; 

  /**
   * Leaves workBand and maxNumberOCh null; print calls toString on both, so they must be set
   * before printing.
   */
  public QAsnOTNLineAttr() { }

  /**
   * Requires copyFrom.setInWaveNum to be non-null, because it is copied without a null check,
   * unlike the optional fields.
   */
  public QAsnOTNLineAttr(QAsnOTNLineAttr copyFrom)
  {
    // BigInteger and Integer values are immutable, so sharing the references with copyFrom is
    // enough here.
    this.workBand = copyFrom.workBand;
    this.oddevenType = copyFrom.oddevenType;
    this.maxNumberOCh = copyFrom.maxNumberOCh;
    this.bIsCover = copyFrom.bIsCover;
    this.bInOutState = copyFrom.bInOutState;
    this.bIsPegCapacity = copyFrom.bIsPegCapacity;
    // List fields get new list objects built from the source lists, so adding or removing elements
    // on the copy does not change copyFrom's lists.
    this.setInWaveNum = new QAsnIntList(copyFrom.setInWaveNum); 
    if(copyFrom.setOutWaveNum != null)
    {
      this.setOutWaveNum = new QAsnIntList(copyFrom.setOutWaveNum);      
    }
    if(copyFrom.canChangeWaveList != null)
    {
      this.canChangeWaveList = new QAsnIntList(copyFrom.canChangeWaveList);      
    }
    if(copyFrom.frequencySpacing != null)
    {
      this.frequencySpacing = copyFrom.frequencySpacing;
    }
    if(copyFrom.portType != null)
    {
      this.portType = copyFrom.portType;
    }
    if(copyFrom.bIsFlexFreq != null)
    {
      this.bIsFlexFreq = copyFrom.bIsFlexFreq;
    }
    if(copyFrom.flexFreqSlice != null)
    {
      this.flexFreqSlice = copyFrom.flexFreqSlice;
    }
    if(copyFrom.setInFreqInfo != null)
    {
      this.setInFreqInfo = new QAsnFreqInfoList(copyFrom.setInFreqInfo);      
    }
    if(copyFrom.setOutFreqInfo != null)
    {
      this.setOutFreqInfo = new QAsnFreqInfoList(copyFrom.setOutFreqInfo);      
    }
    if(copyFrom.flexFreqRange != null)
    {
      this.flexFreqRange = new QAsnFreqRangeList(copyFrom.flexFreqRange);      
    }
    if(copyFrom.exAttribList != null)
    {
      this.exAttribList = new QAsnNVSList(copyFrom.exAttribList);      
    }

  }

  /**
   * serialize given object, writing data to encoder object.
   * 
   * @param enc    encoder object to use.
   * @exception FStruException 
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr; 
  
    // The sequence number returned here must be passed to finishedBy at the end to close this
    // sequence.
    seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.workBand);
    // Primitive ints are widened to BigInteger because the encoder only takes BigInteger integers;
    // an unset field is written as -1.
    enc.serializeInteger( BigInteger.valueOf(this.oddevenType));
    enc.serializeInteger(this.maxNumberOCh);
    enc.serializeInteger( BigInteger.valueOf(this.bIsCover));
    enc.serializeInteger( BigInteger.valueOf(this.bInOutState));
    enc.serializeInteger( BigInteger.valueOf(this.bIsPegCapacity));
    // setInWaveNum is mandatory and untagged, so it is always written in seventh position.
    this.setInWaveNum.serialize(enc); 
    if(this.setOutWaveNum != null)
    {
      // The implicit tag applies only to the next value written; each optional field gets a
      // distinct number from 0 to 9 so the decoder can tell which ones are present.
      enc.setNextImplicit( Encoder.buildTag(2, 0));
      this.setOutWaveNum.serialize(enc); 
    }
    if(this.canChangeWaveList != null)
    {
      enc.setNextImplicit( Encoder.buildTag(2, 1));
      this.canChangeWaveList.serialize(enc); 
    }
    if(this.frequencySpacing != null)
    {
      enc.setNextImplicit( Encoder.buildTag(2, 2));
      enc.serializeInteger(this.frequencySpacing);
    }
    if(this.portType != null)
    {
      enc.setNextImplicit( Encoder.buildTag(2, 3));
      enc.serializeInteger( BigInteger.valueOf(this.portType.intValue()));
    }
    if(this.bIsFlexFreq != null)
    {
      enc.setNextImplicit( Encoder.buildTag(2, 4));
      enc.serializeInteger( BigInteger.valueOf(this.bIsFlexFreq.intValue()));
    }
    if(this.flexFreqSlice != null)
    {
      enc.setNextImplicit( Encoder.buildTag(2, 5));
      enc.serializeInteger( BigInteger.valueOf(this.flexFreqSlice.intValue()));
    }
    if(this.setInFreqInfo != null)
    {
      enc.setNextImplicit( Encoder.buildTag(2, 6));
      this.setInFreqInfo.serialize(enc); 
    }
    if(this.setOutFreqInfo != null)
    {
      enc.setNextImplicit( Encoder.buildTag(2, 7));
      this.setOutFreqInfo.serialize(enc); 
    }
    if(this.flexFreqRange != null)
    {
      enc.setNextImplicit( Encoder.buildTag(2, 8));
      this.flexFreqRange.serialize(enc); 
    }
    if(this.exAttribList != null)
    {
      enc.setNextImplicit( Encoder.buildTag(2, 9));
      this.exAttribList.serialize(enc); 
    }
    // Closes the sequence opened at the start of this method.
    enc.finishedBy(seq_nr);
  }

  /**
   * deserialize given object, reading data from decoder object.
   * 
   * @param dec    decoder object to use.
   * @exception FStruException 
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr; 
  
    // Mirrors serialize step by step; the order of the reads below must match the order of the
    // writes there.
    seq_nr = dec.deserializeSequence();
    this.workBand = dec.deserializeInteger();
    // A null result leaves the field at its current value, which is -1 on a fresh object. A value
    // outside the int range is cut to its low 32 bits by intValue.
    BigInteger oddevenType = dec.deserializeInteger();
    if (null != oddevenType)
    {
        this.oddevenType = oddevenType.intValue();
    }
    this.maxNumberOCh = dec.deserializeInteger();
    BigInteger bIsCover = dec.deserializeInteger();
    if (null != bIsCover)
    {
        this.bIsCover = bIsCover.intValue();
    }
    BigInteger bInOutState = dec.deserializeInteger();
    if (null != bInOutState)
    {
        this.bInOutState = bInOutState.intValue();
    }
    BigInteger bIsPegCapacity = dec.deserializeInteger();
    if (null != bIsPegCapacity)
    {
        this.bIsPegCapacity = bIsPegCapacity.intValue();
    }
    // Reads into the list already held by this object rather than into a new one.
    this.setInWaveNum.deserialize(dec); 
    // Each optional field is read only when isNextOptional reports false for its tag; otherwise
    // the field keeps whatever value it had, so reusing an object can carry over old optional
    // values.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.setOutWaveNum = new QAsnIntList(); 
      dec.setNextImplicit( Decoder.buildTag(2, 0));
      this.setOutWaveNum.deserialize(dec); 
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.canChangeWaveList = new QAsnIntList(); 
      dec.setNextImplicit( Decoder.buildTag(2, 1));
      this.canChangeWaveList.deserialize(dec); 
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      dec.setNextImplicit( Decoder.buildTag(2, 2));
      this.frequencySpacing = dec.deserializeInteger();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      // Set to 0 before reading, so if the decoder returns null the field ends as 0 rather than
      // null, and print and serialize then treat it as present.
      this.portType = new Integer(0); 
      dec.setNextImplicit( Decoder.buildTag(2, 3));
            BigInteger portType = dec.deserializeInteger();
            if (null != portType)
            {
                this.portType = portType.intValue();
            }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
    {
      this.bIsFlexFreq = new Integer(0); 
      dec.setNextImplicit( Decoder.buildTag(2, 4));
            BigInteger bIsFlexFreq = dec.deserializeInteger();
            if (null != bIsFlexFreq)
            {
                this.bIsFlexFreq = bIsFlexFreq.intValue();
            }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
    {
      this.flexFreqSlice = new Integer(0); 
      dec.setNextImplicit( Decoder.buildTag(2, 5));
            BigInteger flexFreqSlice = dec.deserializeInteger();
            if (null != flexFreqSlice)
            {
                this.flexFreqSlice = flexFreqSlice.intValue();
            }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 6)))
    {
      this.setInFreqInfo = new QAsnFreqInfoList(); 
      dec.setNextImplicit( Decoder.buildTag(2, 6));
      this.setInFreqInfo.deserialize(dec); 
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 7)))
    {
      this.setOutFreqInfo = new QAsnFreqInfoList(); 
      dec.setNextImplicit( Decoder.buildTag(2, 7));
      this.setOutFreqInfo.deserialize(dec); 
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 8)))
    {
      this.flexFreqRange = new QAsnFreqRangeList(); 
      dec.setNextImplicit( Decoder.buildTag(2, 8));
      this.flexFreqRange.deserialize(dec); 
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 9)))
    {
      this.exAttribList = new QAsnNVSList(); 
      dec.setNextImplicit( Decoder.buildTag(2, 9));
      this.exAttribList.deserialize(dec); 
    }
    // Ends the sequence opened at the start; every mandatory and optional read above happens
    // before it.
    dec.finishedBy(seq_nr);
  }

  /**
   * print this PDU to given stream.
   * 
   * @param os     stream to print to.
   * @param indent number of spaces to indent by.
   */
  public void print(PrintStream os, int indent)
  {
    int ii;
  
    // Only the opening line is printed here; the caller prints any indent before the brace and the
    // field name before it.
    os.println("{ -- SEQUENCE --");
  
    // Fields sit two spaces deeper than the closing brace, and nested lists get indent+2 so their
    // own brace lines up with the field name.
    for(ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("workBand = ");
    // Throws NullPointerException if workBand was never set, since toString is called on it
    // directly.
    os.print(this.workBand.toString());
    os.println(',');
  
    for(ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("oddevenType = ");
    os.print(this.oddevenType);
    os.println(',');
  
    for(ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("maxNumberOCh = ");
    os.print(this.maxNumberOCh.toString());
    os.println(',');
  
    for(ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("bIsCover = ");
    os.print(this.bIsCover);
    os.println(',');
  
    for(ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("bInOutState = ");
    os.print(this.bInOutState);
    os.println(',');
  
    for(ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("bIsPegCapacity = ");
    os.print(this.bIsPegCapacity);
    os.println(',');
  
    for(ii=0;ii<indent+2;ii++) os.print(' ');
    os.print("setInWaveNum = ");
    this.setInWaveNum.print(os, indent+2); 
    os.println(',');
  
    // Absent optional fields print nothing, not even their name.
    if(this.setOutWaveNum != null)
    {
      for(ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("setOutWaveNum = ");
      this.setOutWaveNum.print(os, indent+2); 
      os.println(',');
    }
  
    if(this.canChangeWaveList != null)
    {
      for(ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("canChangeWaveList = ");
      this.canChangeWaveList.print(os, indent+2); 
      os.println(',');
    }
  
    if(this.frequencySpacing != null)
    {
      for(ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("frequencySpacing = ");
      os.print(this.frequencySpacing.toString());
      os.println(',');
    }
  
    if(this.portType != null)
    {
      for(ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("portType = ");
      os.print(this.portType.toString());
      os.println(',');
    }
  
    if(this.bIsFlexFreq != null)
    {
      for(ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("bIsFlexFreq = ");
      os.print(this.bIsFlexFreq.toString());
      os.println(',');
    }
  
    if(this.flexFreqSlice != null)
    {
      for(ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("flexFreqSlice = ");
      os.print(this.flexFreqSlice.toString());
      os.println(',');
    }
  
    if(this.setInFreqInfo != null)
    {
      for(ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("setInFreqInfo = ");
      this.setInFreqInfo.print(os, indent+2); 
      os.println(',');
    }
  
    if(this.setOutFreqInfo != null)
    {
      for(ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("setOutFreqInfo = ");
      this.setOutFreqInfo.print(os, indent+2); 
      os.println(',');
    }
  
    if(this.flexFreqRange != null)
    {
      for(ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("flexFreqRange = ");
      this.flexFreqRange.print(os, indent+2); 
      os.println(',');
    }
  
    // The last field ends without a comma. When exAttribList is null, the line before the closing
    // brace is the previous field's, ending in a comma; for indent 0 the output then ends with
    // that line and "}".
    if(this.exAttribList != null)
    {
      for(ii=0;ii<indent+2;ii++) os.print(' ');
      os.print("exAttribList = ");
      this.exAttribList.print(os, indent+2); 
      os.println();
    }
  
    // No newline after the brace, so a list or parent can add a comma or a newline itself.
    for(ii=0;ii<indent;ii++) os.print(' ');
    os.print('}');
  }

  /**
   * print this PDU to given stream.
   * 
   * @param os     stream to print to.
   */
  public void print(PrintStream os)
  {
    // Top-level printing starts with no indentation.
    this.print(os, 0);
  }

  /**
   * return string representation of this PDU.
   * 
   * @return string representation of this PDU.
   */  
  @Override
  public String toString()
  {
    // Reuses print by sending its output to an in-memory stream instead of a console or file.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    // Closing flushes anything buffered in the PrintStream into baos before it is read.
    ps.close();
    // Bytes are turned back into text with the platform default charset, the same one the
    // PrintStream used to write them.
    return baos.toString();
  }
}
