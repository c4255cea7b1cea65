/*
 * Describes a reply carrying a QAsnErrInfoReturn result and two QAsnSectionIDList lists,
 * sectionIDList and noEMCASectionIDList, all encoded and decoded as one sequence in that order.
 * Because both lists share a type, swapping their order in one method but not the other would
 * still decode, silently moving entries between the fields. print lists all three as nested text.
 */
package com.huawei.nglct.nemgr.q_interface.otn.emca;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGeteMCASectionInfoRsp implements FStruct
{
    /**
     * result
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

    /**
     * sectionIDList
     */
    public QAsnSectionIDList sectionIDList = new QAsnSectionIDList();

    /**
     * noEMCASectionIDList
     */
    public QAsnSectionIDList noEMCASectionIDList = new QAsnSectionIDList();

    /**
     * 构造函数
     */
    public QAsnGeteMCASectionInfoRsp()
    {
    }

    /**
     * 拷贝构造函数
     * 
     * @param arg 传入参数
     */
    public QAsnGeteMCASectionInfoRsp(final QAsnGeteMCASectionInfoRsp arg)
    {
        result = new QAsnErrInfoReturn(arg.result);

        sectionIDList = new QAsnSectionIDList(arg.sectionIDList);

        // Each list is rebuilt from arg's, but QAsnSectionIDList's copy constructor reuses the
        // element objects, so the section entries themselves remain shared.
        noEMCASectionIDList = new QAsnSectionIDList(arg.noEMCASectionIDList);
    }

    /**
     * 序列化
     * 
     * @param enc 编码器
     * @throws FStruException 失败抛出异常
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        sectionIDList.serialize(enc);
        noEMCASectionIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * 反序列化
     * 
     * @param dec 解码器
     * @throws FStruException 失败抛出异常
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // QAsnSectionIDList.deserialize appends, so both lists must be empty before this call if
        // only the decoded entries are wanted.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        sectionIDList.deserialize(dec);
        noEMCASectionIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印
     * 
     * @param os 输出
     * @param indent 缩进
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("sectionIDList = ");
        sectionIDList.print(os, indent + 2);
        // The middle field also ends with ','; only the last one ends with a plain newline, which
        // gives a comma-separated body.
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("noEMCASectionIDList = ");
        noEMCASectionIDList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 打印
     * 
     * @param os 输出
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
