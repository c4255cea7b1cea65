/*
 * Holds raw user bytes and an AsnOspExtendAttr value, encoded as a two-field sequence in that
 * order and printable as indented text. deserialize fills the ospExInfo object that already
 * exists, so it depends on the constructor having created it.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnNeUserInfoOneRsp implements FStruct {

    public byte[] neUser;

    public AsnOspExtendAttr ospExInfo;

    public AsnNeUserInfoOneRsp() {
        ospExInfo = new AsnOspExtendAttr();
    }

    /**
     * Makes a deep copy: the byte array is duplicated and ospExInfo is rebuilt through its copy
     * constructor; the source must have a non-null neUser.
     */
    public AsnNeUserInfoOneRsp(AsnNeUserInfoOneRsp that) {
        this.neUser = new byte[that.neUser.length];
        System.arraycopy(that.neUser, 0, this.neUser, 0, that.neUser.length);
        this.ospExInfo = new AsnOspExtendAttr((AsnOspExtendAttr) that.ospExInfo);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.neUser);
        // The nested value writes its own encoding inside this sequence, between the octet string
        // and finishedBy.
        ospExInfo.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.neUser = dec.deserializeOctetString();
        ospExInfo.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnNeUserInfoOneRsp --");
        os.println("-- asn file name: AsnNeUserInfoOneRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neUser = ");
        // The bytes go through FormatedOutputStream; if that write throws IOException, a
        // placeholder is printed instead and printing goes on.
        try {
            new FormatedOutputStream(os).write(this.neUser);
        } catch (IOException e) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("ospExInfo = ");
        ospExInfo.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
