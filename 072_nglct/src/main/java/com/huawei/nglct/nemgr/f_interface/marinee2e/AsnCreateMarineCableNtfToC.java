/*
 * Wraps one AsnMarineCableList as the only field of a SEQUENCE. Encoding and decoding open the
 * sequence, let the list handle its own contents, then close with the marker number the open call
 * returned.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateMarineCableNtfToC implements FStruct {
    public AsnMarineCableList marineCableList = new AsnMarineCableList();

    public AsnCreateMarineCableNtfToC() {
    }

    public AsnCreateMarineCableNtfToC(AsnCreateMarineCableNtfToC arg) {
        // Builds a separate list object through the list's copy constructor rather than keeping
        // arg's.
        this.marineCableList = new AsnMarineCableList(arg.marineCableList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.marineCableList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.marineCableList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The list prints at indent + 2. The println then closes its line before the closing brace at
     * indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("marineCableList = ");
        this.marineCableList.print(os, indent + 2);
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
