/*
 * Holds the reply to an OTU data query: ten optional integer readings and states, plus a mandatory
 * error-info result. It converts this to and from the fstru encoding and to a readable text form.
 * serialize and deserialize walk the fields in the same fixed order. Each optional integer is
 * tagged (2,0) through (2,9) by position, and result is written untagged at the end, so the two
 * methods must change together. The copy constructor, print and toString read the same fields;
 * print skips any null field but always prints result.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

public class QAsnQueryOTUDataRsp implements net.quarania.fstru.FStruct
{
    /**
     * Every BigInteger field starts null, meaning absent: serialize omits it and print skips it.
     * Only result is always present.
     */
    public java.math.BigInteger waveLen = null;
    public java.math.BigInteger fecType = null;
    public java.math.BigInteger minInpwr = null;
    public java.math.BigInteger maxInpwr = null;
    public java.math.BigInteger inPwr = null;
    public java.math.BigInteger outPwr = null;
    public java.math.BigInteger berCoef = null;
    public java.math.BigInteger berExp = null;
    public java.math.BigInteger laserState = null;
    public java.math.BigInteger autoCloseState = null;
    /**
     * Never null after construction; serialize, deserialize, print and the copy constructor all
     * use it without a null check.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    

    public QAsnQueryOTUDataRsp() {}
    /**
     * Shares each non-null BigInteger with arg, which works because BigInteger is immutable;
     * result instead goes through QAsnErrInfoReturn's own copy constructor. A null field in arg
     * leaves this one at its null default, so the checks only skip assignments that would change
     * nothing. arg itself must not be null.
     */
    public QAsnQueryOTUDataRsp(QAsnQueryOTUDataRsp arg) {
        if (arg.waveLen != null) { this.waveLen = arg.waveLen; }
        if (arg.fecType != null) { this.fecType = arg.fecType; }
        if (arg.minInpwr != null) { this.minInpwr = arg.minInpwr; }
        if (arg.maxInpwr != null) { this.maxInpwr = arg.maxInpwr; }
        if (arg.inPwr != null) { this.inPwr = arg.inPwr; }
        if (arg.outPwr != null) { this.outPwr = arg.outPwr; }
        if (arg.berCoef != null) { this.berCoef = arg.berCoef; }
        if (arg.berExp != null) { this.berExp = arg.berExp; }
        if (arg.laserState != null) { this.laserState = arg.laserState; }
        if (arg.autoCloseState != null) { this.autoCloseState = arg.autoCloseState; }
        this.result = new QAsnErrInfoReturn(arg.result);
    }

    
    public void serialize(net.quarania.fstru.Encoder enc)
            throws net.quarania.fstru.FStruException {
        // Opens the enclosing sequence. The returned number is passed back to finishedBy at the
        // end to close it, so every field write must fall between the two calls.
        int seq_nr = enc.serializeSequence();
        if (waveLen != null) {
            // setNextImplicit must come directly before the value it labels. The second buildTag
            // argument is the field's position, from 0 for waveLen up to 9 for autoCloseState, and
            // deserialize expects exactly these numbers in the same order.
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,0));
            enc.serializeInteger(waveLen);
        }
        if (fecType != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,1));
            enc.serializeInteger(fecType);
        }
        if (minInpwr != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,2));
            enc.serializeInteger(minInpwr);
        }
        if (maxInpwr != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,3));
            enc.serializeInteger(maxInpwr);
        }
        if (inPwr != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,4));
            enc.serializeInteger(inPwr);
        }
        if (outPwr != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,5));
            enc.serializeInteger(outPwr);
        }
        if (berCoef != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,6));
            enc.serializeInteger(berCoef);
        }
        if (berExp != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,7));
            enc.serializeInteger(berExp);
        }
        if (laserState != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,8));
            enc.serializeInteger(laserState);
        }
        if (autoCloseState != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder
                    .buildTag(2,9));
            enc.serializeInteger(autoCloseState);
        }
        // result has no tag of its own here and is written after all ten optional integers, so the
        // decoder reaches it only after checking every optional tag.
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }
	
    public void deserialize(net.quarania.fstru.Decoder dec)
            throws net.quarania.fstru.FStruException
    {
        // Fields are read in the order serialize wrote them. For each optional tag, the field is
        // read only when isNextOptional returns false. Otherwise the field keeps its current
        // value: null on a fresh object, but a stale value if this object is reused.
        int seq_nr=dec.deserializeSequence();
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,0))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,0));
            waveLen = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,1))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,1));
            fecType = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,2))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,2));
            minInpwr = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,3))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,3));
            maxInpwr = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,4))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,4));
            inPwr = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,5))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,5));
            outPwr = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,6))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,6));
            berCoef = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,7))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,7));
            berExp = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,8))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,8));
            laserState = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,9))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder
                    .buildTag(2,9));
            autoCloseState = dec.deserializeInteger();
        }
        // result is mandatory and decoded last, after the checks for tags (2,0) to (2,9).
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a header line, then one line per non-null field at indent+2 ending in a comma, then
     * result, then a closing brace at indent with no trailing newline. For example, with indent 0
     * and only waveLen set to 5, the output is "{ -- SEQUENCE --", then "  waveLen = 5,", then "
     * result = " followed by result's own print, and it ends with "}".
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (waveLen != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("waveLen = ");
            os.print(waveLen.toString());
            os.println(',');
        }
        if (fecType != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("fecType = ");
            os.print(fecType.toString());
            os.println(',');
        }
        if (minInpwr != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("minInpwr = ");
            os.print(minInpwr.toString());
            os.println(',');
        }
        if (maxInpwr != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("maxInpwr = ");
            os.print(maxInpwr.toString());
            os.println(',');
        }
        if (inPwr != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("inPwr = ");
            os.print(inPwr.toString());
            os.println(',');
        }
        if (outPwr != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("outPwr = ");
            os.print(outPwr.toString());
            os.println(',');
        }
        if (berCoef != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("berCoef = ");
            os.print(berCoef.toString());
            os.println(',');
        }
        if (berExp != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("berExp = ");
            os.print(berExp.toString());
            os.println(',');
        }
        if (laserState != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("laserState = ");
            os.print(laserState.toString());
            os.println(',');
        }
        if (autoCloseState != null) {
            for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
            os.print("autoCloseState = ");
            os.print(autoCloseState.toString());
            os.println(',');
        }
        for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
        os.print("result = ");
        // result prints with indent+2, so its closing brace lines up under the start of its label.
        result.print(os,indent+2);
        os.println();
        for (int ii=0;ii<indent;ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }
    /**
     * Renders print(os, 0) into a byte buffer and decodes it with the platform default charset.
     * The string ends with '}' and has no trailing newline.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
