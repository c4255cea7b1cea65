/*
 * Holds a board detail record of one integer and a raw byte string, and converts it to and from
 * the fstru encoding as one SEQUENCE, with brdType first and detailInfo second. serialize and
 * deserialize must use that same field order. print renders the record as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnBrdDetailInfo implements FStruct {

    public int brdType;
    public byte[] detailInfo;

    public AsnBrdDetailInfo() {
    }

    /**
     * Copies brdType by value and gives detailInfo a fresh byte array, so later changes to one
     * object's bytes do not reach the other. arg.detailInfo must not be null because its length is
     * read.
     */
    public AsnBrdDetailInfo(AsnBrdDetailInfo arg) {
        this.brdType = arg.brdType;
        this.detailInfo = new byte[arg.detailInfo.length];
        System.arraycopy(arg.detailInfo, 0, this.detailInfo, 0, arg.detailInfo.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence and is passed to finishedBy after
        // the last field.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(brdType);
        enc.serializeOctetString(detailInfo);
enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.brdType = dec.deserializeIntegerAsInt();
        this.detailInfo = dec.deserializeOctetString();
dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBrdDetailInfo --");
        os.println("{ -- SEQUENCE --");
    
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("brdType = ");
        os.print(brdType);
        os.println(',');

        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("detailInfo = ");
        // If the formatted writer fails, a placeholder is printed instead, so the closing line and
        // brace still appear.
        try {
            (new FormatedOutputStream(os)).write(detailInfo);
        }catch(IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
