/*
 * Holds one record made of two nested required structures, two required plain fields and seven
 * optional fields. It converts the record to and from a sequence through the fstru Encoder and
 * Decoder, and prints it as indented text. serialize writes the required fields first, then each
 * non-null optional field under tags (2,0) through (2,6) in ascending order. deserialize reads
 * them back in exactly that order and probes each tag before reading, so the two methods must stay
 * aligned field by field. Nested structures encode, decode and print themselves, and receive the
 * current indent from print.
 */
package com.huawei.network.qasn.m_q_ip_slice_model;

import com.huawei.network.qasn.m_q_common.QAsnAddress;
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

public class QAsnChannelSap implements FStruct
  {
  /**
   * ctpKey and result are built up front because deserialize decodes into these existing objects
   * rather than assigning new ones; setting either to null would make deserialize or serialize
   * fail.
   */
  public QAsnUniResID ctpKey = new QAsnUniResID();
  public BigInteger vlanID;
  public byte[] bandWidth;
  public QAsnSingleReturn result = new QAsnSingleReturn();
  /**
   * A po-prefixed field that is null is treated as absent: it is skipped by serialize, print and
   * the copy constructor.
   */
  public BigInteger poSliceID = null;
  public BigInteger poOperMask = null;
  public byte[] poCtpName = null;
  public QAsnAddress poIpAdress = null;
  public Integer poAutopickSapID = null;
  public byte[] poDescription = null;
  public QAsnNVSList poExAttrList = null;

  public QAsnChannelSap()
  {
  }

  /**
   * Nested structures are copied through their own copy constructors and byte arrays are
   * duplicated. The BigInteger and Integer fields share the source's instances. ctpKey, bandWidth
   * and result must be non-null on the source.
   */
  public QAsnChannelSap(QAsnChannelSap arg)
  {
    this.ctpKey = new QAsnUniResID(arg.ctpKey);
    this.vlanID = arg.vlanID;
    this.bandWidth = new byte[arg.bandWidth.length];
    System.arraycopy(arg.bandWidth, 0, this.bandWidth, 0, arg.bandWidth.length);
    this.result = new QAsnSingleReturn(arg.result);
    if(arg.poSliceID != null)
    {
      this.poSliceID = arg.poSliceID;
    }

    if(arg.poOperMask != null)
    {
      this.poOperMask = arg.poOperMask;
    }

    if(arg.poCtpName != null)
    {
      this.poCtpName = new byte[arg.poCtpName.length];
      System.arraycopy(arg.poCtpName, 0, this.poCtpName, 0, arg.poCtpName.length);
    }

    if(arg.poIpAdress != null)
    {
      this.poIpAdress = new QAsnAddress(arg.poIpAdress);
    }

    if(arg.poAutopickSapID != null)
    {
      this.poAutopickSapID = arg.poAutopickSapID;
    }

    if(arg.poDescription != null)
    {
      this.poDescription = new byte[arg.poDescription.length];
      System.arraycopy(arg.poDescription, 0, this.poDescription, 0, arg.poDescription.length);
    }

    if(arg.poExAttrList != null)
    {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

  }

  public void serialize(Encoder enc) throws FStruException
  {
int seq_nr = enc.serializeSequence();
    // Required fields go first in fixed order, with no tags. The optional fields that follow each
    // carry their own tag, so any subset of them can be present.
    this.ctpKey.serialize(enc);
    enc.serializeInteger(this.vlanID);
    enc.serializeOctetString(this.bandWidth);
    this.result.serialize(enc);
    if(this.poSliceID != null)
    {
      enc.setNextImplicit( Encoder.buildTag(2,0) );
      enc.serializeInteger(this.poSliceID);
    }

    if(this.poOperMask != null)
    {
      enc.setNextImplicit( Encoder.buildTag(2,1) );
      enc.serializeInteger(this.poOperMask);
    }

    if(this.poCtpName != null)
    {
      enc.setNextImplicit( Encoder.buildTag(2,2) );
      enc.serializeOctetString(this.poCtpName);
    }

    if(this.poIpAdress != null)
    {
      // The tag set here applies to the next value written, which is the whole encoding of the
      // nested address.
      enc.setNextImplicit( Encoder.buildTag(2,3) );
      this.poIpAdress.serialize(enc);
    }

    if(this.poAutopickSapID != null)
    {
      enc.setNextImplicit( Encoder.buildTag(2,4) );
      // The Integer is widened to BigInteger because serializeInteger is the integer writer used
      // for every integer field here.
      enc.serializeInteger(BigInteger.valueOf(this.poAutopickSapID.intValue()));
    }

    if(this.poDescription != null)
    {
      enc.setNextImplicit( Encoder.buildTag(2,5) );
      enc.serializeOctetString(this.poDescription);
    }

    if(this.poExAttrList != null)
    {
      enc.setNextImplicit( Encoder.buildTag(2,6) );
      this.poExAttrList.serialize(enc);
    }

    
enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
int seq_nr = dec.deserializeSequence();
    // The required nested members are decoded in place into the objects created at field
    // initialisation.
    this.ctpKey.deserialize(dec);
    this.vlanID = dec.deserializeInteger();
    this.bandWidth = dec.deserializeOctetString();
    this.result.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)) )
    {
      dec.setNextImplicit( Decoder.buildTag(2,0) );
      this.poSliceID = dec.deserializeInteger();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1)) )
    {
      dec.setNextImplicit( Decoder.buildTag(2,1) );
      this.poOperMask = dec.deserializeInteger();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 2)) )
    {
      dec.setNextImplicit( Decoder.buildTag(2,2) );
      this.poCtpName = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 3)) )
    {
      // A new address object is created first because the field defaults to null and the nested
      // deserialize fills an existing instance.
      this.poIpAdress = new QAsnAddress();
      dec.setNextImplicit( Decoder.buildTag(2,3) );
      this.poIpAdress.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 4)) )
    {
      // The field is set to 0 before decoding, so it stays 0 rather than null if
      // deserializeInteger yields null, and the field still counts as present. intValue keeps only
      // the low 32 bits, so a decoded value of 2^32+5 becomes 5.
      this.poAutopickSapID = new Integer(0);
      dec.setNextImplicit( Decoder.buildTag(2,4) );
      { BigInteger bi = dec.deserializeInteger();
        if (null != bi)
          poAutopickSapID = bi.intValue();
      }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 5)) )
    {
      dec.setNextImplicit( Decoder.buildTag(2,5) );
      this.poDescription = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 6)) )
    {
      // As with poIpAdress, the list object must exist before its deserialize can fill it.
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit( Decoder.buildTag(2,6) );
      this.poExAttrList.deserialize(dec);
    }

    
