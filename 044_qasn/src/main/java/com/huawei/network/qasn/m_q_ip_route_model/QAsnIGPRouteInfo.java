/*
 * Maps an ASN.1 SEQUENCE with a required portIndex and three optional parts, each carried under
 * its own implicit context tag [2,0], [2,1] or [2,2]. A null optional field means the part is
 * absent. serialize writes portIndex, then each non-null optional in tag order. deserialize reads
 * the parts back in that same order. print and toString render only the parts that are present.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**<pre>
* <b>-- CLASS --</b>
* <font face=Lucida Console>
* QAsnIGPRouteInfo ::= SEQUENCE {
*   portIndex	    QAsnUniResID,
*   poISISInfo	    [2,0] IMPLICIT QAsnISISRouteInfo OPTIONAL,
*   poOSPFInfo	    [2,1] IMPLICIT QAsnOSPFRouteInfo OPTIONAL,
*   poExAttrList    [2,2] IMPLICIT QAsnNVSList OPTIONAL
* }
* </font>
*</pre>
*/
              


public class QAsnIGPRouteInfo
implements FStruct
{
  // /////////////////////////////////////
  // pub methods
  // /////////////////////////////////////

  public QAsnIGPRouteInfo ()
  {
        // portIndex is always allocated because the schema requires it, while the optional parts
        // start as null so serialize and print skip them until a caller sets them.
        portIndex = new QAsnUniResID();
        poISISInfo = null;
        poOSPFInfo = null;
        poExAttrList = null;
      
  }

  public QAsnIGPRouteInfo (QAsnIGPRouteInfo arg)
  {
        // Each part present in arg is copied through its own copy constructor; parts that are null
        // in arg are not assigned and so stay null.
        portIndex = new QAsnUniResID(arg.portIndex);
        if (arg.poISISInfo != null)
        {
          poISISInfo = new QAsnISISRouteInfo(arg.poISISInfo);
        }
        if (arg.poOSPFInfo != null)
        {
          poOSPFInfo = new QAsnOSPFRouteInfo(arg.poOSPFInfo);
        }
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
    if (null != poISISInfo)
    {
      // The implicit tag is set just before the nested serialize so that it is applied to that
      // value and lets the decoder tell this optional part from the other two.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poISISInfo.serialize(enc);
    }
    // These blocks must stay in the same tag order as in deserialize, which checks [2,0], then
    // [2,1], then [2,2] one after the other.
    if (null != poOSPFInfo)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poOSPFInfo.serialize(enc);
    }
    if (null != poExAttrList)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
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
    // A part is created and decoded only when isNextOptional returns false for its tag, and the
    // matching implicit tag is registered before its deserialize runs, mirroring serialize.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      poISISInfo = new QAsnISISRouteInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poISISInfo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      poOSPFInfo = new QAsnOSPFRouteInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poOSPFInfo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poExAttrList.deserialize(dec);
    }
    // seq_nr, taken from deserializeSequence, ties this call to the sequence opened at the start.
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
    // Each optional line is printed only when its field is non-null, indented by indent plus 2
    // like portIndex.
    if (null != poISISInfo)
    {
      for (int ii = 0; (ii < (indent + 2)); ii++) os.print(' ');
      os.print("poISISInfo = ");
      poISISInfo.print(os, (indent + 2));
      os.println(',');
    }
    if (null != poOSPFInfo)
    {
      for (int ii = 0; (ii < (indent + 2)); ii++) os.print(' ');
      os.print("poOSPFInfo = ");
      poOSPFInfo.print(os, (indent + 2));
      os.println(',');
    }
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
    // print writes into an in-memory buffer, and closing ps flushes it before the bytes are turned
    // into a string with the platform default charset.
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
  public QAsnISISRouteInfo poISISInfo; // QAsnISISRouteInfo OPTIONAL
  public QAsnOSPFRouteInfo poOSPFInfo; // QAsnOSPFRouteInfo OPTIONAL
  public QAsnNVSList poExAttrList; // QAsnNVSList OPTIONAL
  
};
