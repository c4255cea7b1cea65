/*
 * Holds a one ID plus an optional control flag, and _isControlOne marks whether the flag is
 * present. serialize always writes the ID but writes the flag only when it is marked present.
 * deserialize sets the marker when it reads the flag, and print shows the flag only when it is
 * marked.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnShelfOne implements FStruct {
    // id [0] oneID
    public int oneID;

    // id [1] 是否为控制one，true是，false否
    public boolean isControlOne;

    // true when the optional isControlOne is present
    public boolean _isControlOne = false;

    public AsnShelfOne(AsnShelfOne v) {
        oneID = v.oneID;
        _isControlOne = v._isControlOne;
        isControlOne = v.isControlOne;
    }

    public AsnShelfOne() {
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(oneID);
        // Setting isControlOne alone does not change the encoding, because it is written only when
        // _isControlOne is true.
        if (_isControlOne)
            enc.serializeBoolean(isControlOne);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        oneID = dec.deserializeIntegerAsInt();
        // The boolean is read only when isNextOptional reports false for the tag built from (0,
        // 1). Otherwise the flag and its marker keep their current values, which are false on a
        // new object.
        if (! dec.isNextOptional(Decoder.buildTag(0, 1))) {
            isControlOne = dec.deserializeBoolean();
            _isControlOne = true;
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnShelfOne --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("oneID = ");
        os.print(oneID);
        os.println(',');
        if (_isControlOne) {
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("isControlOne = ");
            os.print(isControlOne);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');

    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
