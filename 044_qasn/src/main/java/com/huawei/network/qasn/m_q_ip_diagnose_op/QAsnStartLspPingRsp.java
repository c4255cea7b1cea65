/*
 * Carries a test case ID, a QAsnSingleReturn result and an optional key byte array, and moves them
 * to and from an FStru encoder or decoder as one sequence. serialize and deserialize must visit
 * the fields in the same order: testCaseID, then result, then the optional bytes marked with the
 * implicit tag built from (2, 0). print writes a readable nested form, and toString captures that
 * same output as a String.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartLspPingRsp implements FStruct {
    public QAsnStartLspPingRsp() {}
    /**
     * The key is copied into a fresh array, so later edits to either object's bytes do not reach
     * the other; result is duplicated through QAsnSingleReturn's own copy constructor.
     */
    public QAsnStartLspPingRsp(QAsnStartLspPingRsp arg) {
    	testCaseID = arg.testCaseID;
		result = new QAsnSingleReturn(arg.result);
		if(arg.poNetunnelkey!=null)
		{
			this.poNetunnelkey = new byte[arg.poNetunnelkey.length];
			System.arraycopy(arg.poNetunnelkey,0,this.poNetunnelkey,0,arg.poNetunnelkey.length);
		}
    }
    public void serialize(Encoder enc) throws FStruException  {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(testCaseID));
        result.serialize(enc);
        // The optional key is written only when set, and the implicit tag is set immediately
        // before the octet string it marks.
        if(null != poNetunnelkey)
        { 
          enc.setNextImplicit(Encoder.buildTag(2, 0));
          enc.serializeOctetString(poNetunnelkey);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException  {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi =     dec.deserializeInteger() ;
        // A null integer from the decoder leaves testCaseID at its default of -1; a larger value
        // keeps only its low 32 bits through intValue.
        if(null != bi)
          this.testCaseID = bi.intValue();
        result.deserialize(dec);
        // The key is read only when isNextOptional returns false for the tag; otherwise
        // poNetunnelkey keeps what it held, null on a fresh object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
          dec.setNextImplicit(Decoder.buildTag(2, 0));
          poNetunnelkey =     dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent)  {
        int ii;
        os.println("{ -- SEQUENCE --");
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("testCaseID = "); os.print(this.testCaseID);
            os.println(',');
        for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("result = ");
        result.print(os,indent + 2);
            os.println(',');
        // A null key leaves its line out of the printed form entirely.
        if(null != poNetunnelkey)
        {
            for(ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("poNetunnelkey = "); os.print(FStruFormat.convertToString(poNetunnelkey));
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
	public  int testCaseID = -1;
	public  QAsnSingleReturn result = new QAsnSingleReturn(); 
	public  byte[] poNetunnelkey = null;
}
