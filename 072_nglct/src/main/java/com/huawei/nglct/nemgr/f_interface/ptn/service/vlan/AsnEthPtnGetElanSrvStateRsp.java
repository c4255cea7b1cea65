/*
 * Reply to the service-state request. It carries the network element, the interface type, an error
 * code, two optional state lists and a priority flag. The NNI and UNI lists stay null unless
 * present: serialize emits each one only when it is non-null, under its own implicit tag.
 * deserialize creates and fills a list only when that list's tag comes next. The boolean at the
 * end is encoded on every call, after both optional lists.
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
 * ELAN的状态获取返回格式定义。（只提供VsiState）。
 *
 */
@Deprecated
public class AsnEthPtnGetElanSrvStateRsp implements FStruct {

    public BigInteger neID;

    public BigInteger interfaceType;

    public AsnSingleReturn errCode = new AsnSingleReturn();

    /**
     * Null marks the list as absent on the wire. A list is created here only by deserialize or by
     * a caller assigning one.
     */
    public AsnEthPtnSrvNNIStateList nniList = null;

    public AsnEthPtnSrvUNIStateList uniList = null;

    /**
     * 是否支持虚链路显示优先级。
     */
    public boolean isSupportPriority;

    /**
     * Default constructor.
     */
    public AsnEthPtnGetElanSrvStateRsp() {
    }

    /**
     * Constructor.
     */
    public AsnEthPtnGetElanSrvStateRsp(
            AsnEthPtnGetElanSrvStateRsp arg) {
        // A null list in the source stays null in the copy, so it remains absent when the copy is
        // encoded.
        neID = arg.neID;
        interfaceType = arg.interfaceType;
        errCode = new AsnSingleReturn(arg.errCode);
        if (arg.nniList != null)
            nniList = new AsnEthPtnSrvNNIStateList(arg.nniList);
        if (arg.uniList != null)
            uniList = new AsnEthPtnSrvUNIStateList(arg.uniList);
        isSupportPriority = arg.isSupportPriority;
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(interfaceType);
        errCode.serialize(enc);
        // Tag (2,0) marks nniList and tag (2,1) marks uniList. deserialize tests for these exact
        // pairs, so the two methods must keep them matched.
        if (nniList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            nniList.serialize(enc);
        }
        if (uniList != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            uniList.serialize(enc);
        }
        // Written last and unconditionally, after whichever lists were present.
        enc.serializeBoolean(isSupportPriority);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        interfaceType = dec.deserializeInteger();
        errCode.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            // A new list object is assigned before decoding, so nothing from an earlier decode
            // into this instance is reused for nniList.
            nniList = new AsnEthPtnSrvNNIStateList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            nniList.deserialize(dec);
        }
        // When a list's tag is not next, its field keeps its previous value, which is null on a
        // fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            uniList = new AsnEthPtnSrvUNIStateList();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            uniList.deserialize(dec);
        }
        // The boolean follows the optional lists on the wire and is read whether or not they were
        // present.
        isSupportPriority = dec.deserializeBoolean();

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
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("interfaceType = ");
        os.print(interfaceType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("errCode = ");
        errCode.print(os, indent + 2);
        os.println(',');
        // An absent list produces no output line at all, unlike the mandatory fields printed
        // before it.
        if (nniList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("nniList = ");
            nniList.print(os, indent + 2);
            os.println(',');
        }
        if (uniList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("uniList = ");
            uniList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("isSupportPriority = ");
        os.print(isSupportPriority);
        os.println();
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
