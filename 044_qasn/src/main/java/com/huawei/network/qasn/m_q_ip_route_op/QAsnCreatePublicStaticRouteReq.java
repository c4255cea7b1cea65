/*
 * Holds a request made of a static route list and an optional task flag byte string, and converts
 * it to and from an encoded sequence through the Encoder and Decoder. serialize writes the list
 * and then writes the flag only when it is non-null, under the implicit tag from buildTag(2, 0).
 * deserialize reads the same elements in the same order, so the two methods must change together.
 * print renders the fields as an indented text block, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnPublicStaticRouteList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreatePublicStaticRouteReq
    implements FStruct
{
    public QAsnCreatePublicStaticRouteReq() {
        // Starts with an empty list and no flag, so a fresh request encodes only the list.
        this.staticRouteList = new QAsnPublicStaticRouteList();
        this.poTaskFlg = null;
    }
    
    public QAsnCreatePublicStaticRouteReq(final QAsnCreatePublicStaticRouteReq arg) {
        this.staticRouteList = new QAsnPublicStaticRouteList(arg.staticRouteList);
        if (arg.poTaskFlg != null) {
            // Copies the flag into a new array so the copy and arg do not share bytes; the list is
            // copied through its own copy constructor.
            System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg = new byte[arg.poTaskFlg.length], 0, arg.poTaskFlg.length);
        }
        else {
            this.poTaskFlg = null;
        }
    }
    
    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        this.staticRouteList.serialize(enc);
        if (this.poTaskFlg != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlg);
        }
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.staticRouteList.deserialize(dec);
        // The flag is read only when isNextOptional reports false for the tag serialize used;
        // otherwise poTaskFlg keeps whatever value it held before this call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlg = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("staticRouteList = ");
        this.staticRouteList.print(os, indent + 2);
        os.println(',');
        if (this.poTaskFlg != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poTaskFlg = ");
            os.print(FStruFormat.convertToString(this.poTaskFlg));
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    
    @Override
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
    
    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
    public QAsnPublicStaticRouteList staticRouteList;
    public byte[] poTaskFlg;
}
