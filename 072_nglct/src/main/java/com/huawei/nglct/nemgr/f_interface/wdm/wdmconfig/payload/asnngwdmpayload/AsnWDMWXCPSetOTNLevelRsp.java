/*
 * Response wrapping one AsnSingleReturn result as a single-field SEQUENCE. serialize and
 * deserialize open the sequence and let result code itself. They then close with the number that
 * the open call returned. print shows the one field at indent plus two.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnWDMWXCPSetOTNLevelRsp implements FStruct {
    /**
     * Created up front so deserialize can fill it in place.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnWDMWXCPSetOTNLevelRsp() {}

    /**
     * Builds a fresh AsnSingleReturn through its copy constructor rather than sharing arg's.
     */
    public AsnWDMWXCPSetOTNLevelRsp(AsnWDMWXCPSetOTNLevelRsp arg) {
        result = new AsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
