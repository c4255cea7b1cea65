/*
 * Carries a reply made of a required errCode and two optional state lists, and encodes, decodes
 * and prints them in the same order. errCode is written first as a nested structure. nniList
 * follows under tag (2, 0) and uniList under tag (2, 1), each only when set. deserialize reads the
 * same order and builds a list only when the decoder reports that list present.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnSetElanSrvStateRsp implements FStruct {
    /**
     * errCode starts as an empty object rather than null, so serialize, deserialize and print can
     * use it on a fresh instance without a check.
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();
    public AsnEthPtnSrvNNIStateList nniList = null;
    public AsnEthPtnSrvUNIStateList uniList = null;

    public AsnEthPtnSetElanSrvStateRsp() {
    }

    /**
     * errCode is copied through its own copy constructor. Each list is rebuilt only when arg holds
     * one.
     */
    public AsnEthPtnSetElanSrvStateRsp(AsnEthPtnSetElanSrvStateRsp arg) {
        this.errCode = new AsnSingleReturn(arg.errCode);
        if (arg.nniList != null)
            this.nniList = new AsnEthPtnSrvNNIStateList(arg.nniList);
        if (arg.uniList != null)
            this.uniList = new AsnEthPtnSrvUNIStateList(arg.uniList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.errCode.serialize(enc);
        if (this.nniList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.nniList.serialize(enc);
        }
        if (this.uniList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.uniList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.errCode.deserialize(dec);
        // The optional lists must follow errCode with the same tags that serialize uses. If a list
        // is absent, the field keeps its prior value, including a list left from an earlier
        // decode.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.nniList = new AsnEthPtnSrvNNIStateList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.nniList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.uniList = new AsnEthPtnSrvUNIStateList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.uniList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested values print at indent + 2. At indent 0 the errCode label starts after two spaces,
     * and the entries inside a list start after four, because each list indents its entries two
     * more columns.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("errCode = ");
        this.errCode.print(os, indent + 2);
        os.println(',');
        if (this.nniList != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("nniList = ");
            this.nniList.print(os, indent + 2);
            os.println(',');
        }
        if (this.uniList != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("uniList = ");
            this.uniList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
