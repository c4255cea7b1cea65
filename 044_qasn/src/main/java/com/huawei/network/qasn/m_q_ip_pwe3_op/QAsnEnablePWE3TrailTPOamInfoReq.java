/*
 * Encodes and decodes a request whose wire order is an OAM info list, then an optional task flag,
 * then the user ID last. This order differs from the sibling requests, which put the user ID
 * first. serialize, deserialize and print all follow this one order.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTrailTPOamInfoList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEnablePWE3TrailTPOamInfoReq implements FStruct {
	/**
	 * OAM索引和配置参数 Pwe3 OAM索引和配置参数
	 */
	public QAsnTrailTPOamInfoList tpOamInfoList = 
		new QAsnTrailTPOamInfoList();  /* mandatory */ 
	/**
	 * 任务标识 任务标识
	 */
	public byte[] poTaskFlg = null;  /* optional */ 
	/**
	 * 用户标示 用户标识
	 */
	public int iUserID = -1;  /* mandatory */ 
	public QAsnEnablePWE3TrailTPOamInfoReq() {
    }
    public QAsnEnablePWE3TrailTPOamInfoReq(
    		QAsnEnablePWE3TrailTPOamInfoReq arg) {
		// The list is rebuilt through its copy constructor, and the flag array is duplicated only
		// when present, so the copy does not share that array with the source.
		tpOamInfoList = new QAsnTrailTPOamInfoList(arg.tpOamInfoList);
		if (arg.poTaskFlg != null) {
			poTaskFlg = new byte[arg.poTaskFlg.length];
			System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
		}
		iUserID = arg.iUserID;
    }
    /**
     * The list goes first, then the flag under implicit tag (2, 0) only when non-null, then the
     * integer. deserialize depends on this sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        tpOamInfoList.serialize(enc); 
        if (poTaskFlg!= null) {
        	enc.setNextImplicit(Encoder.buildTag(2, 0));          
        	enc.serializeOctetString( poTaskFlg );
        } 
        enc.serializeInteger( BigInteger.valueOf(iUserID) );
        enc.finishedBy( seq_nr );
    }

    /**
     * Mirrors serialize. An absent flag leaves poTaskFlg as it was, and a null integer leaves
     * iUserID unchanged, which is -1 on a new object.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        // Decodes into the list instance that already exists, so the field is never null
        // afterwards.
        tpOamInfoList.deserialize(dec);    
        if ( !dec.isNextOptional(Decoder.buildTag(2, 0))){
        	dec.setNextImplicit(Decoder.buildTag(2, 0));          
            poTaskFlg = dec.deserializeOctetString();
        }         
        // The flag check must come before this read, because the integer follows the optional
        // element on the wire.
        bi = dec.deserializeInteger();
        if (null != bi) {
        	// Values outside the int range wrap, because intValue keeps only the low 32 bits.
        	iUserID = bi.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * iUserID prints last with no trailing comma. An absent flag produces no line at all.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<(indent+2); ii++) {
            os.print(' ');
        }
        os.print("tpOamInfoList = ");
        tpOamInfoList.print( os, indent+2 );
        os.println(',');
        if (poTaskFlg != null) {
            for (int ii=0; ii<(indent+2); ii++) {
                os.print(' ');
            }
            os.print("poTaskFlg = ");
            os.print( FStruFormat.convertToString( poTaskFlg ) );
            os.println(','); 
        }
        for (int ii=0; ii<(indent+2); ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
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
     * print(ps) uses indent 0. Closing the stream flushes it before the default-charset
     * conversion.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
