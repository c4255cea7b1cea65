package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**<pre>
* <b>-- CLASS --</b>
* <font face=Lucida Console>
* QAsnIGPIfAndIpInfo ::= SEQUENCE {
*   portIndex	    QAsnUniResID,
*   strIpAddress    OCTET STRING,
*   strIpMask	    OCTET STRING,
*   poExAttrList    [2,0] IMPLICIT QAsnNVSList OPTIONAL
* }
* </font>
*</pre>
*/
              


public class QAsnIGPIfAndIpInfo
implements FStruct
{
  // /////////////////////////////////////
  // pub methods
  // /////////////////////////////////////

  public QAsnIGPIfAndIpInfo ()
  {
        // strIpAddress and strIpMask start null, so serialize or print before they are set passes
        // null on.
        portIndex = new QAsnUniResID();
        // null means the optional [2,0] field is absent; serialize and print skip it.
        poExAttrList = null;
      
  }

  public QAsnIGPIfAndIpInfo (QAsnIGPIfAndIpInfo arg)
  {
        portIndex = new QAsnUniResID(arg.portIndex);
         
        // Byte arrays are copied so the copy does not alias arg's buffers; arg.strIpAddress and
        // arg.strIpMask must be non-null here.
        strIpAddress = new byte[arg.strIpAddress.length];
        System.arraycopy (arg.strIpAddress,0,strIpAddress,0,arg.strIpAddress.length);
         
        strIpMask = new byte[arg.strIpMask.length];
        System.arraycopy (arg.strIpMask,0,strIpMask,0,arg.strIpMask.length);
        // An absent optional list stays null in the copy rather than becoming an empty list.
        if (arg.poExAttrList != null)
        {
          poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
      
  }

  /**
  * Used for encoding
  */
  public void serialize (Encoder enc)
  throws FStruException
  {{
    int seq_nr = enc.serializeSequence();
    portIndex.serialize(enc);
    // Mandatory fields come first in declaration order, matching the read order in deserialize.
    enc.serializeOctetString(strIpAddress);
    enc.serializeOctetString(strIpMask);
    if (null != poExAttrList)
    {
      // The implicit tag must be set right before the nested serialize so it replaces that value's
      // own tag.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }}

  /**
  * Used for decoding
  */
  public void deserialize (Decoder dec)
  throws FStruException
  {{
  
    int seq_nr = dec.deserializeSequence();
    portIndex.deserialize(dec);
    strIpAddress = dec.deserializeOctetString();
    strIpMask = dec.deserializeOctetString();
    // isNextOptional false means the [2,0] element is present; otherwise poExAttrList keeps its
    // prior value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      poExAttrList = new QAsnNVSList();
      // Tag must match the encoder's buildTag(2, 0), or the optional list will not be recognized.
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }}

  /**
  * This method prints out a textual representation of this object to the PrintStream indicated.
  *
  * @param[in]  os     PrintStream for printout
  * @param[in]  indent Indent the printout indent characters to right
  **/
  public void print (PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    {
      for (int ii = 0; (ii < (indent + 2)); ii++) os.print(' ');
    }
    {
      os.print("portIndex = ");
      portIndex.print(os, (indent + 2));
      os.println(',');
    }
    {
      for (int ii = 0; (ii < (indent + 2)); ii++) os.print(' ');
    }
    {
      os.print("strIpAddress = ");
      os.print(FStruFormat.convertToString(strIpAddress));
      os.println(',');
    }
    {
      for (int ii = 0; (ii < (indent + 2)); ii++) os.print(' ');
    }
    {
      os.print("strIpMask = ");
      os.print(FStruFormat.convertToString(strIpMask));
      os.println(',');
    }
    // The optional list is printed only when present, and as the last field it ends without a
    // comma.
    if (null != poExAttrList)
    {
      for (int ii = 0; (ii < (indent + 2)); ii++) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, (indent + 2));
      os.println();
    }
    for (int ii = 0; (ii < indent); ii++) os.print(' ');
    os.print('}');
  }
  
  /**
  * This method prints out a textual representation of this object.
  **/
  public void print (PrintStream os)
  {
    print(os, 0);
  }
  
  /**
  * Get string representation of this object.
  **/
  public String toString ()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

  // /////////////////////////////////////
  // pub members
  // /////////////////////////////////////

  public QAsnUniResID portIndex; // QAsnUniResID
  public byte[] strIpAddress; // OCTET STRING
  public byte[] strIpMask; // OCTET STRING
  public QAsnNVSList poExAttrList; // QAsnNVSList OPTIONAL
  
};
