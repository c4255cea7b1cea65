package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *   <p>描述:BGP/MPLS VPNv4路由信息<p/>
 *   <p>Description:BGP/MPLS VPNv4 routing information<p/>
 *   <pre>
 *
 *      QAsnBGPVpnv4Route ::= SEQUENCE
 *      {
 *          strRouteSrc      BgpRouteSource,
 *              -- 连接方式
 *              -- Connection mode
 *
 *          strInLabel       Label,
 *              -- 内层MPLS标签
 *              -- Inner MPLS tag
 *
 *          strOutLabel      Label,
 *              -- 外层MPLS标签
 *              -- Outer MPLS tag
 *
 *          strOutIf         QAsnPvInterface,
 *              -- 出接口
 *              -- Exit interface
 *
 *          isEffective      BOOLEAN,
 *              -- 是否为有效路由
 *              -- True:有效
 *              -- False:无效
 *              -- Is this a valid route。
 *              -- true means the route can be used
 *              -- false nomeans can not use the route
 *
 *
 *          polstExtentPara  QAsnNVSList OPTIONAL
 *              -- 扩展参数，以Name-String-Values列表写入
 *              -- 例如 “土鸡\油条\豆浆\煎饼\大蒜”
 *              -- extended parameters, written with the name-string-values list
 *              -- e.g. “Eggplant\Fried dough stick\Soybean milk\Fried pancakes\Garlic”
 *      }
 *   </pre>
 *
 */
public class QAsnBGPVpnv4Route implements FStruct
{
    /** 连接方式
        <br>Connection mode
    */
    public byte[] strRouteSrc;
    /** 内层MPLS标签
        <br>Inner MPLS tag
    */
    public byte[] strInLabel;
    /** 外层MPLS标签
        <br>Outer MPLS tag
    */
    public byte[] strOutLabel;
    /** 出接口
        <br>Exit interface
    */
    public QAsnPvInterface strOutIf = new QAsnPvInterface();
    /** 是否为有效路由
        <br>True:有效
        <br>False:无效
        <br>Is this a valid route。
        <br>true means the route can be used
        <br>false nomeans can not use the route
    */
    public boolean isEffective;
    /** 扩展参数，以Name-String-Values列表写入
        <br>例如 “土鸡\油条\豆浆\煎饼\大蒜”
        <br>extended parameters, written with the name-string-values list
        <br>e.g. “Eggplant\Fried dough stick\Soybean milk\Fried pancakes\Garlic”
    */
    public QAsnNVSList polstExtentPara = null; // optional

    /** Constructor
    */
    public QAsnBGPVpnv4Route() {}

    /** This constructor can be used to perform an abstract copy
        of the ASN.1 value 'arg'.
        @param arg The data to be copied.
    */
    public QAsnBGPVpnv4Route(QAsnBGPVpnv4Route arg) {
        // Mandatory byte arrays are copied without null checks, so a null strRouteSrc, strInLabel
        // or strOutLabel in arg causes a NullPointerException.
        strRouteSrc = new byte[arg.strRouteSrc.length];
        System.arraycopy(arg.strRouteSrc, 0, strRouteSrc, 0, arg.strRouteSrc.length);
        strInLabel = new byte[arg.strInLabel.length];
        System.arraycopy(arg.strInLabel, 0, strInLabel, 0, arg.strInLabel.length);
        strOutLabel = new byte[arg.strOutLabel.length];
        System.arraycopy(arg.strOutLabel, 0, strOutLabel, 0, arg.strOutLabel.length);
        strOutIf = new QAsnPvInterface(arg.strOutIf);
        // A primitive boolean has no absent state, so isEffective is always copied and always
        // encoded.
        isEffective = arg.isEffective;
        if(null != arg.polstExtentPara) {
            polstExtentPara = new QAsnNVSList(arg.polstExtentPara);
        } //endif
    }

    /** serialize the object with the given serializer.
        @param enc The serializer to be used for serialization.
        @exception FStruException This exception is thrown if an error occured during the
        serialization.
    */
    public void serialize(Encoder enc) throws FStruException
    {
        // The field order here is the wire order and must match deserialize exactly.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strRouteSrc);
        enc.serializeOctetString(strInLabel);
        enc.serializeOctetString(strOutLabel);
        strOutIf.serialize(enc);
        // The boolean is always present on the wire, with false as the default for a new object.
        enc.serializeBoolean(isEffective);
        if(null != polstExtentPara) {
            // The only optional field takes tag [2,0], and deserialize checks for the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            polstExtentPara.serialize(enc);
        } //endif
        enc.finishedBy(seq_nr);
    }

    /** deserialize the object with the given deserializer.
        @param dec The serializer to be used for deserialization.
        @exception FStruException This exception is thrown if an error occured during the
        deserialization.
    */
    public void deserialize(Decoder dec) throws FStruException
    {
        // The three labels are read as raw octet strings in a fixed order, and a missing one makes
        // decoding fail.
        int seq_nr = dec.deserializeSequence();
        strRouteSrc = dec.deserializeOctetString();
        strInLabel = dec.deserializeOctetString();
        strOutLabel = dec.deserializeOctetString();
        strOutIf.deserialize(dec);
        isEffective = dec.deserializeBoolean();
        // If the tag [2,0] does not come next, polstExtentPara stays null.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            polstExtentPara = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            polstExtentPara.deserialize(dec);
        } //endif
        // This closes the sequence opened by deserializeSequence above.
        dec.finishedBy(seq_nr);
    }

    /** print the ASN.1 value in a structured way.
        @param os the stream to write in to.
        @param indent the current indention.
    */
    public void print(PrintStream os, int indent)
    {
        // The three byte-array fields are printed unconditionally and may throw if they were never
        // set.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strRouteSrc = ");
        os.print(FStruFormat.convertToString(strRouteSrc));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strInLabel = ");
        os.print(FStruFormat.convertToString(strInLabel));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strOutLabel = ");
        os.print(FStruFormat.convertToString(strOutLabel));
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("strOutIf = ");
        strOutIf.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("isEffective = ");
        os.print(isEffective);
        os.println(',');
        if(null != polstExtentPara) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("polstExtentPara = ");
            polstExtentPara.print(os, indent + 2);
            os.println();
        } //endif
        // The brace is printed at the caller's indent without a newline, so an enclosing list
        // controls the separators.
        for(int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    /** print the ASN.1 value in a structured way.
        @param os the stream to write in to.
    */
    public void print(PrintStream os)
    {
        print(os,0);
    }

    /** returns the ASN.1 in a human readable string
        These are newlines inside the String.
        @return The human readable ASN.1 value as String.
    */
    public String toString()
    {
        // PrintStream encodes the output with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
