/*
 * Turns the submitted router-port rows into IGMP snooping "add router port" commands and builds
 * the matching log text. getOperation takes the service index and VLAN from the first row, then
 * sorts every row's interface into one of two operations of the same command: infType 1 goes to
 * the VUNI operation, anything else to the VNNI one. Each operation gets its own portNum, and only
 * operations with at least one port are returned. getDetailInfo renders the same rows as localized
 * "label:value" pairs for the operation log.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * 创建Snooping路由端口Bean
 */
public class TESnoopingCreateRoutePortBean  extends TECommonWriteLogBean
{   

    @SuppressWarnings("unchecked")
    @Override
    public ArrayList getOperation(int neid, SubFunc proxySubfunc, Datainterface inputData, Datainterface memeryData) {
        // 创建VUNI和VNNI的操作
        Operation operVUni = TECreateObjectFactory.getOperation(neid,
            "NSCMD_ETHN_ADD_IGSP_ROUTERPORT");
        Operation operVNni = TECreateObjectFactory.getOperation(neid,
            "NSCMD_ETHN_ADD_IGSP_ROUTERPORT");

        // 提取下发参数
        RowParams[] inputRows = inputData.getBussinessParams().getRowParams();
        // The service index and VLAN are read only from row 0, and those fields in later rows are
        // ignored. An empty row array throws ArrayIndexOutOfBoundsException here.
        RowParams firstRow = inputRows[0];
        String indexIDStr = firstRow.getParam("indexID").getValue();
        String vlanIDStr = firstRow.getParam("vlanID").getValue();
        //设置输入
        Input operVUniInput = operVUni.getInput();
        Input operVNniInput = operVNni.getInput();
        operVUniInput.setPartValue("indexID", indexIDStr);
        operVUniInput.setPartValue("vlanID", vlanIDStr);
        operVNniInput.setPartValue("indexID", indexIDStr);
        operVNniInput.setPartValue("vlanID", vlanIDStr);

        // The useGivenID part is fetched once from the VUNI input. That same Part object is then
        // added after the infType part of every port, in both operations.
        Part useGivenPart = operVUniInput.getPart("useGivenID");
        int uniPortNum = 0; //记录VUNI 端口个数 
        int nniPortNum = 0; //记录VNNI 端口个数
        Part typeRouter = null;
        Part idRouter = null;
        for (int i = 0; i < inputRows.length; i++) 
        {
            RowParams row = inputRows[i];
            String infTypeStr = row.getParam("infType").getValue();
            int infType = Integer.parseInt(infTypeStr);
            String infIDStr = row.getParam("infID").getValue();
            // Fresh Part objects are built for each row because addPart appends a new entry per
            // port: a 1-byte infType followed by a 2-byte infID.
            typeRouter = new Part();
            typeRouter.setName("infType");
            typeRouter.setLength(1);
            typeRouter.setType("byte");
            typeRouter.setValue(infTypeStr);
            idRouter = new Part();
            idRouter.setName("infID");
            idRouter.setLength(2);
            idRouter.setType("int"); 
            idRouter.setValue(infIDStr);
            //如果是VUNI
            if (1 == infType) 
            {
                uniPortNum ++;
                operVUniInput.addPart(typeRouter);
                operVUniInput.addPart(useGivenPart);
                operVUniInput.addPart(idRouter);
            } else //如果是VNNI
            {
                nniPortNum ++;
                operVNniInput.addPart(typeRouter);
                operVNniInput.addPart(useGivenPart);
                operVNniInput.addPart(idRouter);
            }
        }
        // Example: rows with infType 1, 2, 1 give the VUNI operation portNum "2" with two port
        // triples, and the VNNI operation portNum "1" with one.
        operVUniInput.setPartValue("portNum", String.valueOf(uniPortNum));
        operVNniInput.setPartValue("portNum", String.valueOf(nniPortNum));
        ArrayList operRouterList = new ArrayList();
        // Operations without ports are dropped. The list therefore holds zero, one or two
        // operations, with VUNI always placed before VNNI.
        if (0 != uniPortNum) 
        {
            operRouterList.add(operVUni);
        }
        if (0 != nniPortNum) 
        {
            operRouterList.add(operVNni);
        }
        return operRouterList;
    }

    /**
     * 设置日志类型为单例日志
     */
    protected boolean isSingletonLog() {
        return true;
    }


    public String getDetailInfo(RowParams[] rParamsArr) {
        // The resource file is chosen by the current UI language, e.g.
        // ip/ptn/res/snooping/snooping_<language>.ini under the path resolved for this NE.
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String RES =
                "ip" + File.separator + "ptn" + File.separator + "res" + File.separator + "snooping"
                        + File.separator + "snooping" + "_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RES);
        StringBuffer operRouterDesc = new StringBuffer();
        RowParams rowparams = rParamsArr[0];
        String indexID = rowparams.getParam("indexID").getValue();
        operRouterDesc.append(resourceUtil.getString("indexID") ).append(":").append(indexID).append(" ");
        String vlanID = rowparams.getParam("vlanID").getValue();
        operRouterDesc.append(resourceUtil.getString("vlanID") ).append(":").append(vlanID).append(" ");
        int len = rParamsArr.length;
        // The loop starts again at row 0, so the first row contributes both the shared index/VLAN
        // pair and its own port entry.
        for(int i = 0; i < len; i++) 
        {
            rowparams = rParamsArr[i];
            String portType = rowparams.getParam("infType").getValue();
            // The port type label is looked up under the key "portType" plus the raw infType
            // value, for example "portType1" or "portType2".
            operRouterDesc.append(resourceUtil.getString("portType") ).append(":").append(resourceUtil.getString("portType" + portType)).append(" ");
            String portFullName = rowparams.getParam("portFullName").getValue();
            operRouterDesc.append(resourceUtil.getString("portFullName") ).append(":").append(portFullName).append(" ");
        }
        return operRouterDesc.toString();
    }
}
