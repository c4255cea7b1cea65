/*
 * Carries the result of a function-type query: an error record followed by a list of result
 * entries, encoded as one SEQUENCE in which both fields are required and neither is tagged.
 * serialize and deserialize visit errMsg and then the list in the same order, passing the work to
 * each field's own methods, and print nests both dumps two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSvrToCltFuncTypeQryResultStruct implements FStruct {
    public AsniFMSError errMsg = new AsniFMSError();
    public AsnSvrToCltFuncTypeQryResultStructSeqOf lstAlmFuncTypeQryResultStruct = new AsnSvrToCltFuncTypeQryResultStructSeqOf();

    public AsnSvrToCltFuncTypeQryResultStruct() {
    }

    /**
     * Builds new field objects through their own copy constructors, so both fields of arg must be
     * non-null.
     */
    public AsnSvrToCltFuncTypeQryResultStruct(AsnSvrToCltFuncTypeQryResultStruct arg) {
        this.errMsg = new AsniFMSError(arg.errMsg);
        this.lstAlmFuncTypeQryResultStruct = new AsnSvrToCltFuncTypeQryResultStructSeqOf(arg.lstAlmFuncTypeQryResultStruct);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.errMsg.serialize(enc);
        this.lstAlmFuncTypeQryResultStruct.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills the two objects made by the field initializers instead of creating new ones.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.errMsg.deserialize(dec);
        this.lstAlmFuncTypeQryResultStruct.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Unlike the dump of AsnSvrToCltFaultRptStrc, the last field ends with a plain newline rather
     * than a comma before the closing brace at indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnSvrToCltFuncTypeQryResultStruct --");
        os.println("{ -- SEQUENCE --");
        int ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("errMsg = ");
        this.errMsg.print(os, indent + 2);
        os.println(',');
        ii = 0;
        while (ii < indent + 2) {
            os.print(' ');
            ii++;
        }
        os.print("lstAlmFuncTypeQryResultStruct = ");
        this.lstAlmFuncTypeQryResultStruct.print(os, indent + 2);
        os.println();
        int i = 0;
        while (i < indent) {
            os.print(' ');
            i++;
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
