/*
 * Holds a VSI pseudowire BFD binding whose four members are all optional: the pseudowire resource,
 * the remote peer IP, the TTL mode and the TTL. serialize writes only the non-null ones, each
 * under the tag numbered as in the ASN.1 definition above, so an object with every field null
 * encodes as an empty sequence. deserialize checks tags 0 to 3 in order and fills a field only
 * when isNextOptional reports false for it. print and toString give an indented text view that
 * leaves out null members.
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
 *<pre> 
 *BfdBindVsiPw::=SEQUENCE 
 *{ 
 *  poVsiPwFdn     [0]IMPLICIT AsnUniResID OPTIONAL,  
 *  poStrRemotePeerIp  [1]IMPLICIT OCTET STRING OPTIONAL,  
 *  poTtlMode   [2]IMPLICIT INTEGER OPTIONAL,  
 *  poTtl    [3]IMPLICIT INTEGER OPTIONAL    
 *} 
 *
 *VSI业务BFD会话绑定对象数据结构 
 *</pre>  
 */
@Deprecated
public class QAsnBfdBindVsiPw implements FStruct {
    /**
     * All fields start null, and any combination of them may be set.
     */
    public QAsnUniResID poVsiPwFdn = null;
    public byte poStrRemotePeerIp[] = null;
    public BigInteger poTtlMode = null;
    public BigInteger poTtl = null;

    public QAsnBfdBindVsiPw(){

    }
    /**
     * Copies only the members that are present: the resource ID is rebuilt, the IP bytes are
     * copied and the BigInteger values are shared, since BigInteger is immutable. No member is
     * required, so a source with every field null gives a copy with every field null.
     */
    public QAsnBfdBindVsiPw(QAsnBfdBindVsiPw arg) {
        if (arg.poVsiPwFdn != null)
        {
            poVsiPwFdn = new  QAsnUniResID(arg.poVsiPwFdn);
        }
        if (arg.poStrRemotePeerIp != null)
        {
            poStrRemotePeerIp = new byte[arg.poStrRemotePeerIp.length];
            System.arraycopy(arg.poStrRemotePeerIp, 0, poStrRemotePeerIp, 0, arg.poStrRemotePeerIp.length);
        }
        if (arg.poTtlMode != null)
        {
            poTtlMode = arg.poTtlMode;
        }
        if (arg.poTtl != null)
        {
            poTtl = arg.poTtl;
        }
    }

    public void serialize(Encoder enc)
            throws FStruException {
        // Paired with finishedBy(seq_nr) at the end; each optional write in between is preceded by
        // setNextImplicit with its own tag.
        int seq_nr = enc.serializeSequence();
        if (poVsiPwFdn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poVsiPwFdn.serialize(enc);
        }
        // Example: with only poStrRemotePeerIp and poTtl set, the sequence holds the IP bytes
        // under tag (2, 1) and then the TTL under tag (2, 3).
        if (poStrRemotePeerIp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poStrRemotePeerIp );
        }
        if (poTtlMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(poTtlMode);
        }
        if (poTtl != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(poTtl);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each check looks for its own tag on the next element; the order 0, 1, 2, 3 must match
        // serialize, or later members would be missed.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poVsiPwFdn = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poVsiPwFdn.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poStrRemotePeerIp = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poTtlMode = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poTtl = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With every member null this prints only the opening line and then the closing brace at
     * indent spaces.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        if (poVsiPwFdn != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poVsiPwFdn = ");
            poVsiPwFdn.print(os, indent + 2);
            os.println(',');
        }
        if (poStrRemotePeerIp != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poStrRemotePeerIp = ");
            os.print(FStruFormat.convertToString(poStrRemotePeerIp));
            os.println(',');
        }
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
            // poTtl is the last member, so its line ends with a newline instead of a comma.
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

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
