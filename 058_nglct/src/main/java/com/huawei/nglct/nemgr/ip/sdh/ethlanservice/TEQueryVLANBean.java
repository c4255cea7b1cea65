/*
 * Post-processes VLAN query answers before they become the returned data interface. For each
 * successful output it rewrites portNoList from fixed-width hex fields into a comma-separated list
 * of decimal logical ports. It adds an ethportList part giving the matching physical port ids in
 * the same order. Then the whole operation list goes through the shared converter with the filter
 * codes from getFilterErrorCodeList.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryVLANBean extends TENEExplorerBean {
    
    /**
     * Error code handed to the converter as the filter list by getFilterErrorCodeList.
     */
    private static final int QUERYRESULT_EMPTY = 38662;
    
    @Override
    public void handleMessage(int neid , ArrayList operationList , SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        Output output = null;
        int portCount = 0;
        int paramLength = 0;
        String vbportStr = "";
        StringBuffer vbportStrBuf = null;
        StringBuffer portStrBuf = null;
        String tempPort = "";
        Part part = null;
        // Cached VB data is used to turn logical port numbers into physical port ids.
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(neid);
        String vbid = "";
        int listlen = operationList.size();
        for (int i = 0 ; i < listlen ; i++) {
            Operation operation = (Operation)operationList.get(i);
            // Every output of every operation is visited; each carries its own vbid, so one batch
            // can cover several VBs.
            int outputlen = operation.getOutputCount();
            for (int j = 0 ; j < outputlen ; j++) {
                output = operation.getOutput(j);
                vbportStrBuf = new StringBuffer();
                portStrBuf = new StringBuffer();
                // Only successful outputs are rewritten; failed ones reach the converter
                // unchanged.
                if (output.getFault(0).getCode().equals("0")) {
                    vbid = output.getPartValue("vbid");
                    portCount = Integer.parseInt(output.getPartValue("portcount"));
                    // A portcount of 0 comes with no port list bytes, so the part may hold none.
                    vbportStr = portCount == 0 ? "" : output.getPartValue("portNoList").trim();
                    // portNoList has portCount fixed-width fields, and the last 4 characters of
                    // each are the hex logical port. For example, 24 characters for 3 ports gives
                    // width 8, and port k uses chars 8k+4 up to 8k+8. A portcount of 0 gives
                    // width 0 and empty port lists.
                    paramLength = portCount == 0 ? 0 : vbportStr.length() / portCount;
                    part = new Part();
                    for (int k = 0 ; k < portCount ; k++) {
                        if (0 != vbportStrBuf.length())
                            vbportStrBuf.append(',');
                        // 获取逻辑端口号
                        tempPort = vbportStr.substring((k + 1) * paramLength - 4, (k + 1) * paramLength);
                        // Int化处理避免 0000 这种形式字符串
                        tempPort = String.valueOf(Integer.parseInt(tempPort, 16));
                        // Logical ports are written in decimal, for example hex field 000A becomes
                        // 10, so the lookup below must match the decimal form stored in the VB
                        // cache.
                        vbportStrBuf.append(tempPort);
                        TELinkPortInfo linkPort = vbInfoList.getLinkPortInfoByLpNo(vbid, tempPort);
                        // 获取物理端口号
                        if (0 != portStrBuf.length())
                            portStrBuf.append(',');
                        // 如果为NULL则返回0
                        if (linkPort != null) {
                            portStrBuf.append(linkPort.getPortId());
                        } else {
                            // An unknown logical port still adds a "0" entry, so ethportList stays
                            // aligned position by position with portNoList.
                            portStrBuf.append('0');
                        }
                    }
                    // portNoList is overwritten in place, for example with "1,2,10", while
                    // ethportList holds the matching physical ids such as "3,0,5".
                    output.setPartValue("portNoList", vbportStrBuf.toString());
                    part.setName("ethportList");
                    part.setValue(portStrBuf.toString());
                    output.addPart(part);
                }
            }
        }
        // 转换成数据接口
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc,
                operationList,
                filterErrorCodeList);
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is returned on each call, holding the single filter code.
        ArrayList errList = new ArrayList();
        errList.add(Integer.valueOf(QUERYRESULT_EMPTY));
        return errList;
    }
}
