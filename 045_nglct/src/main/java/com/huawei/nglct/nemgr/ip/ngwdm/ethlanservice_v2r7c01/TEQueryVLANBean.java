/*
 * Rewrites VLAN query replies for one VB so they carry decimal VB port numbers and the matching
 * Ethernet port ids, then converts them into the output data. The VB's link ports are first loaded
 * into a map keyed by number. Each successful reply's hex port list is then decoded and looked up
 * in that map. The converted result is saved to the database when the system is in integrated
 * status.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrSuperBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEQueryVLANDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 查询VLAN，将VB端口号转换为对应的以太网端口号，集成模式下保存到数据库
 */
public class TEQueryVLANBean extends TEVBMgrSuperBean {
    private static final String QUERYRESULT_EMPTY = "38662";


    @Override
    public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc,
                                 ArrayList errorListToFilter) {
        Operation operation = null;
        Output output = null;
        int lpcount = 0;
        String vbportStr = "";
        StringBuffer vbportStrBuf = null;
        StringBuffer portStrBuf = null;
        String tempPort = "";
        Part part = null;

        // Slot and vbid come from the stored inputData, so it must be set before this method runs.
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        // The link-port map is loaded for the VB the query names.
        String vbid = inputData.getBussinessParams().getRowParams(0).getParam("vbid").getValue();
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid,slotID).getVBList(neid);//这里获得了缓存实例。

        Map<Integer,List<TELinkPortInfo>> linkPortMap = new HashMap<Integer,List<TELinkPortInfo>>();

        List<TELinkPortInfo> linkPortList = null;
        // load all linkport of current vb to linkport map;
        vbInfoList.getTELinkPortInfoDB(neid,slotID,Integer.parseInt(vbid),linkPortMap);

        int listlen = operationList.size();
        for (int i = 0; i < listlen; i++) {

            operation = (Operation)operationList.get(i);
            int outputlen = operation.getOutputCount();
            for (int j = 0; j < outputlen; j++)
            {
                output = operation.getOutput(j);
                vbportStrBuf = new StringBuffer();
                portStrBuf = new StringBuffer();
                // Only outputs whose first fault code is "0" are rewritten; other outputs reach
                // the converter unchanged.
                if (output.getFault(0).getCode().equals("0"))
                {

                    lpcount = Integer.parseInt(output.getPartValue("portcount"));
                    vbportStr = output.getPartValue("portNoList").trim();
                    part = new Part();

                    for (int k = 0; k < lpcount; k++) 
                    {

                        if (0 != vbportStrBuf.length()) 
                        {
                            vbportStrBuf.append(",");
                        }

                        // 每个VB端口号占4位十六进制字符
                        tempPort = vbportStr.substring(k * 4,k * 4 + 4);
                        // portNoList holds portcount fields of 4 hex digits each, so it must be at
                        // least 4*portcount characters long; "0001000A" with count 2 gives "1,10".
                        tempPort = String.valueOf(Integer.parseInt(tempPort,16));
                        vbportStrBuf.append(tempPort);

                        if (0 != portStrBuf.length()) {
                            portStrBuf.append(",");
                        }

                        // The first link port's id is used for each number, or "0" when none is
                        // mapped, so the example gives "3,0" if only port 1 maps to a port with id
                        // 3.
                        linkPortList = linkPortMap.get(Integer.parseInt(tempPort));
                        if (null != linkPortList && (!linkPortList.isEmpty())) {
                            TELinkPortInfo linkPort = linkPortList.get(0);
                            portStrBuf.append(linkPort.getPortId());
                        } else {
                            portStrBuf.append("0");
                        }

                    }
                    // portNoList is replaced by the decimal list, and the Ethernet ids are added
                    // as a new ethportList part.
                    output.setPartValue("portNoList",vbportStrBuf.toString());
                    part.setName("ethportList");
                    part.setValue(portStrBuf.toString());
                    output.addPart(part);
                }

            }
        }
        // Conversion runs once after every output has been rewritten, passing along the caller's
        // error filter list.
        outputData = TEDataConverter.convertToDatainterface(neid,subfunc,operationList,
                errorListToFilter);

        if (isSaveVBToDB()) {
            TEQueryVLANDBHandler.saveVLANToDB(neid,inputData,outputData);
        }
    }

    /**
     * Saving depends only on the system manager's integrated status.
     */
    protected boolean isSaveVBToDB() {
        boolean isSave = false;
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            isSave = true;
        }
        return isSave;
    }

    /** 
     * check the responds error,need filter 
     * @return ErrorCodeList need filter
    */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call, holding both codes as Integer values.
        ArrayList errList = new ArrayList();
        
        errList.add(new Integer(QUERYRESULT_EMPTY));
        errList.add(new Integer(39709));
        return errList;
    }
}
