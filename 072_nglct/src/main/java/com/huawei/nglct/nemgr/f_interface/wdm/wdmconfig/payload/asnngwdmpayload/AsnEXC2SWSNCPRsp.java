/*
 * Holds a reply made of an AsnSingleReturn result, an AsnSWSNCP entry and an AsnWDMEXCList, and
 * moves it to and from the encoder's sequence form. The class fixes the order of the three parts
 * inside one sequence and their nesting in print, and each part encodes, decodes and prints
 * itself.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEXC2SWSNCPRsp implements FStruct {

    public AsnEXC2SWSNCPRsp() {
    }

    /**
     * Rebuilds each part through its copy constructor, giving the copy separate result, swsncp and
     * xcList objects.
     */
    public AsnEXC2SWSNCPRsp(AsnEXC2SWSNCPRsp _v) {
        result = new AsnSingleReturn(_v.result);
        swsncp = new AsnSWSNCP(_v.swsncp);
        xcList = new AsnWDMEXCList(_v.xcList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int _seq_nr = enc.serializeSequence();
        result.serialize(enc);
        swsncp.serialize(enc);
        xcList.serialize(enc);
        enc.finishedBy(_seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int _seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        swsncp.deserialize(dec);
        xcList.deserialize(dec);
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
        os.print("swsncp = ");
        swsncp.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("xcList = ");
        xcList.print(os, (indent + 2));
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
    public AsnSWSNCP swsncp = new AsnSWSNCP();
    public AsnWDMEXCList xcList = new AsnWDMEXCList();

}
