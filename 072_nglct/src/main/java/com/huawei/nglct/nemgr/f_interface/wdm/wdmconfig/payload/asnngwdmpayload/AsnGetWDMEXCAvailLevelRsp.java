/*
 * Holds a reply made of an AsnSingleReturn result, the int canMsSncp, an AsnWDMPgtypeandLevelList
 * and an AsnODUflexSvcTypeList, moved as one encoded sequence in that order. Both constructors
 * create the three object members, so deserialize can decode into them in place, while canMsSncp
 * is a plain int that starts at 0. Its print output starts with a line naming the type, which the
 * other classes here do not write.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnODUflexSvcTypeList;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetWDMEXCAvailLevelRsp
implements FStruct {

    public AsnGetWDMEXCAvailLevelRsp() {
        result = new AsnSingleReturn();
        pgtypeandlevelList = new AsnWDMPgtypeandLevelList();
        oduflexSvcTypeList = new AsnODUflexSvcTypeList();
    }

    public AsnGetWDMEXCAvailLevelRsp(AsnGetWDMEXCAvailLevelRsp arg) {
        result = new AsnSingleReturn(arg.result);
        canMsSncp = arg.canMsSncp;
        pgtypeandlevelList = new AsnWDMPgtypeandLevelList(arg.pgtypeandlevelList);
        oduflexSvcTypeList = new AsnODUflexSvcTypeList(arg.oduflexSvcTypeList);
    }
    public AsnSingleReturn result;
    public int canMsSncp;
    public AsnWDMPgtypeandLevelList pgtypeandlevelList;
    public AsnODUflexSvcTypeList oduflexSvcTypeList;

    @Override
    public void serialize(Encoder enc)
    throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        // canMsSncp goes out as an integer between the result and the first list, and deserialize
        // reads it back at the same position with deserializeIntegerAsInt, so the field stays an
        // int on both sides.
        enc.serializeInteger(canMsSncp);
        pgtypeandlevelList.serialize(enc);
        oduflexSvcTypeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        canMsSncp = dec.deserializeIntegerAsInt();
        pgtypeandlevelList.deserialize(dec);
        oduflexSvcTypeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // This header line is written before the opening brace and ignores indent, so in a nested
        // print it follows the parent's "name = " text directly.
        os.println("-- asn file name: AsnGetWDMEXCAvailLevelRsp --");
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
        os.print("canMsSncp = ");
        os.print(canMsSncp);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgtypeandlevelList = ");
        pgtypeandlevelList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oduflexSvcTypeList = ");
        oduflexSvcTypeList.print(os, indent + 2);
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
