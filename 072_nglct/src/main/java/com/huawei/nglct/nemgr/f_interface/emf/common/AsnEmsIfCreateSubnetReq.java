package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Typedef Name:EmsIfCreateSubnetReq.
 */

@Deprecated
public class AsnEmsIfCreateSubnetReq implements FStruct {
    /**
     * The user id.
     */
    public int iUserID; // INTEGER

    /**
     * The submap table.
     */
    public AsnSubmapTab oSubmap = new AsnSubmapTab();

    /**
     * The Constructor.
     */
    public AsnEmsIfCreateSubnetReq() {
        // nothing
    }

    /**
     * The Constructor.
     * 
     * @param arg the arg
     */
    public AsnEmsIfCreateSubnetReq(AsnEmsIfCreateSubnetReq arg) {
        // Copies the submap through its own copy constructor so the two requests share no submap
        // object.
        this.iUserID = arg.iUserID;
        this.oSubmap = new AsnSubmapTab(arg.oSubmap);
    }

    /**
     * Serialize ems if create subnet req bo.
     * 
     * @param enc the object of Encoder
     * @throws FStruException if encoding fails
     */
    public void serialize(Encoder enc) throws FStruException {
        // Both members are mandatory and untagged, so the user id must come first on both encode
        // and decode.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iUserID);
        this.oSubmap.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize ems if create subnet req bo.
     * 
     * @param dec the object of Decoder
     * @throws FStruException if decoding fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        // The existing oSubmap object is filled in place rather than replaced.
        int seq_nr = dec.deserializeSequence();
        this.iUserID = dec.deserializeIntegerAsInt();
        this.oSubmap.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Print.
     * 
     * @param os the os
     * @param indent the indent
     */
    public void print(PrintStream os, int indent) {
        // The header line ignores indent, so nested output starts at column zero.
        os.println("-- asn file name: AsnEmsIfCreateSubnetReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oSubmap = ");
        this.oSubmap.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print.
     * 
     * @param os the os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
