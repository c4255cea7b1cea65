/*
 * Post-processes VLAN unicast query answers before they become the returned data interface. Each
 * successful output gets a physicalport part with the physical port name found for its logical
 * vbport, or "0" when none is cached, and an oldstatus part set to "0". The operation list is then
 * converted with three filter error codes.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryVLANUnicast extends TENEExplorerBean {
    
    /**
     * These three codes are the list getFilterErrorCodeList hands to the converter.
     */
    private static final int QUERYRESULT_EMPTY = 38662;
    private static final int MACADDRESS_ERROR = 41243;
    private static final int VLAN_NOT_EXIST = 38900;
    
    @Override
    public void handleMessage(int neid , ArrayList operationList , SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        Operation operation = null;
        Output output = null;
        Part part = null;
        String vbid = "";
        // VB cache used to map a logical port to its physical port name.
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(neid);
        String lpNo = "";
        int listlen = operationList.size();
        for (int i = 0 ; i < listlen ; i++) {
            operation = (Operation)operationList.get(i);
            // vbid is taken from the first operation whose vbid part is not empty and then reused,
            // so all operations are treated as belonging to that one VB.
            if (vbid.equals("")) {
                vbid = operation.getInput().getPartValue("vbid");
            }
            int outputlen = operation.getOutputCount();
            for (int j = 0 ; j < outputlen ; j++) {
                output = operation.getOutput(j);
                // Failed outputs are left untouched for the converter.
                if (output.getFault(0).getCode().equals("0")) {
                    // 添加物理端口名称
                    part = new Part();
                    part.setName("physicalport");
                    // 返回逻辑端口号
                    lpNo = output.getPartValue("vbport");
                    // The same lookup runs twice, once to test for null and once to read the name.
                    if (vbInfoList.getLinkPortInfoByLpNo(vbid, lpNo) != null)
                        part.setValue(vbInfoList.getLinkPortInfoByLpNo(vbid, lpNo).getPortName());
                    else {
                        // A logical port missing from the cache gets "0" as its physical port
                        // name.
                        part.setValue("0");
                    }
                    output.addPart(part);
                    part = new Part();
                    // oldstatus is always set to "0" on every successful output.
                    part.setName("oldstatus");
                    // 返回状态
                    part.setValue("0");
                    output.addPart(part);
                }
            }
        }
        //数据转换成数据接口
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc,
                operationList,
                filterErrorCodeList);
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Built fresh on each call with the three codes in a fixed order.
        ArrayList errcodeList = new ArrayList();
        errcodeList.add(Integer.valueOf(QUERYRESULT_EMPTY));
        errcodeList.add(Integer.valueOf(MACADDRESS_ERROR));
        errcodeList.add(Integer.valueOf(VLAN_NOT_EXIST));
        
        return errcodeList;
    }
    
}
