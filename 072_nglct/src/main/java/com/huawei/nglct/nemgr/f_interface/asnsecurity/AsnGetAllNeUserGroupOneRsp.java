/*
 * Pairs one return result with an NE user group list in an ASN.1-style SEQUENCE. serialize writes
 * and deserialize reads the fields as oneRet then listNeUserGroup, and print shows them as
 * indented text. Instances are the elements of AsnGetAllNeUserGroupRsp's SEQUENCE OF.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnOneReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetAllNeUserGroupOneRsp implements FStruct {
    /**
     * Both fields are created up front so deserialize can fill them in place.
     */
    public AsnOneReturn oneRet = new AsnOneReturn();
    public AsnGetNeUserGroupList listNeUserGroup = new AsnGetNeUserGroupList();

    public AsnGetAllNeUserGroupOneRsp() {
    }

    /**
     * Each field is rebuilt through its type's copy constructor from arg's value, so arg's fields
     * must be non-null.
     */
    public AsnGetAllNeUserGroupOneRsp(AsnGetAllNeUserGroupOneRsp arg) {
        super();
        this.oneRet = new AsnOneReturn(arg.oneRet);
        this.listNeUserGroup = new AsnGetNeUserGroupList(arg.listNeUserGroup);
    }

    // ////////////////////////////////////////////////////////////////////////////
    // implementation of interface FStruct
    // ////////////////////////////////////////////////////////////////////////////
    // serializing 
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.oneRet.serialize(enc);
        this.listNeUserGroup.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    // deserializing
    public void deserialize(Decoder dec) throws FStruException {
        // Reading oneRet first matches serialize; swapping the order would decode each field with
        // the other's layout.
        int seq_nr = dec.deserializeSequence();
        this.oneRet.deserialize(dec);
        this.listNeUserGroup.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    // printing to PrintStream
    // The output format is similar to ASN.1-value notation,
    // but is not the same.
    public void print(PrintStream os, int indent) {
        // AsnGetAllNeUserGroupRsp prints each item nested at indent + 2, so these header lines
        // also appear inside that list's output.
        os.println("-- asn file name: AsnGetAllNeUserGroupOneRsp --");
        os.println("-- asn file name: AsnGetAllNeUserGroupOneRsp --");
        os.println("-- asn file name: AsnGetAllNeUserGroupOneRsp --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oneRet = ");
        this.oneRet.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("listNeUserGroup = ");
        this.listNeUserGroup.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
