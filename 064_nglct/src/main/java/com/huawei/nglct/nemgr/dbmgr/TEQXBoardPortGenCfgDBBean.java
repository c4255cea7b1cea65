/*
 * Port-level variant of the board gen-cfg DB bean. It appends the port to the QX output after the
 * base output is built. A request with a positive slot and no port is expanded into one operation
 * object per CP port that supports the first mapped attribute. DB rows are filtered by port
 * through the condition built here.
 */
package com.huawei.nglct.nemgr.dbmgr;

import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

/**
 * 为WNEMONFINGservice查询提供服务
 */
public class TEQXBoardPortGenCfgDBBean extends TEQxBoardGenCfgDBBean
{
    /**
     * 根据QX的输入创建输出
     * @param operObj Object data
     * @param qxMapping 操作对象
     * @return 操作映射
     */
    @Override
    public Output createOperOutput(TEGenCfgOperObject operObj, 
            QxOperationGencfgMapping qxMapping)
    {
        Output output = super.createOperOutput(operObj, qxMapping);
        
        // The part name is the mapping's QX name for "Port" and its value is the object's port, or
        // -1 if the port was never set.
        Part part = this.createPart(qxMapping.getOperQXName(
                "Port"),
                String.valueOf(operObj.getPort()));
        // 添加端口属性
        output.addPart(part);
        return output;
    }
    

    /**
     * 扩充需要查询的CP端口数据，多个CP盘
     * @param genObj 盘对象
     * @param genCfgMapping GenCfg映射表
     * @return 扩充后的操作对象列表
     */
    @Override
    protected List<TEGenCfgOperObject> expendOperObject(
            TEGenCfgOperObject genObj, 
            QxOperationGencfgMapping genCfgMapping)
    {
        List<TEGenCfgOperObject> portList = new ArrayList<TEGenCfgOperObject>();
        // Expansion needs at least one mapped attribute and a positive slot; otherwise the object
        // is returned as is.
        if (!genCfgMapping.getAttrList().isEmpty() && genObj.getSlotId() > 0)
        {
            int boardType = TEConfigurationDataMgr.getInstance()
                    .getBoardType(super.neID, genObj.getSlotId());
            // Only the first mapped attribute decides which CP ports are listed. For example, if
            // it is supported on ports 1 and 5, two clones with ports 1 and 5 are produced.
            QxOperationParam qxParam = genCfgMapping.getAttrList().get(0);
            // 未指定端口时，扩展为支持此属性的所有CP端口
            if (genObj.getPort() <= 0)
            {
                List<Integer> portAttrList = TEGenCfgDataMgr
                        .getInstance().getAttrSupportCPPorts(neID, 
                                qxParam.getDbAttrName(),
                                boardType);
                int len = portAttrList.size();
                for (int i=0; i<len; i++)
                {
                    // Each clone keeps the slot, path and object type and takes its own port,
                    // while genObj stays unchanged.
                    TEGenCfgOperObject objTmp = (TEGenCfgOperObject) genObj.clone();
                    objTmp.setPort(portAttrList.get(i));
                    // 记录所有CP号
                    portList.add(objTmp);
                }
            }
        }

        // 如果没有CP号，直接返回自身
        if (portList.isEmpty())
        {
            // The original object, not a copy, is returned when a port is already set or no
            // supporting port is found.
            portList.add(genObj);
        }
        return portList;
    }

    /**
     * 创建DB的查询条件
     * @param operObject 操作对象
     * @return 查询条件
     */
    @Override
    protected List<TEDaoNameValuePair> createDBCondition(
            TEGenCfgOperObject operObject)
    {
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair aPair = null;
        
        // The condition filters on port alone.
        aPair = new TEDaoNameValuePair(
                "Port",
                String.valueOf(operObject.getPort()));
        criteria.add(aPair);
        
        return criteria;
    }

}
