/*
 * Carries the settings of one IS-IS circuit: a mandatory interface key and instance id, followed
 * by seven optional values. It converts them to and from the fstru encoding. serialize writes the
 * mandatory fields first, then each non-null optional under an implicit tag whose second number
 * runs 0 through 6. deserialize must read them in that same order. Two of the optionals are nested
 * structures that encode and decode themselves in the same stream. print and toString give an
 * indented text dump.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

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

public class QAsnIsisCircuit implements FStruct {

  // 组件变量 
  public QAsnUniResID interfaceKey = new QAsnUniResID();
  /**
   * Stays -1 until it is set, or until deserialize gets a non-null integer for it.
   */
  public int instanceId = -1;
  /**
   * The fields from here on are optional: null means absent, serialize skips them, and print
   * leaves them out.
   */
  public Integer poTypeP2pEnable = null;
  public Integer poP2pHelloTimer = null;
  public Integer poP2pHoldMulti = null;
  public Integer poPrefixSidType = null;
  public Integer poPrefixLabel = null;
  public QAsnSingleReturn poOperResult = null;
  public QAsnNVSList poExAttrList = null;


  // 构造函数 
  public QAsnIsisCircuit() {
  }


  // 拷贝构造函数 
  public QAsnIsisCircuit(QAsnIsisCircuit _src) {
    // The source's interfaceKey must be non-null, since it is copied through the QAsnUniResID copy
    // constructor. The Integer optionals are immutable and simply shared, while poOperResult and
    // poExAttrList are rebuilt through their own copy constructors.
    interfaceKey = new QAsnUniResID(_src.interfaceKey);
    instanceId = _src.instanceId;
    if (_src.poTypeP2pEnable != null) {
      poTypeP2pEnable = _src.poTypeP2pEnable;
    }
    if (_src.poP2pHelloTimer != null) {
      poP2pHelloTimer = _src.poP2pHelloTimer;
    }
    if (_src.poP2pHoldMulti != null) {
      poP2pHoldMulti = _src.poP2pHoldMulti;
    }
    if (_src.poPrefixSidType != null) {
      poPrefixSidType = _src.poPrefixSidType;
    }
    if (_src.poPrefixLabel != null) {
      poPrefixLabel = _src.poPrefixLabel;
    }
    if (_src.poOperResult != null) {
      poOperResult = new QAsnSingleReturn(_src.poOperResult);
    }
    if (_src.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(_src.poExAttrList);
    }
  }


  // 序列化接口方法 
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr;
    seq_nr = enc.serializeSequence();
    // The key is encoded first inside this sequence, so deserialize must decode it first as well.
    interfaceKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(instanceId));
    if (poTypeP2pEnable != null) {
      // setNextImplicit comes right before the value it affects, so the next integer is written
      // under the tag built from (2,0). The same pairing repeats for (2,1) to (2,6), and the order
      // must match deserialize.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeInteger(BigInteger.valueOf(poTypeP2pEnable.intValue()));
    }
    if (poP2pHelloTimer != null) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeInteger(BigInteger.valueOf(poP2pHelloTimer.intValue()));
    }
    if (poP2pHoldMulti != null) {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      enc.serializeInteger(BigInteger.valueOf(poP2pHoldMulti.intValue()));
    }
    if (poPrefixSidType != null) {
      enc.setNextImplicit(Encoder.buildTag(2,3));
      enc.serializeInteger(BigInteger.valueOf(poPrefixSidType.intValue()));
    }
    if (poPrefixLabel != null) {
      enc.setNextImplicit(Encoder.buildTag(2,4));
      enc.serializeInteger(BigInteger.valueOf(poPrefixLabel.intValue()));
    }
    if (poOperResult != null) {
      // Nested structures take the implicit tag too, so the tag set here applies to whatever
      // poOperResult writes first.
      enc.setNextImplicit(Encoder.buildTag(2,5));
      poOperResult.serialize(enc);
    }
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2,6));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  } 


  // 反序列化接口方法 
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr;
    seq_nr = dec.deserializeSequence();
    interfaceKey.deserialize(dec);
    BigInteger tmp_int;
    tmp_int = dec.deserializeInteger();
    // A null result leaves instanceId unchanged, so a fresh object keeps -1.
    if(null != tmp_int){
      instanceId = tmp_int.intValue();
    }

    // Each optional is read only when isNextOptional returns false for its tag. The Integer fields
    // are first set to 0, so a null result from the decoder still leaves them present, with value
    // 0, rather than null.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      poTypeP2pEnable = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,0));
      tmp_int = dec.deserializeInteger();
      if( null != tmp_int){
        poTypeP2pEnable = tmp_int.intValue();
      }

    }
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
      poP2pHelloTimer = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,1));
      tmp_int = dec.deserializeInteger();
      if( null != tmp_int){
        poP2pHelloTimer = tmp_int.intValue();
      }

    }
    if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
      poP2pHoldMulti = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,2));
      tmp_int = dec.deserializeInteger();
      if( null != tmp_int){
        poP2pHoldMulti = tmp_int.intValue();
      }

    }
    if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
      poPrefixSidType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,3));
      tmp_int = dec.deserializeInteger();
      if( null != tmp_int){
        poPrefixSidType = tmp_int.intValue();
      }

    }
    if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
      poPrefixLabel = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,4));
      tmp_int = dec.deserializeInteger();
      if( null != tmp_int){
        poPrefixLabel = tmp_int.intValue();
      }

    }
    // Nested optionals get a new empty object, which then decodes itself under the implicit tag
    // set just before.
    if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
      poOperResult = new QAsnSingleReturn();
      dec.setNextImplicit(Decoder.buildTag(2,5));
      poOperResult.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,6))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2,6));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  } 


  // 调试接口方法 
  public void print(PrintStream os, int indent_) {
    // Fields print one per line at indent_ + 2, each followed by a comma except poExAttrList,
    // which ends with a plain newline. Nested structures print at the deeper indent, and the
    // closing brace is indented by indent_ with no newline after it.
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
    os.print("interfaceKey = ");
    interfaceKey.print(os, indent_ + 2);
    os.println(',');
    for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
    os.print("instanceId = ");

    os.print(instanceId);
    os.println(',');
    if(poTypeP2pEnable != null)   {
      for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
      os.print("poTypeP2pEnable = ");
      os.print(poTypeP2pEnable.toString());

      os.println(',');
    }
    if(poP2pHelloTimer != null)   {
      for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
      os.print("poP2pHelloTimer = ");
      os.print(poP2pHelloTimer.toString());

      os.println(',');
    }
    if(poP2pHoldMulti != null)   {
      for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
      os.print("poP2pHoldMulti = ");
      os.print(poP2pHoldMulti.toString());

      os.println(',');
    }
    if(poPrefixSidType != null)   {
      for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
      os.print("poPrefixSidType = ");
      os.print(poPrefixSidType.toString());

      os.println(',');
    }
    if(poPrefixLabel != null)   {
      for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
      os.print("poPrefixLabel = ");
      os.print(poPrefixLabel.toString());

      os.println(',');
    }
    if(poOperResult != null)   {
      for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
      os.print("poOperResult = ");
      poOperResult.print(os, indent_ + 2);

      os.println(',');
    }
    if(poExAttrList != null)   {
      for (int ii = 0; ii < indent_ + 2; ii++) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent_ + 2);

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
        // Captures print's output in memory. Closing the PrintStream flushes it, and the bytes are
        // decoded with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

} // end class QAsnIsisCircuit
