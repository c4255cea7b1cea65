/*
 * Carries a response of an error result, a VPN route list and an integer neID, and converts it to
 * and from the fstru encoding and a text dump. All three fields are required and are encoded and
 * decoded in the order result, list, neID, with no optional tags. The nested objects are filled in
 * place during decoding, and print nests each child at indent + 2.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPathviewGetVpnV4RouteFrrRsp implements FStruct {
    public QAsnPathviewGetVpnV4RouteFrrRsp() {
        this.oResult = new QAsnErrInfoReturn();
        // Both nested objects are always allocated here, so serialize, deserialize and print can
        // call into them without null checks; neID starts at -1.
        this.vpnRouteFrrList = new QAsnVpnV4RouteFrrList();
        this.neID = -1;
    } // constructor

    public QAsnPathviewGetVpnV4RouteFrrRsp(final QAsnPathviewGetVpnV4RouteFrrRsp that) {
        this.oResult = new QAsnErrInfoReturn(that.oResult);
        // The copy is deep, using each nested type's copy constructor, and it requires the
        // source's result and list to be non-null.
        this.vpnRouteFrrList = new QAsnVpnV4RouteFrrList(that.vpnRouteFrrList);
        this.neID = that.neID;
    } // constructor(Copy)

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int SEQUENCE_Sel = enc.serializeSequence();
        this.oResult.serialize(enc);
        this.vpnRouteFrrList.serialize(enc);
        // neID goes out last, after the list, and deserialize reads it in that same position.
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        enc.finishedBy(SEQUENCE_Sel);
    } // serialize

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int SEQUENCE_Sel = dec.deserializeSequence();
        BigInteger bi;
        this.oResult.deserialize(dec);
        // The list decodes into the object created by the constructor rather than into a new one.
        this.vpnRouteFrrList.deserialize(dec);
        bi = dec.deserializeInteger();
        // When no integer is returned, neID keeps its previous value, -1 for a new response;
        // otherwise intValue truncates to 32 bits.
        if (null != bi) {
            this.neID = bi.intValue();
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
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } // for
        os.print("vpnRouteFrrList = ");
        this.vpnRouteFrrList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        } // for
        os.print("neID = ");
        os.print(this.neID);
        os.println();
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
    public QAsnVpnV4RouteFrrList vpnRouteFrrList;
    public int neID;

} // class QAsnPathviewGetVpnV4RouteFrrRsp
