/*
 * Holds a request made of a user ID, a tunnel resource ID, tracert parameters, a session ID and
 * optional tracert conf info, and encodes or decodes them as one FStru sequence. On the wire the
 * order is userID, oTunnelKey, param, sessionID, then the optional conf info under the implicit
 * tag built from (2, 0), and serialize and deserialize must stay in step with it. The nested
 * members encode, decode and print themselves. This class only opens the sequence, hands each
 * member the same encoder or decoder in turn and closes the sequence with finishedBy.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTracertParam;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnLspTracertConfInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartLspTracertReq implements FStruct {
    public QAsnStartLspTracertReq() {}
    /**
     * Nested members are copied through their own copy constructors, and sessionID goes into a new
     * array; the copy reads arg.sessionID.length, so the source must already hold a session ID.
     */
    public QAsnStartLspTracertReq(QAsnStartLspTracertReq arg) {
    	userID = arg.userID;
		oTunnelKey = new QAsnUniResID(arg.oTunnelKey);
		param = new QAsnTracertParam(arg.param);
		sessionID = new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID,0,this.sessionID,0,arg.sessionID.length);
		if(arg.poLspTracertConfInfo!=null)
			this.poLspTracertConfInfo = new QAsnLspTracertConfInfo(arg.poLspTracertConfInfo);
    }
    public void serialize(Encoder enc) throws FStruException  {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        oTunnelKey.serialize(enc);
        param.serialize(enc);
        // sessionID is written unconditionally, unlike the trailing conf info, so it must be set
        // before serialize is called.
        enc.serializeOctetString(sessionID);
        if(null != poLspTracertConfInfo)
        { 
          enc.setNextImplicit(Encoder.buildTag(2, 0));
          poLspTracertConfInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException  {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi =     dec.deserializeInteger() ;
        if(null != bi)
          this.userID = bi.intValue();
        // oTunnelKey and param are decoded in place into the instances made at field
        // initialization, so deserialize fills this object rather than returning a new one.
        oTunnelKey.deserialize(dec);
        param.deserialize(dec);
        sessionID =     dec.deserializeOctetString();
        // A fresh QAsnLspTracertConfInfo is created before decoding, so a present field never
        // reuses an older instance; when the field is absent, the member keeps whatever it held
        // before.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
          poLspTracertConfInfo = new QAsnLspTracertConfInfo();
          dec.setNextImplicit(Decoder.buildTag(2, 0));
          poLspTracertConfInfo.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent)  {
        int ii;
        os.println("{ -- SEQUENCE --");
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("userID = "); os.print(this.userID);
            os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oTunnelKey = ");
        oTunnelKey.print(os,indent + 2);
            os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("param = ");
        param.print(os,indent + 2);
            os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("sessionID = "); os.print(FStruFormat.convertToString(sessionID));
            os.println(',');
        // The optional conf info is printed last and only when present, nested two spaces deeper
        // than this sequence.
        if(null != poLspTracertConfInfo)
        {
            for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poLspTracertConfInfo = ");
        poLspTracertConfInfo.print(os,indent + 2);
        os.println(); }
        for(ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os)  {
        this.print(os,0);
    }
    public String toString()  {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
	
	
	
	
	
	//---------------------- member variables --------------------
	//------------- variables ------------
	public  int userID = -1;
	/**
	 * Created eagerly so serialize, deserialize and print can call into it without a null check.
	 */
	public  QAsnUniResID oTunnelKey = new QAsnUniResID(); 
	public  QAsnTracertParam param = new QAsnTracertParam(); 
	/**
	 * Stays null until assigned or decoded; serialize hands it straight to serializeOctetString.
	 */
	public  byte[] sessionID = null;
	public  QAsnLspTracertConfInfo poLspTracertConfInfo = null; 
}
