/*
 * Holds one network element's maintenance-function state as three ints and moves it to and from
 * the encoder as a SEQUENCE. serialize writes neID, funcID and state in that order and deserialize
 * reads them back in the same order, so the two methods must change together.
 * AsnNEFuncMaintainStateList gathers these records.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNEFuncMaintainState implements FStruct {
    // 特征——网元号
    public int neID;
    // 特征——维护功能类型
    public int funcID;
    // 特征——状态
    public int state;

    /**
     * Fields start at 0 until set directly or filled by deserialize.
     */
    public AsnNEFuncMaintainState() {
    }

    /**
     * All three fields are primitives, so the copy shares nothing with arg.
     */
    public AsnNEFuncMaintainState(final com.huawei.nglct.nemgr.f_interface.asnbasemaintainstate.AsnNEFuncMaintainState arg) {
        neID = arg.neID;
        funcID = arg.funcID;
        state = arg.state;
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(funcID);
        enc.serializeInteger(state);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeIntegerAsInt();
        funcID = dec.deserializeIntegerAsInt();
        state = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os,
                      int indent) {
        int ii;
        // The header lines are printed at column 0 whatever the indent, since the caller prints
        // any leading spaces before calling.
        os.println("-- asn file name: AsnNEFuncMaintainState --");
        os.println("{ -- SEQUENCE --");
        for(ii = 0;ii < indent + 2;ii ++) os.print(' ') ;
        os.print("neID = "); os.print(neID);
        os.println(',');
        for(ii = 0;ii < indent + 2;ii ++) os.print(' ') ;
        os.print("funcID = "); os.print(funcID);
        os.println(',');
        for(ii = 0;ii < indent + 2;ii ++) os.print(' ') ;
        os.print("state = "); os.print(state);
        // The last field ends with a newline instead of a comma, and the closing brace at the
        // record's indent has no newline after it.
        os.println();
        for(ii = 0;ii < indent;ii ++) os.print(' ');
        os.print('}');
    }
    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }
}
