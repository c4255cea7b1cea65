/*
 * Carries one SEQUENCE of a name octet string and a bit-position integer, plus an optional integer
 * mask and an optional extension list, and converts it to and from the fstru Encoder and Decoder
 * or to indented text. The two required fields are written untagged in that order. The optional
 * ones follow under implicit context tags 0 and 1, only when non-null. deserialize sets an
 * optional field only when its tag is next, and iBitSequence stays -1 until it is set or decoded.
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

public class QAsnAffinityMapping implements FStruct
{
	//Link Attribute Name
	public byte [] strName;
	//Bit position
	public int iBitSequence = -1;
	//Define the changed fields
	public Integer poOperMask = null;
	//Optional extension link attribute list
	public QAsnNVSList poExAttrList = null;

	public QAsnAffinityMapping()
	{
	}
	
	/*
	 *  Copy constructor
	 */
	public QAsnAffinityMapping(QAsnAffinityMapping arg)
	{
		// strName must be non-null in the source, or a NullPointerException is thrown. Its bytes
		// go into a new array, and the extension list is rebuilt with the QAsnNVSList copy
		// constructor.
		this.strName = new byte[arg.strName.length];
	    System.arraycopy(arg.strName, 0, this.strName, 0, arg.strName.length);
	    this.iBitSequence = arg.iBitSequence;
	    if (arg.poOperMask != null ) this.poOperMask = arg.poOperMask;
	    if (arg.poExAttrList != null ) this.poExAttrList = new QAsnNVSList(arg.poExAttrList);

	}

   public void 
   serialize( Encoder enc )
   throws FStruException
   {
      int seq_nr= enc.serializeSequence();
      enc.serializeOctetString(strName);
      // Written even when it is -1, because required fields are never skipped.
      enc.serializeInteger(BigInteger.valueOf(iBitSequence));
      // Tag 0 marks the mask and tag 1 the extension list; deserialize checks these same numbers
      // in this order.
      if (poOperMask != null) { enc.setNextImplicit(Encoder.buildTag(2 /*CONTEXT*/, 0 /*ID*/));
                               enc.serializeInteger(BigInteger.valueOf(poOperMask)); }
      if (poExAttrList != null) { enc.setNextImplicit(Encoder.buildTag(2 /*CONTEXT*/, 1 /*ID*/));
                                   poExAttrList.serialize(enc); }

      enc.finishedBy(seq_nr);
   }

   public void 
   deserialize( Decoder dec )
   throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      strName = dec.deserializeOctetString();
      {
        BigInteger bi ;
                    bi = dec.deserializeInteger();
                    // A null integer from the decoder leaves iBitSequence unchanged.
                    if (null!=bi) 
                    iBitSequence = bi.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2/*CONTEXT*/, 0/*ID*/))) {
                                   BigInteger bi;
                                   // Preset to 0 so the mask is present even when no integer is
                                   // decoded. Otherwise it takes the low 32 bits of the decoded
                                   // value.
                                   poOperMask = new Integer(0);
                                   dec.setNextImplicit(Decoder.buildTag(2/*CONTEXT*/, 0/*ID*/));
                                   bi = dec.deserializeInteger();
                                   if (null!=bi) 
                                   poOperMask = new Integer(bi.intValue());
      }
      if (!dec.isNextOptional(Decoder.buildTag(2/*CONTEXT*/, 1/*ID*/))) {
                                  // The nested list decodes its own entries after its implicit tag
                                  // 1 is set.
                                  poExAttrList = new QAsnNVSList();
                                  dec.setNextImplicit(Decoder.buildTag(2/*CONTEXT*/, 1/*ID*/));
                                  poExAttrList.deserialize(dec);	
      }

	  dec.finishedBy(seq_nr);
   }

   public void 
   print( PrintStream os ,int indent)
   {
      int ii;
      os.println("{ -- SEQUENCE --");
      for(ii=0;ii<indent+2;ii++)os.print(' ');
      os.print("strName = ");
      os.print(FStruFormat.convertToString(strName)); os.println(',');
      for(ii=0;ii<indent+2;ii++)os.print(' ');
      os.print("iBitSequence = ");
      os.print(iBitSequence); os.println(',');
      if (poOperMask != null) { 
      for(ii=0;ii<indent+2;ii++)os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString()); os.println(','); }
      if (poExAttrList != null) {
      for(ii=0;ii<indent+2;ii++)os.print(' ');
      // The list prints nested at indent+2 and then ends with a newline. So when the list is
      // absent, the last printed line is poOperMask's, with its comma.
      os.print("poExAttrList = ");poExAttrList.print(os,indent+2); os.println();}
  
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
