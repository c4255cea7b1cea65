/*
 * Holds a reply made of a QAsnSingleReturn result and an octet-string nativeEMSName, and moves it
 * to and from the fstru encoding as one SEQUENCE. serialize and deserialize both handle result
 * first and nativeEMSName second, so the two stay symmetric. print renders the fields in the same
 * order as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnWDMTrailUniqueIDToNativeEMSNameRsp implements FStruct {
  public QAsnWDMTrailUniqueIDToNativeEMSNameRsp() {
  }
  
  /**
   * Deep copy: result is rebuilt through its own copy constructor and the byte array is cloned, so
   * later edits to that do not reach this object. that.nativeEMSName must be non-null.
   */
  public QAsnWDMTrailUniqueIDToNativeEMSNameRsp(QAsnWDMTrailUniqueIDToNativeEMSNameRsp that) {
    this.result = new QAsnSingleReturn(that.result);
    this.nativeEMSName = new byte[that.nativeEMSName.length];
    System.arraycopy(that.nativeEMSName, 0, this.nativeEMSName, 0, that.nativeEMSName.length); 
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // serializeSequence returns a start marker, and finishedBy later uses it to close the SEQUENCE
    // around the two fields.
    int start = enc.serializeSequence();
    result.serialize(enc);
    enc.serializeOctetString(nativeEMSName);
    enc.finishedBy(start);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int start = dec.deserializeSequence();
    // result is decoded into the instance already created by the field initializer, so the field
    // must not be null at this point.
    result.deserialize(dec);
    nativeEMSName = dec.deserializeOctetString();
    dec.finishedBy(start);
  }
  
  public void print(PrintStream out, int ind)
  {
    out.println("{ -- SEQUENCE --");
    for(int i = 0; i < ind + 2; i++)out.print(' ');
    out.print("result = ");
    result.print(out, ind + 2);
    out.println(',');
    for(int i = 0; i < ind + 2; i++)out.print(' ');
    out.print("nativeEMSName = ");
    out.print(FStruFormat.convertToString(nativeEMSName));
    out.println();
    for(int i = 0; i < ind; i++)out.print(' ');
    out.print('}');
  }
  
  public void print(PrintStream out)
  {
    print(out, 0);
  }
  
  public String toString()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(out);
    print(ps);
    ps.close();
    return out.toString();
  }
  
  public QAsnSingleReturn result = new QAsnSingleReturn();
  
  public byte[] nativeEMSName; // OctetString
}
