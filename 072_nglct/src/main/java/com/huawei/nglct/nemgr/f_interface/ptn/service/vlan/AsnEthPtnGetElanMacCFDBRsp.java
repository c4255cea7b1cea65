/*
 * Holds the reply to a static MAC forwarding table query for an ELAN. The reply has an
 * AsnSingleReturn result, a table list and a finish flag. serialize and deserialize handle the
 * three fields in the same fixed order inside one sequence, so the statement order in the two
 * methods must stay matched. print renders the same fields as an indented text block, and the
 * one-argument print starts that block at indent zero.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 包含一个静态Mac转发表的模块信息。
 *
 */
@Deprecated
public class AsnEthPtnGetElanMacCFDBRsp implements FStruct {

    /**
     * Both nested structs are created when the object is built, so deserialize can fill them in
     * place without allocating first.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * elan相关联的虚芯片静态Mac转发表。
     */
    public AsnEthPtnElanStaticMacCFDBList staticMacCFDBList = new AsnEthPtnElanStaticMacCFDBList();

    /**
     * 连续查询的最后一个标识，0：未查询完成，1：查询完成。
     */
    public BigInteger getFinishFlag;

    /**
     * Default constructor.
     */
    public AsnEthPtnGetElanMacCFDBRsp() {
    }

    /**
     * Constructor.
     */
    public AsnEthPtnGetElanMacCFDBRsp(
            AsnEthPtnGetElanMacCFDBRsp arg) {
        // Nested structs are rebuilt through their own copy constructors. The BigInteger flag is
        // shared by reference, which is enough for a copy because BigInteger is immutable.
        result = new AsnSingleReturn(arg.result);
        staticMacCFDBList = new AsnEthPtnElanStaticMacCFDBList(arg.staticMacCFDBList);
        getFinishFlag = arg.getFinishFlag;
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        staticMacCFDBList.serialize(enc);
        enc.serializeInteger(getFinishFlag);

        // finishedBy closes the sequence that serializeSequence opened, identified by the number
        // it returned.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        staticMacCFDBList.deserialize(dec);
        getFinishFlag = dec.deserializeInteger();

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
        os.print("staticMacCFDBList = ");
        staticMacCFDBList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("getFinishFlag = ");
        // getFinishFlag must be non-null here, because toString is called on it directly.
        os.print(getFinishFlag.toString());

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
