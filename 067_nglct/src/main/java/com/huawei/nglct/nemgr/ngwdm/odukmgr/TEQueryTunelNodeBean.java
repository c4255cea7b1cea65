/*
 * Queries an NE's tunnels with two commands and merges the replies into one operation before the
 * inherited handling turns it into output. getOperation queues one band-info query and two MLSP
 * queries that differ only in locationsrc (1 and 3). handleMessage drops each operation whose
 * outputs carry a fault and merges several MLSP replies into one. It then removes each MLSP tunnel
 * that matches a band-info record by source node, destination node and index. If nothing survives,
 * the unfiltered list is passed on so its errors still reach the base class.
 */
package com.huawei.nglct.nemgr.ngwdm.odukmgr;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 查询网元下的隧道信息，该信息由两个命令的查询结果结合得到。
 */
public class TEQueryTunelNodeBean extends TENEExplorerBean
{
    public static final String BANDINFO_QX = "NSCMD_ION_LIBM_OTN_GET_ODUK_VIF_BANDINFO_EX";
    /**
     * specialHandler compares names against MLSP_USPV1R6_QX only and treats every other name as
     * band info.
     */
    public static final String MLSP_USPV1R6_QX = "NSCMD_ION_MPLS_GET_OTN_MLSP_USPV1R6_EX";
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // Either command is skipped when the factory returns null for this NE, so the list holds
        // zero to three operations.
        operationList = new ArrayList();
        Operation op1 = TECreateObjectFactory.getOperation(neid, BANDINFO_QX);
        if (op1 !=null)
        {
            op1.getInput().getPart("boundType").setValue("0");
            operationList.add(op1.clone());
        }
        Operation op2 = TECreateObjectFactory.getOperation(neid, MLSP_USPV1R6_QX);
        if (op2 != null)
        {
            // One template is edited and cloned twice, and each clone keeps the locationsrc value
            // set just before it.
            op2.getInput().getPart("locationsrc").setValue("1");
            operationList.add(op2.clone());
            op2.getInput().getPart("locationsrc").setValue("3");
            operationList.add(op2.clone());   //采用克隆的方法快速设置
        }
        return operationList;
    }

    @Override
    public void handleMessage(int neid,ArrayList operationList, SubFunc subfunc,ArrayList filterErrorCodeList)
    {
        ArrayList<Operation> tempoperationList; //用一个新的链表来存储筛选过后的结果
        tempoperationList = new ArrayList<Operation>();

        // filterOperation works on a shallow copy and returns a new list, so the caller's
        // operationList stays intact for the fallback below.
        tempoperationList = filterOperation((ArrayList)operationList.clone()); //克隆一份避免对原来的造成影响
        tempoperationList = specialHandler(tempoperationList);  //统一处理成一个
        // An empty result falls back to the original list. This happens, for example, when every
        // operation faulted or no MLSP reply survived.
        if(tempoperationList == null || tempoperationList.size() == 0)
        {
            tempoperationList = operationList;
        }
        super.handleMessage(neid, tempoperationList, subfunc, filterErrorCodeList); //调用原来的代码
    }

    /**
     * Chooses the merge by how many MLSP and band-info operations survived. One MLSP alone is
     * returned as is, several are merged by handTwoData, and a single band-info reply is then
     * subtracted by hand2Data. No MLSP reply gives an empty list; any other mix, such as two
     * band-info replies, returns the input list unchanged.
     */
    private ArrayList specialHandler(ArrayList operationList)
    {
        Operation tempOp = null;
        ArrayList<Operation> uspv1r6List = new ArrayList<Operation>();     //将查询方式为1的隧道和查询方式为3的隧道信息分别作为一个元素存入链表
        ArrayList<Operation> bandinfoList = new ArrayList<Operation>();

        if (operationList.size() == 0)
        {
            return operationList;
        }

        for (int i = 0; i < operationList.size(); i++)
        {
            tempOp = (Operation)operationList.get(i);
            if (tempOp.getName().equals(MLSP_USPV1R6_QX))
            {
                uspv1r6List.add((Operation)tempOp.clone());
            }
            else
            {
                bandinfoList.add((Operation)tempOp.clone());
            }
        }

        if (uspv1r6List.size() == 0)
        {
            operationList.clear();     //数据清空
            return operationList;
        }

        if (uspv1r6List.size() == 1 && bandinfoList.size() == 0)
        {
            return uspv1r6List;  //都是原始的Operation只用就可以返回
        }

        if(uspv1r6List.size() == 1 && bandinfoList.size() == 1)
        {
            return hand2Data(uspv1r6List,bandinfoList);
        }

        if(uspv1r6List.size() > 1 && bandinfoList.size() == 0)
        {
            return handTwoData(uspv1r6List);
        }  //将两个方向的隧道数据合并到一个Operation中

        if (uspv1r6List.size() > 1 && bandinfoList.size() == 1)
        {
            uspv1r6List = handTwoData(uspv1r6List);
            return hand2Data(uspv1r6List,bandinfoList);
        }
        return operationList;  //防止其他未考虑的情况发生
    }

    /**
     * Reports that this query needs no operation log.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }

    /**
     * Appends every output of the second MLSP operation to a clone of the first. The list is then
     * cleared and refilled with only the merged operation, so any entries past the second are
     * dropped.
     */
    private ArrayList handTwoData(ArrayList<Operation> uspv1r6List)
    {
        Operation  op1 = (Operation)uspv1r6List.get(0).clone();
        Operation  op2 = (Operation)uspv1r6List.get(1); //Outputs集合必须使用原来的Operation才能建立上关联
        op1.getOutput(); //该方法非简单的get，而是将上述Outputs转换成Output放入数组之中
        Output[] out2 = op2.getOutput();
        for (int k = 0;k < out2.length;k++)
        {
            op1.addOutput(out2[k]);
        }
        uspv1r6List.clear();
        uspv1r6List.add(op1);
        return uspv1r6List;
    } //将所有的隧道信息集中到一个list

    /**
     * Removes from the single MLSP operation each output matching a band-info output on
     * origionNode/firstnode, hostNode/destnode and lspindex/busindex. Only the first match per
     * band-info record is removed. For example, band-info (A,B,5) against MLSP outputs (A,B,5) and
     * (A,C,7) leaves only (A,C,7).
     */
    private ArrayList hand2Data(ArrayList<Operation> uspv1r6List,ArrayList<Operation> bandinfoList)
    {
        Operation op1 = uspv1r6List.get(0);
        Operation op2 = bandinfoList.get(0);
        Output[] out1 = null;


        Output[] out2 = op2.getOutput();
        String firstnode;
        String destnode;
        String busindex;

        String origionNode;
        String hostNode;
        String lspindex;
        for (int k = 0;k < out2.length;k++)
        {
            firstnode = out2[k].getPart("firstnode").getValue();
            destnode = out2[k].getPart("destnode").getValue();
            busindex = out2[k].getPart("busindex").getValue();
            // Read again on every outer pass because removeOutput changes op1's outputs.
            out1 = op1.getOutput();
            for (int i = 0;i<out1.length;i++)
            {
                origionNode = out1[i].getPart("origionNode").getValue();
                hostNode = out1[i].getPart("hostNode").getValue();
                lspindex = out1[i].getPart("lspindex").getValue();
                if(origionNode.equals(firstnode) && hostNode.equals(destnode) && lspindex.equals(busindex))
                {
                    op1.removeOutput(i);
                    break;     //如果能找到相同的则删除并终止查找
                }
            }
        }
        return uspv1r6List;
    }

    /**
     * Keeps a clone of each operation whose outputs all report code "0" in their first fault; one
     * non-zero code excludes the whole operation. An operation with no outputs is kept.
     */
    private ArrayList filterOperation(ArrayList operationList)
    {
        ArrayList<Operation> tempOperationList = new ArrayList<Operation>();
        Operation tempOp = null;
        Output[] tempOut = null;
        boolean Flag = false;

        for (int i = 0;i<operationList.size();i++)
        {
            tempOp = (Operation)operationList.get(i);
            tempOut = tempOp.getOutput();              //可以处理同一个Operation的多个Outputs
            for (int k = 0;k < tempOut.length;k++)
            {
                if (!(tempOut[k].getFault(0).getCode()).equals("0"))
                {
                    Flag = true;             //发现错误就行了
                    break;
                }
            }
            if (Flag)
            {
                // Flag is reset so the next operation is checked from scratch.
                Flag = false;   //跳出该循环就行了不用添加到表中
            }
            else
            {
                tempOperationList.add((Operation)tempOp.clone());  //没有错误的Operation添加到集合里
            }
        }
        return tempOperationList;
    }
}
