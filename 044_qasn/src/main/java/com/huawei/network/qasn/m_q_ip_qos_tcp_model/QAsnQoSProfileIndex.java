/*
 * Models one QoS profile index as a sequence of five fields, converts it to and from the encoded
 * form, and gives a readable dump through print, which toString returns. Fields are written in a
 * fixed order: profile type, optional global name, profile name, device type, optional mask.
 * deserialize must read them in that same order. The two optional fields are marked with implicit
 * tags built from (2, 0) and (2, 1), and are left out entirely when null.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQoSProfileIndex implements FStruct {
    
    public int iProfileType;
    public byte[] globalProfileName;
    public QAsnUniResID profileName;
    public BigInteger iDevType;
    public Integer poCompOperMask; 
    
    public QAsnQoSProfileIndex(){
        // -1 is the value that stays in iProfileType if the decoder yields no integer for it.
        iProfileType=-1; 
        globalProfileName=null;
        profileName=new QAsnUniResID();
        poCompOperMask = null;
    }
    
    /**
     * Copies the globalProfileName byte array and builds a new profileName from arg's. iDevType
     * and poCompOperMask are shared references, and a null globalProfileName or poCompOperMask
     * stays null.
     */
    public QAsnQoSProfileIndex(QAsnQoSProfileIndex arg){
        iProfileType=arg.iProfileType;
        if(arg.globalProfileName!=null){
            globalProfileName = new byte[arg.globalProfileName.length];
            System.arraycopy(arg.globalProfileName, 0,
                    globalProfileName, 0,
                    arg.globalProfileName.length);
        }
        profileName=new QAsnUniResID(arg.profileName);
        iDevType=arg.iDevType;
        if(arg.poCompOperMask!=null){
        	poCompOperMask = arg.poCompOperMask;
        }
    }
    
    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iProfileType));
        if(globalProfileName != null){
            enc.setNextImplicit(Encoder.buildTag(
                    2,
                    0
            ));
            enc.serializeOctetString(globalProfileName);
        }
        profileName.serialize(enc);
        enc.serializeInteger(iDevType);
        if(poCompOperMask != null){
            enc.setNextImplicit(Encoder.buildTag(
                    2,
                    1
            ));
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask));
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.iProfileType = bi.intValue();
        }
        // When isNextOptional returns false, a field with tag (2, 0) is present, so it is read
        // with that implicit tag; otherwise globalProfileName keeps its prior value.
        if (false == dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.globalProfileName = dec.deserializeOctetString();
	}
        profileName.deserialize(dec);
        this.iDevType = dec.deserializeInteger();
        if (false == dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
        	// Set to 0 before decoding, so a present mask whose value comes back null reads as 0
        	// rather than null.
        	this.poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                this.poCompOperMask = bi1.intValue();
            }
	}
        dec.finishedBy(seq_nr);
        return;
	}
	/**
	 * Each field is printed at indent+2 and followed by a comma. The two optional fields are
	 * printed only when non-null, so the line before the closing brace ends in a comma unless
	 * poCompOperMask is present.
	 */
	public void print(PrintStream os, int indent){
		os.println("{ -- SEQUENCE --");
		
		for(int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("iProfileType = ");
                os.print(this.iProfileType);
		os.println(',');
		if (null != this.globalProfileName)
		{
			for(int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("globalProfileName = ");
			os.print(FStruFormat.convertToString(this.globalProfileName));
			os.println(',');
		}
		for(int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("profileName = ");
		this.profileName.print(os, indent + 2);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("iDevType = ");
                os.print(this.iDevType.toString());
		os.println(',');
		if (null != this.poCompOperMask)
		{
			for(int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("poCompOperMask = ");
			os.print(this.poCompOperMask.toString());
			os.println();
		}
		for(int i=0 ; i<indent ; ++i)
			os.print(' ');
		os.print('}');
		
	}
	public void print(PrintStream os){
		this.print(os, 0);
	}
		
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

    
}
