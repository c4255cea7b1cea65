/*
 * Groups an AsnCPObjLocation, an octet-string name, an AsnCPObjInfoSeqOf and an AsnAttribValueList
 * and encodes them in that order as one SEQUENCE with no optional fields. deserialize reads the
 * same four in the same order, decoding the three structured members into the objects made by the
 * constructor. print writes a header comment line before the usual indented SEQUENCE text.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asnattrib.AsnAttribValueList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnCPObjInfo implements FStruct {

    public AsnCPObjLocation id;
    public byte[] name;
    public AsnCPObjInfoSeqOf aidLoc;
    public AsnAttribValueList info;

    /**
     * The three structured members are created here so deserialize can decode into them; name is
     * left null until deserialize or the caller sets it.
     */
    public AsnCPObjInfo() {
        id = new AsnCPObjLocation();
        aidLoc = new AsnCPObjInfoSeqOf();
        info = new AsnAttribValueList();
    }

    /**
     * Each structured member is copied through its own copy constructor, and name is copied into a
     * new array, so arg.name must be non-null.
     */
    public AsnCPObjInfo(AsnCPObjInfo arg) {
        id = new AsnCPObjLocation(arg.id);
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, name, 0, arg.name.length);
        aidLoc = new AsnCPObjInfoSeqOf(arg.aidLoc);
        info = new AsnAttribValueList(arg.info);
    }

    /**
     * The write order id, name, aidLoc, info must match deserialize, since there are no tags to
     * tell the fields apart.
     */
    public void serialize(Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();

        id.serialize(enc);
        enc.serializeOctetString(name);
        aidLoc.serialize(enc);
        info.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();

        id.deserialize(dec);
        name = dec.deserializeOctetString();
        aidLoc.deserialize(dec);
        info.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {

        int ii;

        // The header line is printed before the opening brace and does not use indent, so when
        // nested after a label such as "x = " it continues that label's line.
        os.println("-- asn file name: AsnCPObjInfo --");
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("id = ");
        id.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("name = ");
        // If FormatedOutputStream throws IOException while writing name, a fixed placeholder is
        // printed in its place and printing goes on.
        try {
            new FormatedOutputStream(os).write(name);
        } catch (java.io.IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("aidLoc = ");
        aidLoc.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("info = ");
        info.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
