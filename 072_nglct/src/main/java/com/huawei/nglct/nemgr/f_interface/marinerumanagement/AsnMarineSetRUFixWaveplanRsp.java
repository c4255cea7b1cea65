package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 设置RU固定窄带波长方案响应
 * <p/>
 * 文件名：AsnMarineSetRUFixWaveplanRsp.java
 */
@Deprecated
public class AsnMarineSetRUFixWaveplanRsp implements FStruct {

    /* 结果 */
    public AsnSingleReturn result;

    /**
     * Constructors
     */
    public AsnMarineSetRUFixWaveplanRsp() {
        // result is created here because the other methods use it without checking for null.
        result = new AsnSingleReturn();
    }

    /**
     * Copies result through its own copy constructor so the two objects do not share it. arg must
     * not be null.
     */
    public AsnMarineSetRUFixWaveplanRsp(AsnMarineSetRUFixWaveplanRsp arg) {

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

        // This sequence wraps only the nested result and is closed by finishedBy with the same
        // number.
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

        // Fills the existing result in place, so result must be non-null first.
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
        // The extra indent nests the result's own output under this line.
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
        // Prints into memory and decodes the text with the default charset.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }

} // end class AsnMarineSetRUFixWaveplanRsp
