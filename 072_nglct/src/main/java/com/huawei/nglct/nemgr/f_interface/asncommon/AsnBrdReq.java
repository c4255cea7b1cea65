/*
 * Carries three integers, userID, neID and slotID, as one encoded sequence, decodes them back in
 * the same order, and prints them one per line.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBrdReq implements FStruct
{
    public int userID;
    public int neID;
    public int slotID;

    public AsnBrdReq() {
    }

	public AsnBrdReq(AsnBrdReq o) {
		userID = o.userID;
		neID = o.neID;
		slotID = o.slotID;
	}

    /**
     * The order userID, neID, slotID is the wire layout. deserialize reads by position, so
     * reordering or inserting a field here without the same change there puts values into the
     * wrong fields.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr=enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr=dec.deserializeSequence();
        userID=dec.deserializeIntegerAsInt();
        neID=dec.deserializeIntegerAsInt();
        slotID=dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 4, each field line starts with 6 spaces and the closing brace with 4. The two
     * header lines are printed with no indent at all.
     */
    public void print(PrintStream os,int indent) {
        int ii;
        os.println("-- asn file name: AsnBrdReq --");
        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("slotID = ");
        os.print(slotID);
        os.println();

        for (ii=0;ii<indent;ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }
}
