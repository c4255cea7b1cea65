/*
 * Carries a user ID and a nested attribute record as one encoded sequence for the fstru Encoder
 * and Decoder, and prints itself as indented text. serialize and deserialize walk the fields in
 * the same order, userID then dwdmInfo. That order is the wire layout, so the two methods must
 * change together.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasetopoobject;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetDWDMNEAttribReq implements FStruct
{
    public int userID;
    public AsnDWDMNEInfo dwdmInfo=new AsnDWDMNEInfo();

    public AsnSetDWDMNEAttribReq() {
    }

	/**
	 * userID is copied by value. dwdmInfo is rebuilt through its own copy constructor instead of
	 * being shared with o.
	 */
	public AsnSetDWDMNEAttribReq(AsnSetDWDMNEAttribReq o) {
		userID = o.userID;
		dwdmInfo = new AsnDWDMNEInfo(o.dwdmInfo);
	}

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(userID);
        dwdmInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr=dec.deserializeSequence();
        userID=dec.deserializeIntegerAsInt();
        dwdmInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,int indent) {
        int ii;
        os.println("-- asn file name: AsnSetDWDMNEAttribReq --");
        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("dwdmInfo = ");
        dwdmInfo.print(os,indent+2);
        os.println();

        for (ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }
}
