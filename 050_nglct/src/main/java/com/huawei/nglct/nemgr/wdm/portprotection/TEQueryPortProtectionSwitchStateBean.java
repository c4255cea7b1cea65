/*
 * Builds one query operation per input row for a port protection group's switching state, choosing
 * among three command codes. The choice depends on the row's serviceOrigin and switchType, on an
 * NE capability flag, and on the board type of the group's members. Before the choice, each row
 * triggers a separate board-parameter query whose groupId-to-boardType map is checked by
 * isSpecialHand. Branches that pick a known command also set the inherited userNewCommandFlag, so
 * its final value comes from the last row that set it.
 */
package com.huawei.nglct.nemgr.wdm.portprotection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.portprotection.TEQueryPortProtectionSwitchStateSuperBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 端口保护组倒换状态查询
 * 获取端口保护组信息
 *
 */
public class TEQueryPortProtectionSwitchStateBean
    extends TEQueryPortProtectionSwitchStateSuperBean
{

    /**
     * Command code of the board-parameter query sent by getPgGroupBdTypeMap.
     */
    private static final int NSCMD_PPS_GET_PROTPAIR_BDPARA = 32212;

    @Override
    protected StringBuffer getResFilePath()
    {
        // Same path layout as the resource file used when logging group modifications.
        StringBuffer filePath = new StringBuffer();
        filePath.append("wdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("portprotection").append(File.separator).append("portprotectionres_").
        append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        return filePath;
    }
    
    /**
     * 创建保护组查询操作
     * 
     * @return ArrayList 
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        try {
            ArrayList operationList = new ArrayList();
            int serviceOrigin = 0;
            // Declared outside the loop, so a row without switchType keeps the value read for an
            // earlier row, or 0 for the first row.
            int switchType = 0;
            Operation tmpOper = null;
            // The capability check is made once and applies to every row.
            boolean isNotSupportAPS = TESpecialAttrMgr.getInstance()
                    .isNENotSupport(neid, "TE_FUNC_CFG_PORT_PROTCTION",
                            "OTN_ATTR_SUPPORT_PORT_PROTCTION_SWITCHTYPE_APS");
            int len = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++) {
                serviceOrigin = Integer.parseInt(inputData
                        .getBussinessParams().getRowParams(i)
                        .getParam("serviceOrigin").getValue());
                if (inputData.getBussinessParams().getRowParams(i).getParam(
                        "switchType") != null) {
                    switchType = Integer.parseInt(inputData
                            .getBussinessParams().getRowParams(i).getParam(
                                    "switchType").getValue());
                }
                String groupId = inputData
                        .getBussinessParams().getRowParams(i).getParam(
                                "groupId").getValue();
                
                // Sends one query to the NE per row, before the command choice is made.
                Map<String, Integer> pgGroupBdTypeMap = getPgGroupBdTypeMap(neid,
                        groupId);

                //网管服务的保护组使用专用查询命令
                if(serviceOrigin == 1){
                    // serviceOrigin 1 takes precedence over every other check and leaves
                    // userNewCommandFlag unchanged.
                    tmpOper = TECreateObjectFactory.getOperation(neid,
                        31762);
                }else if(isNotSupportAPS){
                    tmpOper = TECreateObjectFactory.getOperation(neid,
                            29922);
                    //调用的老命令，不需要转换切换类型
                    userNewCommandFlag = false;
                }else if(switchType == 1 && !isSpecialHand(pgGroupBdTypeMap, groupId)){
                	//网元支持APS 并且 保护组中单板类型无需特殊处理的， 下发新命令
                	tmpOper = TECreateObjectFactory.getOperation(neid,
                            35313);
                	// If the factory has no definition for 35313, the row falls back to 29922
                	// without setting the flag.
                	if(tmpOper == null){
                		tmpOper = TECreateObjectFactory.getOperation(neid,
                                29922);
                	}else{
                	    //调用的新命令，需要转换切换类型
                        userNewCommandFlag = true;
                	}
                }else{
                	//其他情况，下发老命令
                    tmpOper = TECreateObjectFactory.getOperation(neid,
                            29922);
                }
                
                // Parts are filled by index, so each of the three commands is used with neId as
                // part 0 and groupId as part 1.
                tmpOper.getInput().getPart(0).setValue(
                        inputData.getBussinessParams().getRowParams(i)
                                .getParam("neId").getValue());
                tmpOper.getInput().getPart(1).setValue(
                        groupId);
                operationList.add(tmpOper);
            }
            return operationList;
        } catch (Exception e) {
            // Any failure, such as a missing serviceOrigin, returns null rather than a partial
            // list.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    /**
     * Returns groupId mapped to boardType. The map is empty when the operation is unavailable, the
     * send fails or an exception occurs.
     */
    private Map<String, Integer> getPgGroupBdTypeMap(int neid, String groupId){
        Map<String, Integer> retMap = new HashMap<String, Integer>();
        ArrayList operList = new ArrayList();
        Operation oper = null;
        int retCode = -1;
        try
        {
            oper = TECreateObjectFactory.getOperation(neid,
                        NSCMD_PPS_GET_PROTPAIR_BDPARA);


            if(oper==null)
            {
                return retMap;
            }
            
            oper.getInput().getPart("groupId").setValue(groupId);
            oper.getInput().getPart("neId").setValue(neid+"");
            operList.add(oper);

            // A null result leaves retCode at -1, so no outputs are read.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid,operList, TIME_OUT);
            if (result != null) {
				retCode = result.retCode;
			}
            
            if(0==retCode)
            {
                Operation tempOper = (Operation)operList.get(0);
                // Outputs are read from last to first and only the first value seen per groupId is
                // kept. For example, outputs g1→4151 then g1→10 keep 10.
                int j = tempOper.getOutputCount()-1;
                for(;j>=0;j--)
                {
                    Output output = tempOper.getOutput(j);
                    // Only outputs whose first fault code is "0" contribute an entry.
                    String fault = output.getFault(0).getCode();
                    if("0".equals(fault))
                    {
                        String groupID = output.getPartValue("groupId");
                        int boardType = Integer.valueOf(output.getPartValue("boardType"));
                        if(!retMap.containsKey(groupID))
                        {
                            retMap.put(groupID, boardType);
                        }
                    }
                }
            }
            return retMap;
        }catch (Exception e)
        {
            TELogFactory.getNormalLogger().info("TEQueryPortProtectionSwitchStateBean.getPgGroupBdtypeMap() failed!", e);
            return retMap;
        }
    }
    
    /**
     * 判断保护组的单板类型是否需要特殊处理
     * @param map 保护组与单板类型的对应关系
     * @param groupId 保护组ID
     * @return 单板类型为4153或4151时返回true
     */
    private boolean isSpecialHand(Map<String, Integer> map, String groupId){
        // A missing map or a group absent from it yields false, so the group is not treated as
        // special.
        if(map == null){
            return false;
        }
        return ((map.get(groupId)!=null && (map.get(groupId) == 4153|| map.get(groupId) == 4151)));
    }
}
