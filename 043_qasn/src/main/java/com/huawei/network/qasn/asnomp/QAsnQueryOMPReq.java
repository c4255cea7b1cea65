/*
 * Holds a query request with user and network-element identifiers, source and sink info and an
 * optional parameter template, and converts it to and from the encoder's sequence form. serialize
 * and deserialize walk the fields in the same fixed order. The template is written only when
 * non-null, and read back only when isNextOptional returns false for tag (2, 0). print renders an
 * indented text tree, and toString captures that tree as a string.
 */
package com.huawei.network.qasn.asnomp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryOMPReq implements FStruct {
    public int userID;
    public int neID;
    public QAsnOMPBaseInfo srcInfo;
    public QAsnOMPBaseInfo snkInfo;
    public QAsnOMPParaTemplate attrTemplate;

    /**
     * Identifiers start at -1, and both info objects are created so deserialize can fill them in
     * place. A null attrTemplate marks the optional field as absent.
     */
    public QAsnQueryOMPReq() {
        userID = -1;
        neID = -1;
        srcInfo = new QAsnOMPBaseInfo();
        snkInfo = new QAsnOMPBaseInfo();
        attrTemplate = null;
    }

    /// clone
    public QAsnQueryOMPReq(QAsnQueryOMPReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        srcInfo = new QAsnOMPBaseInfo(arg.srcInfo);
        snkInfo = new QAsnOMPBaseInfo(arg.snkInfo);
        if (arg.attrTemplate != null) {
            attrTemplate = new QAsnOMPParaTemplate(arg.attrTemplate);
        }
    }

    /// encode
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here must be handed to finishedBy to close this same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        srcInfo.serialize(enc);
        snkInfo.serialize(enc);
        // The implicit tag is set right before the template is written, and deserialize expects
        // the same tag (2, 0) at this position. Changing one side alone breaks the pairing.
        if (attrTemplate != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            attrTemplate.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /// decode
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves userID unchanged, so a fresh object keeps -1. intValue keeps only
        // the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }
        srcInfo.deserialize(dec);
        snkInfo.deserialize(dec);
        // The template is created only when the check reports it present, so a message without it
        // leaves attrTemplate as it was, null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            attrTemplate = new QAsnOMPParaTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            attrTemplate.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /// print
    public void print(PrintStream _printer, int _ilevel) {
        // Each field goes on its own line indented _ilevel + 2 spaces, and nested prints get
        // _ilevel + 2. At level 0, fields start at column 2 and a nested object's fields at column
        // 4. The closing brace is indented _ilevel spaces and gets no newline, so the caller
        // decides what follows.
        int i;
        _printer.println("{ -- SEQUENCE --");
        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("userID = ");
        _printer.print(userID);
        _printer.println(',');
        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("neID = ");
        _printer.print(neID);
        _printer.println(',');
        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("srcInfo = ");
        srcInfo.print(_printer, _ilevel + 2);
        _printer.println(',');
        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("snkInfo = ");
        snkInfo.print(_printer, _ilevel + 2);
        _printer.println(',');
        // The template line appears only when the template is present, and it has no trailing
        // comma.
        if (attrTemplate != null) {
            for (i = 0; i < (_ilevel + 2); i++) {
                _printer.print(' ');
            }
            _printer.print("attrTemplate = ");
            attrTemplate.print(_printer, _ilevel + 2);
            _printer.println();
        }
        for (i = 0; i < _ilevel; i++) {
            _printer.print(' ');
        }
        _printer.print('}');
    }

    public void print(PrintStream _printer) {
        print(_printer, 0);
    }

    /**
     * Print output is collected in memory. Closing the stream flushes it before the bytes become a
     * string in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream _out = new ByteArrayOutputStream();
        PrintStream _printer = new PrintStream(_out);
        print(_printer);
        _printer.close();
        return _out.toString();
    }
}
