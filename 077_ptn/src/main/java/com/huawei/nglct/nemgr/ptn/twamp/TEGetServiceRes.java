/*
 * Prepares TWAMP service query replies before the base class handles them. handleMessage reads the
 * service type from the first input row; type 2 merges the L2 UNI reply, and any other type merges
 * the L3 UNI and port-name replies into each successful service output. Merging adds copies of the
 * service index, ID and name under the parts svcIndex, svcID and svcName, plus a uniRes string
 * listing the service's UNIs. It also removes the helper operations from the list so the base
 * class sees the service command. One cache map is created per call and passed to every
 * TETwAmpUtils description call.
 */
package com.huawei.nglct.nemgr.ptn.twamp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

/**
 * <p>
 * Module: twamp模块
 * </p>
 * <p>
 * Function description: 查询twamp服务及uni详细
 * </p>
 */
public class TEGetServiceRes extends TENEExplorerBean
{
    /**
     * Service type taken from the request on each call; the value 2 selects the L2 path in
     * refactorOpers.
     */
    private byte svcType;

    private static final Logger LOGGER = TELogFactory.getNormalLogger();


    /**
     * <p>
     * Function description: handleMessage
     * </p>
     * @param neid 网元ID
     * @param operationList 查询命令集合
     * @param subfunc 子功能
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Byte.valueOf throws NumberFormatException if the svcType text is not a decimal in byte
        // range, before any merging happens.
        svcType = Byte.valueOf(inputData.getBussinessParams()
                .getRowParams(0).getParam("svcType").getValue());
        LOGGER.info("service type is " + svcType);
        
        //创建缓存容器，避免重复查询
        Map<String, Object> dataCacheMap = new ConcurrentHashMap<>();
        
        //把uni信息合并到服务命令上
        refactorOpers(operationList, dataCacheMap);

        // Runs after refactorOpers, so the base class receives the rewritten list without the
        // helper operations.
        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * 查询命令的重新构造
     * @param opers 查询命令集合
     * @param dataCacheMap 缓存容器
     */
    private void refactorOpers(List<Operation> opers, Map<String, Object> dataCacheMap)
    {
        // Every value other than 2 takes the L3 path.
        if (svcType == 2)
        {
            //二层业务，把uni端口信息添加到服务命令上
            addL2UniInfoToSvcOper(opers, dataCacheMap);
        }
        else
        {
            //三层业务，把uni端口信息添加到服务命令上
            addL3UniInfoToSvcOper(opers, dataCacheMap);
        }
    }

    /**
     * <p>功能描述: 三层业务，加入uni详细信息</p>
     * <p>功能说明: 三层业务，加入uni详细信息</p>
     *
     * @param opers operation
     * @param dataCacheMap cache
     */
    private void addL3UniInfoToSvcOper(List<Operation> opers,
            Map<String, Object> dataCacheMap)
    {
        Operation svcOper = null;
        Operation uniOper = null;
        Operation portNameOper = null;
        Part part = null;
        for (Operation oper : opers)
        {
            // Operations are matched by exact name; if a name appears twice, the last one wins.
            if (oper.getName().equals("NSCMD_PTN_L3VPN_GET_STATIC_VRF_INSTANCE"))
            {
                svcOper = oper;
            }
            else if (oper.getName().equals("NSCMD_PTN_L3VPN_VRF_GET_VUNI"))
            {
                uniOper = oper;
            }
            else if (oper.getName().equals("NSCMD_PTN_PORT_GET_NAME_EX"))
            {
                portNameOper = oper;
            }
        }
        // The helper operations leave the list but stay in the local variables, which the loop
        // below still reads.
        opers.remove(uniOper);
        opers.remove(portNameOper);
        
        if(svcOper != null)
        {
            Output[] svcOutputs = svcOper.getOutput();
            for (Output svcOutput : svcOutputs)
            {
                // Outputs whose first fault code is not "0" get no extra parts.
                if (svcOutput.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    //以统一的参数名重拼服务参数
                    //服务序号
                    part = (Part)svcOutput.getPart("vrfIndex").clone();
                    // The renamed copy is added next to the original part, which stays on the
                    // output under its own name.
                    part.setName("svcIndex");
                    svcOutput.addPart(part);
                    //服务id
                    part = (Part)svcOutput.getPart("vrfID").clone();
                    part.setName("svcID");
                    svcOutput.addPart(part);
                    //服务名称
                    part = (Part)svcOutput.getPart("name").clone();
                    part.setName("svcName");
                    svcOutput.addPart(part);
                    
                    //重新构造uni描述结构
                    part = new Part();
                    // uniRes is added before its value is known; part keeps pointing at it, so
                    // setValue after the loop fills it in.
                    part.setName("uniRes");
                    part.setType("string");
                    svcOutput.addPart(part);
                    //拼接uni详细
                    StringBuilder uniSb = new StringBuilder();
                    if (uniOper != null)
                    {
                        Output[] uniOutputs = uniOper.getOutput();
                        for (Output uniOutput : uniOutputs)
                        {
                            // A UNI belongs to this service when its servIndex equals the
                            // service's vrfIndex.
                            if (uniOutput.getFault(0).getCode()
                                    .equals(String.valueOf(0))
                                    && svcOutput.getPartValue("vrfIndex")
                                            .equals(uniOutput.getPartValue(
                                                    "servIndex")))
                            {
                                // Each matching UNI adds "vuniId:description;", so UNIs 5 and 7
                                // give "5:<desc>;7:<desc>;".
                                uniSb.append(uniOutput.getPartValue("vuniId"))
                                        .append(":");
                                //slot
                                int slotID = Integer.valueOf(uniOutput.getPartValue(
                                        "slotid"));
                                //port
                                int port = Integer.valueOf(uniOutput.getPartValue(
                                        "port"));
                                //slotID-port name
                                uniSb.append(TETwAmpUtils.constructL3UniDes(neid,
                                        slotID,
                                        port,
                                        portNameOper,
                                        dataCacheMap)).append(";");
                            }
                        }
                    }
                    // With no matching UNI, or no UNI operation at all, uniRes is the empty
                    // string.
                    part.setValue(uniSb.toString());
                }
            }
        }
    }

