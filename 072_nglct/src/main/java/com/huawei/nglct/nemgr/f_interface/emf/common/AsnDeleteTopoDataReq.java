/*
 * Wraps a single device-type list in a sequence, passing the encoding, decoding, copying and
 * printing of the list to the list's own methods.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDeleteTopoDataReq implements FStruct {

    /**
     * The list is non-null from construction, so deserialize decodes into the existing list object
     * and the copy constructor can pass it straight to the list's copy constructor.
     */
    public AsnDeviceTypeInfoList oDeviceTypeList = new AsnDeviceTypeInfoList();

    public AsnDeleteTopoDataReq() {
    }

    public AsnDeleteTopoDataReq(AsnDeleteTopoDataReq arg) {
        oDeviceTypeList = new AsnDeviceTypeInfoList(arg.oDeviceTypeList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The list's encoding sits between serializeSequence and finishedBy, so on the wire it
        // lies inside this object's sequence, and deserialize must open the same sequence before
        // reading it.
        int seq_nr = enc.serializeSequence();

        oDeviceTypeList.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        oDeviceTypeList.deserialize(dec);
        dec.finishedBy(seq_nr);

    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDeleteTopoDataReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oDeviceTypeList = ");
        oDeviceTypeList.print(os, indent + 2);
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
