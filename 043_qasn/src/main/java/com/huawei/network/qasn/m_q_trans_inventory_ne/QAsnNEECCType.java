/*
 * Holds an int identifier, a big integer and an optional byte array, and converts them to and from
 * a sequence through the encoder and decoder. serialize writes the two integers, then the array
 * only when it is non-null, under an implicit tag built from (2, 0). deserialize reads them in the
 * same order and fills the array only when that tag comes next. print writes indented text, and
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNEECCType implements FStruct {
	
	public int neID;  
	public BigInteger rstack;  
	public byte[] poOppositeNeAddr = null;  //远端网元地址,根据不同的网元类型以及规划情况,这个长度不尽相同
	public QAsnNEECCType() {
		neID = -1; 
	}

	/**
	 * Gives the copy its own array, so changing bytes in one object leaves the other unchanged; a
	 * null array stays null, and the immutable big integer is shared.
	 */
	public QAsnNEECCType(QAsnNEECCType source){
		neID = source.neID; 
		rstack = source.rstack; 
		if(source.poOppositeNeAddr != null){
			poOppositeNeAddr = new byte[source.poOppositeNeAddr.length];
			System.arraycopy(source.poOppositeNeAddr, 0, poOppositeNeAddr, 0, source.poOppositeNeAddr.length);
		}
		
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(rstack);
		if(poOppositeNeAddr != null){
			{
				// deserialize must use the same implicit tag for the array, or the optional field
				// will not be recognised.
				enc.setNextImplicit(Encoder.buildTag(2, 0));
				 { 
					enc.serializeOctetString( poOppositeNeAddr );
				 }
			}
		
		}
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		  { 
			BigInteger tmpinteger = dec.deserializeInteger();
			  // A null result leaves neID at its prior value, which is -1 on a fresh object;
			  // otherwise intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5.
			  if (null!=tmpinteger){ //translate to 4 bytes
			   neID  = tmpinteger.intValue(); 
			}
		  } 
		  { 
			rstack  = dec.deserializeInteger(); 
		  } 
		// The array is read only when isNextOptional returns false for this tag; otherwise it
		// keeps its prior value.
		if ( false == dec.isNextOptional(Decoder.buildTag(2, 0)) ) { 
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			 { 
				poOppositeNeAddr  = dec.deserializeOctetString(); 
			 }
		}
		
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("neID = " );os.print( neID );os.println(',');
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("rstack = " );os.print( rstack.toString() );os.println(',');
		if ( poOppositeNeAddr != null ) {
		for (int i = 0;i<indent+2;i++){os.print(' ');} os.print("poOppositeNeAddr = " );os.print( FStruFormat.convertToString(poOppositeNeAddr) );os.println();
		}
		for (int i = 0;i<indent;i++){os.print(' ');} os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
	public String toString(){
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
