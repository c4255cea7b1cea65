/*
 * Carries a binding record of thirteen optional members (octet strings, Integers and BigIntegers),
 * any of which may be null. serialize writes only the non-null members into one sequence, each
 * under its own implicit tag numbered 0 to 12 in field order. deserialize tries the same tags in
 * the same order and reads a member only when isNextOptional returns false for its tag. print
 * lists just the members that are set, so both the encoding and the text form leave out null
 * members.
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

public class QAsnBindingRelation implements FStruct
 {
	
	/**
	 * A null value means the member is absent: it is skipped by serialize and print, and the
	 * default constructor leaves every member null.
	 */
	public byte[] flexePhyIfName = null;
	public byte[] freeTsInfo = null;
	public byte[] tsInfo = null;
	/**
	 * Encoded as an INTEGER through BigInteger.valueOf and read back with intValue, which keeps
	 * only the low 32 bits of the decoded value.
	 */
	public Integer subTsEnable = null;
	public byte[] bigTsInfoList = null;
	public byte[] bigTsToSet = null;
	public byte[] subTsInfoScope = null;
	public byte[]subTsToSet = null;
	public Integer linkState = null;
	public byte[] phyNumberToSet = null;
	public byte[] phyNumberToRecv = null;
	/**
	 * Unlike the Integer members, these two keep the full BigInteger, so no int range limit
	 * applies to them.
	 */
	public BigInteger groupIdToSet = null;
	public BigInteger groupIdToRecv = null;
	
	public QAsnBindingRelation()
	  {
	  }
	
	/**
	 * Each non-null byte array is copied into a new array so that later changes to arg's arrays do
	 * not reach this copy; Integer and BigInteger members are assigned directly because both types
	 * are immutable, and null members stay null.
	 */
	public QAsnBindingRelation(QAsnBindingRelation arg)
	 {
		if (arg.flexePhyIfName != null) {
			this.flexePhyIfName = new byte[arg.flexePhyIfName.length];
		    System.arraycopy(arg.flexePhyIfName, 0, this.flexePhyIfName, 0, arg.flexePhyIfName.length);
		}
		if (arg.freeTsInfo != null) {
			this.freeTsInfo = new byte[arg.freeTsInfo.length];
		    System.arraycopy(arg.freeTsInfo, 0, this.freeTsInfo, 0, arg.freeTsInfo.length);
		}
		if (arg.tsInfo != null) {
			this.tsInfo = new byte[arg.tsInfo.length];
		    System.arraycopy(arg.tsInfo, 0, this.tsInfo, 0, arg.tsInfo.length);
		}
		if(arg.subTsEnable != null) {
			 this.subTsEnable = arg.subTsEnable;
		}
		if(arg.bigTsInfoList != null) {
			 this.bigTsInfoList = new byte[arg.bigTsInfoList.length];
		     System.arraycopy(arg.bigTsInfoList, 0, this.bigTsInfoList, 0, arg.bigTsInfoList.length);
		}
		if(arg.bigTsToSet != null) {
			this.bigTsToSet = new byte[arg.bigTsToSet.length];
		    System.arraycopy(arg.bigTsToSet, 0, this.bigTsToSet, 0, arg.bigTsToSet.length);
		}
		if(arg.subTsInfoScope != null) {
			this.subTsInfoScope = new byte[arg.subTsInfoScope.length];
		    System.arraycopy(arg.subTsInfoScope, 0, this.subTsInfoScope, 0, arg.subTsInfoScope.length);
		}
		if(arg.subTsToSet != null) {
			this.subTsToSet = new byte[arg.subTsToSet.length];
		    System.arraycopy(arg.subTsToSet, 0, this.subTsToSet, 0, arg.subTsToSet.length);
		}
		if(arg.linkState != null) {
			this.linkState = arg.linkState;
		}
		if(arg.phyNumberToSet != null) {
			this.phyNumberToSet = new byte[arg.phyNumberToSet.length];
		    System.arraycopy(arg.phyNumberToSet, 0, this.phyNumberToSet, 0, arg.phyNumberToSet.length);
		}
		if(arg.phyNumberToRecv != null){
			this.phyNumberToRecv = new byte[arg.phyNumberToRecv.length];
		    System.arraycopy(arg.phyNumberToRecv, 0, this.phyNumberToRecv, 0, arg.phyNumberToRecv.length);
		}
		if(arg.groupIdToSet != null) {
			this.groupIdToSet = arg.groupIdToSet;
		}
		if(arg.groupIdToRecv != null) {
			this.groupIdToRecv = arg.groupIdToRecv;
		}
	      
	}
	
	public void serialize(Encoder enc) throws FStruException {
		// Every member below is guarded by a null test, so an object whose members are all null
		// encodes as an empty sequence; each tag number must match the one deserialize expects for
		// the same member.
		final int seq_nr = enc.serializeSequence();
		if(flexePhyIfName != null) {
		// Member n is tagged buildTag(2, n) just before it is written, which lets the decoder tell
		// which optional member follows when earlier ones are absent.
		enc.setNextImplicit(Encoder.buildTag(2,0)); 
		enc.serializeOctetString(flexePhyIfName);
		}
		if(freeTsInfo != null) {
		enc.setNextImplicit(Encoder.buildTag(2,1));
		enc.serializeOctetString(freeTsInfo);
		}
		if(tsInfo != null) {
		enc.setNextImplicit(Encoder.buildTag(2,2));
		enc.serializeOctetString(tsInfo);
		}
		if(subTsEnable != null) {
		enc.setNextImplicit(Encoder.buildTag(2,3));
		// The Integer is widened because the encoder takes a BigInteger; for example, subTsEnable
		// 1 is written as BigInteger 1 under tag 3.
		enc.serializeInteger(BigInteger.valueOf(subTsEnable));
		}
		if(bigTsInfoList != null) {
		enc.setNextImplicit(Encoder.buildTag(2,4));
		enc.serializeOctetString(bigTsInfoList);
		}
		if(bigTsToSet != null) {
		enc.setNextImplicit(Encoder.buildTag(2,5));
		enc.serializeOctetString(bigTsToSet);
		}
		if(subTsInfoScope != null) {
		enc.setNextImplicit(Encoder.buildTag(2,6));
		enc.serializeOctetString(subTsInfoScope);
		}
		if(subTsToSet != null) {
		enc.setNextImplicit(Encoder.buildTag(2,7));
		enc.serializeOctetString(subTsToSet);
		}
		if(linkState != null) {
		enc.setNextImplicit(Encoder.buildTag(2,8));
		enc.serializeInteger(BigInteger.valueOf(linkState));
		}
		if(phyNumberToSet != null) {
		enc.setNextImplicit(Encoder.buildTag(2,9));
		enc.serializeOctetString(phyNumberToSet);
		}
		if(phyNumberToRecv != null) {
		enc.setNextImplicit(Encoder.buildTag(2,10));
		enc.serializeOctetString(phyNumberToRecv);
		}
		if(groupIdToSet != null) {
		enc.setNextImplicit(Encoder.buildTag(2,11));
		enc.serializeInteger(groupIdToSet);
		}
		if(groupIdToRecv != null) {
		enc.setNextImplicit(Encoder.buildTag(2,12));
		enc.serializeInteger(groupIdToRecv);
		}
		// Closes the sequence using the number that serializeSequence returned at the start.
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();
		
		// A member that is present is read after setting the same implicit tag the encoder used;
		// an absent member keeps whatever value this object already held, because nothing here
		// resets it to null.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			   dec.setNextImplicit(Decoder.buildTag(2, 0));
			   flexePhyIfName = dec.deserializeOctetString();
		    }
		if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			   dec.setNextImplicit(Decoder.buildTag(2, 1));
			   freeTsInfo = dec.deserializeOctetString();
		    }
		if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			   dec.setNextImplicit(Decoder.buildTag(2, 2));
			   tsInfo = dec.deserializeOctetString();
		    }
		if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			// Set to 0 before the read, so if deserializeInteger returns null the member ends up 0
			// rather than null and still counts as present when the object is printed or
			// re-encoded.
			subTsEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
	        BigInteger bi = dec.deserializeInteger();
	        if (null != bi) {
	        	subTsEnable = bi.intValue();
	        }
		    }
		if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			   dec.setNextImplicit(Decoder.buildTag(2, 4));
			   bigTsInfoList = dec.deserializeOctetString();
		    }
		if(!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			   dec.setNextImplicit(Decoder.buildTag(2, 5));
			   bigTsToSet = dec.deserializeOctetString();
		    }
		if(!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			   dec.setNextImplicit(Decoder.buildTag(2, 6));
			   subTsInfoScope = dec.deserializeOctetString();
		    }
		if(!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			   dec.setNextImplicit(Decoder.buildTag(2, 7));
			   subTsToSet = dec.deserializeOctetString();
		    }
		if(!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			// Follows the same pattern as subTsEnable: the member is 0 when the integer decodes to
			// null, and otherwise it holds intValue of the decoded value.
			linkState = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 8));
	        BigInteger bi = dec.deserializeInteger();
	        if (null != bi) {
	        	linkState = bi.intValue();
	        }
		    }
		if(!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			   dec.setNextImplicit(Decoder.buildTag(2, 9));
			   phyNumberToSet = dec.deserializeOctetString();
		    }
		if(!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			   dec.setNextImplicit(Decoder.buildTag(2, 10));
			   phyNumberToRecv = dec.deserializeOctetString();
		    }
		if(!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			   dec.setNextImplicit(Decoder.buildTag(2, 11));
			   // Assigned directly, so a null from the decoder sets this member to null, and it is
			   // then treated as absent by serialize and print.
			   groupIdToSet = dec.deserializeInteger();
		    }
		if(!dec.isNextOptional(Decoder.buildTag(2, 12))) {
			   dec.setNextImplicit(Decoder.buildTag(2, 12));
			   groupIdToRecv = dec.deserializeInteger();
		    }
		
		
	  	// Closes the sequence with the number from deserializeSequence, after all thirteen tags
	  	// have been tried in order.
	  	dec.finishedBy(seq_nr);
	  	}
	
	/**
	 * Writes the opening brace at the current cursor and leaves any indentation before it to the
	 * caller. Each member that is set goes on its own line at indent+2, and the closing brace goes
	 * at indent with no trailing newline, so an enclosing printer such as the list can add its own
	 * separator after it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		if(flexePhyIfName != null) {
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
			os.print("flexePhyIfName = ");
			os.print(FStruFormat.convertToString(this.flexePhyIfName));
			os.println(',');
		}
		if(freeTsInfo != null) {
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
			os.print("freeTsInfo = ");
			os.print(FStruFormat.convertToString(this.freeTsInfo));
			os.println(',');
		}
		if(tsInfo != null) {
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
			os.print("tsInfo = ");
			os.print(FStruFormat.convertToString(this.tsInfo));
			os.println(',');
		}
		if(subTsEnable != null) {
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
			os.print("subTsEnable = ");
			os.print(subTsEnable.toString());
			os.println(',');
		}
		if(bigTsInfoList != null) {
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
			os.print("bigTsInfoList = ");
			os.print(FStruFormat.convertToString(this.bigTsInfoList));
			os.println(',');
		}
		if(bigTsToSet != null) {
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
			os.print("bigTsToSet = ");
			os.print(FStruFormat.convertToString(this.bigTsToSet));
			os.println(',');
		}
		if(subTsInfoScope != null) {
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
			os.print("subTsInfoScope = ");
			os.print(FStruFormat.convertToString(this.subTsInfoScope));
			os.println(',');
		}
		if(subTsToSet != null) {
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
			os.print("subTsToSet = ");
			os.print(FStruFormat.convertToString(this.subTsToSet));
			os.println(',');
		}
		if(linkState != null) {
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
			os.print("linkState = ");
			os.print(linkState.toString());
			os.println(',');
		}
		if(phyNumberToSet != null) {
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
			os.print("phyNumberToSet = ");
			os.print(FStruFormat.convertToString(this.phyNumberToSet));
			os.println(',');
		}
		if(phyNumberToRecv != null) {
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
			os.print("phyNumberToRecv = ");
			os.print(FStruFormat.convertToString(this.phyNumberToRecv));
			os.println(',');
		}
		if(groupIdToSet != null) {
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
			os.print("groupIdToSet = ");
			os.print(groupIdToSet.toString());
			os.println(',');
		}
		if(groupIdToRecv!= null) {
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
			os.print("groupIdToRecv = ");
			os.print(groupIdToRecv.toString());
			// Only this member ends its line without a comma; every earlier member that prints
			// ends with one.
			os.println();
		}
		for(ii = 0; ii<indent; ++ii)
			os.print(' ');
			os.print('}');
	}
	
	public void print(PrintStream os) {
		this.print(os, 0);
	}
	
	/**
	 * Renders print at indent 0 into an in-memory buffer and returns that buffer decoded with the
	 * platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
