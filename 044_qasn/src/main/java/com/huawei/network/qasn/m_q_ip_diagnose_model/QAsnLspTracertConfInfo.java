/*
 * Holds an optional set of LSP traceroute settings, from address, mask and failure limits to SR
 * Policy and SRv6 values, and converts them to and from a tagged sequence through the fstru
 * Encoder and Decoder. A null field means "not set" throughout. serialize skips it, deserialize
 * leaves it null unless its tag is decoded, and print omits its line. serialize and deserialize
 * walk the fields in the same order, tags 0 to 16 ascending, so a value written under tag n is
 * read back into the same field. The copy constructor yields an independent instance, and toString
 * reuses print so both give identical text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_common.QAsnReplyLabelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * All fields are public and nullable, so callers set only what they need and leave the rest null.
 * Integer fields become sequence integers and byte[] fields become octet strings. The two list
 * fields are nested structures that encode, decode, copy and print themselves.
 */
public class QAsnLspTracertConfInfo implements FStruct {


    /**
     * 当前LSP的地址类型。
     */       
    public  Integer iLspAddressType = null;

    /**
     * LSP地址掩码。
     */       
    public  byte[] postrLspAddressMask = null;

    /**
     * 热备份LSP数目。
     */       
    public  Integer poisHotstandby = null;

    /**
     * LSP探测的最大失败次数。
     */       
    public  Integer poiMaxFailures = null;

    /**
     * LSP的IP地址。
     */       
    public  byte[] postrLspIpAddress = null;

    /**
     * 控制阈值。
     */       
    public  Integer poiCtrlThreshold1 = null;

    /**
     * 接收地址。
     */       
    public  byte[] postrReceiveAddress = null;

    /**
     * 创建跳表项的设置。
     */       
    public  Integer poisCreateHopsEntries = null;

    /**
     * 扩展属性。
     */       
    public  QAsnNVSList poExAttrList = null;

    /**
     * 下一跳地址。
     */       
    public  byte[] postrNextHopAddress = null;

    /**
     * 应答标签列表。
     */       
    public  QAsnReplyLabelList poReplyLabelList = null;

    /**
     * SR Policy名称。
     */       
    public  byte[] poSrPolicyName = null;

    /**
     * SR Policy目的IP地址。
     */       
    public  byte[] poSrPolicyEndPointIpAddress = null;

    /**
     * SR Policy颜色。
     */       
    public  byte[] poSrPolicyEndPointColor = null;

    /**
     * SR Policy的绑定SID。
     */       
    public  Integer poSrPolicyBindingSid = null;

    /**
     * SR Policy中包含的Segment List条目数。
     */       
    public  Integer poSrPolicySegListNum = null;

    /**
     * SRv6-TE Policy的绑定SID。
     */       
    public  byte[] poSRv6PolicyBindingSid = null;

  /**
   * build an empty instance.
   */ 
    public QAsnLspTracertConfInfo() {
    }

