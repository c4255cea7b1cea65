/*
 * Carries a request that sets global configuration on a device, encoded as a SEQUENCE of the
 * device id, a user integer and the nested global info, in that order. serialize and deserialize
 * follow the same order, and the nested info encodes and decodes itself after the two integers.
 * print shows the fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_ip_ancp_op;

import com.huawei.network.qasn.m_ip_ancp_model.QAsnANCPGlobalInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;


public class QAsnANCPConfGlobalReq implements FStruct {
    public int iDevID;
    public int oUserInfo;
    public QAsnANCPGlobalInfo oGlobalInfo;

    public QAsnANCPConfGlobalReq() {
        iDevID = -1;
        oUserInfo = -1;
        // The integers use -1 as unset, and the global info starts as an empty object so a new
        // request can be serialized or printed straight away.
        oGlobalInfo = new QAsnANCPGlobalInfo();
    }

    public QAsnANCPConfGlobalReq( QAsnANCPConfGlobalReq other ) {
        iDevID = other.iDevID;
        oUserInfo = other.oUserInfo;
        // The copy gets its own global info, built by that type's copy constructor.
        oGlobalInfo = new QAsnANCPGlobalInfo(other.oGlobalInfo);
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        enc.serializeInteger(BigInteger.valueOf(oUserInfo));
        oGlobalInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger iDevIDTmp = dec.deserializeInteger();
        // A null decoded integer keeps the existing field value.
        if( null != iDevIDTmp ) iDevID = iDevIDTmp.intValue();
        BigInteger oUserInfoTmp = dec.deserializeInteger();
        if( null != oUserInfoTmp ) oUserInfo = oUserInfoTmp.intValue();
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
        os.print("oUserInfo = ");
        os.print(oUserInfo);
        os.println(',');
        for ( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
        os.print("oGlobalInfo = ");
        // indent+2 lines the nested block up with the field names, and the final newline follows
        // its closing brace.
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
