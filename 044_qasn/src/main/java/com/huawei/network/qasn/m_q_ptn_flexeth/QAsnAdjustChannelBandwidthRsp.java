/*
 * Holds a response made of a return code, a nested channel result and an error message as octets,
 * and moves it to and from an encoder or decoder as one sequence. The three members are written
 * and read in the same fixed order. print renders the response as an indented text block, and
 * toString captures that block through an in-memory stream.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class  QAsnAdjustChannelBandwidthRsp implements FStruct
 {
	public BigInteger retCode;
	/**
	 * Starts as an empty instance so that deserialize can fill it in place without a null check.
	 */
	public QAsnFlexeChannelResult flexeChannelResult = new QAsnFlexeChannelResult();
	public byte[] errMsg;
	
	public QAsnAdjustChannelBandwidthRsp()
	  {
	  }


	/**
	 * Copies the nested result through its own copy constructor and copies errMsg into a new
	 * array, while retCode is shared because BigInteger is immutable; arg.errMsg must be non-null
	 * or the length read throws.
	 */
	public QAsnAdjustChannelBandwidthRsp(QAsnAdjustChannelBandwidthRsp arg)
	{
	  this.retCode = arg.retCode;
	  this.flexeChannelResult = new QAsnFlexeChannelResult(arg.flexeChannelResult);
	  this.errMsg = new byte[arg.errMsg.length];
	  System.arraycopy(arg.errMsg, 0, this.errMsg, 0, arg.errMsg.length);
	}


	public void serialize(Encoder enc) throws FStruException
	{
	   // The number returned here goes to finishedBy to close this sequence once its members are
	   // written, and the members must stay in the order that deserialize reads them.
	   int seq_nr = enc.serializeSequence();
	   enc.serializeInteger(this.retCode);
	   this.flexeChannelResult.serialize(enc);
	   enc.serializeOctetString(errMsg);
	   enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec) throws FStruException
	{
	   int seq_nr = dec.deserializeSequence();
	   this.retCode = dec.deserializeInteger();
	   this.flexeChannelResult.deserialize(dec);
       this.errMsg = dec.deserializeOctetString();
	   dec.finishedBy(seq_nr);
	}


	/**
	 * The opening brace prints where the caller left the cursor, members go at indent+2 and the
	 * closing brace at indent with no newline; retCode must be set or toString on it throws.
	 */
	public void print(PrintStream os, int indent)
	{
	  os.println("{ -- SEQUENCE --");
	  int ii;
	  for(ii=0; ii<indent+2; ii++)
	     os.print(' ');
	  os.print("retCode = ");
	  os.print(this.retCode.toString());
	  os.println(',');

	  for(ii=0; ii<indent+2; ii++)
	     os.print(' ');
	  os.print("flexeChannelResult = ");
	  this.flexeChannelResult.print(os, indent+2);
	  os.println(',');

	  for(ii=0; ii<indent+2; ii++)
	     os.print(' ');
	  os.print("errMsg = ");
	  os.print( FStruFormat.convertToString(errMsg));
	  os.println();
	  for(ii=0; ii<indent; ii++)
	     os.print(' ');
	  os.print('}');
	}


	public void print(PrintStream os)
	{
	  this.print(os, 0);
	}


	public String toString()
	{
	  ByteArrayOutputStream baos = new ByteArrayOutputStream();

	  PrintStream ps = new PrintStream(baos);
	  this.print(ps);
	  ps.close();

	  return baos.toString();
	}
}
