/*
 * Carries a response of an AsnSingleReturn result followed by a function-ID list, encoded and
 * decoded as one sequence in that order. Both members are created up front and are decoded in
 * place, and print nests each member's own output two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.neexplorer;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the value of abstract data type AsnGetObjOpRsp.
 * <p/>
 * <pre>
 *AsnGetObjOpRsp ::= SEQUENCE                 --【功能描述】 获取网元或局域网权限响应。
{
    result            AsnSingleReturn,      --【类型说明】响应结果|成功返回功能项ID列表。
    funcList          AsnFuncIDList         --【取值说明】预留功能项ID权限,可以为空列表。
}
 * </pre>
 */
@Deprecated
public class AsnGetObjOpRsp implements FStruct {
    /**
     * 响应结果。 */
    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * Decoded entries are appended to this list, so a fresh instance should be used for each
     * decode.
     */
    public AsnFuncIDList funcList = new AsnFuncIDList();

    public AsnGetObjOpRsp() {
    }

    /**
     * The function-ID list is copied element by element, so the copy and source lists are
     * independent.
     */
    public AsnGetObjOpRsp(AsnGetObjOpRsp arg) {
        result = new AsnSingleReturn(arg.result);
        funcList = new AsnFuncIDList(arg.funcList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        result.serialize(enc);

        funcList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * result must be read before funcList because serialize writes it first; the decoder consumes
     * elements strictly in order.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result.deserialize(dec);

        funcList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * result's output is followed by a comma and funcList's by a plain newline, keeping the
     * separator pattern of a SEQUENCE listing.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetObjOpRsp --");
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

        os.print("funcList = ");
        funcList.print(os, indent + 2);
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
