/*
 * Carries a request to add one neighbor profile for a device, encoded as a SEQUENCE of the device
 * id, a user integer and the nested profile, in that order. serialize and deserialize walk the
 * fields in the same order, so reordering one breaks the other. print writes the same fields as
 * indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_ip_ancp_op;

import com.huawei.network.qasn.m_ip_ancp_model.QAsnANCPNeighborProfileInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;


public class QAsnANCPAddNeighborProfileReq implements FStruct {
    public int iDevID;
    public int oUserInfo;
    public QAsnANCPNeighborProfileInfo oNeighborProfile;

    public QAsnANCPAddNeighborProfileReq() {
        // -1 marks an unset id or user value. The profile starts as an empty instance so that
        // serialize and print have an object to call on a new request.
        iDevID = -1;
        oUserInfo = -1;
        oNeighborProfile = new QAsnANCPNeighborProfileInfo();
    }

    public QAsnANCPAddNeighborProfileReq( QAsnANCPAddNeighborProfileReq other ) {
        iDevID = other.iDevID;
        oUserInfo = other.oUserInfo;
        // The nested profile is rebuilt through its copy constructor rather than shared with the
        // source.
        oNeighborProfile = new QAsnANCPNeighborProfileInfo(other.oNeighborProfile);
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        enc.serializeInteger(BigInteger.valueOf(oUserInfo));
        oNeighborProfile.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger iDevIDTmp = dec.deserializeInteger();
        // A null integer from the Decoder leaves the field as it was; values outside int range are
        // cut to their low 32 bits by intValue.
        if( null != iDevIDTmp ) iDevID = iDevIDTmp.intValue();
        BigInteger oUserInfoTmp = dec.deserializeInteger();
        if( null != oUserInfoTmp ) oUserInfo = oUserInfoTmp.intValue();
        oNeighborProfile.deserialize(dec);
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
        os.print("oNeighborProfile = ");
        oNeighborProfile.print(os,indent+2);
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
