/*
 * Decides whether an ASON-related function tree is offered for a network element, and prunes the
 * tree when the feature is only partly on. isSupportFunc gets the feature state in one of two
 * ways: from the element's own implementation when isInterrationStatus is true, or from a query
 * command sent by getNECurrAsonStatus. State 1 keeps the whole tree, 0 keeps only the functions
 * listed in SPECIALFUNC through fillterFuncTree, and -1 reports the function as unsupported.
 * handleMessage may drop a faulted QUERY_NODE_ID operation before the operations are converted
 * into outputData. isSupportFunc sets the shared neid field, which getNECurrAsonStatus reads, so
 * isSupportFunc has to run first.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Arrays;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * <ul>
 * <li>类说明：asony功能树的后处理类</li>
 * </ul>
 * 
 */
public class TEAsonFuncTreeProcess extends TENEExplorerBean implements TEFuncTreeInterface
{
	
    // 网元ID
    private int neid;
    
    // 非asony特性
    private static final int NON_ASON_FEATURE = -1;
    
    // asony特性开启
    private static final int ENABLE_ASON_FEATURE = 1;
    
    // asony特性关闭
    private static final int DISABLED_ASON_FEATURE = 0;
    
    // asony特性关闭，asony指令不存在时返回的错误码
    private static final int CMD_NOT_REG = 37898;
    
    // 查询ASONY节点ID命令字
    private static final int QUERY_NODE_ID = 26942;
    
    // asony特性关闭时，仍需要显示的Asony功能
    private static final Integer[] SPECIALFUNC =
    { 45093,
            45094,
            45091,
            45145
    };
    
    // 设置asony功能树
    @Override
    public boolean isSupportFunc(int neid, int funcId, String boardType, Element element)
    {
        // Stored before the state query because getNECurrAsonStatus builds its command from this
        // field rather than from a parameter.
        this.neid = neid;
        int asonStatus = -1;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne.isInterrationStatus())
        {
            asonStatus = ne.getNeImplInterface().getASONFeatureState();
        }
        else
        {
            // 获取网元当前状态
            asonStatus = getNECurrAsonStatus();
        }
        // relogin
        if (-1 == asonStatus)
        {
            // -1 is NON_ASON_FEATURE, which comes back when the element answers that the command
            // is not registered; the function is then reported as unsupported.
            return false;
        }
        
        // asony特性全开
        if (ENABLE_ASON_FEATURE == asonStatus)
        {
            // Feature fully enabled: the element is kept as given, with nothing removed.
            return true;
        }
        
        // asony特性对接
        else if (DISABLED_ASON_FEATURE == asonStatus)
        {
            // 将功能树按照需求过滤
            fillterFuncTree(element);
        }
        
        else
        {
            // Any other state value, for example 2, also leaves the tree untouched.
            return true;
        }
        
        // Reached only after pruning for state 0; the function stays supported, but with a reduced
        // subtree.
        return true;
    }
    
    /**
     * 判断网元asony的状态<br>
     * <ul>
     * <li>0：仅asony基础功能开启</li>
     * <li>1：asony相关功能全开</li>
     * <li>-1：返回错误码为“命令没有注册”，需要重登</li>
     * </ul>
     * 
     * @return 网元asony状态
     */
    private int getNECurrAsonStatus()
    {
        // Any exception, such as a missing reply part or a non-numeric code, is logged and gives
        // state 0, so the tree is pruned rather than shown whole.
        try
        {
            // 构造Subfunc
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neid, 2142359);
            Datainterface inputData = new Datainterface();
            RowParams rowparams = new RowParams();
            rowparams.addParam(new Param("neid", neid + ""));
            inputData.setBussinessParams(new BussinessParams());
            inputData.getBussinessParams().addRowParams(rowparams);
            // 发送命令
            Datainterface outputData = performBussinessProcess(neid, subFunc, inputData, null, null, null);
            // A top-level code of 0 means the query succeeded and the flag is read from the first
            // row. Code 2 sends the lookup to the per-row errors. Any other code gives state 0.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            
            if (0 != errorCode)
            {
                if (2 == errorCode)
                {
                    int rowCount = outputData.getBussinessParams().getRowParamsCount();
                    // Reads the first row error of the last row; for example, with a rowCount of 3
                    // it reads row index 2.
                    errorCode = Integer.parseInt(outputData.getBussinessParams().getRowParams(rowCount - 1)
                            .getRowErrors(0)
                            .getErrorMessage()
                            .getErrorcode());
                    // CMD_NOT_REG maps to -1, so isSupportFunc returns false; any other per-row
                    // code gives state 0.
                    if (CMD_NOT_REG == errorCode)
                    {
                        return NON_ASON_FEATURE;
                    }
                    else
                    {
                        return DISABLED_ASON_FEATURE;
                    }
                }
                else
                {
                    return DISABLED_ASON_FEATURE;
                }
            }
            else
            {
                // 获取网元的状态
                int enabledFlag = Integer.parseInt(outputData.getBussinessParams()
                        .getRowParams(0)
                        .getParam("enabledFlag")
                        .getValue());
                // Returned as is; isSupportFunc treats 1 as full, 0 as partial, -1 as unsupported
                // and any other value like 1.
                return enabledFlag;
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Get NE Current Ason Status fail!", e);
            return DISABLED_ASON_FEATURE;
        }
    }
    
    /**
     * 过虑asony功能树
     */
    private void fillterFuncTree(Element element)
    {
        // getElementsByTagName returns a live list of all descendants, so removing a node also
        // shrinks this list.
        NodeList funcItemList = element.getElementsByTagName("functionItem");
        // Walking backwards keeps the indices of unvisited items valid while items leave the live
        // list; walking forwards would skip the item after each removal.
        for (int i = funcItemList.getLength() - 1; i >= 0; i--)
        {
            Element funcItem = (Element) funcItemList.item(i);
            // funID must parse as an int; otherwise the NumberFormatException propagates to
            // isSupportFunc.
            int funcID = Integer.parseInt(funcItem.getAttribute("funID"));
            // funcID is autoboxed, and Integer.equals compares by value, so contains matches the
            // numbers in SPECIALFUNC.
            if (!Arrays.asList(SPECIALFUNC).contains(funcID))
            {
                // Removed from its own parent, so matching items are dropped at any depth of the
                // tree.
                funcItem.getParentNode().removeChild(funcItem);
            }
        }
    }
    
    /**
     * Removes at most one operation: the first whose command id is QUERY_NODE_ID, and only when
     * the first fault of its first output is not "0". The loop stops at that operation either way,
     * so the removal never shifts an index the loop still reads.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation tmpOper = null;
        for (int i = 0, len = operationList.size(); i < len; i++)
        {
            tmpOper = (Operation) operationList.get(i);
            if (tmpOper.getCmdid() == QUERY_NODE_ID)
            {
                if (!tmpOper.getOutput(0).getFault(0).getCode().equals("0"))
                {
                    operationList.remove(i);
                }
                break;
            }
        }
        // outputData is inherited from the base bean; the conversion sees the list after any
        // removal.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
    }
    
    /**
     * 是否需要记录业务操作日志
     * 
     * @return false
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
}
