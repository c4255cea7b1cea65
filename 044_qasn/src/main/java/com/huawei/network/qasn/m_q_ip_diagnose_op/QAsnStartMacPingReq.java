/*
 * Holds a MAC ping request made of conf info, a user ID, an optional best-effort integer and a
 * session ID, and moves it through an FStru encoder or decoder as one sequence. The optional
 * integer sits in the middle, between iUserID and sessionID, under the implicit tag built from (2,
 * 0). The decoder must therefore check for that tag before it reads sessionID, and both directions
 * must keep the order oMacPing, iUserID, poBestEffort, sessionID.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnMacPingConfInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartMacPingReq implements FStruct {
    public QAsnStartMacPingReq() {}
    /**
     * poBestEffort is an immutable Integer, so sharing the reference is enough; sessionID is
     * duplicated into a new array and must be non-null in the source.
     */
    public QAsnStartMacPingReq(QAsnStartMacPingReq arg) {
    	oMacPing = new QAsnMacPingConfInfo(arg.oMacPing);
		iUserID = arg.iUserID;
		if(arg.poBestEffort!=null)
			this.poBestEffort = arg.poBestEffort;
		sessionID = new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID,0,this.sessionID,0,arg.sessionID.length);
    }
    public void serialize(Encoder enc) throws FStruException  {
        int seq_nr = enc.serializeSequence();
        oMacPing.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iUserID));
        // Only a set poBestEffort is written, tagged implicitly; an unset one leaves nothing
        // between the user ID and the session ID.
        if(null != poBestEffort)
        { 
          enc.setNextImplicit(Encoder.buildTag(2, 0));
          enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
        }
        enc.serializeOctetString(sessionID);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException  {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        oMacPing.deserialize(dec);
        bi =     dec.deserializeInteger() ;
        if(null != bi)
          this.iUserID = bi.intValue();
        // When the tag check returns false, poBestEffort is first set to 0, so a null integer from
        // the decoder leaves it at 0 rather than null: a decoded 5 ends as 5, and a null read ends
        // as 0.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
          poBestEffort  = new Integer(0);
          dec.setNextImplicit(Decoder.buildTag(2, 0));
          bi =     dec.deserializeInteger() ;
          if(null != bi)
            this.poBestEffort = bi.intValue();
        }
        // sessionID is read only after the optional check, matching the order serialize writes.
        sessionID =     dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent)  {
        int ii;
        os.println("{ -- SEQUENCE --");
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oMacPing = ");
        oMacPing.print(os,indent + 2);
            os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iUserID = "); os.print(this.iUserID);
            os.println(',');
        // The best-effort line ends with a comma because sessionID is always printed after it.
        if(null != poBestEffort)
        {
            for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poBestEffort = "); os.print(this.poBestEffort.toString());
            os.println(','); }
        // sessionID is the last and always-present field, so its line ends with a plain newline.
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("sessionID = "); os.print(FStruFormat.convertToString(sessionID));
        os.println();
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
	public  QAsnMacPingConfInfo oMacPing = new QAsnMacPingConfInfo(); 
	public  int iUserID = -1;
	public  Integer poBestEffort = null;
	public  byte[] sessionID = null;
}
