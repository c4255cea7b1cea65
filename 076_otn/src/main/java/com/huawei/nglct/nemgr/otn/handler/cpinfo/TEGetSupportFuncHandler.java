/*
 * Answers which NE functions are supported, one request item at a time. For each item, an
 * attribute key is built from the item's function ID and an object ID list, and the NE's general
 * configuration adapter decides whether it is supported. The request item itself, marked 1 or 0,
 * is added to the response list, and the overall result is always 0.
 */
package com.huawei.nglct.nemgr.otn.handler.cpinfo;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_ip_common.QAsnGetSupportFuncReq;
import com.huawei.network.qasn.m_q_ip_common.QAsnGetSupportFuncRsp;
import com.huawei.network.qasn.m_q_ip_common.QAsnSupportStru;
import com.huawei.network.qasn.m_q_ip_common.QAsnSupportStruList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGenCfgInterface;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;

/**
 * 功能描述： 查询网元功能属性是否支持的命令处理类
 *
 */
public class TEGetSupportFuncHandler
    extends TEAbstractTaskHandler<QAsnGetSupportFuncReq, QAsnGetSupportFuncRsp>
{
    /**
     * 日志对象
     */
    private static final Logger supportFuncLogger = TELogFactory.getNormalLogger();
    
    /**
     * 构造方法
     *
     * @param cmdcode 命令码
     */
    public TEGetSupportFuncHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    @Override
    protected Result<?> executeTask(QAsnGetSupportFuncReq req, QAsnGetSupportFuncRsp rsp,
        Task task)
    {
        // Items are handled in request order, and each request item itself is added to the
        // response with its isSupport field set.
        for (Object obj : req.supportList)
        {
            boolean isSupport = false;
            QAsnSupportStru index = (QAsnSupportStru) obj;
            // The object ID is the fixed first value 61442, then NE ID and slot ID, plus the port
            // ID only when it is non-zero, e.g. [61442, 5, 3] for a board and [61442, 5, 3, 2] for
            // port 2.
            IntArrayList objList = new IntArrayList();
            objList.add(61442);
            objList.add(index.neID);
            objList.add(index.slotID);
            if (0 != (index.portID))
            {
                objList.add(index.portID);
            }
            
            TEGnlValueElement item = new TEGnlValueElement();
            TEGeneralKeyValue getGenKey = new TEGeneralKeyValue();
            getGenKey.setAttrID(index.funcID);
            getGenKey.setTeObjectID(objList.toArray());
            item.setGnlKeyValue(getGenKey);
            
            // The adapter is looked up per NE by interface name; an NE without one reports the
            // function as unsupported.
            @SuppressWarnings("rawtypes")
            TEGenCfgInterface adpaterInterface = (TEGenCfgInterface) TENEFuntionAdapterMgr.getInstance()
                .findFunctionInterface(index.neID, TEGenCfgInterface.class.getName());
            if (null == adpaterInterface)
            {
                supportFuncLogger.debug("QAsnGetSupportFuncReq can't find adpaterInterface");
                isSupport = false;
            }
            else
            {
                if (!adpaterInterface.isSupportAttri(item))
                {
                    isSupport = false;
                }
                else
                {
                    isSupport = true;
                }
            }
            
            // The response list is created on the first item if it is absent.
            if (null == rsp.supportList)
            {
                rsp.supportList = new QAsnSupportStruList();
            }
            index.isSupport = isSupport ? 1 : 0;
            rsp.supportList.add(index);
            
        }
        // Per-item results are carried only in isSupport; the result code is 0 even when no
        // adapter was found.
        rsp.errorInfo.result = 0;
        return Result.SUCESS();
        
    }
}
