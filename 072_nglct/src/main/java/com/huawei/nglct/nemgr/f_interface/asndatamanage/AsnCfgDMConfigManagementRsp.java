/*
 * Carries a configuration management response made of an AsnSingleReturn error code followed by a
 * list of per-NE finished notifications. serialize and deserialize frame both parts inside one
 * SEQUENCE, and print renders them as an indented text tree.
 */
package com.huawei.nglct.nemgr.f_interface.asndatamanage;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCfgDMConfigManagementRsp implements FStruct {
    /**
     * Both nested objects start non-null, so a fresh instance can be deserialized into or printed
     * without any setup.
     */
    public AsnSingleReturn errorCode = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn();
    public AsnCfgDMOneNeFinishedNotifyList resultList = new com.huawei.nglct.nemgr.f_interface.asndatamanage.AsnCfgDMOneNeFinishedNotifyList();
    public AsnCfgDMConfigManagementRsp() {
    }
    /**
     * Deep-copies the error code, but the list copy constructor reuses the element objects of arg.
     */
    public AsnCfgDMConfigManagementRsp(final AsnCfgDMConfigManagementRsp arg) {
        this.errorCode = new com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn(arg.errorCode);
        this.resultList = new com.huawei.nglct.nemgr.f_interface.asndatamanage.AsnCfgDMOneNeFinishedNotifyList(arg.resultList);
    }
    /**
     * The int from serializeSequence is a marker handed back to finishedBy, which closes the
     * SEQUENCE after both fields. deserialize must read the fields in this same order.
     */
    public void serialize(Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        this.errorCode.serialize(enc);
        this.resultList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    /**
     * Reads into the existing nested objects instead of creating new ones.
     */
    public void deserialize(Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.errorCode.deserialize(dec);
        this.resultList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    /**
     * Only the nested lines use the indent; the two header lines start at column 0.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnCfgDMConfigManagementRsp --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("errorCode = ");
        this.errorCode.print(os, indent + 2);
        // A comma separates the fields; the last field is followed by a bare newline instead.
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("resultList = ");
        this.resultList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        // No newline follows the closing brace, so an enclosing print decides what comes next.
        os.print('}');
    }
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
