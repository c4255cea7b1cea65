/*
 * Reply that pairs a result with a list of virtual UNI entries. serialize and deserialize treat
 * both fields as one mandatory sequence, result first. print writes them as an indented block, and
 * the one-argument print starts it at indent zero.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVUNIList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 单点ELAN只返回UNI的虚电路信息。
 *
 */
@Deprecated
public class AsnEthPtnGetElanVUniRsp implements FStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * Created when the object is built, so deserialize can fill it without a null check. The copy
     * constructor replaces it with a copy of the source list.
     */
    public AsnEthPtnVUNIList vUniList = new AsnEthPtnVUNIList();

    /**
     * Default constructor.
     */
    public AsnEthPtnGetElanVUniRsp() {
    }

    /**
     * Constructor.
     */
    public AsnEthPtnGetElanVUniRsp(
            AsnEthPtnGetElanVUniRsp arg) {
        result = new AsnSingleReturn(arg.result);
        vUniList = new AsnEthPtnVUNIList(arg.vUniList);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // The handle from serializeSequence must be passed to finishedBy after the last field so
        // the encoder can close this sequence.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        vUniList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Result then list, the same order serialize writes them.
        result.deserialize(dec);
        vUniList.deserialize(dec);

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
        os.print("vUniList = ");
        // Printed without a trailing comma because it is the last field. The closing brace follows
        // on its own line at the caller's indent.
        vUniList.print(os, indent + 2);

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