  /**
   * build by copy from other one.
   * @param arg other one.
   */ 
    public QAsnLspTracertConfInfo(QAsnLspTracertConfInfo arg) {
        // Integer is immutable, so sharing the reference is enough. When a source field is null,
        // the check leaves this field at its default null rather than copying anything. A null arg
        // throws NullPointerException here, before any field is set.
        if(arg.iLspAddressType != null)
            iLspAddressType = arg.iLspAddressType;
        // Each byte array is cloned into a fresh array of the same length, so later edits to the
        // source's bytes do not show through this copy, and the reverse holds too. An empty source
        // array gives an empty, non-null copy.
        if(arg.postrLspAddressMask != null) {
            postrLspAddressMask = new byte[arg.postrLspAddressMask.length];
            System.arraycopy(arg.postrLspAddressMask,0,postrLspAddressMask, 0, arg.postrLspAddressMask.length);
        }
        if(arg.poisHotstandby != null)
            poisHotstandby = arg.poisHotstandby;
        if(arg.poiMaxFailures != null)
            poiMaxFailures = arg.poiMaxFailures;
        if(arg.postrLspIpAddress != null) {
            postrLspIpAddress = new byte[arg.postrLspIpAddress.length];
            System.arraycopy(arg.postrLspIpAddress,0,postrLspIpAddress, 0, arg.postrLspIpAddress.length);
        }
        if(arg.poiCtrlThreshold1 != null)
            poiCtrlThreshold1 = arg.poiCtrlThreshold1;
        if(arg.postrReceiveAddress != null) {
            postrReceiveAddress = new byte[arg.postrReceiveAddress.length];
            System.arraycopy(arg.postrReceiveAddress,0,postrReceiveAddress, 0, arg.postrReceiveAddress.length);
        }
        if(arg.poisCreateHopsEntries != null)
            poisCreateHopsEntries = arg.poisCreateHopsEntries;
        // The nested lists are copied through their own copy constructors instead of sharing the
        // source's instance, which keeps the two objects independent as far as those constructors
        // copy.
        if(arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        if(arg.postrNextHopAddress != null) {
            postrNextHopAddress = new byte[arg.postrNextHopAddress.length];
            System.arraycopy(arg.postrNextHopAddress,0,postrNextHopAddress, 0, arg.postrNextHopAddress.length);
        }
        if(arg.poReplyLabelList != null)
            poReplyLabelList = new QAsnReplyLabelList(arg.poReplyLabelList);
        if(arg.poSrPolicyName != null) {
            poSrPolicyName = new byte[arg.poSrPolicyName.length];
            System.arraycopy(arg.poSrPolicyName,0,poSrPolicyName, 0, arg.poSrPolicyName.length);
        }
        if(arg.poSrPolicyEndPointIpAddress != null) {
            poSrPolicyEndPointIpAddress = new byte[arg.poSrPolicyEndPointIpAddress.length];
            System.arraycopy(arg.poSrPolicyEndPointIpAddress,0,poSrPolicyEndPointIpAddress, 0, arg.poSrPolicyEndPointIpAddress.length);
        }
        if(arg.poSrPolicyEndPointColor != null) {
            poSrPolicyEndPointColor = new byte[arg.poSrPolicyEndPointColor.length];
            System.arraycopy(arg.poSrPolicyEndPointColor,0,poSrPolicyEndPointColor, 0, arg.poSrPolicyEndPointColor.length);
        }
        if(arg.poSrPolicyBindingSid != null)
            poSrPolicyBindingSid = arg.poSrPolicyBindingSid;
        if(arg.poSrPolicySegListNum != null)
            poSrPolicySegListNum = arg.poSrPolicySegListNum;
        if(arg.poSRv6PolicyBindingSid != null) {
            poSRv6PolicyBindingSid = new byte[arg.poSRv6PolicyBindingSid.length];
            System.arraycopy(arg.poSRv6PolicyBindingSid,0,poSRv6PolicyBindingSid, 0, arg.poSRv6PolicyBindingSid.length);
        }
    }

  /**
   * encode the set fields as a sequence with implicit tags (class 2, numbers 0..16).
   * @throws FStruException exception.
   */ 
    public void serialize(Encoder enc) throws FStruException {
        // Opens the enclosing sequence. The number returned identifies it and must be handed to
        // finishedBy after the last field, or the sequence is never closed.
        int seq_nr = enc.serializeSequence();
        if(iLspAddressType!=null) {
            // setNextImplicit gives the very next encoded value the tag with class 2 and number 0
            // in place of its default integer tag. That is why every value is preceded by its own
            // setNextImplicit call. The decoder must expect the same class and number for the
            // field to be recognised.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // The Integer is unboxed and widened to a BigInteger, so negative values stay
            // negative: an iLspAddressType of -1 is written as integer -1 and 2 as integer 2.
            enc.serializeInteger(BigInteger.valueOf(iLspAddressType.intValue()));
        } 
        if(postrLspAddressMask!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(postrLspAddressMask);
        } 
        if(poisHotstandby!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poisHotstandby.intValue()));
        } 
        if(poiMaxFailures!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(poiMaxFailures.intValue()));
        } 
        if(postrLspIpAddress!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(postrLspIpAddress);
        } 
        if(poiCtrlThreshold1!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(poiCtrlThreshold1.intValue()));
        } 
        if(postrReceiveAddress!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(postrReceiveAddress);
        } 
        if(poisCreateHopsEntries!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(poisCreateHopsEntries.intValue()));
        } 
        // The list writes itself with enc. The tag 8 set just before applies to whatever it writes
        // first, so the list appears under tag 8 in this sequence.
        if(poExAttrList!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            poExAttrList.serialize(enc);
        } 
        if(postrNextHopAddress!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(postrNextHopAddress);
        } 
        if(poReplyLabelList!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            poReplyLabelList.serialize(enc);
        } 
        if(poSrPolicyName!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeOctetString(poSrPolicyName);
        } 
        if(poSrPolicyEndPointIpAddress!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeOctetString(poSrPolicyEndPointIpAddress);
        } 
        if(poSrPolicyEndPointColor!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeOctetString(poSrPolicyEndPointColor);
        } 
        if(poSrPolicyBindingSid!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeInteger(BigInteger.valueOf(poSrPolicyBindingSid.intValue()));
        } 
        if(poSrPolicySegListNum!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            enc.serializeInteger(BigInteger.valueOf(poSrPolicySegListNum.intValue()));
        } 
        if(poSRv6PolicyBindingSid!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            enc.serializeOctetString(poSRv6PolicyBindingSid);
        } 
        // Closes the sequence opened by serializeSequence. When every field is null, the result is
        // an empty sequence, not an error.
        enc.finishedBy(seq_nr);
    }

  /**
   * decode the sequence; fields whose tag is absent stay null.
   * @throws FStruException exception.
   */ 
    public void deserialize(Decoder dec) throws FStruException {
        // The fields are tested in ascending tag order, matching serialize. Each isNextOptional
        // call looks only at the tag for that one field. If it reports false, the value is read
        // and the decoder moves on to the next tag.
        int seq_nr = dec.deserializeSequence();
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The field is set to 0 before reading. If deserializeInteger returns null, a present
            // tag still yields 0 rather than null, so "present" and "absent" stay distinguishable.
            iLspAddressType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi) {
                // BigInteger.intValue keeps only the low 32 bits. For example, an encoded
                // 4294967301 (2^32 + 5) lands here as 5, and 2147483648 becomes -2147483648.
                iLspAddressType = bi.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            // Octet strings are stored as returned by the decoder, with no copy or length check.
            // The mask may therefore be any length the stream contains.
            postrLspAddressMask = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poisHotstandby = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi) {
                poisHotstandby = bi.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poiMaxFailures = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi) {
                poiMaxFailures = bi.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            postrLspIpAddress = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poiCtrlThreshold1 = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi) {
                poiCtrlThreshold1 = bi.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            postrReceiveAddress = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            poisCreateHopsEntries = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi) {
                poisCreateHopsEntries = bi.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            // An empty list is created first and then filled by its own deserialize. It reads
            // under tag 8 because setNextImplicit runs immediately before that call.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poExAttrList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            postrNextHopAddress = dec.deserializeOctetString();
        }
        // Same pattern as the extension attributes: create, set tag 10, then let the label list
        // decode its own contents.
        if(!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            poReplyLabelList = new QAsnReplyLabelList();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poReplyLabelList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            poSrPolicyName = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            poSrPolicyEndPointIpAddress = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            poSrPolicyEndPointColor = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            // The SR Policy binding SID follows the same 0-then-overwrite rule as the other
            // integers, including the 32-bit truncation of large encoded values.
            poSrPolicyBindingSid = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi) {
                poSrPolicyBindingSid = bi.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            poSrPolicySegListNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi) {
                poSrPolicySegListNum = bi.intValue();
            }
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            poSRv6PolicyBindingSid = dec.deserializeOctetString();
        }
        // Closes the sequence opened at the start. Fields whose tags were not decoded keep
        // whatever value they had before deserialize was called, so decoding into a reused
        // instance does not clear them.
        dec.finishedBy(seq_nr);
    }

  /**
   * print the set fields, indented by the given number of spaces.
   */ 
    public void print(PrintStream os,int indent) {
        // The opening brace has no indentation of its own. The caller is expected to have already
        // written the indentation and any "name = " prefix on the current line, as this method
        // does for its nested lists.
        os.println("{ -- SEQUENCE --");
        if(null != iLspAddressType) {
            // Each set field goes on its own line, indented by indent plus two spaces. With indent
            // 0, the field lines start at column 2 and the closing brace sits at column 0.
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("iLspAddressType = ");
            os.print(iLspAddressType.toString());
            os.println(',');
        }
        if(null != postrLspAddressMask) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("postrLspAddressMask = ");
            // Byte arrays are rendered through FStruFormat.convertToString rather than printed
            // raw, so binary addresses and names stay readable.
            os.print(FStruFormat.convertToString(postrLspAddressMask));
            os.println(',');
        }
        if(null != poisHotstandby) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poisHotstandby = ");
            os.print(poisHotstandby.toString());
            os.println(',');
        }
        if(null != poiMaxFailures) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiMaxFailures = ");
            os.print(poiMaxFailures.toString());
            os.println(',');
        }
        if(null != postrLspIpAddress) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("postrLspIpAddress = ");
            os.print(FStruFormat.convertToString(postrLspIpAddress));
            os.println(',');
        }
        if(null != poiCtrlThreshold1) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poiCtrlThreshold1 = ");
            os.print(poiCtrlThreshold1.toString());
            os.println(',');
        }
        if(null != postrReceiveAddress) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("postrReceiveAddress = ");
            os.print(FStruFormat.convertToString(postrReceiveAddress));
            os.println(',');
        }
        if(null != poisCreateHopsEntries) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poisCreateHopsEntries = ");
            os.print(poisCreateHopsEntries.toString());
            os.println(',');
        }
        if(null != poExAttrList) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            // The nested list is printed with indent + 2. Its own fields therefore indent two more
            // spaces than this object's, for example at column 4 when indent is 0. Its closing
            // brace is then followed by this object's comma and newline.
            poExAttrList.print(os,indent + 2);
            os.println(',');
        }
        if(null != postrNextHopAddress) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("postrNextHopAddress = ");
            os.print(FStruFormat.convertToString(postrNextHopAddress));
            os.println(',');
        }
        if(null != poReplyLabelList) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poReplyLabelList = ");
            poReplyLabelList.print(os,indent + 2);
            os.println(',');
        }
        if(null != poSrPolicyName) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSrPolicyName = ");
            os.print(FStruFormat.convertToString(poSrPolicyName));
            os.println(',');
        }
        if(null != poSrPolicyEndPointIpAddress) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSrPolicyEndPointIpAddress = ");
            os.print(FStruFormat.convertToString(poSrPolicyEndPointIpAddress));
            os.println(',');
        }
        if(null != poSrPolicyEndPointColor) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSrPolicyEndPointColor = ");
            os.print(FStruFormat.convertToString(poSrPolicyEndPointColor));
            os.println(',');
        }
        if(null != poSrPolicyBindingSid) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSrPolicyBindingSid = ");
            os.print(poSrPolicyBindingSid.toString());
            os.println(',');
        }
        if(null != poSrPolicySegListNum) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSrPolicySegListNum = ");
            os.print(poSrPolicySegListNum.toString());
            os.println(',');
        }
        if(null != poSRv6PolicyBindingSid) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poSRv6PolicyBindingSid = ");
            os.print(FStruFormat.convertToString(poSRv6PolicyBindingSid));
            // Only this field ends its line without a comma. When it is null, the previous printed
            // field's line keeps its trailing comma.
            os.println();
        }
        // The closing brace is indented by indent but not followed by a newline. The caller
        // decides what comes next, such as the comma a parent object prints.
        for(int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

  /**
   * print without indentation.
   */ 
    public void print(PrintStream os) {
        // Top-level printing starts at indent 0.
        print(os,0);
    }

  /**
   * generate string equivalent to print.
   */ 
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Printing into an in-memory buffer makes toString produce exactly what print(os) would
        // write. Closing the PrintStream flushes it before the buffer is read, and baos.toString
        // decodes the bytes with the platform default charset.
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
