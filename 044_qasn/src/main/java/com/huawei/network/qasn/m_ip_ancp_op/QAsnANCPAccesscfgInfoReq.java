/*
 * Carries a request made of a device id, a user integer, two optional fields and a list of access
 * entries, encoded as one SEQUENCE. serialize writes the two integers, then the optional octet
 * string under tag (2,0), then the optional integer under tag (2,1), then the list. deserialize
 * reads them in exactly that order, so both methods must change together. A null optional field is
 * left out of both the encoding and the printed text.
 */
package com.huawei.network.qasn.m_ip_ancp_op;

import com.huawei.network.qasn.m_ip_ancp_model.QAsnANCPAccessInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnANCPAccesscfgInfoReq implements FStruct {
    public int iDevID;
    public int oUserInfo;
    public byte[] postrQosProfile;
    public BigInteger poiOamCount;
    public QAsnANCPAccessInfoList lstANCPAccessInfo;

    public QAsnANCPAccesscfgInfoReq() {
        // -1 marks an integer not yet set; serialize encodes it as -1 rather than omitting it.
        iDevID = -1;
        oUserInfo = -1;
        postrQosProfile = null;
        poiOamCount = null;
        lstANCPAccessInfo = new QAsnANCPAccessInfoList();
    }

    public QAsnANCPAccesscfgInfoReq( QAsnANCPAccesscfgInfoReq other ) {
        iDevID = other.iDevID;
        oUserInfo = other.oUserInfo;
        // The byte array is duplicated so later edits to one request's profile do not show in the
        // other. The BigInteger is shared, which holds because BigInteger is immutable. The list
        // is rebuilt through its own copy constructor.
        if( other.postrQosProfile != null ) {
            postrQosProfile = new byte[other.postrQosProfile.length];
            System.arraycopy(other.postrQosProfile,0,postrQosProfile,0,other.postrQosProfile.length);
        }
        if( other.poiOamCount != null ) {
            poiOamCount = other.poiOamCount;
        }
        lstANCPAccessInfo = new QAsnANCPAccessInfoList(other.lstANCPAccessInfo);
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        enc.serializeInteger(BigInteger.valueOf(oUserInfo));
        if( postrQosProfile != null ) {
            // The implicit tag is set just before the value it applies to, and deserialize checks
            // for the same tag to decide whether the optional field is present.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeOctetString(postrQosProfile);
        }
        if( poiOamCount != null ) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(poiOamCount);
        }
        lstANCPAccessInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger iDevIDTmp = dec.deserializeInteger();
        // A null result leaves the field unchanged; a value beyond int range keeps only its low 32
        // bits through intValue.
        if( null != iDevIDTmp ) iDevID = iDevIDTmp.intValue();
        BigInteger oUserInfoTmp = dec.deserializeInteger();
        if( null != oUserInfoTmp ) oUserInfo = oUserInfoTmp.intValue();
        // When isNextOptional reports the (2,0) element absent, postrQosProfile is not touched and
        // keeps its earlier value, which is null on a fresh object.
        if(dec.isNextOptional(Decoder.buildTag(2,0))) {
            // optional field absent
        } else {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            postrQosProfile = dec.deserializeOctetString();
        }
        if(dec.isNextOptional(Decoder.buildTag(2,1))) {
            // optional field absent
        } else {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            poiOamCount = dec.deserializeInteger();
        }
        lstANCPAccessInfo.deserialize(dec);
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
        // Each optional field prints only when present, and its line ends in a comma because the
        // list always follows.
        if( postrQosProfile != null ) {
            for ( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
            os.print("postrQosProfile = ");
            os.print(FStruFormat.convertToString(postrQosProfile));
            os.println(',');
        }
        if( poiOamCount != null ) {
            for ( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
            os.print("poiOamCount = ");
            os.print(poiOamCount.toString());
            os.println(',');
        }
        for ( int ii = 0; ii < indent+2; ++ii ) os.print(' ');
        os.print("lstANCPAccessInfo = ");
        lstANCPAccessInfo.print(os,indent+2);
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
