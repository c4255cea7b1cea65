/*
 * A request carrying four integers followed by a nested list of sort conditions. serialize and
 * deserialize hand the list's part to AsnPfmSortCondList, so the SEQUENCE OF is encoded inside
 * this sequence right after frmSize. print nests the list's dump in the same way.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSortBsCurDataReq implements FStruct {
    public int userID;
    public int bufID;
    public int pos;
    public int frmSize;
    /**
     * Both constructors set this field to a list. serialize, deserialize and print call it
     * directly, so setting it to null would make them throw NullPointerException.
     */
    public AsnPfmSortCondList sortCondList;

    public AsnPfmSortBsCurDataReq() {
        this.sortCondList = new AsnPfmSortCondList();
    }

    public AsnPfmSortBsCurDataReq(AsnPfmSortBsCurDataReq arg) {
        this.sortCondList = new AsnPfmSortCondList();
        this.userID = arg.userID;
        this.bufID = arg.bufID;
        this.pos = arg.pos;
        this.frmSize = arg.frmSize;
        // The request gets its own AsnPfmSortCondList, but the AsnPfmSortCond elements inside it
        // are shared with arg's list.
        this.sortCondList = new AsnPfmSortCondList(arg.sortCondList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.bufID);
        enc.serializeInteger(this.pos);
        enc.serializeInteger(this.frmSize);
        this.sortCondList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        this.bufID = dec.deserializeIntegerAsInt();
        this.pos = dec.deserializeIntegerAsInt();
        this.frmSize = dec.deserializeIntegerAsInt();
        // Fills the existing list in place. Because the list's deserialize appends, decoding twice
        // into one object keeps the earlier conditions ahead of the new ones.
        this.sortCondList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSortBsCurDataReq --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("bufID = ");
        os.print(this.bufID);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("pos = ");
        os.print(this.pos);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("frmSize = ");
        os.print(this.frmSize);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("sortCondList = ");
        // The list is printed with indent+2 so that its closing brace lines up with the field
        // lines. The println after it ends the line the list's brace left open.
        this.sortCondList.print(os, indent + 2);
        os.println();

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
