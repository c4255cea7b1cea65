/*
 * Wraps the reply to a quick fault management query: an operation result followed by a list of
 * quick fault management entries. Both members encode and decode themselves, in the same order,
 * inside one outer sequence. print renders them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Returned quick fault management information.<br>
 */
@Deprecated
public class AsnGetMarineQuickFaultManagerRsp implements FStruct {
    /**
     * Operation result.
     */
    public AsnSingleReturn result;

    /**
     * Quick fault management information list.<br>
     */
    public AsnMarineQuickFaultManagerList marineQuickFaultManagerList; // mandatory


    /**
     * Both members exist from construction because deserialize fills them in place rather than
     * assigning new objects, and print uses them without a null check.
     */
    public AsnGetMarineQuickFaultManagerRsp() {
        this.result = new AsnSingleReturn();
        this.marineQuickFaultManagerList = new AsnMarineQuickFaultManagerList();
    }


    /**
     * Each member is rebuilt through its own type's copy constructor instead of being shared with
     * arg.
     */
    public AsnGetMarineQuickFaultManagerRsp(AsnGetMarineQuickFaultManagerRsp arg) {
        this.result = new AsnSingleReturn(arg.result);
        this.marineQuickFaultManagerList = new AsnMarineQuickFaultManagerList(arg.marineQuickFaultManagerList);
    }


    public void serialize(Encoder enc) throws FStruException {
        // The outer sequence is opened before the nested members write themselves, and finishedBy
        // closes it with the number returned here.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        marineQuickFaultManagerList.serialize(enc);
        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        // The decode order (result, then the list) must match serialize; changing it in only one
        // place would feed each member the other's bytes.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        this.marineQuickFaultManagerList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        // Nested members get indent + 2, so their fields and closing braces indent one step deeper
        // than this object's own lines.
        result.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("marineQuickFaultManagerList = ");
        this.marineQuickFaultManagerList.print(os, indent + 2);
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
