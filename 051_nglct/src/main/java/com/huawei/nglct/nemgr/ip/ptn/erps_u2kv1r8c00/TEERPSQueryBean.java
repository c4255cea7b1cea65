/*
 * Queries the ERPS ring table and then rewrites each returned row for display.
 * performBussinessProcess checks three NE capabilities. For each one the NE supports, it appends
 * an extra QX command mapping and a matching output parameter to the subfunction before the base
 * class runs the query. handleMessage lets the base class parse the reply with the filtered error
 * codes, then edits every row that has no errors. Unused east, west and RPL slots (0xFFFF) become
 * blanks or dashes, used ones gain board, port and subrack names, and defaults fill in the master
 * ERPS ID, the virtual VLAN list and the channel status. parseVlanList compresses the hex VLAN
 * list into ranges.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps_u2kv1r8c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**<p>
 * erps查询实现
 *</p>
 * */
public class TEERPSQueryBean extends TENEExplorerBean {
    /**
     * Replaced on every getDetailStr call with the erps resource file for the current NE and
     * language.
     */
    private TEResourceUtil res = null;

    /**
     * Equals 65535; slot IDs and the master ERPS ID are compared against it below.
     */
    private int INVALID_VALUE = 0XFFFF; //不可用槽位号和端口号

    /**
     * The three support flags are recomputed on each performBussinessProcess call.
     */
    private boolean isSupportEth = false;

    private boolean isSupportSDSwitch = false;

    private boolean isSupportLoopDetect = false;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        /*********** ERPS版本方式判断 *************/
    	isSupportEth = TESpecialAttrMgr.getInstance().isNESupport(neid,
    			"TE_FUNC_ERPS", "TE_ATTR_ERPS_SUPPORT_ETHDOMAIN");

        // Each supported feature appends one more QX mapping. Its serial number is the current
        // mapping count plus one, so numbering continues after any mappings already on subFunc;
        // for example, two existing mappings give serial 3.
        if (isSupportEth)
        {
            /*添加QX映射 */
            QxMapping qxMapping = new QxMapping();
            qxMapping
                    .setContent("NSCMD_CFG_PTN_ERPS_GET_ETHTYPE");
            int cnt = subFunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping); 
            
