/*
 * Holds a response made of a single return result followed by a list of resource groups, and
 * converts it to and from the fstru encoding as one SEQUENCE. serialize and deserialize handle the
 * two components in the same order, result first. print renders them as indented text.
 */
package com.huawei.trans.ptn.vmtcustom.performance.asn;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetPtnPmsObjRsp implements FStruct {
    public AsnSingleReturn result;
    public AsnPtnPmsResGrpList typeList;

    /**
     * Both components are created here because deserialize fills them in place.
     */
    public AsnGetPtnPmsObjRsp() {
        this.result = new AsnSingleReturn();
        this.typeList = new AsnPtnPmsResGrpList();
    }

    /**
     * Each component is rebuilt through its own copy constructor. The group list copy holds the
     * same group objects as the source.
     */
    public AsnGetPtnPmsObjRsp(AsnGetPtnPmsObjRsp aRsp) {
        this.result = new AsnSingleReturn(aRsp.result);
        this.typeList = new AsnPtnPmsResGrpList(aRsp.typeList);
    }

    public void serialize(Encoder encoder) throws FStruException {
        int seq_nr = encoder.serializeSequence();

        result.serialize(encoder);
        this.typeList.serialize(encoder);

        encoder.finishedBy(seq_nr);
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int seq_nr = decoder.deserializeSequence();

        // The list appends decoded groups to whatever typeList already holds and does not clear
        // it, so decode into a freshly built instance.
        this.result.deserialize(decoder);
        this.typeList.deserialize(decoder);

        decoder.finishedBy(seq_nr);
    }

    /**
     * Each component line is indented by indent + 2, and nested values are printed at that deeper
     * indent. The closing brace goes back to indent.
     */
    public void print(PrintStream printStream, int indent) {
        printStream.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            printStream.print(' ');
        }
        printStream.print("result = ");

        result.print(printStream, indent + 2);

        // Prepare for next element (component)
        printStream.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            printStream.print(' ');
        }
        printStream.print("typeList = ");

        typeList.print(printStream, indent + 2);

        printStream.println();
        for (int ii = 0; ii < indent; ii++) {
            printStream.print(' ');
        }
        printStream.print('}');
    }

    public void print(PrintStream printStream) {
        print(printStream, 0);
    }
}
