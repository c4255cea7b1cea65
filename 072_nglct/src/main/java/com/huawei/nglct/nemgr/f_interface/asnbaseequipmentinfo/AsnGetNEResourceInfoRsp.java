/*
 * Holds a reply made of a list of NE resource records and an integer error code, encoded as one
 * sequence with the list written and read first. The copy constructor rebuilds the list wrapper
 * through its own copy constructor, and print nests the list two spaces deeper than the error code
 * line.
 */
package com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetNEResourceInfoRsp implements FStruct {
    public AsnGetNEResourceInfoRspSeqOf neResourceInfoList = new AsnGetNEResourceInfoRspSeqOf();
    public int errorCode;

    public AsnGetNEResourceInfoRsp() {
    }

    public AsnGetNEResourceInfoRsp(AsnGetNEResourceInfoRsp arg) {
        // New wrapper, same elements: the list copy adds the source's element objects, so editing
        // one record shows in both replies.
        this.neResourceInfoList = new AsnGetNEResourceInfoRspSeqOf(arg.neResourceInfoList);
        this.errorCode = arg.errorCode;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.neResourceInfoList.serialize(enc);
        enc.serializeInteger(this.errorCode);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decoding appends to the list already held, so a reused instance keeps its earlier
        // entries ahead of the new ones.
        this.neResourceInfoList.deserialize(dec);
        this.errorCode = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetNEResourceInfoRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("neResourceInfoList = ");
        this.neResourceInfoList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("errorCode = ");
        os.print(this.errorCode);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
