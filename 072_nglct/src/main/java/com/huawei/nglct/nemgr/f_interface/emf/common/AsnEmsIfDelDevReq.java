package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Typedef Name:EmsIfDelDevReq.
 */
@Deprecated
public class AsnEmsIfDelDevReq implements FStruct {
    /**
     * The user id.
     */
    public int iUserID; // INTEGER

    /**
     * The oid of devid.
     */
    public int iDevID; // INTEGER

    /**
     * The Constructor.
     */
    public AsnEmsIfDelDevReq() {
        // nothing
    }

    /**
     * The Constructor.
     * 
     * @param arg the arg
     */
    public AsnEmsIfDelDevReq(AsnEmsIfDelDevReq arg) {
        // Both fields are plain ints, so a field-by-field copy is a full copy.
        this.iUserID = arg.iUserID;
        this.iDevID = arg.iDevID;
    }

    /**
     * Serialize ems if del dev req bo.
     * 
     * @param enc the object of Encoder
     * @throws FStruException if encoding fails
     */
    public void serialize(Encoder enc) throws FStruException {
        // User id is written before the device id; decode reads them in this same order, and
        // swapping either side silently swaps the values.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iUserID);
        enc.serializeInteger(this.iDevID);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize ems if del dev req bo.
     * 
     * @param dec the object of Decoder
     * @throws FStruException if decoding fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iUserID = dec.deserializeIntegerAsInt();
        this.iDevID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * Print.
     * 
     * @param os the stream
     * @param indent the indentation
     */
    public void print(PrintStream os, int indent) {
        // Each field goes on its own line indented two spaces beyond the given indent; the closing
        // brace sits at the given indent.
        os.println("-- asn file name: AsnEmsIfDelDevReq --");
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
        os.print("iDevID = ");
        os.print(this.iDevID);
        // The last field ends without a comma.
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
