/*
 * Holds a list of AsnNECPResInfo records, two arbitrary-size integers curPackageNo and
 * totalPackageNo, and an AsnSingleReturn result, and encodes and decodes them as a SEQUENCE in
 * that order. serialize and deserialize visit the four fields in the same order. The nested
 * structures handle their own encoding, and print nests their output inside this block.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasecfgcpresource;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryCPResInfoReportRsp
        implements FStruct {

    public AsnNECPResInfoList neCPResInfoList;
    public BigInteger curPackageNo;
    public BigInteger totalPackageNo;
    public AsnSingleReturn result;

    public AsnQueryCPResInfoReportRsp() {
        neCPResInfoList = new AsnNECPResInfoList();
        // The two counters start as null and are filled only by deserialize or by direct
        // assignment. They must be set before print, because print calls toString on them.
        curPackageNo = null;
        totalPackageNo = null;
        result = new AsnSingleReturn();
    }

    public AsnQueryCPResInfoReportRsp(AsnQueryCPResInfoReportRsp arg) {
        neCPResInfoList = new AsnNECPResInfoList(arg.neCPResInfoList);
        // BigInteger is immutable, so sharing these references with arg behaves the same as
        // copying them.
        curPackageNo = arg.curPackageNo;
        totalPackageNo = arg.totalPackageNo;
        result = new AsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        neCPResInfoList.serialize(enc);
        enc.serializeInteger(curPackageNo);
        enc.serializeInteger(totalPackageNo);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        // The list is decoded into the existing object and appends to any elements it already
        // holds.
        neCPResInfoList.deserialize(dec);
        curPackageNo = dec.deserializeInteger();
        totalPackageNo = dec.deserializeInteger();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neCPResInfoList = ");
        neCPResInfoList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("curPackageNo = ");
        os.print(curPackageNo.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("totalPackageNo = ");
        os.print(totalPackageNo.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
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
