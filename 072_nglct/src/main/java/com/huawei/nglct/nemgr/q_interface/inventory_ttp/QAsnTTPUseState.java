/*
 * Carries three integer fields for one TTP and encodes them as a SEQUENCE of three INTEGERs in the
 * fixed order ttpID, ttpType, ttpUseState, decoding them back in the same order. No field is
 * optional or tagged, so position alone tells the fields apart. print writes each value on its own
 * indented line between braces.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * TTP资源占用情况信息，对应的ASN消息：QAsnTTPUseState。
 */
@Deprecated
public class QAsnTTPUseState implements FStruct {
    /**
     * TTP ID。
     */
    public int ttpID;

    /**
     * TTP信息类型。
     */
    public int ttpType;

    /**
     * TTP占用情况。
     */
    public int ttpUseState;

    /**
     * 构造函数。
     */
    public QAsnTTPUseState() {
    }

    /**
     * 构造函数。
     *
     * @param arg 参数
     */
    public QAsnTTPUseState(QAsnTTPUseState arg) {
        // Primitive ints are copied by value, so the new object shares nothing with arg.
        this.ttpID = arg.ttpID;
        this.ttpType = arg.ttpType;
        this.ttpUseState = arg.ttpUseState;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(this.ttpID);
        enc.serializeInteger(this.ttpType);
        enc.serializeInteger(this.ttpUseState);
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        // Values are read back in exactly the order serialize wrote them. Swapping two lines on
        // only one side would silently exchange field values, because nothing else marks which
        // integer is which.
        this.ttpID = dec.deserializeIntegerAsInt();
        this.ttpType = dec.deserializeIntegerAsInt();
        this.ttpUseState = dec.deserializeIntegerAsInt();
        dec.finishedBy(seqNr);
    }

    /**
     * Each field is printed two spaces deeper than indent, with a comma after all but the last.
     * For ttpID 5, ttpType 1 and ttpUseState 0 at indent 0, the body reads '  ttpID = 5,', '
     * ttpType = 1,' and '  ttpUseState = 0', then '}' with no trailing newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnTTPUseState --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("ttpID = ");
        os.print(ttpID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("ttpType = ");
        os.print(ttpType);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("ttpUseState = ");
        os.print(ttpUseState);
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