            Param param = new Param();
            param.setType("int");
            param.setName("ethdomain");
            // subFunc is modified in place, so each call on the same object appends another
            // mapping and another output parameter.
            subFunc.getOutput().addParam(param);
        }
        
        //判断是否支持SD Switch
        isSupportSDSwitch = TESpecialAttrMgr.getInstance().isNESupport(neid,"TE_FUNC_ERPS","ERPS_SUPPORT_SDWITCHSTATUS");
        // Same pattern with a byte output; when the Ethernet mapping was also added, this one
        // takes the next serial number after it.
        if (isSupportSDSwitch)
        {
            /*添加QX映射 */
            QxMapping qxMapping = new QxMapping();
            qxMapping
                    .setContent("NSCMD_CFG_ETHN_ERPS_GET_SDSWITCH");
            int cnt = subFunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping);
            
            Param param = new Param();
            param.setType("byte");
            param.setName("sdswitchstatus");
            subFunc.getOutput().addParam(param);
        }
        
        // 判断网元是否支持环路检测
        isSupportLoopDetect = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS", "ATTR_ERPS_SUPPORT_W32NELOOPDETECT");
        // Checked last, so when all three features are supported its mapping follows the other two
        // in serial order.
        if(isSupportLoopDetect)
        {
            /*添加QX映射 */
            QxMapping qxMapping = new QxMapping();
            qxMapping
                    .setContent("NSCMD_CFG_ETHN_ERPS_GET_LOOPDETECT");
            int cnt = subFunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping);
            
            Param param = new Param();
            param.setType("byte");
            param.setName("W32NE_ATTR_ERPS_LOOPDETECT");
            subFunc.getOutput().addParam(param);
        }
        
        // The base implementation runs with the subFunc already extended by the mappings above.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Four codes are filtered here, one more than in the heartbeat-detection beans; the list
        // is rebuilt on each call.
        ArrayList list = new ArrayList();
        //slotid不在范围以内
        list.add(38662);
        //ERPS不支持该功能
        list.add(44102);
        //终端不支持该功能
        list.add(44092);
        //网元忙，请稍后重试
        list.add(37898); 
        return list;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // 调用基类的方法去解析操作，在解析过程中过滤如下的错误码
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
        // Post-processing runs only after the base parse has filled outputData; each row is edited
        // in place.
        int size = outputData.getBussinessParams().getRowParamsCount();
        String rplName = "/";
        for (int i  = 0; i < size; i++)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
            //如果执行失败，不进行处理
            if(rowParams.getRowErrorsCount() != 0)
            {       
                // Error rows are skipped before any slot field is read, because the parsing below
                // expects those params on every remaining row.
                continue;
            }
            
            // 当东端口槽位号为65535时(即表示未使用），则东端口板名称为"-"
            // 同时东槽位号、东端口号置为空字符串
            int eSlotid = Integer.parseInt(rowParams.getParam("eastslotid").getValue());
            // Slot IDs are decimal strings in the parsed row. 65535 clears the slot and port and
            // writes '-' as the board name; in that case eastPortName and eastsubrack are not
            // added at all.
            if (eSlotid == INVALID_VALUE)
            {
                rowParams.getParam("eastslotid").setValue("");
                rowParams.getParam("eastPortId").setValue("");
                rowParams.addParam("eastBoardName", "-");
            }
            else
            {
                //根据槽位号获取该槽位号上的单板名称，并在RestParas中添加这一个参数
                rowParams.addParam("eastBoardName",TEConfigurationDataMgr.getInstance()
                        .getBoardName(neid, eSlotid));
                
                //根据槽位号、端口ID获得端口名称并添加参数
                int ePortID = Integer.parseInt(rowParams.getParam("eastPortId").getValue());
                // This overload takes no board type, unlike the one used in the
                // heartbeat-detection beans.
                String ePortName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, eSlotid, ePortID);
                rowParams.addParam("eastPortName", ePortName);

                // 获取子架名称
                rowParams.addParam("eastsubrack", TEBoardUtil.getSubrackNameFromSlot(neid, eSlotid));
            }
            
            // 当西端口槽位号为65535时(即表示未使用），则西端口板名称为"-"
            // 同时西槽位号、西端口号置为空字符串
            int wSlotid = Integer.parseInt(rowParams.getParam("westslotid").getValue());
            // West slots follow the same rules as east ones, under west-prefixed param names.
            if (wSlotid == INVALID_VALUE)
            {
                rowParams.getParam("westslotid").setValue("");
                rowParams.getParam("westPortId").setValue("");
                rowParams.addParam("westBoardName", "-");
            }
            else
            {
                //根据槽位号获取该槽位号上的单板名称，并在RestParas中添加这一个参数
                rowParams.addParam("westBoardName",TEConfigurationDataMgr.getInstance()
                        .getBoardName(neid, wSlotid));
                
                //根据槽位号、端口ID获得端口名称并添加参数
                int wPortID = Integer.parseInt(rowParams.getParam("westPortId").getValue());
                String wPortName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, wSlotid, wPortID);
                rowParams.addParam("westPortName", wPortName);

                // 获取子架名称
                rowParams.addParam("westsubrack", TEBoardUtil.getSubrackNameFromSlot(neid, wSlotid));
            }
              
            // 当rpl端口槽位号为65535时(即表示未使用），则rpl板名称为空字符串
            // 同时rpl槽位号置为空字符串、rpl端口号置为"-"
            int rSlotid = Integer.parseInt(rowParams.getParam("rplslotid").getValue());
            // The RPL case differs from east and west: the port ID becomes '-' and the board name
            // an empty string, and neither rplPortName nor rplsubrack is added.
            if (rSlotid == INVALID_VALUE)
            {
                rowParams.getParam("rplslotid").setValue("");
                rowParams.getParam("rplPortId").setValue("-");
                rowParams.addParam("rplBoardName", "");
            }
            else
            {
                // rplName is assigned here before its one use in the board-name param below, so
                // its initial '/' never reaches a row.
                rplName = TEConfigurationDataMgr.getInstance()
                              .getBoardName(neid, rSlotid);

                // 获取子架名称
                rowParams.addParam("rplsubrack", TEBoardUtil.getSubrackNameFromSlot(neid, rSlotid));

                //根据槽位号、端口ID获得端口名称并添加参数
                int rplPortID = Integer.parseInt(rowParams.getParam("rplPortId").getValue());
                String rplPortName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, rSlotid, rplPortID);
                rowParams.addParam("rplPortName", rplPortName);

                //根据槽位号获取该槽位号上的单板名称，并在RestParas中添加这一个参数
                rowParams.addParam("rplBoardName", rplName);
            }
            
            // 当mastererpsid为65535时(即表示延伸环未配置），则置为"/"
            com.huawei.nglct.common.datainterface.Param mastererpsidParam = rowParams.getParam("mastererpsid");
            // A missing, null or empty master ERPS ID shows as '-', while 65535 shows as '/'; any
            // other value is kept as parsed.
            if (mastererpsidParam == null || mastererpsidParam.getValue() == null || mastererpsidParam.getValue().equals(""))
            {
                rowParams.addParam(new com.huawei.nglct.common.datainterface.Param("mastererpsid", "-"));
            }
            else
            {
                int mastererpsid = Integer.parseInt(mastererpsidParam.getValue());
                if(mastererpsid == INVALID_VALUE)
                {
                    rowParams.getParam("mastererpsid").setValue("/");
                }
            }
            // 处理虚拟环VlanID列表，无VLAN时设置为空
            com.huawei.nglct.common.datainterface.Param vlanidCountParam = rowParams.getParam("vlanidcount");
            // Every row without errors gets virtualVlanID. It is empty when the count is missing,
            // empty or not positive, and otherwise holds the range text from parseVlanList.
            if (vlanidCountParam == null || vlanidCountParam.getValue() == null || vlanidCountParam.getValue().equals(""))
            {
                rowParams.addParam(new com.huawei.nglct.common.datainterface.Param("virtualVlanID", ""));
            }
            else
            {
                int vlanidCount = Integer.parseInt(vlanidCountParam.getValue());
                if (vlanidCount <= 0)
                {
                    rowParams.addParam(new com.huawei.nglct.common.datainterface.Param("virtualVlanID", ""));
                }
                else
                {
                    // Each VLAN ID in vlanidlist takes 4 hex characters.
                    int length = 4;
                    
                    String vlanIdListStr = parseVlanList(rowParams.getParam("vlanidlist").getValue(),vlanidCount, length);
                    rowParams.addParam(new com.huawei.nglct.common.datainterface.Param("virtualVlanID", vlanIdListStr));
                }
            }
            
            com.huawei.nglct.common.datainterface.Param chnStatusParam = rowParams.getParam("chnstatus");
            // chnstatus gets '-' only when the param or its value is null; an empty string is kept
            // as it is.
            if(chnStatusParam == null || chnStatusParam.getValue() == null)
            {
                rowParams.addParam(new com.huawei.nglct.common.datainterface.Param("chnstatus", "-"));
            }
        }
    }
    
    /**
     * parseVlanList<br>
     * 输入的VlanList格式：0001000200030004<br>
     * 输出的VlanList格式：1-4
     * 
     * @param valueStr String
     * @param tagnum int
     * @param interval int
     * @return String
     */
    private String parseVlanList(String valueStr, int tagnum, int interval)
    {
        // Null or empty input returns an empty string before any parsing.
        if (valueStr == null || valueStr.length() == 0)
        {
            return "";
        }
        
        // 过滤值为0的无效vlanId
        ArrayList<Integer> strList = new ArrayList<Integer>();
        int index = 0;
        // Reads tagnum fields of interval hex digits each and drops zero entries. A string shorter
        // than tagnum*interval makes substring throw.
        for (int i = 0; i < tagnum; i++)
        {
            int tmp = Integer.parseInt(
                    valueStr.substring(index, index + interval), 16);
            if (tmp != 0)
            {
                strList.add(tmp);
            }
            index += interval;
        }
        
        // 将连续的vlanId分为一组
        ArrayList<ArrayList<Integer>> allList = new ArrayList<ArrayList<Integer>>();
        ArrayList<Integer> dstlist = new ArrayList<Integer>();
        int size = strList.size();
        for (int i = 0; i < size; i++)
        {
            int pathNumCounter;
            pathNumCounter = strList.get(i);
            
            // A value joins the current group only if it is exactly one more than the group's last
            // value; descending or repeated values start a new group.
            if (!dstlist.isEmpty())
            {
                Integer lastNodeInDstlist = dstlist.get(dstlist.size() - 1);
                if (lastNodeInDstlist 
                        .intValue() + 1 != pathNumCounter)
                {
                    allList.add(dstlist);
                    dstlist = new ArrayList<Integer>();
                    dstlist.add(pathNumCounter);
                }
                else
                {
                    dstlist.add(pathNumCounter);
                }
            }
            else
            {
                dstlist.add(pathNumCounter);
            }

            // The open group is closed after the last value. With no nonzero values the loop never
            // runs and allList stays empty.
            if (i == (size-1))
            {
                allList.add(dstlist);
            }
            
        }

        StringBuilder strBuilder = new StringBuilder();
        
        int size1 = allList.size();
        for (int i = 0; i < size1; i++)
        {
            dstlist = allList.get(i);
            if (dstlist.size() == 1)
            {
                // Every group is written with a leading comma, which is stripped at the end. A
                // single value prints alone, and a longer run prints as first-last.
                strBuilder.append(",");
                strBuilder.append(dstlist.get(0));
            }
            else
            {
                strBuilder.append(",");
                strBuilder.append(dstlist.get(0));
                strBuilder.append("-");
                strBuilder.append(dstlist.get(dstlist.size() - 1));
            }
        }
        if (strBuilder.length() == 0)
        {
            return "";
        }
        // Worked example: input 0001000200030000000A with tagnum 5 and interval 4 gives
        // 1,2,3,0,10. The 0 is dropped, the groups are [1,2,3] and [10], the builder holds
        // ',1-3,10', and the result is '1-3,10'.
        return strBuilder.toString().substring(1,strBuilder.toString().length());
    }
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ptn")
                .append(File.separator).append("res").append(File.separator)
                .append("erps").append(File.separator).append("erps_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        com.huawei.nglct.common.datainterface.Param[] params = rowparams.getParam();
        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        StringBuffer strBuf = new StringBuffer();
        // ERPS ID 0 is logged as the subfunction description; any other ID is written as '<erpsid
        // label>: <id>'.
        if ("0".equals(erpsID))
        {
            strBuf.append(subfunc.getSubFuncDes(neid));
        }
        else
        {
            strBuf.append(res.getString("erpsid")).append(": ");
            strBuf.append(erpsID);
        }
        return strBuf.toString();
    }

}
