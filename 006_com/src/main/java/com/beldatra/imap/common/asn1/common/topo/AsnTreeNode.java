package com.beldatra.imap.common.asn1.common.topo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 类名: AsnTreeNode <br>
 * 功能: 流程树节点 <br>
 * 描述: 结构体 <br>
 * 类属性表 <br>
 * -------------------------------------------------------- <br>
 * 名称 类型 描述 <br>
 * strSubmapID OCTET STRING 子地图ID，流程树时表示节点ID <br>
 * iSubmapIDType INTEGER submapID的类型，0表示普通的流程树操作叶子ID列表，1表示流程树链路的信息，车位列表 <br>
 * lstNodeID AsnTreeNodeSeqOf 叶子节点的ID <br>
 * lstTreeNode AsnTreeNodeSeqOf1 子节点列表 <br>
 * -------------------------------------------------------- <br>
 */
@NiClass
public class AsnTreeNode extends BaseFStruct {
    /**
     * 子地图ID，流程树时表示节点ID
     */
    public byte[] strSubmapID;

    /**
     * submapID的类型，0表示普通的流程树操作叶子ID列表，1表示流程树链路的信息，车位列表
     */
    public BigInteger iSubmapIDType;

    /**
     * 叶子节点的ID
     */
    @Optional(0)
    public AsnTreeNodeSeqOf lstNodeID;

    /**
     * 子节点列表
     */
    @Optional(1)
    public AsnTreeNodeSeqOf1 lstTreeNode;

    /**
     * 默认构造函数
     */
    public AsnTreeNode() {
        super();
    }
    /**
     * 复制构造函数
     * @param pAsnTreeNode 源对象
     */
    public AsnTreeNode(AsnTreeNode pAsnTreeNode) {
        // Copies the nested child lists too, however deep they go.
        this.copy(pAsnTreeNode);
    }
}
