/*
 * Carries the answer to a global configuration request, encoded as a SEQUENCE of the device id, an
 * error result and the global info, in that order. Unlike the request, the result comes before the
 * info, and serialize and deserialize must keep that order together. print renders the three
 * fields as indented text for toString.
 */
package com.huawei.network.qasn.m_ip_ancp_op;

import com.huawei.network.qasn.m_ip_ancp_model.QAsnANCPGlobalInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;


public class QAsnANCPConfGlobalRsp implements FStruct {
    public int iDevID;
    public QAsnErrInfoReturn oResult;
    public QAsnANCPGlobalInfo oGlobalInfo;

    public QAsnANCPConfGlobalRsp() {
        // iDevID starts at -1 and both nested parts as empty objects, so a fresh response encodes
        // without null references.
        iDevID = -1;
        oResult = new QAsnErrInfoReturn();
        oGlobalInfo = new QAsnANCPGlobalInfo();
    }

    public QAsnANCPConfGlobalRsp( QAsnANCPConfGlobalRsp other ) {
        iDevID = other.iDevID;
        // Nested parts are copied through their copy constructors, not shared with the source.
        oResult = new QAsnErrInfoReturn(other.oResult);
        oGlobalInfo = new QAsnANCPGlobalInfo(other.oGlobalInfo);
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        oResult.serialize(enc);
        oGlobalInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger iDevIDTmp = dec.deserializeInteger();
        // iDevID is set only for a non-null decoded value, and intValue keeps only its low 32
        // bits.
        if( null != iDevIDTmp ) iDevID = iDevIDTmp.intValue();
        oResult.deserialize(dec);
        oGlobalInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print( PrintStream os, int indent ) {
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
        os.print("iDevID = ");
        os.print(iDevID);
        os.println(',');
        for ( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
        os.print("oResult = ");
        oResult.print(os,indent+2);
        // A comma follows every field but the last, which ends with a bare newline before the
        // closing brace.
        os.println(',');
        for ( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
        os.print("oGlobalInfo = ");
        oGlobalInfo.print(os,indent+2);
        os.println();
        for ( int ii = 0; ii < indent; ++ii ) os.print(' ');
        os.print('}');
    }

    public void print( PrintStream os ) {
        print(os,0);
    }
    
    public String toString() {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	PrintStream ps = new PrintStream(baos);
    	print(ps);
    	ps.close();
    	return baos.toString();
    }
}
