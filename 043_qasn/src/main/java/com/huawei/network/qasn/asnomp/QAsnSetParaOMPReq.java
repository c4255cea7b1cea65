/*
 * Holds a request to set revert parameters for one source and sink pair on a network element, sent
 * on behalf of a user. serialize emits userID, neID, source info, sink info, revertMode and
 * revertTime as one sequence, and deserialize reads them back in that exact order. print renders
 * an indented view, and toString captures it as text.
 */
package com.huawei.network.qasn.asnomp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetParaOMPReq implements FStruct {
    public int userID;
    public int neID;
    public QAsnOMPBaseInfo srcInfo;
    public QAsnOMPBaseInfo snkInfo;
    public BigInteger revertMode;
    public BigInteger revertTime;

    /**
     * Identifiers start at -1, and both info objects exist so deserialize can fill them.
     * revertMode and revertTime stay null until assigned or decoded, and print requires them set.
     */
    public QAsnSetParaOMPReq() {
        userID = -1;
        neID = -1;
        srcInfo = new QAsnOMPBaseInfo();
        snkInfo = new QAsnOMPBaseInfo();
    }

    /// clone
    public QAsnSetParaOMPReq(QAsnSetParaOMPReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        srcInfo = new QAsnOMPBaseInfo(arg.srcInfo);
        snkInfo = new QAsnOMPBaseInfo(arg.snkInfo);
        revertMode = arg.revertMode;
        revertTime = arg.revertTime;
    }

    /// encode
    public void serialize(Encoder enc) throws FStruException {
        // The returned sequence number ties this opening to the finishedBy call that ends the
        // method.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        srcInfo.serialize(enc);
        snkInfo.serialize(enc);
        // The two parameters follow the sink info, matching the reading order in deserialize.
        // Reordering either side misaligns every later field.
        enc.serializeInteger(revertMode);
        enc.serializeInteger(revertTime);
        enc.finishedBy(seq_nr);
    }

    /// decode
    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();
        // Each int field is replaced only when the decoder returns non-null, so a fresh object
        // keeps -1. intValue keeps just the low 32 bits of larger values, so 2^32 + 7 becomes 7.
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
        // The parameters are assigned as returned, including null, unlike the guarded int fields
        // above.
        revertMode = dec.deserializeInteger();
        revertTime = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields are indented _ilevel + 2 spaces, and nested info prints at _ilevel + 2, giving column
     * 4 at level 0. revertTime is last and has no comma. The closing brace is indented _ilevel
     * spaces and is not followed by a newline.
     */
    public void print(PrintStream _printer, int _ilevel) {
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

        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("revertMode = ");
        _printer.print(revertMode.toString());
        _printer.println(',');

        for (i = 0; i < (_ilevel + 2); i++) {
            _printer.print(' ');
        }
        _printer.print("revertTime = ");
        _printer.print(revertTime.toString());
        _printer.println();

        for (i = 0; i < _ilevel; i++) {
            _printer.print(' ');
        }
        _printer.print('}');
    }

    public void print(PrintStream _printer) {
        print(_printer, 0);
    }

    /**
     * The stream is closed to flush print output before the bytes are decoded with the platform
     * default charset.
     */
    public String toString() {
        ByteArrayOutputStream _out = new ByteArrayOutputStream();
        PrintStream _printer = new PrintStream(_out);
        print(_printer);
        _printer.close();
        return _out.toString();
    }
}
