/*
 * Encodes, decodes and prints a request holding a single required integer, loginUserID, wrapped in
 * one sequence.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetSyslogServerInfoReq implements FStruct {
    public int loginUserID;

    public AsnGetSyslogServerInfoReq() {
    }

    public AsnGetSyslogServerInfoReq(final AsnGetSyslogServerInfoReq arg) {
        this.loginUserID = arg.loginUserID;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.loginUserID);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.loginUserID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetSyslogServerInfoReq --");
        os.println("{ -- SEQUENCE --");
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("loginUserID = ");
        os.print(this.loginUserID);
        // With one field there is no trailing comma: the value line ends with a line break, then
        // the closing brace is printed at the caller's indent with no newline after it.
        os.println();
        {
            int ii;
            for (ii = 0; ii < indent; ii++) {
                os.print(' ');
            }
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
