/*
 * Encodes and decodes a SEQUENCE made of a required byte string and an optional AsnSubmapTab. A
 * null oSubmap means the part is absent: serialize then writes only the byte string, and print
 * leaves out its line. On decoding, the optional part is read only when isNextOptional, checked
 * against the tag built from (0, 0x10), returns false.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnNotifySubmapDelete implements FStruct {

    public byte[] strSubmapID;
    public AsnSubmapTab oSubmap;

    public AsnNotifySubmapDelete() {
        // oSubmap starts null, so a fresh object encodes without the optional part until one is
        // assigned.
        oSubmap = null;
    }

    /**
     * strSubmapID is copied into a new array, so arg.strSubmapID must not be null; oSubmap is
     * rebuilt through AsnSubmapTab's copy constructor only when arg has one, and otherwise stays
     * null.
     */
    public AsnNotifySubmapDelete(AsnNotifySubmapDelete arg) {
        // deep copy array
        strSubmapID = new byte[arg.strSubmapID.length];
        System.arraycopy(arg.strSubmapID, 0, strSubmapID, 0, arg.strSubmapID.length);
        if (arg.oSubmap != null) {
            oSubmap = new AsnSubmapTab(arg.oSubmap);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strSubmapID);
        if (oSubmap != null) {
            oSubmap.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strSubmapID = dec.deserializeOctetString();
        // If the check reports the part absent, oSubmap keeps whatever value it held before
        // deserialize was called, so a reused object can carry over an old submap.
        if (dec.isNextOptional(Decoder.buildTag(0, 0x10)) == false) {
            oSubmap = new AsnSubmapTab();
            oSubmap.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{" + " -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("strSubmapID" + " = ");
        os.print(FStruFormat.convertToString(strSubmapID));
        os.println(',');
        if (oSubmap != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("oSubmap" + " = ");
            oSubmap.print(os, indent+2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
