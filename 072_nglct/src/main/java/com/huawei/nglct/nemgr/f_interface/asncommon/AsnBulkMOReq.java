/*
 * Pairs userID with an AsnIntList named moList, encodes both as one sequence, decodes them back in
 * the same order, and prints them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBulkMOReq implements FStruct
{
    public int userID;
    /**
     * Created when the object is built, so deserialize can decode straight into it and print can
     * hand off to it without a null check.
     */
    public AsnIntList moList=new AsnIntList();

    public AsnBulkMOReq() {
    }

	public AsnBulkMOReq(AsnBulkMOReq o) {
		userID = o.userID;
		// The list is rebuilt through AsnIntList's copy constructor instead of sharing o.moList.
		moList = new AsnIntList(o.moList);
	}

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(userID);
        moList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr=dec.deserializeSequence();
        userID=dec.deserializeIntegerAsInt();
        moList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Field lines sit at indent+2 and the nested list's entries at indent+4. The closing brace
     * sits at indent with no newline after it.
     */
    public void print(PrintStream os,int indent) {
        int ii;
        os.println("-- asn file name: AsnBulkMOReq --");
        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("moList = ");
        moList.print(os,indent+2);
        os.println();

        for (ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }
}
