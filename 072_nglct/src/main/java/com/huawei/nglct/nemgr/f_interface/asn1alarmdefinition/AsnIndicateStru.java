/*
 * Describes one entry of neId with two boolean switches and encodes them as a sequence: an
 * integer, then two booleans, in declaration order. deserialize reads them back in the same order,
 * so reordering the calls in either method would assign values to the wrong fields. print dumps
 * all three fields at indent + 2 with no header line. The enclosing list prints its own
 * indentation before calling it.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnIndicateStru implements FStruct {
    public int neId;
    public boolean soundSwitch;
    public boolean ligthSwitch;

    public AsnIndicateStru() {
    }

    /**
     * Copies all three primitive fields by value, so the copy shares nothing with arg.
     */
    public AsnIndicateStru(AsnIndicateStru arg) {
        neId = arg.neId;
        soundSwitch = arg.soundSwitch;
        ligthSwitch = arg.ligthSwitch;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neId);
        enc.serializeBoolean(soundSwitch);
        enc.serializeBoolean(ligthSwitch);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neId = dec.deserializeIntegerAsInt();
        soundSwitch = dec.deserializeBoolean();
        ligthSwitch = dec.deserializeBoolean();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neId = ");
        os.print(neId);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("soundSwitch = ");
        os.print(soundSwitch);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ligthSwitch = ");
        os.print(ligthSwitch);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
