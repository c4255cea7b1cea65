package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 绑定或去绑定 XC 响应
 */
@Deprecated
public class QAsnBindAndUnbindXCRsp implements FStruct {

    /**
     * 请求的返回值。
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * Creates a new QAsnBindAndUnbindXCRsp
     */
    public QAsnBindAndUnbindXCRsp() {
    }

    /**
     * Creates a new QAsnBindAndUnbindXCRsp
     */
    public QAsnBindAndUnbindXCRsp(QAsnBindAndUnbindXCRsp arg) {
        // Deep copies result so the two responses do not share it.
        this.result = new QAsnErrInfoReturn(arg.result);
    }

    /**
     * Serializes the class.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The sequence wraps a single required element, result.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes the class.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Reads into the existing result object rather than creating a new one.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the ASN.1 value of the class.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: QAsnBindAndUnbindXCRsp --");
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Prints the ASN.1 value of the class.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
/*ASN.1
QAsnBindAndUnbindXCRsp ::= SEQUENCE { result QAsnErrInfoReturn }
*/
