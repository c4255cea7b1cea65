/*
 * Holds one protection-group state record, turns it into and back from an encoded sequence through
 * the Encoder and Decoder, and prints it as indented text. serialNo is written first, without a
 * tag. The five other fields are optional: each is written only when non-null, under a tag built
 * from (2, n), with n counting 0 to 4 in field order. deserialize must read the fields in that
 * same order, and the nested switch-state list encodes and decodes itself through
 * QAsnPGSwichStateInfoList.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPGState implements FStruct {
    
	/**
	 * Null means absent, so serialize skips this field and print omits its line.
	 */
	public Integer protocolState = null;

	public Integer squelch = null;

	public Integer isluateNode = null;       
	/* OPTIONAL */
	public QAsnPGSwichStateInfoList swichStateInfoList = null;          

	/* OPTIONAL */
	public QAsnTinyIntList channelState = null;                  

	/**
	 * Unlike the optional fields, this one is written and printed on every call, and print calls
	 * toString on it, so it needs a value before printing.
	 */
	public BigInteger serialNo;

	public QAsnPGState() {
    }

	/**
	 * The Integer fields share arg's boxed values, while both lists are rebuilt through their copy
	 * constructors. Adding to or removing from a copied list therefore leaves arg untouched,
	 * although the QAsnPGSwichStateInfoList copy holds the same entry objects.
	 */
	public QAsnPGState( QAsnPGState arg ) {
	    this.serialNo =  arg.serialNo;
	    if( arg.protocolState != null ) {
			this.protocolState = arg.protocolState;
	    }
	    if( arg.squelch != null ) {
			this.squelch = arg.squelch;
	    }
	    if( arg.isluateNode != null ) {
			this.isluateNode = arg.isluateNode;
	    }
	    if( arg.swichStateInfoList != null ) {
			this.swichStateInfoList = new QAsnPGSwichStateInfoList(arg.swichStateInfoList);
	    }
	    if( arg.channelState != null ) {
			this.channelState = new QAsnTinyIntList(arg.channelState);
	    }
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;
		
		// The returned number marks the open sequence and is passed to finishedBy after the last
		// field, which closes that sequence.
		seq_nr = enc.serializeSequence( );
		enc.serializeInteger( this.serialNo );
		
		if( this.protocolState != null ) {
			// The implicit tag applies only to the next value written, so it has to come directly
			// before its serializeInteger call.
			enc.setNextImplicit(Encoder.buildTag(2,0 ));
			enc.serializeInteger( BigInteger.valueOf( this.protocolState.intValue() ) );
	    }

		if( this.squelch != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,1 ));
			enc.serializeInteger( BigInteger.valueOf( this.squelch.intValue() ) );
	    }

		if( this.isluateNode != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,2 ));
			enc.serializeInteger( BigInteger.valueOf( this.isluateNode.intValue() ) );
	    }

		if( this.swichStateInfoList != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,3 ));
			this.swichStateInfoList.serialize(enc);
	    }

		if( this.channelState != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,4 ));
			this.channelState.serialize(enc);
	    }

		enc.finishedBy( seq_nr );
	}

	public void deserialize(Decoder dec) throws FStruException {
	    int seq_nr;
	    BigInteger tmpInteger;
	    
	    // Fields are read in the order serialize wrote them. An optional field that is skipped
	    // keeps its previous value, so decoding into a reused object can leave old data behind.
	    seq_nr = dec.deserializeSequence();
	
		tmpInteger = dec.deserializeInteger();
		this.serialNo = tmpInteger;
	
	    if( ! dec.isNextOptional( Decoder.buildTag(2,0 ) ) ) {
			// The field is set to 0 first, so if deserializeInteger returns null after the tag
			// check it ends up 0 rather than null.
			this.protocolState = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0 ));
			tmpInteger = dec.deserializeInteger();
			if( null != tmpInteger ) {
			    this.protocolState = tmpInteger.intValue();
			}
	    }

	    if( ! dec.isNextOptional( Decoder.buildTag(2,1 ) ) ) {
			this.squelch = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,1 ));
			tmpInteger = dec.deserializeInteger();
			if( null != tmpInteger ) {
			    this.squelch = tmpInteger.intValue();
			}
	    }

	    if( ! dec.isNextOptional( Decoder.buildTag(2,2 ) ) ) {
			this.isluateNode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,2 ));
			tmpInteger = dec.deserializeInteger();
			if( null != tmpInteger ) {
			    this.isluateNode = tmpInteger.intValue();
			}
	    }

	    if( ! dec.isNextOptional( Decoder.buildTag(2,3 ) ) ) {
			this.swichStateInfoList = new QAsnPGSwichStateInfoList( );
			dec.setNextImplicit(Decoder.buildTag(2,3 ));
			this.swichStateInfoList.deserialize(dec);
	    }

	    if( ! dec.isNextOptional( Decoder.buildTag(2,4 ) ) ) {
			this.channelState = new QAsnTinyIntList( );
			dec.setNextImplicit(Decoder.buildTag(2,4 ));
			this.channelState.deserialize(dec);
	    }

	    dec.finishedBy( seq_nr );
	}

	/**
	 * Writes the header, then one line per present field at indent+2 spaces, and finally a closing
	 * brace at indent with no newline. With indent 0 and only serialNo = 5 set, the output is '{
	 * -- SEQUENCE --', '  serialNo = 5,', '}'.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		
		int ii = 0;
		
		for( ii = 0;
		     ii < indent+2;
		     ii++ ) {
		    os.print(' ');
		}
		os.print("serialNo = ");
		os.print(this.serialNo.toString());
		os.println(',');
		if( this.protocolState != null ) {
		    for( ii = 0;
			 ii < indent+2;
			 ii++ ) {
			os.print(' ');
		    }
		    os.print("protocolState = ");
		    os.print(this.protocolState.toString());
		    os.println(',');
		}
		if( this.squelch != null ) {
		    for( ii = 0;
			 ii < indent+2;
			 ii++ ) {
			os.print(' ');
		    }
		    os.print("squelch = ");
		    os.print(this.squelch.toString());
		    os.println(',');
		}
		if( this.isluateNode != null ) {
		    for( ii = 0;
			 ii < indent+2;
			 ii++ ) {
			os.print(' ');
		    }
		    os.print("isluateNode = ");
		    os.print(this.isluateNode.toString());
		    os.println(',');
		}
		if( this.swichStateInfoList != null ) {
		    for( ii = 0;
			 ii < indent+2;
			 ii++ ) {
			os.print(' ');
		    }
		    os.print("swichStateInfoList = ");
		    this.swichStateInfoList.print(os,indent+2);
		    os.println(',');
		}
		if( this.channelState != null ) {
		    for( ii = 0;
			 ii < indent+2;
			 ii++ ) {
			os.print(' ');
		    }
		    os.print("channelState = ");
		    // Only this last field ends with a bare newline, so when channelState is null the
		    // previous field's comma stays just before the brace.
		    this.channelState.print(os,indent+2);
		    os.println();
		}
		for( ii = 0;
		     ii < indent;
		     ii++ ) {
		    os.print(' ');
		}
		os.print('}');
	}
	
	public void print( PrintStream os ) {
	    print( os, 0 );
	}

	/**
	 * Runs print(os) into memory and decodes the bytes with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos;
		PrintStream ps;
		
		baos = new ByteArrayOutputStream();
		ps = new PrintStream(baos);
		
		this.print(ps);
		ps.close();
		
		return baos.toString();
	}
	
}
