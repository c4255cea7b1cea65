/*
 * Handles a request that changes an OCAE line's slot mapping, using the inherited explorer-bean
 * flow. performBussinessProcess passes the request straight to the parent. sendMessage sends only
 * the first prepared operation and turns the device fault code into the return value. getDetailStr
 * builds a localized description from an ini resource, naming the NE, the line ID and each
 * optional slot mapping present in the row.
 */
package com.huawei.nglct.nemgr.marine.ocae;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class ModifyOcaeLineBean extends TENEExplorerBean
{
    /**
     * 本函数做如下处理：
     * 1- 调用父类提供的服务处理方法完成业务处理。
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress)
    {
        return super.performBussinessProcess(neid,
                subFunc,
                inputData,
                memeryData,
                user,
                ipAddress);
    }
    
    /**
     * Reads operationList from the parent bean, so the operations must already be prepared; an
     * empty list makes get(0) throw. Any operations after the first are dropped and never sent.
     */
    @Override
    public int sendMessage(int neid)
    {
        int retCode = 0;
        // Wraps the first operation in a new one-element list, because sendCommand takes a list.
        ArrayList firstOperationList = new ArrayList();
        firstOperationList.add(operationList.get(0));
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                firstOperationList,
                getTimeOut());
        if (null != result)
        {
            retCode = result.retCode;
        }
        // The fault code is read whether or not the send succeeded, so the first operation must
        // carry at least one output holding at least one fault entry.
        String errorCode = ((Operation) firstOperationList.get(0)).getOutput(0)
                .getFault(0)
                .getCode();
        // operationList is left holding only the operation that was sent, so later result handling
        // sees exactly the command that reached the device.
        operationList.clear();
        operationList.addAll(firstOperationList);
        // Unless the send failed at transport level, the returned value is the device fault code.
        if (0 == retCode)
        {
            retCode = Integer.parseInt(errorCode);
        }
        return retCode;
    }
    
    /**
     * 根据rowparam获取业务的描述信息
     * @param rowparams 入参数据存取类
     * @return 业务的描述信息
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // Builds a relative path such as marine/<profile path>ocae/ocaelinemgr_en.ini when the
        // language is "en"; RESOURCE_PROFILE_PATH is added without a separator after it.
        StringBuffer filePath = new StringBuffer("marine").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("ocae")
                .append(File.separator)
                .append("ocaelinemgr_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // Uses the inherited neid field, not the neid parsed from the row below, to pick the
        // resource.
        TEResourceUtil res = TEGetFilePath.getResource(this.neid, filePath);
        StringBuilder detailStr = new StringBuilder(super.getDetailStr(rowparams)).append(' ');
        // Without a lineID parameter the result is only the parent's detail text plus one space.
        if (rowparams.getParam("lineID") != null)
        {
            //获取业务所对用网元的相关信息
            int neid = Integer.parseInt(rowparams.getParam("neid").getValue());
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (null != ne)
            {
                String neName = ne.getNEName();
                detailStr.append(res.getString("NE"))
                        .append(neName)
                        .append(";");
                detailStr.append(res.getString("LINE_ID"))
                        .append(rowparams.getParam("lineID")
                                .getValue())
                        .append(',');
                
                // Each optional slot is shown as "<NE name>-<slot>"; for NE "A1" and opu1Slot "03"
                // the text is "A1-3", because parseInt removes leading zeros. Each entry keeps its
                // trailing comma.
                if (null != rowparams.getParam("opu1Slot"))
                {
                    int opu1SlotId = Integer.parseInt(rowparams.getParam("opu1Slot")
                            .getValue());
                    String opu1Map = neName + "-" + opu1SlotId;
                    detailStr.append(res.getString("OPU1_MAP"))
                            .append(opu1Map)
                            .append(',');
                }
                if (null != rowparams.getParam("opu2Slot"))
                {
                    int opu2SlotId = Integer.parseInt(rowparams.getParam("opu2Slot")
                            .getValue());
                    String opu2Map = neName + "-" + opu2SlotId;
                    detailStr.append(res.getString("OPU2_MAP"))
                            .append(opu2Map)
                            .append(',');
                }
                if (null != rowparams.getParam("wssSlot"))
                {
                    int wssSlotId = Integer.parseInt(rowparams.getParam("wssSlot")
                            .getValue());
                    String wssMap = neName + "-" + wssSlotId;
                    detailStr.append(res.getString("WSS_MAP"))
                            .append(wssMap)
                            .append(',');
                }
            }
        }
        return detailStr.toString();
    }
    
}
