/*
 * Carries one IP prefix entry, made of five mandatory fields followed by five optional ones, and
 * converts it to and from the fstru encoding. serialize writes the mandatory fields in declaration
 * order, then each non-null optional under its own implicit tag. deserialize reads them back in
 * exactly that order, so the two methods must change together. Optional fields use null to mean
 * absent, and the two mandatory int fields start at -1 until they are set or decoded. print and
 * toString produce an indented text dump.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIpPrefixBaseInfo implements FStruct {

  // 组件变量 
  public byte[] strPrefixName;
  public byte[] iIndex;
  /**
   * iMatchType and iPrefixLength stay -1 after construction, and deserialize leaves them at their
   * earlier value when the decoder yields null for them.
   */
  public int iMatchType = -1;
  public byte[] strAddress;
  public int iPrefixLength = -1;
  /**
   * The fields from here on are optional: null means absent, serialize skips null ones, and
   * deserialize assigns them only when the input holds them.
   */
  public Integer iMatchNetwork = null;
  public Integer iGreaterEqual = null;
  public Integer iLessEqual = null;
  public byte[] strDescription = null;
  public BigInteger poOperMask = null;


  // 构造函数 
  public QAsnIpPrefixBaseInfo() {
  }


  // 拷贝构造函数 
  public QAsnIpPrefixBaseInfo(QAsnIpPrefixBaseInfo _src) {
    // The three mandatory byte arrays must be non-null in the source, otherwise a
    // NullPointerException is thrown here; each is copied into a fresh array, so later edits to
    // the source's bytes do not show in the copy.
    strPrefixName = new byte[_src.strPrefixName.length];
    System.arraycopy(_src.strPrefixName, 0, strPrefixName, 0, _src.strPrefixName.length);
    iIndex = new byte[_src.iIndex.length];
    System.arraycopy(_src.iIndex, 0, iIndex, 0, _src.iIndex.length);
    iMatchType = _src.iMatchType;
    strAddress = new byte[_src.strAddress.length];
    System.arraycopy(_src.strAddress, 0, strAddress, 0, _src.strAddress.length);
    iPrefixLength = _src.iPrefixLength;
    // Integer and BigInteger objects are immutable, so sharing the references is enough; the null
    // checks leave absent optionals null in the copy.
    if (_src.iMatchNetwork != null) {
      iMatchNetwork = _src.iMatchNetwork;
    }
    if (_src.iGreaterEqual != null) {
      iGreaterEqual = _src.iGreaterEqual;
    }
    if (_src.iLessEqual != null) {
      iLessEqual = _src.iLessEqual;
    }
    if (_src.strDescription != null) {
      strDescription = new byte[_src.strDescription.length];
      System.arraycopy(_src.strDescription, 0, strDescription, 0, _src.strDescription.length);
    }
    if (_src.poOperMask != null) {
      poOperMask = _src.poOperMask;
    }
  }


  // 序列化接口方法 
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr;
    seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strPrefixName);
    enc.serializeOctetString(iIndex);
    // serializeInteger is given a BigInteger, so each int is converted with BigInteger.valueOf; a
    // field that was never set is written as -1.
    enc.serializeInteger(BigInteger.valueOf(iMatchType));
    enc.serializeOctetString(strAddress);
    enc.serializeInteger(BigInteger.valueOf(iPrefixLength));
    if (iMatchNetwork != null) {
      // setNextImplicit is called right before the value it applies to, so that value is written
      // under the tag built from (2,0). The optionals use second numbers 0 through 4 in field
      // order, and deserialize checks the same tags in the same order.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeInteger(BigInteger.valueOf(iMatchNetwork.intValue()));
    }
    if (iGreaterEqual != null) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeInteger(BigInteger.valueOf(iGreaterEqual.intValue()));
    }
    if (iLessEqual != null) {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      enc.serializeInteger(BigInteger.valueOf(iLessEqual.intValue()));
    }
    if (strDescription != null) {
      enc.setNextImplicit(Encoder.buildTag(2,3));
      enc.serializeOctetString(strDescription);
    }
    if (poOperMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2,4));
      enc.serializeInteger(poOperMask);
    }
    enc.finishedBy(seq_nr);
  } 


  // 反序列化接口方法 
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr;
    seq_nr = dec.deserializeSequence();
    strPrefixName = dec.deserializeOctetString();
    iIndex = dec.deserializeOctetString();
    BigInteger tmp_int;
    tmp_int = dec.deserializeInteger();
    // A null result leaves the field unchanged, so a fresh object keeps -1.
    if(null != tmp_int){
      iMatchType = tmp_int.intValue();
    }
    strAddress = dec.deserializeOctetString();
    tmp_int = dec.deserializeInteger();
    if(null != tmp_int){
      iPrefixLength = tmp_int.intValue();
    }

    // The optional is read only when isNextOptional returns false for its tag. The field is first
    // set to 0, so it is non-null even if the decoder then returns null, and it still prints and
    // re-encodes as present.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      iMatchNetwork = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,0));
      tmp_int = dec.deserializeInteger();
      if( null != tmp_int){
        iMatchNetwork = tmp_int.intValue();
      }

    }
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
      iGreaterEqual = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,1));
      tmp_int = dec.deserializeInteger();
      if( null != tmp_int){
        iGreaterEqual = tmp_int.intValue();
      }

    }
    if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
      iLessEqual = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,2));
      tmp_int = dec.deserializeInteger();
      if( null != tmp_int){
        iLessEqual = tmp_int.intValue();
      }

    }
    // Unlike the Integer optionals, these two take the decoder's result directly, so a null result
    // leaves them null.
    if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
      dec.setNextImplicit(Decoder.buildTag(2,3));
      strDescription = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
      dec.setNextImplicit(Decoder.buildTag(2,4));
      poOperMask = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
  } 


  // 调试接口方法 
  public void print(PrintStream os, int indent_) {
    // Each field goes on its own line, indented by indent_ + 2 and followed by a comma, except
    // poOperMask, which ends with a plain newline. The closing brace is indented by indent_ and
    // gets no newline, so the caller decides what follows it.
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
    os.print("strPrefixName = ");

    os.print(FStruFormat.convertToString(strPrefixName));
    os.println(',');
    for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
    os.print("iIndex = ");

    os.print(FStruFormat.convertToString(iIndex));
    os.println(',');
    for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
    os.print("iMatchType = ");

    os.print(iMatchType);
    os.println(',');
    for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
    os.print("strAddress = ");

    os.print(FStruFormat.convertToString(strAddress));
    os.println(',');
    for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
    os.print("iPrefixLength = ");

    os.print(iPrefixLength);
    os.println(',');
    if(iMatchNetwork != null)   {
      for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
      os.print("iMatchNetwork = ");

      os.print(iMatchNetwork.toString());
      os.println(',');
    }
    if(iGreaterEqual != null)   {
      for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
      os.print("iGreaterEqual = ");

      os.print(iGreaterEqual.toString());
      os.println(',');
    }
    if(iLessEqual != null)   {
      for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
      os.print("iLessEqual = ");

      os.print(iLessEqual.toString());
      os.println(',');
    }
    if(strDescription != null)   {
      for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
      os.print("strDescription = ");

      os.print(FStruFormat.convertToString(strDescription));
      os.println(',');
    }
    if(poOperMask != null)   {
      for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());

      os.println();
    }

    for (int ii = 0; ii < indent_; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0);  }

    /**
     * 方法: toString <br>
     * 说明: 将对象转化成字符串 <br>
     * 参数: 无 <br>
     * 返回值类型: String <br>
     *
     */
    public String toString()
    {
        // Renders through print into an in-memory buffer. Closing the PrintStream flushes it
        // before the bytes are turned into a String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

} // end class QAsnIpPrefixBaseInfo
