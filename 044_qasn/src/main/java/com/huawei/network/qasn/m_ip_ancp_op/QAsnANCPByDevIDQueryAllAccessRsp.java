/*
 * Carries the answer to a query for all access entries of one device, encoded as a SEQUENCE of the
 * device id, the access entry list and an error result, in that order. serialize writes these
 * three parts and deserialize reads them in the same order, with each nested part handling its own
 * encoding. print lays them out as indented text and passes indent+2 to the nested parts so their
 * contents line up under the field names.
 */
package com.huawei.network.qasn.m_ip_ancp_op;

import com.huawei.network.qasn.m_ip_ancp_model.QAsnANCPAccessInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;


public class QAsnANCPByDevIDQueryAllAccessRsp implements FStruct {
    public int iDevID;
    public QAsnANCPAccessInfoList lstANCPAccessInfo;
    public QAsnErrInfoReturn oResult;

    public QAsnANCPByDevIDQueryAllAccessRsp() {
        iDevID = -1;
        // Both nested parts start as empty objects, so a fresh response can be serialized or
        // printed without null checks.
        lstANCPAccessInfo = new QAsnANCPAccessInfoList();
        oResult = new QAsnErrInfoReturn();
    }

    public QAsnANCPByDevIDQueryAllAccessRsp( QAsnANCPByDevIDQueryAllAccessRsp other ) {
        iDevID = other.iDevID;
        // The list and the result are rebuilt through their copy constructors, so the copy does
        // not share those two objects with the source.
        lstANCPAccessInfo = new QAsnANCPAccessInfoList(other.lstANCPAccessInfo);
        oResult = new QAsnErrInfoReturn(other.oResult);
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        lstANCPAccessInfo.serialize(enc);
        oResult.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger iDevIDTmp = dec.deserializeInteger();
        // A null integer leaves iDevID at its previous value.
        if( null != iDevIDTmp ) iDevID = iDevIDTmp.intValue();
        lstANCPAccessInfo.deserialize(dec);
        oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print( PrintStream os, int indent ) {
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
        os.print("iDevID = ");
        os.print(iDevID);
        os.println(',');
        for ( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
        os.print("lstANCPAccessInfo = ");
        lstANCPAccessInfo.print(os,indent+2);
        os.println(',');
        for ( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
        os.print("oResult = ");
        oResult.print(os,indent+2);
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
