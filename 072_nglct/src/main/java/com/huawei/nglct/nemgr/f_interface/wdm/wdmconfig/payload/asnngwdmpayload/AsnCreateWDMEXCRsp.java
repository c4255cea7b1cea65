/*
 * Holds a reply of three nested parts, an AsnSingleReturn result, an AsnWDMEXCList and an
 * AsnWDMEXCResultList, and moves it to and from the encoder's sequence form. Each part encodes,
 * decodes and prints itself. This class fixes their order inside one sequence and their two-space
 * nesting in print.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateWDMEXCRsp implements FStruct {

    public AsnCreateWDMEXCRsp() {
    }

    /**
     * Builds new nested objects from the source's through their copy constructors instead of
     * sharing the source's references.
     */
    public AsnCreateWDMEXCRsp(AsnCreateWDMEXCRsp _v) {
        result = new AsnSingleReturn(_v.result);
        xcList = new AsnWDMEXCList(_v.xcList);
        failXCList = new AsnWDMEXCResultList(_v.failXCList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int _seq_nr = enc.serializeSequence();
        result.serialize(enc);
        xcList.serialize(enc);
        failXCList.serialize(enc);
        enc.finishedBy(_seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int _seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        xcList.deserialize(dec);
        failXCList.deserialize(dec);
        dec.finishedBy(_seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("xcList = ");
        xcList.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("failXCList = ");
        failXCList.print(os, (indent + 2));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnWDMEXCList xcList = new AsnWDMEXCList();
    public AsnWDMEXCResultList failXCList = new AsnWDMEXCResultList();

}
