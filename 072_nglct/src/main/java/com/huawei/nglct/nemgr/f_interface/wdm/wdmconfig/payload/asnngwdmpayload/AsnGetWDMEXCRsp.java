/*
 * Holds a reply made of an AsnSingleReturn result, three AsnWDMEXCList members named singleXCList,
 * workXCList and protectXCList, and the integer isversupportOsn, moved as one encoded sequence in
 * that order. Both constructors create the result and the three lists, so deserialize can fill
 * them in place. The copy constructor builds new members through their copy constructors and
 * shares the immutable BigInteger.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetWDMEXCRsp
implements FStruct {

    public AsnGetWDMEXCRsp() {
        result = new AsnSingleReturn();
        singleXCList = new AsnWDMEXCList();
        workXCList = new AsnWDMEXCList();
        protectXCList = new AsnWDMEXCList();
    }

    public AsnGetWDMEXCRsp(AsnGetWDMEXCRsp arg) {
        result = new AsnSingleReturn(arg.result);
        singleXCList = new AsnWDMEXCList(arg.singleXCList);
        workXCList = new AsnWDMEXCList(arg.workXCList);
        protectXCList = new AsnWDMEXCList(arg.protectXCList);
        isversupportOsn = arg.isversupportOsn;
    }
    public AsnSingleReturn result;
    public AsnWDMEXCList singleXCList;
    public AsnWDMEXCList workXCList;
    public AsnWDMEXCList protectXCList;
    public BigInteger isversupportOsn;

    @Override
    public void serialize(Encoder enc)
    throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        // The three lists share one type and carry no tags, so only their position tells them
        // apart; serialize and deserialize must keep them in the same order.
        singleXCList.serialize(enc);
        workXCList.serialize(enc);
        protectXCList.serialize(enc);
        enc.serializeInteger(isversupportOsn);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        singleXCList.deserialize(dec);
        workXCList.deserialize(dec);
        protectXCList.deserialize(dec);
        // isversupportOsn is read last, after the lists, and stays null until it is decoded or
        // assigned; print calls toString on it, so it must be set before printing.
        isversupportOsn = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Every member except the last is followed by a comma and newline, and the last by a plain
     * newline, before the closing brace at the caller's indent.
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
        os.print("singleXCList = ");
        singleXCList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("workXCList = ");
        workXCList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("protectXCList = ");
        protectXCList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("isversupportOsn = ");
        os.print(isversupportOsn.toString());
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
