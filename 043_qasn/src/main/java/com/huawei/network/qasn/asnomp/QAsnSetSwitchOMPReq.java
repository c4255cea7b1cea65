/*
 * Holds a request to issue a switch command for one source and sink pair on a network element,
 * sent on behalf of a user. serialize writes userID, neID, the two info objects and switchCmd as
 * one sequence, and deserialize reads them back in that same order. print shows the fields as an
 * indented tree, and toString returns it as a string.
 */
package com.huawei.network.qasn.asnomp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetSwitchOMPReq implements FStruct {
    public int userID;
    public int neID;
    public QAsnOMPBaseInfo srcInfo;
    public QAsnOMPBaseInfo snkInfo;
    public int switchCmd;

    /**
     * Every int field starts at -1, so any field the decoder returns as null keeps that value. The
     * info objects are created so deserialize can fill them in place.
     */
    public QAsnSetSwitchOMPReq() {
        userID = -1;
        neID = -1;
        srcInfo = new QAsnOMPBaseInfo();
        snkInfo = new QAsnOMPBaseInfo();
        switchCmd = -1;
    }

    /// clone
    public QAsnSetSwitchOMPReq(QAsnSetSwitchOMPReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        srcInfo = new QAsnOMPBaseInfo(arg.srcInfo);
        snkInfo = new QAsnOMPBaseInfo(arg.snkInfo);
        switchCmd = arg.switchCmd;
    }

    /// encode
    public void serialize(Encoder enc) throws FStruException {
        // This number must reach finishedBy so the encoder closes this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        srcInfo.serialize(enc);
        snkInfo.serialize(enc);
        // switchCmd is widened to BigInteger, so -1 is written as the integer -1.
        enc.serializeInteger(BigInteger.valueOf(switchCmd));

        enc.finishedBy(seq_nr);
    }

    /// decode
    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();
        // Each decoded int replaces its field only when non-null. intValue drops the high bits of
        // values over 32 bits, so 2^32 + 3 becomes 3.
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
        // switchCmd is read last, after the sink info, mirroring serialize. Shifting it breaks the
        // field alignment.
        bi = dec.deserializeInteger();
        if (null != bi) {
            switchCmd = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field appears on a line indented _ilevel + 2 spaces, with nested info printed at
     * _ilevel + 2, which is column 4 at level 0. switchCmd is last without a comma, and the
     * closing brace gets no newline.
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
        _printer.print("switchCmd = ");
        _printer.print(switchCmd);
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
     * The stream is closed so print output is flushed before the buffer is turned into a string
     * with the default charset.
     */
    public String toString() {
        ByteArrayOutputStream _out = new ByteArrayOutputStream();
        PrintStream _printer = new PrintStream(_out);
        print(_printer);
        _printer.close();
        return _out.toString();
    }
}
