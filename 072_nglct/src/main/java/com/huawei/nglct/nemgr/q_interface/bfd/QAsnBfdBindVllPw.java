/*
 * Holds one VLL pseudowire BFD binding and converts it to and from the FStruct encoded form and to
 * indented text. serialize writes the mandatory node type and remote peer IP, plus each optional
 * member that is non-null. Each optional member is tagged with the [n] number from the ASN.1
 * definition above. deserialize reads the same members in the same order, so the two methods must
 * change together. The nested edge, switch and track-interface objects delegate to their own
 * serialize, deserialize and print, and print(os, indent) is the base for print(os) and toString.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <pre>
 *
 *  AsnBfdBindVllPw::=SEQUENCE
 *  {
 *  	iNodeType			INTEGER,--0:边缘节点;1:交换节点
 * 	 	poEdgeVll		[0]IMPLICIT AsnBfdBindVllEdgePw OPTIONAL,
 * 	 	poSwitchVll		[1]IMPLICIT AsnBfdBindVllSwitchPw OPTIONAL,
 *  	strRemotePeerIp	OCTET STRING,
 *  	poTtlMode		[2]IMPLICIT INTEGER OPTIONAL,
 *  	poTtl			[3]IMPLICIT INTEGER OPTIONAL,
 *  	poTrackInterfaceType	[4]IMPLICIT INTEGER OPTIONAL,--0:TE隧道;1:AC出接口
 *  	poTrackInterfaceFdn	[5]IMPLICIT AsnUniResID OPTIONAL,
 *  	poSelectedBoard		[6]IMPLICIT INTEGER OPTIONAL
 * }
 *
 *  VLL业务BFD会话绑定对象数据结构
 * </pre>
 */
@Deprecated
public class QAsnBfdBindVllPw implements FStruct {
    /**
     * Required: serialize writes it and print calls toString on it without a null check, so it
     * must be set before either is used.
     */
    public BigInteger iNodeType;  //0:边缘节点;1:交换节点
    /**
     * Optional members start null; null means the member is neither encoded nor printed.
     */
    public QAsnBfdBindVllEdgePw poEdgeVll = null;
    public QAsnBfdBindVllSwitchPw poSwitchVll = null;
    /**
     * Required, like iNodeType; the copy constructor also reads its length without a null check.
     */
    public byte[] strRemotePeerIp;
    public BigInteger poTtlMode = null;
    public BigInteger poTtl = null;
    public BigInteger poTrackInterfaceType = null; //0:TE隧道;1:AC出接口
    public QAsnUniResID poTrackInterfaceFdn = null;
    public BigInteger poSelectedBoard = null;

    public QAsnBfdBindVllPw(){

    }
    /**
     * Copies deeply: nested objects are rebuilt through their own copy constructors and the IP
     * bytes are copied, while BigInteger values are shared because BigInteger is immutable.
     * arg.strRemotePeerIp must be non-null; optional members of arg that are null stay null here.
     */
    public QAsnBfdBindVllPw(QAsnBfdBindVllPw arg) {
        iNodeType = arg.iNodeType;
        if (arg.poEdgeVll != null)
        {
            poEdgeVll = new  QAsnBfdBindVllEdgePw(arg.poEdgeVll);
        }
        if (arg.poSwitchVll != null)
        {
            poSwitchVll = new  QAsnBfdBindVllSwitchPw(arg.poSwitchVll);
        }
        strRemotePeerIp = new byte[arg.strRemotePeerIp.length];
        System.arraycopy(arg.strRemotePeerIp, 0, strRemotePeerIp, 0, arg.strRemotePeerIp.length);
        if (arg.poTtlMode != null)
        {
            poTtlMode = arg.poTtlMode;
        }
        if (arg.poTtl != null)
        {
            poTtl = arg.poTtl;
        }
        if (arg.poTrackInterfaceType != null)
        {
            poTrackInterfaceType = arg.poTrackInterfaceType;
        }
        if (arg.poTrackInterfaceFdn != null)
        {
            poTrackInterfaceFdn = new  QAsnUniResID(arg.poTrackInterfaceFdn);
        }
        if (arg.poSelectedBoard != null)
        {
            poSelectedBoard = arg.poSelectedBoard;
        }
    }

    /**
     * Opens a sequence, writes the members in ASN.1 order and closes it with the number
     * serializeSequence returned. For an optional member, setNextImplicit must come directly
     * before the write it applies to.
     */
    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iNodeType);
        if (poEdgeVll != null) {
            // Example: if poTtl is the only non-null optional, the sequence holds the node type,
            // the remote peer IP and then the TTL under tag (2, 3); no other tags appear.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poEdgeVll.serialize(enc);
        }
        if (poSwitchVll != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poSwitchVll.serialize(enc);
        }
        // Sits between the [1] and [2] optionals, as in the schema; deserialize reads it at this
        // same point, so moving it here alone would break decoding.
        enc.serializeOctetString(strRemotePeerIp );
        if (poTtlMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(poTtlMode);
        }
        if (poTtl != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(poTtl);
        }
        if (poTrackInterfaceType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(poTrackInterfaceType);
        }
        if (poTrackInterfaceFdn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poTrackInterfaceFdn.serialize(enc);
        }
        if (poSelectedBoard != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(poSelectedBoard);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads in the order serialize writes. Each optional member is decoded only when
     * isNextOptional returns false for its tag; otherwise the field keeps its prior value, which
     * is null on a new object. Nested objects are created just before being decoded into, so
     * absence stays null.
     */
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iNodeType = dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poEdgeVll = new QAsnBfdBindVllEdgePw();
            // Mirrors the setNextImplicit call serialize makes before the same member, and must
            // precede the nested deserialize.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poEdgeVll.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poSwitchVll = new QAsnBfdBindVllSwitchPw();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poSwitchVll.deserialize(dec);
        }
        // Mandatory, so it is read without a presence check.
        strRemotePeerIp = dec.deserializeOctetString();
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poTtlMode = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poTtl = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poTrackInterfaceType = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poTrackInterfaceFdn = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poTrackInterfaceFdn.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poSelectedBoard = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Puts each member on its own line at indent + 2 spaces and skips null optionals. It ends with
     * a closing brace at indent spaces and no newline, so a caller nesting it adds the following
     * comma or newline. Example: indent 2 puts members at 4 spaces and the brace at 2.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iNodeType = ");
        os.print(iNodeType.toString());
        os.println(',');
        if (poEdgeVll != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poEdgeVll = ");
            // Nested values get indent + 2 so that their own members sit two spaces further in.
            poEdgeVll.print(os, indent + 2);
            os.println(',');
        }
        if (poSwitchVll != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSwitchVll = ");
            poSwitchVll.print(os, indent + 2);
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strRemotePeerIp = ");
        os.print(FStruFormat.convertToString(strRemotePeerIp));
        os.println(',');
        if (poTtlMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTtlMode = ");
            os.print(poTtlMode.toString());
            os.println(',');
        }
        if (poTtl != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTtl = ");
            os.print(poTtl.toString());
            os.println(',');
        }
        if (poTrackInterfaceType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTrackInterfaceType = ");
            os.print(poTrackInterfaceType.toString());
            os.println(',');
        }
        if (poTrackInterfaceFdn != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poTrackInterfaceFdn = ");
            poTrackInterfaceFdn.print(os, indent + 2);
            os.println(',');
        }
        if (poSelectedBoard != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poSelectedBoard = ");
            os.print(poSelectedBoard.toString());
            // The last member ends with a plain newline instead of a comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Renders print(os) into an in-memory buffer. Closing the PrintStream flushes it before the
     * bytes are turned into a String with the platform default charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
