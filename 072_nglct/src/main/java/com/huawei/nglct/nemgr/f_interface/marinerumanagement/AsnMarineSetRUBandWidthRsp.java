package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 设置RU后向带宽响应
 * <p/>
 * 文件名：AsnMarineSetRUBandWidthRsp.java
 */
@Deprecated
public class AsnMarineSetRUBandWidthRsp implements FStruct {

    /* 结果 */
    public AsnSingleReturn result;

    /**
     * Constructors
     */
    public AsnMarineSetRUBandWidthRsp() {
        // Sets result up front because serialize, deserialize and print all use it without a null
        // check.
        result = new AsnSingleReturn();
    }

    /**
     * Copies the result through the AsnSingleReturn copy constructor, so the copy does not share
     * the result object with arg. arg must be non-null.
     */
    public AsnMarineSetRUBandWidthRsp(AsnMarineSetRUBandWidthRsp arg) {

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

        // The sequence holds only the nested result. The returned number must be handed back to
        // finishedBy to close it.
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

        // Decodes into the existing result object, so result must not be null when this is called.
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
        // Passes the deeper indent so the nested structure lines up under this one.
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
        // Collects the debug output in memory and decodes it with the default charset.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }

} // end class AsnMarineSetRUBandWidthRsp
