/*
 * Carries a response with a required error result and an optional hot-standby state table, and
 * moves it between the fstru encoding and a text dump. The encoder and decoder handle the result
 * first, then the table, which appears only when present and under the tag built from (2, 0x0).
 * The text form is built recursively: each child prints at indent + 2, and toString renders print
 * into a byte buffer.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPathviewGetTunnelHotStandbyStateRsp implements FStruct {
    public QAsnPathviewGetTunnelHotStandbyStateRsp() {
        this.oResult = new QAsnErrInfoReturn();
        // Null marks the optional table as absent, so serialize skips it and print omits its line.
        this.polTunnelHotStandbyTable = null;
    }

    public QAsnPathviewGetTunnelHotStandbyStateRsp(final QAsnPathviewGetTunnelHotStandbyStateRsp that) {
        this.oResult = new QAsnErrInfoReturn(that.oResult);
        // The table is deep-copied through its own copy constructor only when the source holds
        // one; otherwise the copy's field stays null.
        if (that.polTunnelHotStandbyTable != null) {
            this.polTunnelHotStandbyTable = new QAsnTunnelHotStandbyStateInfo(that.polTunnelHotStandbyTable);
        } // if
    } // constructor(Copy)

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int SEQUENCE_Sel = enc.serializeSequence();
        this.oResult.serialize(enc);
        if (this.polTunnelHotStandbyTable != null) {
            // The same tag is given to the decoder's isNextOptional and setNextImplicit, so these
            // two sides must stay in step.
            enc.setNextImplicit(enc.buildTag(2, 0x0));
            this.polTunnelHotStandbyTable.serialize(enc);
        } // if
        enc.finishedBy(SEQUENCE_Sel);
    } // serialize

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int SEQUENCE_Sel = dec.deserializeSequence();
        this.oResult.deserialize(dec);
        // The table is built and decoded only when isNextOptional returns false for that tag; when
        // it returns true, the field is left as it was, which is null for a new object.
        if (!dec.isNextOptional(dec.buildTag(2, 0x0))) {
            this.polTunnelHotStandbyTable = new QAsnTunnelHotStandbyStateInfo();
            dec.setNextImplicit(dec.buildTag(2, 0x0));
            this.polTunnelHotStandbyTable.deserialize(dec);
        } // if
        dec.finishedBy(SEQUENCE_Sel);
    } // deserialize

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } // for
        os.print("oResult = ");
        this.oResult.print(os, indent + 2);
        os.println(',');
        if (this.polTunnelHotStandbyTable != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            } // for
            os.print("polTunnelHotStandbyTable = ");
            this.polTunnelHotStandbyTable.print(os, indent + 2);
            os.println();
        } // if
        // With indent 0, the fields print two spaces in and the closing brace at column 0, with no
        // trailing newline.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        } // for
        os.print('}');
    } // print

    public void print(final PrintStream os) {
        this.print(os, 0);
    } // print

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    } // toString

    public QAsnErrInfoReturn oResult;
    public QAsnTunnelHotStandbyStateInfo polTunnelHotStandbyTable;

}
