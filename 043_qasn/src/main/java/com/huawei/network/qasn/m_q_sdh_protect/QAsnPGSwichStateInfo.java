/*
 * Holds one switch-state entry of a protection group, turns it into and back from an encoded
 * sequence, and prints it as indented text. Three plain int fields, switchReq, reason and
 * swOldState, are always written untagged at fixed places. The ten other fields are optional: each
 * is written only when non-null, under a tag built from (2, n), with n running 0 to 9 in field
 * order. deserialize has to mirror serialize's order exactly, because the untagged values are told
 * apart only by their position.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPGSwichStateInfo implements FStruct {
    
	/**
	 * Optional, so null means the field is not encoded and not printed; it uses tag (2,0).
	 */
	public Integer protectedUnit = null;

	/**
	 * Mandatory and always encoded. A fresh object carries -1, and keeps it if the decoder returns
	 * null.
	 */
	public int switchReq = -1;

	/**
	 * Like switchReq, this is mandatory with a default of -1, and it is written untagged directly
	 * after switchReq.
	 */
	public int reason = -1;        
	/* OPTIONAL */
	public Integer lockState = null;                  

	/* OPTIONAL */
	public Integer switchState = null;                

	/* OPTIONAL */
	public Integer statePriority = null;              

	/* OPTIONAL */
	public Integer farnear = null;                    

	/* OPTIONAL */
	public Integer slotId = null;                     

	/* OPTIONAL */
	public Integer portId = null;                     

	/* OPTIONAL */
	public Integer boardMapDirection = null;          

	/**
	 * Mandatory like switchReq, but written between boardMapDirection and swServiceState, and that
	 * order fixes its place in the sequence.
	 */
	public int swOldState = -1;                       

	/* OPTIONAL */
	public Integer swServiceState = null;

	/* OPTIONAL */
	public QAsnNVSList poExAttrList = null;  
	
	public QAsnPGSwichStateInfo() {
    }

	/**
	 * Copies the three ints and each Integer reference. poExAttrList is rebuilt by QAsnNVSList's
	 * copy constructor, so the copy does not share the list object with arg.
	 */
	public QAsnPGSwichStateInfo( QAsnPGSwichStateInfo arg ) {
	    if( arg.protectedUnit != null ) {
			this.protectedUnit = arg.protectedUnit;
	    }
	    this.switchReq =  arg.switchReq;
	    this.reason =  arg.reason;
	    if( arg.lockState != null ) {
			this.lockState = arg.lockState;
	    }
	    if( arg.switchState != null ) {
			this.switchState = arg.switchState;
	    }
	    if( arg.statePriority != null ) {
			this.statePriority = arg.statePriority;
	    }
	    if( arg.farnear != null ) {
			this.farnear = arg.farnear;
	    }
	    if( arg.slotId != null ) {
			this.slotId = arg.slotId;
	    }
	    if( arg.portId != null ) {
			this.portId = arg.portId;
	    }
	    if( arg.boardMapDirection != null ) {
			this.boardMapDirection = arg.boardMapDirection;
	    }
	    this.swOldState =  arg.swOldState;
	    if( arg.swServiceState != null ) {
			this.swServiceState = arg.swServiceState;
	    }
	    if( arg.poExAttrList != null ) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
	    }
	}
	
	public void serialize(Encoder enc) throws FStruException {
	    int seq_nr;
	    
	    // The number from serializeSequence is held until finishedBy closes the sequence at the
	    // end.
	    seq_nr = enc.serializeSequence();
	    if( this.protectedUnit != null ) {
			// setNextImplicit sets the tag for the next value only, so it must sit right before
			// the matching serializeInteger.
			enc.setNextImplicit(Encoder.buildTag(2,0 ));
			enc.serializeInteger( BigInteger.valueOf( this.protectedUnit.intValue() ) );
	    }
	    // switchReq and then reason follow protectedUnit without tags, in this fixed order;
	    // swapping them would swap their meanings on decode.
	    enc.serializeInteger( BigInteger.valueOf( this.switchReq ) );
	    
	    enc.serializeInteger( BigInteger.valueOf( this.reason ) );
	    
	    if( this.lockState != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,1 ));
			enc.serializeInteger( BigInteger.valueOf( this.lockState.intValue() ) );
	    }
	    if( this.switchState != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,2 ));
			enc.serializeInteger( BigInteger.valueOf( this.switchState.intValue() ) );
	    }
	    if( this.statePriority != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,3 ));
			enc.serializeInteger( BigInteger.valueOf( this.statePriority.intValue() ) );
	    }
	    if( this.farnear != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,4 ));
			enc.serializeInteger( BigInteger.valueOf( this.farnear.intValue() ) );
	    }
	    if( this.slotId != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,5 ));
			enc.serializeInteger( BigInteger.valueOf( this.slotId.intValue() ) );
	    }
	    if( this.portId != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,6 ));
			enc.serializeInteger( BigInteger.valueOf( this.portId.intValue() ) );
	    }
	    if( this.boardMapDirection != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,7 ));
			enc.serializeInteger( BigInteger.valueOf( this.boardMapDirection.intValue() ) );
	    }
	    // swOldState has no tag, so it must stay between tag (2,7) and tag (2,8) for deserialize
	    // to find it.
	    enc.serializeInteger( BigInteger.valueOf( this.swOldState ) );
	    
	    if( this.swServiceState != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,8 ));
			enc.serializeInteger( BigInteger.valueOf( this.swServiceState.intValue() ) );
	    }
	    if( this.poExAttrList != null ) {
			// The list writes itself as a nested structure under tag (2,9).
			enc.setNextImplicit(Encoder.buildTag(2,9 ));
			this.poExAttrList.serialize(enc);
	    }
	    enc.finishedBy( seq_nr );
	}

	public void deserialize(Decoder dec) throws FStruException {
	    int seq_nr;
	    BigInteger tmpInteger;
	    
	    // Reads in serialize's order. An optional field that is skipped keeps whatever value it
	    // had before, so decoding into a used object can mix old and new data.
	    seq_nr = dec.deserializeSequence();
	    if( ! dec.isNextOptional( Decoder.buildTag(2,0 ) ) ) {
			// Set to 0 before reading, so if deserializeInteger returns null the field ends up 0
			// rather than null. It then still counts as present for serialize and print.
			this.protectedUnit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0 ));
			tmpInteger = dec.deserializeInteger();
			if( null != tmpInteger ) {
			    this.protectedUnit = tmpInteger.intValue();
			}
	    }
	
		// switchReq is read by position, with no tag. If the decoder returns null it keeps its
		// earlier value, which is -1 on a new object.
		tmpInteger = dec.deserializeInteger();
		if( null != tmpInteger ) {
		    this.switchReq = tmpInteger.intValue();
		}
	    
		tmpInteger = dec.deserializeInteger();
		if( null != tmpInteger ) {
		    this.reason = tmpInteger.intValue();
		}
	
	    if( ! dec.isNextOptional( Decoder.buildTag(2,1 ) ) ) {
			this.lockState = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,1 ));
			tmpInteger = dec.deserializeInteger();
			if( null != tmpInteger ) {
			    this.lockState = tmpInteger.intValue();
			}
	    }
	    if( ! dec.isNextOptional( Decoder.buildTag(2,2 ) ) ) {
			this.switchState = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,2 ));
			tmpInteger = dec.deserializeInteger();
			if( null != tmpInteger ) {
			    this.switchState = tmpInteger.intValue();
			}
	    }
	    if( ! dec.isNextOptional( Decoder.buildTag(2,3 ) ) ) {
			this.statePriority = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,3 ));
			tmpInteger = dec.deserializeInteger();
			if( null != tmpInteger ) {
			    this.statePriority = tmpInteger.intValue();
			}
	    }
	    if( ! dec.isNextOptional( Decoder.buildTag(2,4 ) ) ) {
			this.farnear = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,4 ));
			tmpInteger = dec.deserializeInteger();
			if( null != tmpInteger ) {
			    this.farnear = tmpInteger.intValue();
			}
	    }
	    if( ! dec.isNextOptional( Decoder.buildTag(2,5 ) ) ) {
			this.slotId = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,5 ));
			tmpInteger = dec.deserializeInteger();
			if( null != tmpInteger ) {
			    this.slotId = tmpInteger.intValue();
			}
	    }
	    if( ! dec.isNextOptional( Decoder.buildTag(2,6 ) ) ) {
			this.portId = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,6 ));
			tmpInteger = dec.deserializeInteger();
			if( null != tmpInteger ) {
			    this.portId = tmpInteger.intValue();
			}
	    }
	    if( ! dec.isNextOptional( Decoder.buildTag(2,7 ) ) ) {
			this.boardMapDirection = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,7 ));
			tmpInteger = dec.deserializeInteger();
			if( null != tmpInteger ) {
			    this.boardMapDirection = tmpInteger.intValue();
			}
	    }
	
		// swOldState is read here, after the boardMapDirection check and before tag (2,8),
		// matching its place in serialize.
		tmpInteger = dec.deserializeInteger();
		if( null != tmpInteger ) {
		    this.swOldState = tmpInteger.intValue();
		}
	
	    if( ! dec.isNextOptional( Decoder.buildTag(2,8 ) ) ) {
			this.swServiceState = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,8 ));
			tmpInteger = dec.deserializeInteger();
			if( null != tmpInteger ) {
			    this.swServiceState = tmpInteger.intValue();
			}
	    }
	    if( ! dec.isNextOptional( Decoder.buildTag(2,9 ) ) ) {
			// A new list is created and filled by its own deserialize.
			this.poExAttrList = new QAsnNVSList( );
			dec.setNextImplicit(Decoder.buildTag(2,9 ));
			this.poExAttrList.deserialize(dec);
	    }
	    dec.finishedBy( seq_nr );
	}

	/**
	 * Prints switchReq, reason and swOldState on every call, and each optional field only when
	 * non-null, every line indented by indent+2 spaces and ending with a comma. The closing brace
	 * goes at indent with no newline. With indent 0 and only the ints set to 1, 2 and -1, the body
	 * lines are '  switchReq = 1,', '  reason = 2,' and '  swOldState = -1,'.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		
		int ii = 0;
		
		if( this.protectedUnit != null ) {
		    for( ii = 0;
			 ii < indent+2;
			 ii++ ) {
			os.print(' ');
		    }
		    os.print("protectedUnit = ");
		    os.print(this.protectedUnit.toString());
		    os.println(',');
		}
		for( ii = 0;
		     ii < indent+2;
		     ii++ ) {
		    os.print(' ');
		}
		os.print("switchReq = ");
		os.print(this.switchReq);
		os.println(',');
		for( ii = 0;
		     ii < indent+2;
		     ii++ ) {
		    os.print(' ');
		}
		os.print("reason = ");
		os.print(this.reason);
		os.println(',');
		if( this.lockState != null ) {
		    for( ii = 0;
			 ii < indent+2;
			 ii++ ) {
			os.print(' ');
		    }
		    os.print("lockState = ");
		    os.print(this.lockState.toString());
		    os.println(',');
		}
		if( this.switchState != null ) {
		    for( ii = 0;
			 ii < indent+2;
			 ii++ ) {
			os.print(' ');
		    }
		    os.print("switchState = ");
		    os.print(this.switchState.toString());
		    os.println(',');
		}
		if( this.statePriority != null ) {
		    for( ii = 0;
			 ii < indent+2;
			 ii++ ) {
			os.print(' ');
		    }
		    os.print("statePriority = ");
		    os.print(this.statePriority.toString());
		    os.println(',');
		}
		if( this.farnear != null ) {
		    for( ii = 0;
			 ii < indent+2;
			 ii++ ) {
			os.print(' ');
		    }
		    os.print("farnear = ");
		    os.print(this.farnear.toString());
		    os.println(',');
		}
		if( this.slotId != null ) {
		    for( ii = 0;
			 ii < indent+2;
			 ii++ ) {
			os.print(' ');
		    }
		    os.print("slotId = ");
		    os.print(this.slotId.toString());
		    os.println(',');
		}
		if( this.portId != null ) {
		    for( ii = 0;
			 ii < indent+2;
			 ii++ ) {
			os.print(' ');
		    }
		    os.print("portId = ");
		    os.print(this.portId.toString());
		    os.println(',');
		}
		if( this.boardMapDirection != null ) {
		    for( ii = 0;
			 ii < indent+2;
			 ii++ ) {
			os.print(' ');
		    }
		    os.print("boardMapDirection = ");
		    os.print(this.boardMapDirection.toString());
		    os.println(',');
		}
		for( ii = 0;
		     ii < indent+2;
		     ii++ ) {
		    os.print(' ');
		}
		os.print("swOldState = ");
		os.print(this.swOldState);
		os.println(',');
		if( this.swServiceState != null ) {
		    for( ii = 0;
			 ii < indent+2;
			 ii++ ) {
			os.print(' ');
		    }
		    os.print("swServiceState = ");
		    os.print(this.swServiceState.toString());
		    os.println(',');
		}
		if( this.poExAttrList != null ) {
		    for( ii = 0;
			 ii < indent+2;
			 ii++ ) {
			os.print(' ');
		    }
		    os.print("poExAttrList = ");
		    this.poExAttrList.print(os,indent+2);
		    // As the last field, this line ends without a comma, so when poExAttrList is null the
		    // preceding field's comma is the last thing before the brace.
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
	 * Captures print(os) in memory and returns it decoded with the platform default charset; the
	 * result has no trailing newline.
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
