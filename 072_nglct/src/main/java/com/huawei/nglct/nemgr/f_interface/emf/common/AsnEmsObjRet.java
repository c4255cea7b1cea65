/*
 * Holds the result for one object: its object ID, its parent's object ID and an integer result,
 * encoded in that fixed order as a sequence with no optional members. deserialize reads the fields
 * back in the same order, print shows them as indented text, and the copy constructor gives the
 * copy its own byte arrays.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * The asn file name: AsnEmsObjRet
 */
@Deprecated
public class AsnEmsObjRet implements FStruct {

    /**
     * Raw object ID bytes, encoded as an octet string and printed through FormatedOutputStream;
     * strParentObjID is handled the same way.
     */
    public byte[] strObjID;

    public byte[] strParentObjID;

    /**
     * Written after both octet strings and read back in that same position.
     */
    public int iRet;

    public AsnEmsObjRet() {
    }

    public AsnEmsObjRet(AsnEmsObjRet arg) {
        // Each array is copied into a new array, so changing bytes in the copy leaves arg
        // unchanged.
        strObjID = new byte[arg.strObjID.length];
        System.arraycopy(arg.strObjID, 0, strObjID, 0, arg.strObjID.length);
        strParentObjID = new byte[arg.strParentObjID.length];
        System.arraycopy(arg.strParentObjID, 0, strParentObjID, 0, arg.strParentObjID.length);
        iRet = arg.iRet;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strObjID);
        enc.serializeOctetString(strParentObjID);
        enc.serializeInteger(iRet);
        enc.finishedBy(seq_nr);
    }

    /**
     * The read order must match serialize, two octet strings and then an integer, because nothing
     * in this code selects members by tag.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strObjID = dec.deserializeOctetString();
        strParentObjID = dec.deserializeOctetString();
        iRet = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsObjRet --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("strObjID = ");
        try {
            // If the byte writer throws IOException, placeholder text replaces the value and
            // printing goes on to the next field.
            new FormatedOutputStream(os).write(strObjID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("strParentObjID = ");
        try {
            new FormatedOutputStream(os).write(strParentObjID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iRet = ");
        os.print(iRet);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
