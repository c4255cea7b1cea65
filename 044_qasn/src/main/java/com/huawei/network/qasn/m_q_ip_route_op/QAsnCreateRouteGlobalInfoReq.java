/*
 * Wraps one route global info value and an optional task flag byte string for encoding as a
 * sequence. serialize emits the global info first and appends strTaskFlag only when it is
 * non-null, under the implicit tag built by buildTag(2, 0); deserialize expects that same order
 * and tag. print writes one field per line at indent + 2 inside braces and leaves the closing
 * brace without a newline, so an enclosing print can continue on that line. toString routes that
 * output into a string.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteGlobalInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateRouteGlobalInfoReq
    implements FStruct
{
    public QAsnCreateRouteGlobalInfoReq() {
        this.oRouteGlobalInfo = new QAsnRouteGlobalInfo();
        this.strTaskFlag = null;
    }
    
    public QAsnCreateRouteGlobalInfoReq(final QAsnCreateRouteGlobalInfoReq arg) {
        this.oRouteGlobalInfo = new QAsnRouteGlobalInfo(arg.oRouteGlobalInfo);
        if (arg.strTaskFlag != null) {
            // Allocates a fresh array of the same length, so changing the copy's flag bytes leaves
            // arg untouched.
            System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag = new byte[arg.strTaskFlag.length], 0, arg.strTaskFlag.length);
        }
        else {
            this.strTaskFlag = null;
        }
    }
    
    @Override
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        this.oRouteGlobalInfo.serialize(enc);
        if (this.strTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.oRouteGlobalInfo.deserialize(dec);
        // An absent flag is skipped without clearing strTaskFlag, so reusing an instance can carry
        // over an earlier flag.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.strTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oRouteGlobalInfo = ");
        this.oRouteGlobalInfo.print(os, indent + 2);
        os.println(',');
        if (this.strTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("strTaskFlag = ");
            os.print(FStruFormat.convertToString(this.strTaskFlag));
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
        // Buffers print output in memory and decodes it with the platform default charset after
        // closing the stream flushes it.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
    public QAsnRouteGlobalInfo oRouteGlobalInfo;
    public byte[] strTaskFlag;
}
