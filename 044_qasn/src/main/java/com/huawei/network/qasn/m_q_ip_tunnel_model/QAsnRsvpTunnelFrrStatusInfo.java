/*
 * Carries the FRR status of a signalled tunnel, identified by a tunnel key, and converts it to and
 * from the fstru encoding. Four mandatory members are always written in order: the key, the FRR
 * status, the NE ID and a byte-array LSR identifier. Two optional fields follow with tags 0 and 1,
 * each only when non-null. deserialize must read them in exactly this order, and print and
 * toString produce an indented text dump.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Description: 信令隧道FRR状态信息描述<br>
 */
public class QAsnRsvpTunnelFrrStatusInfo
  implements FStruct
{
  public QAsnUniResID oNotifyTnlKey = new QAsnUniResID();
  /**
   * Both ints default to -1 and keep that value after decoding if the decoder returns null for
   * them.
   */
  public int iFrrStatus = -1;
  public int iNeID = -1;
  /**
   * Has no default: it stays null until set by the caller, by the copy constructor or by
   * deserialize.
   */
  public byte [] strfrrNodeLsrID;
  public Integer poOperMask = null;
  public QAsnNVSList poExAttrList = null;

  public QAsnRsvpTunnelFrrStatusInfo()
  {
  }

  /**
   * Copies the byte array into a new array, so later changes to the source's bytes do not affect
   * this object; the source's array must be non-null because its length is read directly.
   * poOperMask shares the immutable Integer, and poExAttrList is rebuilt through its own copy
   * constructor only when present.
   */
  public QAsnRsvpTunnelFrrStatusInfo(QAsnRsvpTunnelFrrStatusInfo arg)
  {
    oNotifyTnlKey = new QAsnUniResID(arg.oNotifyTnlKey);
    iFrrStatus = arg.iFrrStatus;
    iNeID = arg.iNeID;
    strfrrNodeLsrID = new byte[arg.strfrrNodeLsrID.length];
    System.arraycopy(arg.strfrrNodeLsrID, 0, this.strfrrNodeLsrID, 0, arg.strfrrNodeLsrID.length);
    
    if (arg.poOperMask != null)
      poOperMask = arg.poOperMask;
    if (arg.poExAttrList != null)
        poExAttrList = new QAsnNVSList( arg.poExAttrList );
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    oNotifyTnlKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(iFrrStatus));
    enc.serializeInteger(BigInteger.valueOf(iNeID));
    // The byte array is written as an octet string after the two integers; its position is fixed
    // because it is untagged.
    enc.serializeOctetString(strfrrNodeLsrID);
    if (poOperMask != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
    }
    if (poExAttrList != null)
    {
      	enc.setNextImplicit( Encoder.buildTag(2, 1) );
      	poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.oNotifyTnlKey.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    if(null != bi)
    {
        this.iFrrStatus = bi.intValue();
    }
    BigInteger neIdValue = dec.deserializeInteger();
    if(null != neIdValue)
    {
    	this.iNeID = neIdValue.intValue();
    }
    this.strfrrNodeLsrID = dec.deserializeOctetString();
    
    // Tags 0 and 1 are numbered within this sequence. A present field is first set to 0, so a null
    // from deserializeInteger leaves it present with value 0, and absent fields keep their earlier
    // value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)) )
    {
      this.poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger operMaskValue = dec.deserializeInteger();
      if(null != operMaskValue)
      {
          this.poOperMask = operMaskValue.intValue();
      }
    }
    
    if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
     {
        this.poExAttrList = new QAsnNVSList();
        dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
        poExAttrList.deserialize(dec);
     }
    dec.finishedBy(seq_nr);
  }

  /**
   * Mandatory lines end with a comma, optional entries appear only when non-null, and the closing
   * brace is printed at the caller's indent with no trailing newline.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("oNotifyTnlKey = ");
    oNotifyTnlKey.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iFrrStatus = ");
    os.print(iFrrStatus);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iNeID = ");
    os.print(iNeID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("strfrrNodeLsrID = ");
    // FStruFormat.convertToString turns the bytes into printable text for the dump.
    os.print(FStruFormat.convertToString(strfrrNodeLsrID));
    os.println(',');
    
    if (this.poOperMask != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poOperMask = ");
      os.print(this.poOperMask.toString());
      os.println(',');
    }
    
    if (poExAttrList != null) 
    {
    	for (int ii = 0; ii < indent + 2; ii++)
    		os.print(' ');
    		os.print("poExAttrList = ");
    			// The last optional entry ends with a newline, not a comma.
    			poExAttrList.print(os, indent + 2); os.println();
          }
    

    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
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
