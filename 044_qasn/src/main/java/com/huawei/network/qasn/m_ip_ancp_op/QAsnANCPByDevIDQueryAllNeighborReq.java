/*
 * Carries a query for all neighbor entries of one device, encoded as a SEQUENCE holding only the
 * device id and a user integer. serialize writes them in that order, and deserialize must read
 * them in the same order. print and toString give the same two fields as indented text.
 */
package com.huawei.network.qasn.m_ip_ancp_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;


public class QAsnANCPByDevIDQueryAllNeighborReq implements FStruct {
    public int iDevID;
    public int oUserInfo;

    public QAsnANCPByDevIDQueryAllNeighborReq() {
        // -1 is the unset marker for both integers and is encoded like any other value.
        iDevID = -1;
        oUserInfo = -1;
    }

    public QAsnANCPByDevIDQueryAllNeighborReq( QAsnANCPByDevIDQueryAllNeighborReq other ) {
        iDevID = other.iDevID;
        oUserInfo = other.oUserInfo;
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        enc.serializeInteger(BigInteger.valueOf(oUserInfo));
        enc.finishedBy(seq_nr);
    }

    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger iDevIDTmp = dec.deserializeInteger();
        // The field changes only when the decoded BigInteger is non-null; intValue truncates
        // values outside int range to their low 32 bits.
        if( null != iDevIDTmp ) iDevID = iDevIDTmp.intValue();
        BigInteger oUserInfoTmp = dec.deserializeInteger();
        if( null != oUserInfoTmp ) oUserInfo = oUserInfoTmp.intValue();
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
        // println without a comma ends the last field, so the brace follows on its own line.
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
