/*
 * Holds one hop of an LDP LSP record (network element, inbound and outbound labels and ports,
 * next-hop bytes and position) and converts it to and from the fstru encoding through serialize
 * and deserialize, with print and toString giving a readable dump. Mandatory fields go out in a
 * fixed order, followed by up to three optional fields, each with its own implicit tag.
 * deserialize reads fields in exactly the order serialize writes them, so adding or moving a field
 * means changing both methods together.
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
 * 类型(ID)描述 :LDP Lsp各逐条跳点记录信息
 * 
 */
public class QAsnLDPLspHopInfo implements FStruct {
   
    /**
     * The default constructor sets the integer fields to -1, and -1 stays when nothing is assigned
     * or a decoded integer comes back null.
     */
    public int neID;
    public int iInLabel;
    public QAsnUniResID oInPortIndex;
    public int iOutLabel;
    public QAsnUniResID oOutPortIndex;
    /**
     * This field has no default, so it stays null until it is assigned or decoded; the copy
     * constructor reads its length and needs it set on the source.
     */
    public byte[] strNextHop;
    public int iPosition;
    /**
     * The three fields from here on are optional: null means absent, so serialize skips them and
     * print omits them.
     */
    public Integer poOperMask;
    public Integer poVrID;
    public QAsnNVSList poExAttrList;

   public QAsnLDPLspHopInfo()
   {
      neID = -1;
      iInLabel = -1;
      oInPortIndex = new QAsnUniResID();
      iOutLabel = -1;
      oOutPortIndex = new QAsnUniResID();
      iPosition = -1;
      poOperMask = null;
      poVrID = null;
      poExAttrList = null;
   }

   /**
    * Copies primitives directly, builds new port-id and attribute-list objects from the source's,
    * and copies the next-hop bytes into a fresh array; the Integer fields are shared, which is
    * harmless because Integer is immutable.
    */
   public QAsnLDPLspHopInfo(QAsnLDPLspHopInfo arg)
   {
      neID = arg.neID;
      iInLabel = arg.iInLabel;
      oInPortIndex = new QAsnUniResID(arg.oInPortIndex);
      iOutLabel = arg.iOutLabel;
      oOutPortIndex = new QAsnUniResID(arg.oOutPortIndex);
      strNextHop = new byte[arg.strNextHop.length];
      System.arraycopy( arg.strNextHop, 0, strNextHop, 0, arg.strNextHop.length );
      iPosition = arg.iPosition;
      if (arg.poOperMask != null)
      {
         poOperMask = arg.poOperMask;
      }
      if (arg.poVrID != null)
      {
         poVrID = arg.poVrID;
      }
      if (arg.poExAttrList != null)
      {
         poExAttrList = new QAsnNVSList(arg.poExAttrList);
      }
   }

