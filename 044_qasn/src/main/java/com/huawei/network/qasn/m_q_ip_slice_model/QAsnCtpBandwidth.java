/*
 * Holds one record made of two nested required structures, two byte-string fields and one optional
 * list. It converts the record to and from a sequence through the fstru Encoder and Decoder, and
 * into indented text. serialize writes the required fields in fixed order and then, when it is
 * set, the optional list under tag (2,0). deserialize mirrors that order and reads the list only
 * when that tag comes next. Nested structures encode, decode and print themselves.
 */
package com.huawei.network.qasn.m_q_ip_slice_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCtpBandwidth implements FStruct
  {
  /**
   * ctpKey and result are created eagerly because deserialize decodes into these instances rather
   * than replacing them.
   */
  public QAsnUniResID ctpKey = new QAsnUniResID();
  public byte[] bandwidth;
  public byte[] avaiableBandwidth;
  public QAsnSingleReturn result = new QAsnSingleReturn();
  public QAsnNVSList poExAttrList = null;

  public QAsnCtpBandwidth()
  {
  }

  /**
   * Nested members are copied through their own copy constructors and both byte arrays are
   * duplicated, so the copy shares no mutable state with the source. bandwidth and
   * avaiableBandwidth must be non-null on the source.
   */
  public QAsnCtpBandwidth(QAsnCtpBandwidth arg)
  {
    this.ctpKey = new QAsnUniResID(arg.ctpKey);
    this.bandwidth = new byte[arg.bandwidth.length];
    System.arraycopy(arg.bandwidth, 0, this.bandwidth, 0, arg.bandwidth.length);
    this.avaiableBandwidth = new byte[arg.avaiableBandwidth.length];
    System.arraycopy(arg.avaiableBandwidth, 0, this.avaiableBandwidth, 0, arg.avaiableBandwidth.length);
    this.result = new QAsnSingleReturn(arg.result);
    if(arg.poExAttrList != null)
    {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.ctpKey.serialize(enc);
    enc.serializeOctetString(this.bandwidth);
    enc.serializeOctetString(this.avaiableBandwidth);
    this.result.serialize(enc);
    if(this.poExAttrList != null)
    {
      // The tag (2,0) marks the optional list so the decoder can detect it after result; the tag
      // only has to be distinct among the optional fields of this one sequence.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
int seq_nr = dec.deserializeSequence();
    this.ctpKey.deserialize(dec);
    this.bandwidth = dec.deserializeOctetString();
    this.avaiableBandwidth = dec.deserializeOctetString();
    this.result.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // The list is created only when the tag is present, so an absent list leaves poExAttrList at
      // its null default on a fresh object.
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit( Decoder.buildTag(2, 0));
      this.poExAttrList.deserialize(dec);
    }

    
// The sequence is closed with the number from deserializeSequence whether or not the optional list
// was read.
dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
os.println("{ -- SEQUENCE --");
    for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
    os.print("ctpKey = ");
    this.ctpKey.print(os, indent + 2);
    os.println(",");
    for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
    os.print("bandwidth = ");
    os.print( FStruFormat.convertToString(this.bandwidth) );
    os.println(",");
    for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
    os.print("avaiableBandwidth = ");
    os.print( FStruFormat.convertToString(this.avaiableBandwidth) );
    os.println(",");
    for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
    os.print("result = ");
    this.result.print(os, indent + 2);
    os.println(",");
    // When the list is absent, the result line keeps its trailing comma and the closing brace
    // follows directly on the next line.
    if(this.poExAttrList != null)
    {
      for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
      os.print("poExAttrList = ");
      this.poExAttrList.print(os, indent + 2);
      os.println();
    }

       
for(int i1 = 0; i1 < indent; i1++) os.print(' ');
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    // print(os, 0) is rendered into an in-memory buffer, and closing the stream flushes it before
    // the buffer is converted to a string.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
