package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 设置RU柔性窄带波长方案响应
 * <p/>
 * 文件名：AsnMarineSetRUFlexWaveplanRsp.java
 */
@Deprecated
public class AsnMarineSetRUFlexWaveplanRsp implements FStruct {

    /* 结果 */
    public AsnSingleReturn result;

    /**
     * Constructors
     */
    public AsnMarineSetRUFlexWaveplanRsp() {
        // result starts non-null because serialize, deserialize and print use it directly.
        result = new AsnSingleReturn();
    }

    /**
     * Gives the copy its own result through the AsnSingleReturn copy constructor. arg must not be
     * null.
     */
    public AsnMarineSetRUFlexWaveplanRsp(AsnMarineSetRUFlexWaveplanRsp arg) {

        // result
        this.result = new AsnSingleReturn(arg.result);

    }

    /**
     * serialize method
     *
     * @param enc encoder
     * @throws FStruException when failed to serialize the object
     */
    public void serialize(Encoder enc) throws FStruException {

        // The sequence contains only result. Its number must be passed back to finishedBy to close
        // it.
        int seq_nr = enc.serializeSequence();

        result.serialize(enc); // tag = 0

        enc.finishedBy(seq_nr);

    }

    /**
     * deserialize method
     *
     * @param dec decoder
     * @throws FStruException when failed to deserialize the object
     */
    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        // Decodes into the existing object, so result must already be set.
        result.deserialize(dec); // tag = 0

        dec.finishedBy(seq_nr);

    }

    /**
     * Encode the object in an ASN.1 like way to a stream for debugging purposes
     *
     * @param os     output stream
     * @param indent level of indentation
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        // result
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        // Passes the deeper indent so the nested fields line up.
        result.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');

    }

    /**
     * Encode the object in an ASN.1 like way to a stream for debugging purposes
     *
     * @param os output stream
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Encode the object in an ASN.1 like way to a string for debugging purposes
     */
    @Override
    public String toString() {
        // Builds the debug text in memory, decoded with the default charset.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }

} // end class AsnMarineSetRUFlexWaveplanRsp
