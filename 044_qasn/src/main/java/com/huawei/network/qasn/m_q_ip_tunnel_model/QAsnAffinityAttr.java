/*
 * Carries one SEQUENCE with three required fields, an integer and two octet strings, plus five
 * optional fields, and converts it to and from the fstru Encoder and Decoder or to indented text.
 * serialize writes the required fields untagged in declaration order, then writes each non-null
 * optional field under implicit context tags 0 to 4. deserialize mirrors that order and sets an
 * optional field only when its tag is next. The nested extension list encodes, decodes and prints
 * itself through QAsnNVSList. null marks an optional field as absent, and iType is -1 until it is
 * set or decoded.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAffinityAttr implements FStruct
{
	//Link Attribute ID
	public int iType = -1;
	//Link Attribute Value 
	public byte [] strValue;
	//Bit Mask of the Link Attribute
	public byte [] strMask;
	//Define the changed fields
	public Integer poOperMask = null;
	//optional extension link attribute list
	public QAsnNVSList poExAttrList = null;
	/**
	 * Optional integer sent under context tag 2; null means absent.
	 */
	public Integer poSupportInExAny = null;
	//optional link attribute filtering criteria
	public byte [] poIncludeAny = null;
	//optional link attribute filtering criteria
	public byte [] poExcludeAny = null;

	public QAsnAffinityAttr()
	{
	}
	
	/*
	 *  Copy constructor
	 */
	public QAsnAffinityAttr(QAsnAffinityAttr arg)
	{
	    // strValue and strMask must be non-null in the source, or a NullPointerException is
	    // thrown. Byte arrays get fresh copies, and the extension list is rebuilt through the
	    // QAsnNVSList copy constructor. Integer values are immutable, so they are shared.
	    this.iType = arg.iType;
		this.strValue = new byte[arg.strValue.length];
		System.arraycopy(arg.strValue, 0, this.strValue, 0, arg.strValue.length);
	    this.strMask = new byte[arg.strMask.length];
	    System.arraycopy(arg.strMask, 0, this.strMask, 0, arg.strMask.length);
	    if (arg.poOperMask != null ) this.poOperMask = arg.poOperMask;
	    if (arg.poExAttrList != null ) this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
	    if (arg.poSupportInExAny != null ) this.poSupportInExAny = arg.poSupportInExAny;
	    if (arg.poIncludeAny != null ) 
	    {
		    this.poIncludeAny = new byte[arg.poIncludeAny.length];
		    System.arraycopy(arg.poIncludeAny, 0, this.poIncludeAny, 0, arg.poIncludeAny.length);
	    }
	    if (arg.poExcludeAny != null ) 
	    {
		    this.poExcludeAny = new byte[arg.poExcludeAny.length];
		    System.arraycopy(arg.poExcludeAny, 0, this.poExcludeAny, 0, arg.poExcludeAny.length);
	    }

	}

   public void 
   serialize( Encoder enc )
   throws FStruException
   {
      int seq_nr= enc.serializeSequence();
      // Required fields carry no tag, so their position alone identifies them. An iType of -1 is
      // still written as a real value, not skipped.
      enc.serializeInteger(BigInteger.valueOf(iType));
      enc.serializeOctetString(strValue);
      enc.serializeOctetString(strMask);
      // Each setNextImplicit retags only the write right after it. The tags 0 to 4 used here must
      // match the numbers deserialize checks.
      if (poOperMask != null) { enc.setNextImplicit(Encoder.buildTag(2 /*CONTEXT*/, 0 /*ID*/));
                               enc.serializeInteger(BigInteger.valueOf(poOperMask)); }
      if (poExAttrList != null) { enc.setNextImplicit(Encoder.buildTag(2 /*CONTEXT*/, 1 /*ID*/));
                                   poExAttrList.serialize(enc); }
      if (poSupportInExAny != null) { enc.setNextImplicit(Encoder.buildTag(2 /*CONTEXT*/, 2 /*ID*/));
                               enc.serializeInteger(BigInteger.valueOf(poSupportInExAny)); }
      if (poIncludeAny != null) { enc.setNextImplicit(Encoder.buildTag(2 /*CONTEXT*/, 3 /*ID*/));
                               enc.serializeOctetString(poIncludeAny); }
      if (poExcludeAny != null) { enc.setNextImplicit(Encoder.buildTag(2 /*CONTEXT*/, 4 /*ID*/));
                               enc.serializeOctetString(poExcludeAny); }

      enc.finishedBy(seq_nr);
   }

   public void 
   deserialize( Decoder dec )
   throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      {
        BigInteger bi ;
                    bi = dec.deserializeInteger();
                    if (null!=bi) 
                    iType = bi.intValue();
      }
      strValue = dec.deserializeOctetString();
      strMask = dec.deserializeOctetString();
      if (!dec.isNextOptional(Decoder.buildTag(2/*CONTEXT*/, 0/*ID*/))) {
                                   BigInteger bi;
                                   // Preset to 0 so the field counts as present even if no integer
                                   // comes back. When one does, intValue keeps only its low 32
                                   // bits.
                                   poOperMask = new Integer(0);
                                   dec.setNextImplicit(Decoder.buildTag(2/*CONTEXT*/, 0/*ID*/));
                                   bi = dec.deserializeInteger();
                                   if (null!=bi) 
                                   poOperMask = new Integer(bi.intValue());
      }
      if (!dec.isNextOptional(Decoder.buildTag(2/*CONTEXT*/, 1/*ID*/))) {
                                  // The nested list reads its own contents once the implicit tag 1
                                  // is set.
                                  poExAttrList = new QAsnNVSList();
                                  dec.setNextImplicit(Decoder.buildTag(2/*CONTEXT*/, 1/*ID*/));
                                  poExAttrList.deserialize(dec);	
      }
      if (!dec.isNextOptional(Decoder.buildTag(2/*CONTEXT*/, 2/*ID*/))) {
                                   BigInteger bi;
                                   // Same preset-then-replace pattern as poOperMask, under tag 2.
                                   poSupportInExAny = new Integer(0);
                                   dec.setNextImplicit(Decoder.buildTag(2/*CONTEXT*/, 2/*ID*/));
                                   bi = dec.deserializeInteger();
                                   if (null!=bi) 
                                   poSupportInExAny = new Integer(bi.intValue());
      }
      // Octet-string options need no preset, since the decoded array itself becomes the value.
      if (!dec.isNextOptional(Decoder.buildTag(2/*CONTEXT*/, 3/*ID*/))) {
                                   dec.setNextImplicit(Decoder.buildTag(2/*CONTEXT*/, 3/*ID*/));
                                   poIncludeAny = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2/*CONTEXT*/, 4/*ID*/))) {
                                   dec.setNextImplicit(Decoder.buildTag(2/*CONTEXT*/, 4/*ID*/));
                                   poExcludeAny = dec.deserializeOctetString();
      }

	  dec.finishedBy(seq_nr);
   }

   public void 
   print( PrintStream os ,int indent)
   {
      // Every line ends with a comma except poExcludeAny, which ends with a newline. The extension
      // list prints nested at indent+2.
      int ii;
      os.println("{ -- SEQUENCE --");
      for(ii=0;ii<indent+2;ii++)os.print(' ');
      os.print("iType = ");
      os.print(iType); os.println(',');
      for(ii=0;ii<indent+2;ii++)os.print(' ');
      os.print("strValue = ");
      os.print(FStruFormat.convertToString(strValue)); os.println(',');
      for(ii=0;ii<indent+2;ii++)os.print(' ');
      os.print("strMask = ");
      os.print(FStruFormat.convertToString(strMask)); os.println(',');
      if (poOperMask != null) { 
      for(ii=0;ii<indent+2;ii++)os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString()); os.println(','); }
      if (poExAttrList != null) {
      for(ii=0;ii<indent+2;ii++)os.print(' ');
      os.print("poExAttrList = ");poExAttrList.print(os,indent+2); os.println(','); }
	  if (poSupportInExAny != null) { 
      for(ii=0;ii<indent+2;ii++)os.print(' ');
      os.print("poSupportInExAny = ");
      os.print(poSupportInExAny.toString()); os.println(','); }
	  if (poIncludeAny != null) { 
      for(ii=0;ii<indent+2;ii++)os.print(' ');
      os.print("poIncludeAny = ");
      os.print(FStruFormat.convertToString(poIncludeAny)); os.println(','); }
	  if (poExcludeAny != null) { 
      for(ii=0;ii<indent+2;ii++)os.print(' ');
      os.print("poExcludeAny = ");
      os.print(FStruFormat.convertToString(poExcludeAny)); os.println(); }
  
      for(ii=0;ii<indent;ii++)os.print(' ');
      os.print('}');
   }

   public void 
   print( PrintStream os )
   {
      print(os, 0);
   }
   
   public String 
   toString()
   {
      // Captures the print output and decodes it with the platform default charset.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print( ps );
      ps.close();
      return baos.toString();

   }  
  
}
