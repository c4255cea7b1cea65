/*
 * Holds a PWE3 PW ping request made of a user ID, PW ping conf info, a session ID and optional
 * extra conf info, and encodes or decodes it as one FStru sequence. The required fields go out in
 * the order userID, pwPingConf, sessionID, and the optional QAsnPwPingConfOtherInfo follows last
 * under the implicit tag built from (2, 0). serialize and deserialize must keep that order, and
 * the nested types handle their own encoding and printing.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnPwPingConfInfo;
import com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnPwPingConfOtherInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartPwe3PwPingReq implements FStruct {
    public QAsnStartPwe3PwPingReq() {}
    public QAsnStartPwe3PwPingReq(QAsnStartPwe3PwPingReq arg) {
    	// pwPingConf and the optional info are copied with their own copy constructors, and
    	// sessionID into a new array; arg.sessionID must be non-null or reading its length fails.
    	userID = arg.userID;
		pwPingConf = new QAsnPwPingConfInfo(arg.pwPingConf);
		sessionID = new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID,0,this.sessionID,0,arg.sessionID.length);
		if(arg.poPwe3PingConfInfo!=null)
			this.poPwe3PingConfInfo = new QAsnPwPingConfOtherInfo(arg.poPwe3PingConfInfo);
    }
    public void serialize(Encoder enc) throws FStruException  {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        pwPingConf.serialize(enc);
        // sessionID is always written, so it needs a value before serialize runs; only the
        // trailing info is optional.
        enc.serializeOctetString(sessionID);
        if(null != poPwe3PingConfInfo)
        { 
          enc.setNextImplicit(Encoder.buildTag(2, 0));
          poPwe3PingConfInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException  {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi =     dec.deserializeInteger() ;
        if(null != bi)
          this.userID = bi.intValue();
        // pwPingConf is decoded into the instance created at field initialization, so it reuses
        // that object instead of replacing it.
        pwPingConf.deserialize(dec);
        sessionID =     dec.deserializeOctetString();
        // A new QAsnPwPingConfOtherInfo is built just before decoding, so a present field never
        // reuses an older instance; when absent, poPwe3PingConfInfo keeps its prior value.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
          poPwe3PingConfInfo = new QAsnPwPingConfOtherInfo();
          dec.setNextImplicit(Decoder.buildTag(2, 0));
          poPwe3PingConfInfo.deserialize(dec);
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
        os.print("pwPingConf = ");
        pwPingConf.print(os,indent + 2);
            os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("sessionID = "); os.print(FStruFormat.convertToString(sessionID));
            os.println(',');
        // The extra conf info prints last and only when non-null, indented two spaces deeper.
        if(null != poPwe3PingConfInfo)
        {
            for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poPwe3PingConfInfo = ");
        poPwe3PingConfInfo.print(os,indent + 2);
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
	 * Created eagerly so serialize, deserialize and print can use it without a null check.
	 */
	public  QAsnPwPingConfInfo pwPingConf = new QAsnPwPingConfInfo(); 
	public  byte[] sessionID = null;
	public  QAsnPwPingConfOtherInfo poPwe3PingConfInfo = null; 
}
