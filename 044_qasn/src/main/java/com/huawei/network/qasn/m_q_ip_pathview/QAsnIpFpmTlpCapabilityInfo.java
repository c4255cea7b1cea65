package com.huawei.network.qasn.m_q_ip_pathview;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *   描述:两层lsp能力的结构信息<p/>
 *   Description:Two layer lsp capabilities的结构信息<p/>
 *   <pre>
 *       QAsnIpFpmTlpCapabilityInfo ::= SEQUENCE
 *       {
 *
 *              neID    INTEGER,
 *              -- 网元ID
 *              -- network element ID
 *              interface  QAsnPvInterface,
 *              -- 接口
 *              -- 接口名的编码方式需要在XLOAD中由用户完成
 *              -- the way of coding interface need to be done by user on XLOAD
 *              -- e.g. gigabitEthernet0/1/2.45.232.211,%MPLS/tunnel1000
 *              iNePosition    INTEGER,
 *              -- 网元处于LSP的位置
 *              -- 0:始点
 *              -- 1:中间
 *              -- 2:末点
 *              -- The position of network element in LSP
 *              iTlpType    INTEGER,
 *              -- 标签ID，MBG本地分配
 *              -- label ID, assigned by MBG locally
 *              iMonitorDirection    INTEGER,
 *              -- 功能集
 *              -- 0:点是否支持发送
 *              -- 1:点是否支持接收
 *              -- function set
 *              iSupportType    INTEGER,
 *              polstExtentPara QAsnNVSList OPTIONAL
 *              -- 扩展参数，以Name-String-Values列表写入
 *              -- 例如 “土鸡\油条\豆浆\煎饼\大蒜”
 *              -- extended parameters, written with the name-string-values list
 *              -- e.g. “Eggplant\Fried dough stick\Soybean milk\Fried pancakes\Garlic”
 *         }
 *   </pre>
 *
 */
public class QAsnIpFpmTlpCapabilityInfo implements FStruct
{
    /** 网元ID
        <br>network element ID
    */
    public int neID = -1;
    /** 接口
        <br>接口名的编码方式需要在XLOAD中由用户完成
        <br>the way of coding interface need to be done by user on XLOAD
        <br>e.g. gigabitEthernet0/1/2.45.232.211,%MPLS/tunnel1000
    */
    public QAsnPvInterface interface1 = new QAsnPvInterface();
    /** 网元处于LSP的位置
        <br>0:始点
        <br>1:中间
        <br>2:末点
        <br>The position of network element in LSP
    */
    public BigInteger iNePosition;
    /** 标签ID，MBG本地分配
        <br>label ID, assigned by MBG locally
    */
    public BigInteger iTlpType;
    /** 功能集
        <br>0:点是否支持发送
        <br>1:点是否支持接收
        <br>function set
    */
    public BigInteger iMonitorDirection;

    /**
     * In the encoding this field sits between iMonitorDirection and polstExtentPara and is
     * mandatory.
     */
    public BigInteger iSupportType;

    /** 扩展参数，以Name-String-Values列表写入
        <br>例如 “土鸡\油条\豆浆\煎饼\大蒜”
        <br>extended parameters, written with the name-string-values list
        <br>e.g. “Eggplant\Fried dough stick\Soybean milk\Fried pancakes\Garlic”
    */
    public QAsnNVSList polstExtentPara = null; // optional

    /** Constructor
    */
    public QAsnIpFpmTlpCapabilityInfo() {}

    /** This constructor can be used to perform an abstract copy
        of the ASN.1 value 'arg'.
        @param arg The data to be copied.
    */
    public QAsnIpFpmTlpCapabilityInfo(QAsnIpFpmTlpCapabilityInfo arg) {
        // The BigInteger fields are immutable, so sharing them with arg is enough. The interface,
        // however, is copied through its own constructor.
        neID = arg.neID;
        interface1 = new QAsnPvInterface(arg.interface1);
        iNePosition = arg.iNePosition;
        iTlpType = arg.iTlpType;
        iMonitorDirection = arg.iMonitorDirection;
        iSupportType=arg.iSupportType;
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
        int seq_nr = enc.serializeSequence();
        // neID is stored as an int with -1 as its default, so -1 is encoded when the field was
        // never set.
        enc.serializeInteger(BigInteger.valueOf(neID));
        interface1.serialize(enc);
        // The BigInteger fields are mandatory here and go out in declaration order.
        enc.serializeInteger(iNePosition);
        enc.serializeInteger(iTlpType);
        enc.serializeInteger(iMonitorDirection);
        enc.serializeInteger(iSupportType);
        if(null != polstExtentPara) {
            // The extension list takes tag [2,0], the only optional tag in this type.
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
        int seq_nr = dec.deserializeSequence();
        // neID is assigned only when the decoder returns a non-null value; otherwise it keeps its
        // prior value, which is -1 on a new object.
        BigInteger bi = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a value above Integer.MAX_VALUE, for example
        // 2^32 + 5, becomes 5.
        if (null != bi)
        	neID = bi.intValue();
        
        interface1.deserialize(dec);
        iNePosition = dec.deserializeInteger();
        iTlpType = dec.deserializeInteger();
        iMonitorDirection = dec.deserializeInteger();
        iSupportType=dec.deserializeInteger();
        // If the next element does not carry tag [2,0], polstExtentPara stays null.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            polstExtentPara = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            polstExtentPara.deserialize(dec);
        } //endif
        dec.finishedBy(seq_nr);
    }

    /** print the ASN.1 value in a structured way.
        @param os the stream to write in to.
        @param indent the current indention.
    */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        // neID is printed as a plain int, and a value that was never set shows as -1.
        os.print(neID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
        // The printed label is "interface", matching the ASN.1 name, even though the field is
        // interface1.
        os.print("interface = ");
        interface1.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iNePosition = ");
        // The BigInteger fields are printed through toString with no null checks, so an unset one
        // throws a NullPointerException.
        os.print(iNePosition.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iTlpType = ");
        os.print(iTlpType.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iMonitorDirection = ");
        os.print(iMonitorDirection.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("iSupportType = ");
        os.print(iSupportType.toString());
        os.println(',');
        if(null != polstExtentPara) {
            for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("polstExtentPara = ");
            polstExtentPara.print(os, indent + 2);
            os.println();
        } //endif
        // The brace is printed at the caller's indent without a newline, for use inside lists.
        for(int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    /** print the ASN.1 value in a structured way.
        @param os the stream to write in to.
    */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /** returns the ASN.1 in a human readable string
        These are newlines inside the String.
        @return The human readable ASN.1 value as String.
    */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
