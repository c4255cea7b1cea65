/*
 * Carries one SEQUENCE value with a required octet string and three optional fields, and converts
 * it to and from the fstru Encoder and Decoder or to indented text. serialize writes the required
 * value untagged, then writes each non-null optional field under its own implicit context tag, 0
 * to 2. deserialize reads in the same order and sets an optional field only when its tag is next.
 * A null optional field means absent, both on the wire and in print. toString captures the print
 * output.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Opcode of an End.DT4 behavior.
 *
 * Interface Definition: 
 * <pre>
 * AsnEndDt4Opcode ::= SEQUENCE {
 * strOpcodeValue   OCTET STRING,
 * poVpnName        OCTET STRING OPTIONAL,
 * poProtocolType   OCTET STRING OPTIONAL,
 * poOperMask       INTEGER OPTIONAL
 * }
 * </pre>
 */
public class AsnEndDt4Opcode implements FStruct
{
	/**
	 * Opcode ID
	 */
	public byte [] strOpcodeValue;
	
	/**
	 * VPN name
	 */
	public byte [] poVpnName = null;
	
	/**
	 * Protocol Type 
	 */
	public byte [] poProtocolType = null;
	
	/**
	 * Define the changed fields
	 */
	public Integer poOperMask = null;
	
	/**
	 * Empty constructor.
	 */
	public AsnEndDt4Opcode()
	{
	}
	
	/*
	 *  Copy constructor
	 */
	public AsnEndDt4Opcode(AsnEndDt4Opcode arg)
	{
		// strOpcodeValue is required here: a null source value throws NullPointerException. Byte
		// arrays are copied into new arrays so the two objects never share a buffer. The Integer
		// mask is immutable, so it is shared.
		strOpcodeValue = new byte[arg.strOpcodeValue.length];
		System.arraycopy(arg.strOpcodeValue, 0, this.strOpcodeValue, 0, arg.strOpcodeValue.length);
	    if (arg.poVpnName != null ) 
	    {
		    this.poVpnName = new byte[arg.poVpnName.length];
		    System.arraycopy(arg.poVpnName, 0, this.poVpnName, 0, arg.poVpnName.length);
	    }
	    if (arg.poProtocolType != null ) 
	    {
		    this.poProtocolType = new byte[arg.poProtocolType.length];
		    System.arraycopy(arg.poProtocolType, 0, this.poProtocolType, 0, arg.poProtocolType.length);
	    }
	    if (arg.poOperMask != null ) this.poOperMask = arg.poOperMask;
		
	}

   public void 
   serialize( Encoder enc )
   throws FStruException
   {
      int seq_nr= enc.serializeSequence();
      
      enc.serializeOctetString(strOpcodeValue);
      // setNextImplicit must come right before the write it retags. poVpnName goes out under
      // context tag 0, poProtocolType under 1 and poOperMask under 2, and deserialize expects
      // these same numbers.
      if (poVpnName != null) { enc.setNextImplicit(Encoder.buildTag(2 /*CONTEXT*/, 0 /*ID*/));
                                   enc.serializeOctetString(poVpnName); }
	  if (poProtocolType != null) { enc.setNextImplicit(Encoder.buildTag(2 /*CONTEXT*/, 1 /*ID*/));
                                   enc.serializeOctetString(poProtocolType); }
	  if (poOperMask != null) { enc.setNextImplicit(Encoder.buildTag(2 /*CONTEXT*/, 2 /*ID*/));
                                   enc.serializeInteger(BigInteger.valueOf(poOperMask)); }

	  enc.finishedBy(seq_nr);
   }

   public void 
   deserialize( Decoder dec )
   throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      strOpcodeValue = dec.deserializeOctetString();

      // A field is read only when isNextOptional returns false for its tag. The checks follow tag
      // order 0, 1, 2, the same order serialize writes them, so reordering them would misread an
      // encoding.
      if (!dec.isNextOptional(Decoder.buildTag(2/*CONTEXT*/, 0/*ID*/))) {
          dec.setNextImplicit(Decoder.buildTag(2/*CONTEXT*/, 0/*ID*/));
                                   poVpnName = dec.deserializeOctetString();
	  }
      if (!dec.isNextOptional(Decoder.buildTag(2/*CONTEXT*/, 1/*ID*/))) {
          dec.setNextImplicit(Decoder.buildTag(2/*CONTEXT*/, 1/*ID*/));
                                   poProtocolType = dec.deserializeOctetString();
	  }
      if (!dec.isNextOptional(Decoder.buildTag(2/*CONTEXT*/, 2/*ID*/))) {
                                   BigInteger bi;
                                   // Preset to 0 so the field becomes non-null, and so counts as
                                   // present, even if the decoder returns no integer.
                                   poOperMask = new Integer(0);
                                   dec.setNextImplicit(Decoder.buildTag(2/*CONTEXT*/, 2/*ID*/));
                                   bi = dec.deserializeInteger();
                                   // intValue keeps only the low 32 bits, so a larger encoded
                                   // value wraps around.
                                   if (null!=bi) 
                                   poOperMask = new Integer(bi.intValue());
      }

	  dec.finishedBy(seq_nr);
   }

   public void 
   print( PrintStream os ,int indent)
   {
      // Each field line ends with a comma except poOperMask, which ends with a bare newline.
      // Absent optional fields print nothing at all.
      int ii;
      os.println("{ -- SEQUENCE --");
      for(ii=0;ii<indent+2;ii++)os.print(' ');
      os.print("strOpcodeValue = ");
      os.print(FStruFormat.convertToString(strOpcodeValue)); os.println(',');
      if (poVpnName != null) { 
      for(ii=0;ii<indent+2;ii++)os.print(' ');
      os.print("poVpnName = ");
      os.print(FStruFormat.convertToString(poVpnName)); os.println(','); }
      if (poProtocolType != null) { 
      for(ii=0;ii<indent+2;ii++)os.print(' ');
      os.print("poProtocolType = ");
      os.print(FStruFormat.convertToString(poProtocolType)); os.println(','); } 
      if (poOperMask != null) { 
      for(ii=0;ii<indent+2;ii++)os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString()); os.println(); }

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
      // The bytes are turned back into text with the platform default charset, the same one the
      // PrintStream used to write them.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print( ps );
      ps.close();
      return baos.toString();
   }  
   
}
