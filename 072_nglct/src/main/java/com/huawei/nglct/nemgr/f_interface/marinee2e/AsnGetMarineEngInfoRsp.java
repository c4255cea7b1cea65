/*
 * Wraps the reply to an engineering information query: an operation result followed by a list of
 * engineering records. serialize and deserialize nest both members inside one outer sequence in
 * the same order, and print renders them as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response to the engineering information query request.<br>
 */
@Deprecated
public class AsnGetMarineEngInfoRsp implements FStruct {
    /**
     * Operation result.
     */
    public AsnSingleReturn result;

    /**
     * Engineering information list.
     */
    public AsnMarineEngInfoList engineerInfoList; // mandatory


    /**
     * Both members are created up front because deserialize fills them in place, and print
     * dereferences them without a check.
     */
    public AsnGetMarineEngInfoRsp() {
        this.result = new AsnSingleReturn();
        this.engineerInfoList = new AsnMarineEngInfoList();
    }


    /**
     * Each member is copied through its own type's copy constructor, so this object does not take
     * over src's member objects.
     */
    public AsnGetMarineEngInfoRsp(AsnGetMarineEngInfoRsp src) {
        this.result = new AsnSingleReturn(src.result);
        this.engineerInfoList = new AsnMarineEngInfoList(src.engineerInfoList);
    }


    @Override
    public void serialize(Encoder encoder) throws FStruException {
        // The sequence number from serializeSequence is given to finishedBy after both nested
        // members are written, closing the outer sequence.
        int sequenceNo = encoder.serializeSequence();
        result.serialize(encoder);
        engineerInfoList.serialize(encoder);
        encoder.finishedBy(sequenceNo);
    }


    @Override
    public void deserialize(Decoder decoder) throws FStruException {
        // result is decoded before engineerInfoList, as serialize wrote them; if the order changed
        // in only one method, each member would read the other's data.
        int sequenceNo = decoder.deserializeSequence();
        result.deserialize(decoder);
        engineerInfoList.deserialize(decoder);
        decoder.finishedBy(sequenceNo);
    }


    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("result = ");
        // Nested members print at indent + 2, so their closing braces sit under the field labels.
        result.print(os, indent + 2);
        os.println(',');

        for (int i = 0; i < indent + 2; i++) {
            os.print(' ');
        }
        os.print("engineerInfoList = ");
        engineerInfoList.print(os, indent + 2);
        os.println();

        for (int i = 0; i < indent; i++) {
            os.print(' ');
        }
        os.print('}');
    }


    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
