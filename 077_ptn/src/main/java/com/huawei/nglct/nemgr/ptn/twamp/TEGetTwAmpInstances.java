/*
 * Adds the service name and UNI port text to each TWAMP instance returned by the NE before the
 * base logging bean handles the reply. queryUniInfo reads the successful outputs of the first
 * operation and builds one TEUniKey per instance. It sorts the keys by service type, 2 or 1, into
 * L2 and L3 lists and fetches each list's details in one batch through TETwAmpUtils.
 * addUniInfoToOper then walks the same outputs again, rebuilds each key and attaches the details
 * it finds as new parts.
 */
package com.huawei.nglct.nemgr.ptn.twamp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * <p>Module: twamp</p>
 * <p>Function description: 查询网元TWAMP实例</p>
 */
public class TEGetTwAmpInstances extends TECommonWriteLogBean
{
    private static final Logger LOOGER = TELogFactory.getNormalLogger();
    

    /**
     * <p>Function description: handle</p>
     * @param neid 网元ID
     * @param operationList 查询TWAMP实例的命令
     * @param subfunc 子功能ID
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        // UNI details are attached before super.handleMessage, so the base class sees the extended
        // outputs.
        queryUniInfo(operationList);
        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * 查询uni详细信息（直接根据uni key去查）
     * @param opers 从网元查到的实例命令
     */
    private void queryUniInfo(List<Operation> opers)
    {
        // Only the first operation in the list is read and extended.
        Operation oper = opers.get(0);
        
        //收集uni key，因为要区分二三层，所以放到两个集合里面
        List<TEUniKey> l2UniKeys = new ArrayList<TEUniKey>();
        List<TEUniKey> l3UniKeys = new ArrayList<TEUniKey>();
        
        Output[] outputs = oper.getOutput();
        for (Output output : outputs)
        {
            if (String.valueOf(0).equals(output.getFault(0).getCode()))
            {
                byte svcType = Byte.valueOf(output.getPartValue("svcType"));
                long svcIndex = Long.valueOf(output.getPartValue("svcIndex"));
                long uniID = Long.valueOf(output.getPartValue("uniID"));
                
                //构造uni键
                TEUniKey uniKey = new TEUniKey(neid, svcType, svcIndex, uniID);
                
                // Service types other than 2 and 1 are not queried, so they are later logged as
                // having no detail.
                if (svcType == 2)
                {
                    l2UniKeys.add(uniKey);
                }
                else if(svcType == 1)
                {
                    l3UniKeys.add(uniKey);
                }
            }
        }
        
        //批量根据key从网元查详细信息
        Map<TEUniKey, TEUniInfo> l2UniMap = TETwAmpUtils.getL2vpnUniInfoMap(neid, l2UniKeys);
        Map<TEUniKey, TEUniInfo> l3UniMap = TETwAmpUtils.getL3vpnUniInfoMap(neid, l3UniKeys);
        
        //将查询到的uni详细信息添加到原来的查询命令上
        addUniInfoToOper(oper, l2UniMap, l3UniMap);
    }

    /**
     * 将查询到的uni详细信息添加到原来的查询命令上
     * @param oper 命令
     * @param l2uniMap 查到的二层uni信息
     * @param l3uniMap 查询到的三层uni信息
     */
    private void addUniInfoToOper(Operation oper,
            Map<TEUniKey, TEUniInfo> l2uniMap,
            Map<TEUniKey, TEUniInfo> l3uniMap)
    {
        Output[] outputs = oper.getOutput();
        for (Output output : outputs)
        {
            if (String.valueOf(0).equals(output.getFault(0).getCode()))
            {
                byte svcType = Byte.valueOf(output.getPartValue("svcType"));
                long svcIndex = Long.valueOf(output.getPartValue("svcIndex"));
                long uniID = Long.valueOf(output.getPartValue("uniID"));
                
                TEUniKey uniKey = new TEUniKey(neid, svcType, svcIndex, uniID);
                
                // The key is rebuilt from the same neid and three output fields used when
                // collecting; the L2 map is tried first, then the L3 map.
                TEUniInfo uniInfo = l2uniMap.get(uniKey);
                uniInfo = uniInfo == null ? l3uniMap.get(uniKey) : uniInfo;
                
                if (uniInfo == null)
                {
                    // Missing details only produce a log line, and the output keeps its original
                    // parts.
                    LOOGER.info("[TEGetTwAmpInstances]get uni detail null, " + uniKey);
                }
                else
                {
                    //服务名称
                    Part part = new Part();
                    part.setName("svcStr");
                    part.setValue(uniInfo.getSvcName());
                    part.setType("var");
                    output.addPart(part);
                    //UNI端口描述
                    part = new Part();
                    part.setName("uniPort");
                    part.setValue(uniInfo.getUniPortDes());
                    part.setType("var");
                    output.addPart(part);
                }
            }
        }
    }

    /**
     * 获取返回值中消息的错误码列表
     *
     * @return 错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call holding the two error codes 37898 and 38662 returned to
        // the caller.
        ArrayList errorList = new ArrayList();
        errorList.add(Integer.valueOf(37898));
        errorList.add(Integer.valueOf(38662));
        return errorList;
    }

}
