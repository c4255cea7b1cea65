/*
 * Encodes and decodes a request holding a user ID, an optional task flag and a mandatory BFD
 * attribute list, as one sequence in that order. print and toString render the same three fields
 * as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3DltBFDAttrList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDltPwBFDReq implements FStruct {
	/**
	 * 用户标示 用户标识
	 */
	public int userID = -1;
    /**
	 * 任务标识 任务标识
	 */
	public byte[] poTaskFlag = null; /* optional */
    /**
	 * 删除指定pw下的BFD会话 删除指定pw下的BFD会话
	 */
	public QAsnPwe3DltBFDAttrList pwBfdInfoListForDlt =   			
		new QAsnPwe3DltBFDAttrList(); /* mandatory */ 	
	public QAsnDltPwBFDReq() {
    }
    /**
     * The task flag is copied into a new array only when the source has one. The attribute list is
     * rebuilt through its own copy constructor.
     */
    public QAsnDltPwBFDReq(
    		QAsnDltPwBFDReq arg) {
		userID = arg.userID;
		if (arg.poTaskFlag != null) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		pwBfdInfoListForDlt = new QAsnPwe3DltBFDAttrList(arg.pwBfdInfoListForDlt);    	
    }
    /**
     * Writes userID, then the flag under implicit tag (2, 0) only if it is non-null, then the
     * list. finishedBy closes the sequence opened by serializeSequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf(userID) );
        if (poTaskFlag != null) {
        	enc.setNextImplicit(Encoder.buildTag(2, 0));   
        	enc.serializeOctetString( poTaskFlag );
		}  
        pwBfdInfoListForDlt.serialize(enc);
        enc.finishedBy( seq_nr );
    }

    /**
     * Reads the fields in the order serialize wrote them. Any change to one method's field order
     * breaks decoding of the other's output.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;      
        bi = dec.deserializeInteger();
        if (null != bi) {
            // Assigned only for a non-null result; intValue truncates values beyond 32 bits.
            userID = bi.intValue();
        }
        // Reads the flag only when isNextOptional is false for tag (2, 0); otherwise poTaskFlag
        // keeps its current value.
        if ( !dec.isNextOptional(Decoder.buildTag(2, 0))){
        	dec.setNextImplicit(Decoder.buildTag(2, 0)); 
            poTaskFlag = dec.deserializeOctetString();
        }
        
        // Fills the existing list instance created by the field initializer.
        pwBfdInfoListForDlt.deserialize(dec);
        
        dec.finishedBy( seq_nr );
    }

    /**
     * Fields go on lines indented by indent + 2. The last field ends with a plain newline instead
     * of a comma, and the closing brace aligns to indent.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<(indent+2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        
        if ( poTaskFlag != null) {
            for (int ii=0; ii<(indent+2); ii++) {
                os.print(' ');
            }
            os.print("poTaskFlag = ");
            os.print( FStruFormat.convertToString( poTaskFlag ) );
            os.println(',');
        }
        
        for (int ii=0; ii<(indent+2); ii++) {
            os.print(' ');
        }
        os.print("pwBfdInfoListForDlt = ");
        pwBfdInfoListForDlt.print( os, indent+2 );
        os.println();        
        
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
	}
        os.print('}');
    }
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
    /**
     * Closing the stream flushes its output before the bytes are turned back into text with the
     * default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
	
	
}
