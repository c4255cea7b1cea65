/*
 * Carries a request built from a device number, two byte strings and two optional parts, a weight
 * and a name-value list, and encodes or decodes it as a SEQUENCE. The three required fields go in
 * fixed order; the weight follows under the implicit tag built from (2, 0) and the list under (2,
 * 1), each only when non-null. deserialize checks for each tag in that same order, so the two
 * optional parts can be present or absent independently. print shows the optional parts only when
 * they are set.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateTrackMonitorGroupReq implements FStruct
{
  public int devID;
  public byte[] ifName;
  public byte[] strGroupName;
  
  public Integer poDownWeight;
  public QAsnNVSList poExAttrList;
  public QAsnCreateTrackMonitorGroupReq()
  {
      devID = -1;
      ifName = null;
      strGroupName = null;
      poDownWeight = null;
      // null in either optional field means it is left out of both the encoding and the printed
      // text.
      poExAttrList = null;
  }
  
  public QAsnCreateTrackMonitorGroupReq(QAsnCreateTrackMonitorGroupReq arg)
  {
      devID = arg.devID;
      
      // Unlike the optional parts, these arrays are copied without a null check, so arg.ifName and
      // arg.strGroupName must be non-null for this constructor to complete.
      ifName = new byte[arg.ifName.length];
      System.arraycopy(arg.ifName, 0, ifName, 0, arg.ifName.length);
      
      strGroupName = new byte[arg.strGroupName.length];
      System.arraycopy(arg.strGroupName, 0, strGroupName, 0, arg.strGroupName.length);
      
      if (arg.poDownWeight != null)
      {
      	// Integer is immutable, so sharing the reference gives the same value as a copy.
      	poDownWeight = arg.poDownWeight;
      } 
      
      if (arg.poExAttrList != null)
      {
    	  poExAttrList = new QAsnNVSList(arg.poExAttrList);
      }   
  }

  public void serialize(Encoder enc) throws FStruException
  {
      int seq_nr;
      seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(devID));
      
      enc.serializeOctetString(ifName);
      
      enc.serializeOctetString(strGroupName);     
      
      // A weight of 5 encodes as an INTEGER 5 carrying tag (2, 0); a null weight writes nothing,
      // so the (2, 1) list, if any, follows the group name directly.
      if (poDownWeight != null)
      {
      	enc.setNextImplicit(Encoder.buildTag(2, 0));
    	enc.serializeInteger(BigInteger.valueOf(poDownWeight.intValue()));		
      }
      
      
      if (poExAttrList != null)
      {
    	  enc.setNextImplicit(Encoder.buildTag(2, 1));
          poExAttrList.serialize(enc);
      }
      enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
      int seq_nr;
      seq_nr = dec.deserializeSequence();
      
      BigInteger bi = dec.deserializeInteger();
      if(null != bi)
      {
          devID = bi.intValue();
      }
      
      ifName = dec.deserializeOctetString();
      
      strGroupName = dec.deserializeOctetString();
      
      // When tag (2, 0) is present the weight is first set to 0 and then replaced by the decoded
      // integer, so a null result from deserializeInteger yields 0 rather than null.
      if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
          poDownWeight = new Integer(0);
          dec.setNextImplicit(Decoder.buildTag(2, 0));
          BigInteger bi1 = dec.deserializeInteger();
          if(null != bi1)
          {
          	poDownWeight = bi1.intValue();
          }
          
      }
      
      // Checked after the weight, matching the encode order; a missing list leaves poExAttrList at
      // its current value, null on a new object.
      if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
      {
          poExAttrList = new QAsnNVSList();
          dec.setNextImplicit(Decoder.buildTag(2, 1));
          poExAttrList.deserialize(dec);
      }
      dec.finishedBy(seq_nr);  
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    
    int ii;
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("devID = ");
    os.print(devID);
    os.println(',');
    
    for (ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("ifName = ");
    os.print(FStruFormat.convertToString(ifName));
    os.println(',');
    
    for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("strGroupName = ");
      os.print(FStruFormat.convertToString(strGroupName));
      os.println(',');
    if (poDownWeight != null)
    {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poDownWeight = ");
      os.print(poDownWeight.toString());
      // The comma is printed even when poExAttrList is absent, in which case the closing brace
      // follows it.
      os.println(',');
    }
    
    if (null != poExAttrList)
      {
      for (ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os,indent + 2);
      os.println();
      }
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os)
  {
    print(os,0);
  }
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