// finishedBy with the sequence number closes this sequence after the last optional probe, whether
// or not any optional field was found.
dec.finishedBy(seq_nr);
  }

  /**
   * Only poExAttrList ends its line without a comma. When it is null, the last printed field keeps
   * its trailing comma and the closing brace follows on the next line.
   */
  public void print(PrintStream os, int indent)
  {
os.println("{ -- SEQUENCE --");
    for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
    os.print("ctpKey = ");
    // Nested printers receive indent+2 and print their own opening and closing braces, leaving the
    // comma and newline to this method.
    this.ctpKey.print(os, indent + 2);
    os.println(",");
    for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
    os.print("vlanID = ");
    os.print(this.vlanID.toString());
    os.println(",");
    for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
    os.print("bandWidth = ");
    os.print( FStruFormat.convertToString(this.bandWidth) );
    os.println(",");
    for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
    os.print("result = ");
    this.result.print(os, indent + 2);
    os.println(",");
    if(this.poSliceID != null)
    {
      for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
      os.print("poSliceID = ");
      os.print(this.poSliceID.toString());
      os.println(",");
    }

    if(this.poOperMask != null)
    {
      for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
      os.print("poOperMask = ");
      os.print(this.poOperMask.toString());
      os.println(",");
    }

    if(this.poCtpName != null)
    {
      for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
      os.print("poCtpName = ");
      os.print( FStruFormat.convertToString(this.poCtpName) );
      os.println(",");
    }

    if(this.poIpAdress != null)
    {
      for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
      os.print("poIpAdress = ");
      this.poIpAdress.print(os, indent + 2);
      os.println(",");
    }

    if(this.poAutopickSapID != null)
    {
      for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
      os.print("poAutopickSapID = ");
      os.print(this.poAutopickSapID.toString());
      os.println(",");
    }

    if(this.poDescription != null)
    {
      for(int i1 = 0; i1 < indent + 2; i1++) os.print(' ');
      os.print("poDescription = ");
      os.print( FStruFormat.convertToString(this.poDescription) );
      os.println(",");
    }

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
    // The same buffer-and-close pattern as the other records renders print(os, 0) into a string.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