    /**
     * <p>功能描述: 二层业务时，加入uni详细信息</p>
     * <p>功能说明: 二层业务时，加入uni详细信息</p>
     *
     * @param opers operation
     * @param dataCacheMap cache map
     */
    private void addL2UniInfoToSvcOper(List<Operation> opers,
            Map<String, Object> dataCacheMap)
    {
        Operation svcOper = null;
        Operation uniOper = null;
        Part part = null;
        for (Operation oper : opers)
        {
            // Only the ELINE info and ETHVUNI commands are picked out; the L2 path uses no
            // port-name operation.
            if (oper.getName().equals("NSCMD_SERVICE_GET_ELINEINFO"))
            {
                svcOper = oper;
            }
            else if (oper.getName().equals("NSCMD_SERVICE_GET_ETHVUNI"))
            {
                uniOper = oper;
            }
        }
        // Only the UNI operation is removed here; all other operations stay for the base class.
        opers.remove(uniOper);
        
        if (svcOper != null)
        {
            Output[] svcOutputs = svcOper.getOutput();
            for (Output svcOutput : svcOutputs)
            {
                if (svcOutput.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    //服务序号
                    if (null != svcOutput.getPart("indexID"))
                    {
                        part = (Part)svcOutput.getPart("indexID").clone();
                    }
                    else if (null != svcOutput.getPart("serviceIndex"))
                    {
                        part = (Part)svcOutput.getPart("serviceIndex").clone();
                    }
                    part.setName("svcIndex");
                    svcOutput.addPart(part);
                    //服务id
                    part = (Part)svcOutput.getPart("serviceID").clone();
                    part.setName("svcID");
                    svcOutput.addPart(part);
                    //服务名称
                    part = (Part)svcOutput.getPart("serviceName").clone();
                    part.setName("svcName");
                    svcOutput.addPart(part);
                    
                    //重新构造uni描述结构
                    part = new Part();
                    part.setName("uniRes");
                    part.setType("string");
                    svcOutput.addPart(part);
                    //拼接uni详细
                    StringBuilder uniSb = new StringBuilder();
                    if (uniOper != null)
                    {
                        Output[] uniOutputs = uniOper.getOutput();
                        for (Output uniOutput : uniOutputs)
                        {
                            if (uniOutput.getFault(0).getCode()
                                    .equals(String.valueOf(0)))
                            {
                                // The same indexID-then-serviceIndex fallback is used to match
                                // each UNI's servIndex.
                                String index = svcOutput.getPartValue("indexID");
                                if (null == index)
                                {
                                    index = svcOutput.getPartValue("serviceIndex");
                                }
                                if (index
                                        .equals(uniOutput.getPartValue(
                                                "servIndex")))
                                {
                                    uniSb.append(uniOutput.getPartValue("vuniId")).append(
                                            ":");
                                    //slot
                                    int slotID = Integer.valueOf(uniOutput.getPartValue(
                                            "slotid"));
                                    //port
                                    int port = Integer.valueOf(uniOutput.getPartValue(
                                            "port"));
                                    //slotID-port name
                                    uniSb.append(TETwAmpUtils.constructL2UniDes(
                                            neid,
                                            slotID,
                                            port,
                                            uniOutput.getPartValue("tagIds"),
                                            dataCacheMap)).append(";");
                                }
                            }
                        }
                    }
                    part.setValue(uniSb.toString());
                }
            }
        }
    }

}
