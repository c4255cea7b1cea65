/*
 * Pairs a port address (AsnPortOID) with an AsnSingleReturn result and encodes the two as nested
 * structures inside one outer SEQUENCE. Each child serializes, deserializes and prints itself. The
 * methods here only open and close the outer SEQUENCE around the children, always portOID first
 * and retStru second.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPortRet implements FStruct {
    /**
     * Both fields start non-null so that deserialize can fill them in place. Setting either one to
     * null makes serialize, deserialize and print throw NullPointerException.
     */
    public AsnPortOID portOID = new AsnPortOID();
    public AsnSingleReturn retStru = new AsnSingleReturn();

    public AsnPortRet() {}

    public AsnPortRet(AsnPortRet arg) {
        // Builds new child objects through their copy constructors instead of reusing arg's child
        // instances.
        this.portOID = new AsnPortOID(arg.portOID);
        this.retStru = new AsnSingleReturn(arg.retStru);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.portOID.serialize(enc);
        this.retStru.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.portOID.deserialize(dec);
        this.retStru.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Children are printed at indent+2. AsnPortOID writes its own header line directly after the
     * "portOID = " label.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPortRet --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("portOID = ");
        this.portOID.print(os,indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("retStru = ");
        this.retStru.print(os,indent+2);
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
