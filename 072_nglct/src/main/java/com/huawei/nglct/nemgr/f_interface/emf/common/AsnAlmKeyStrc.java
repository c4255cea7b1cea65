/*
 * One alarm key, the integer pair cDevType and sAlmID, encoded as a two-field sequence in that
 * order and decoded back by position. The copy constructor copies both values, and print dumps
 * them one per line at indent+2.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAlmKeyStrc implements FStruct {
    public int cDevType;
    public int sAlmID;

    public AsnAlmKeyStrc() {
    }

    public AsnAlmKeyStrc(AsnAlmKeyStrc arg) {
        this.cDevType = arg.cDevType;
        this.sAlmID = arg.sAlmID;
    }

    /**
     * The order must match deserialize, cDevType first and then sAlmID; both are plain integers,
     * so swapping one side would silently swap the two values.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.cDevType);
        enc.serializeInteger(this.sAlmID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.cDevType = dec.deserializeIntegerAsInt();
        this.sAlmID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: AsnAlmKeyStrc --");
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("cDevType = ");
        os.print(this.cDevType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("sAlmID = ");
        os.print(this.sAlmID);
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
