/*
 * Bundles userID with an AsnNESlotList named boards into one encoded sequence, decodes the same
 * two fields back in the same order, and prints them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlotList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBrdListReq implements FStruct
{
    public int userID;
    public AsnNESlotList boards=new AsnNESlotList();

    public AsnBrdListReq() {
    }

	public AsnBrdListReq(AsnBrdListReq o) {
		userID = o.userID;
		// boards is rebuilt through AsnNESlotList's copy constructor instead of pointing at
		// o.boards.
		boards = new AsnNESlotList(o.boards);
	}

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(userID);
        boards.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr=dec.deserializeSequence();
        userID=dec.deserializeIntegerAsInt();
        boards.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The nested boards output starts on the "boards = " line and indents its entries to indent+4.
     * The method writes no newline after the final '}'.
     */
    public void print(PrintStream os,int indent) {
        int ii;
        os.println("-- asn file name: AsnBrdListReq --");
        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("boards = ");
        boards.print(os,indent+2);
        os.println();

        for (ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }
}
