/*
 * Encodes an AsnSingleReturn followed by a FAsnSingleOperationResultList as one sequence. Each
 * nested value writes its own sub-structure, and deserialize decodes them in the same order into
 * the objects that already exist. The copy constructor rebuilds both nested objects through their
 * own copy constructors. print lays the two fields out as an indented block, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_asn_script;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One SEQUENCE of the export's return code and one result per NE and configuration item.
 */
public class AsnNeMgrScriptExportRsp implements FStruct {

    /**
     * Created up front because serialize, deserialize and print all call it directly; null here
     * throws NullPointerException.
     */
    public AsnSingleReturn errorCode = new AsnSingleReturn();

    public FAsnSingleOperationResultList exportResultList = new FAsnSingleOperationResultList();

    public AsnNeMgrScriptExportRsp() {
    }

    public AsnNeMgrScriptExportRsp(AsnNeMgrScriptExportRsp arg) {
        // A null arg throws NullPointerException at the first field access, before anything is
        // copied.
        this.errorCode = new AsnSingleReturn(arg.errorCode);
        this.exportResultList = new FAsnSingleOperationResultList(arg.exportResultList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.errorCode.serialize(enc);
        this.exportResultList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Must be decoded before the result list, matching the order serialize wrote them.
        this.errorCode.deserialize(dec);
        this.exportResultList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("errorCode = ");
        this.errorCode.print(os, indent + 2);
        // With exactly two fields the comma after the first and the newline after the second are
        // written directly, with no flag needed.
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("exportResultList = ");
        this.exportResultList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Prints at indent 0 into memory and returns the bytes decoded with the platform default
     * charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();

        return baos.toString();
    }
}