   public void serialize(Encoder enc)
    throws FStruException
   {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(iInLabel));
    this.oInPortIndex.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(iOutLabel));
    this.oOutPortIndex.serialize(enc);
    enc.serializeOctetString(strNextHop);
    enc.serializeInteger(BigInteger.valueOf(iPosition));
    // Each optional field sets its implicit tag just before its value, and these tags must match
    // the ones deserialize checks.
    if (poOperMask != null)
    {
       enc.setNextImplicit(Encoder.buildTag(2,0));
       enc.serializeInteger(BigInteger.valueOf(poOperMask));
    }
    if (poVrID != null)
    {
       enc.setNextImplicit(Encoder.buildTag(2,1));
       enc.serializeInteger(BigInteger.valueOf(poVrID));
    }
    if (poExAttrList != null)
    {
       enc.setNextImplicit(Encoder.buildTag(2,2));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec)
    throws FStruException
   {
    int seq_nr = dec.deserializeSequence();
    BigInteger biNeID = null;
    // When the decoder returns null the field keeps its current value; BigInteger.intValue keeps
    // only the low 32 bits, so 2^32 + 7 becomes 7.
    biNeID = dec.deserializeInteger(); 
    if(null != biNeID)
    neID = biNeID.intValue();
    BigInteger biInLabel = null;
    biInLabel = dec.deserializeInteger(); 
    if(null != biInLabel)
    iInLabel = biInLabel.intValue();
    oInPortIndex.deserialize(dec);
    BigInteger biOutLabel = null;
    biOutLabel = dec.deserializeInteger(); 
    if(null != biOutLabel)
    iOutLabel = biOutLabel.intValue();
    oOutPortIndex.deserialize(dec);
    strNextHop = dec.deserializeOctetString();
    BigInteger biPosition = null;
    biPosition = dec.deserializeInteger(); 
    if(null != biPosition)
    iPosition = biPosition.intValue();
    // The optional field is read only when isNextOptional reports false for its tag; otherwise it
    // stays as it was, which is null on a freshly built object.
    if (!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
       // Preset to 0, so a present tag whose integer decodes to null yields 0 rather than null.
       poOperMask = new Integer(0);
       dec.setNextImplicit(Decoder.buildTag(2,0));
       BigInteger biPoOperMask = null;
       biPoOperMask = dec.deserializeInteger(); 
       if(null != biPoOperMask)
       poOperMask = biPoOperMask.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,1)))
    {
       poVrID = new Integer(0);
       dec.setNextImplicit(Decoder.buildTag(2,1));
       BigInteger biPoVrID = null;
       biPoVrID = dec.deserializeInteger(); 
       if(null != biPoVrID)
       poVrID = biPoVrID.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,2)))
    {
       poExAttrList = new QAsnNVSList();
       dec.setNextImplicit(Decoder.buildTag(2,2));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
   }

   /**
    * Writes one field per line, indented by indent+2 spaces, and includes optional fields only
    * when non-null. The closing brace goes at indent spaces with no newline, so a caller can
    * follow it with a comma; with indent 0 the output is "{ -- SEQUENCE --", then "  neID = 5,",
    * and so on, then "}".
    */
   public void print(PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      int ii;
      for (ii=0; ii<indent+2;ii++) os.print(' ');
      os.print("neID = ");
      os.print(neID); os.println(',');
      for (ii=0; ii<indent+2;ii++) os.print(' ');
      os.print("iInLabel = ");
      os.print(iInLabel); os.println(',');
      for (ii=0; ii<indent+2;ii++) os.print(' ');
      os.print("oInPortIndex = "); oInPortIndex.print(os,indent+2); os.println(',');
      for (ii=0; ii<indent+2;ii++) os.print(' ');
      os.print("iOutLabel = ");
      os.print(iOutLabel); os.println(',');
      for (ii=0; ii<indent+2;ii++) os.print(' ');
      os.print("oOutPortIndex = "); oOutPortIndex.print(os,indent+2); os.println(',');
      for (ii=0; ii<indent+2;ii++) os.print(' ');
      os.print("strNextHop = ");
      os.print(FStruFormat.convertToString(strNextHop)); os.println(',');
      for (ii=0; ii<indent+2;ii++) os.print(' ');
      os.print("iPosition = ");
      os.print(iPosition); os.println(',');
      if (poOperMask != null)
      {
         for (ii=0; ii<indent+2;ii++) os.print(' ');
         os.print("poOperMask = "); os.print(poOperMask.toString()); os.println(',');
      }
      if (poVrID != null)
      {
         for (ii=0; ii<indent+2;ii++) os.print(' ');
         os.print("poVrID = "); os.print(poVrID.toString()); os.println(',');
      }
      if (poExAttrList != null)
      {
         for (ii=0; ii<indent+2;ii++) os.print(' ');
         os.print("poExAttrList = "); poExAttrList.print(os,indent+2); os.println();
      }
      for (ii=0; ii<indent;ii++) os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os)
   {
      print(os,0);
   }

   /**
    * Captures print output in memory and decodes it with the platform default charset.
    */
   public String toString()
   {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();    }



}
