/*
 * Holds one request made of a mission ID, a user ID and an AsnNEIDList, and converts it to and
 * from the fstru encoding as one sequence. serialize and deserialize walk the same three fields in
 * the same order, with missionID optional, so the two must be changed together. print renders the
 * fields as indented text, and toString captures that text.
 */
package com.huawei.nglct.webtrans.nce.lldp.asnbean;

import com.huawei.nglct.webtrans.nce.ethport.asnbean.AsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNLldpConfigReq implements FStruct{
	/**
	 * 构造函数
	 */
	public AsnMWSDNLldpConfigReq() {
	}
	
	/**
	 * Copies field by field. missionID stays null when the source's is null, and neList gets a new
	 * AsnNEIDList built from the source's list instead of sharing its reference.
	 */
	public AsnMWSDNLldpConfigReq(AsnMWSDNLldpConfigReq arg) {
		if (arg.missionID != null) {
			this.missionID = arg.missionID ;
		}
		this.userID = arg.userID ;
		this.neList = new AsnNEIDList(arg.neList) ;
	}
	
	// Member Variables
    public BigInteger missionID = null ;
    public BigInteger userID ;
    public AsnNEIDList neList = new AsnNEIDList() ;

	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
	 */
	@Override
	public void serialize(Encoder enc) throws FStruException {		
        int seq_nr = enc.serializeSequence();
        // missionID is optional: it is written only when set, under the implicit tag set just
        // before it, and deserialize checks that tag to decide whether to read it.
        if (missionID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(missionID);
        }
        enc.serializeInteger(userID);
        neList.serialize(enc);
        enc.finishedBy(seq_nr);		
	}

	/* (non-Javadoc)
	 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
	 */
	@Override
	public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Reads missionID only when isNextOptional reports false for the same tag serialize used;
        // otherwise the field keeps its prior value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            missionID = dec.deserializeInteger();
        }
        userID = dec.deserializeInteger();
        neList.deserialize(dec);
        dec.finishedBy(seq_nr);		
	}

	public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        if (missionID != null) {
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
          os.print("missionID = ");
          os.print(missionID.toString());
          os.println(',');
        }
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("userID = ");
        // userID must be non-null here, because toString is called on it.
        os.print(userID.toString());
        os.println(',');
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("neList = ");
        neList.print(os, indent+2);
        os.println();
        for (int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');		
	}

	public void print(PrintStream os) {
        print(os, 0);		
	}

	@Override
	public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
	}
}
