/*
 * Reply that carries a result and a list of SHG entries for an ELAN; both fields are mandatory.
 * serialize and deserialize handle them as one sequence, result first and then the list. print
 * renders them as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取ELAN完整的SHG信息。
 *
 */
@Deprecated
public class AsnEthPtnGetElanSHGRsp implements FStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * ELAN所有的SHG信息列表。
     */
    public AsnEthPtnElanSHGList elanSHGList = new AsnEthPtnElanSHGList();

    /**
     * Default constructor.
     */
    public AsnEthPtnGetElanSHGRsp() {
    }

    /**
     * Constructor.
     */
    public AsnEthPtnGetElanSHGRsp(
            AsnEthPtnGetElanSHGRsp arg) {
        // Both fields are rebuilt through their own copy constructors rather than sharing the
        // source object's instances.
        result = new AsnSingleReturn(arg.result);
        elanSHGList = new AsnEthPtnElanSHGList(arg.elanSHGList);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        elanSHGList.serialize(enc);

        // Closes the sequence started above, using the handle that serializeSequence returned.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The result must be read before the list because that is the order serialize wrote them.
        result.deserialize(dec);
        elanSHGList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * 
     * 
     * @param os Output stream.
     * @param indent Starting indentation.
     * 
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("elanSHGList = ");
        // The last field gets no trailing comma, and the closing brace then goes on its own line
        // at the caller's indent.
        elanSHGList.print(os, indent + 2);

        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 
     * 
     * @param os Output stream.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

}
