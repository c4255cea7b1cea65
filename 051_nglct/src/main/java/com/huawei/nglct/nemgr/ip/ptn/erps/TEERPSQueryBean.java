/*
 * Queries the ERPS ring configuration of one network element and enriches each returned row for
 * display. performBussinessProcess checks two element capabilities and, for each one present,
 * appends one query command and one matching output parameter to the sub-function before
 * delegating to the base class. handleMessage runs the base handler with a fixed list of filtered
 * error codes, then adds board and port names for the east, west and RPL links to every error-free
 * row of outputData. getDetailStr builds a label for a delete dialog from a language-specific
 * resource file.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 * ERPS查询业务处理类 <br/>
 */
public class TEERPSQueryBean extends TENEExplorerBean
{
    /**
     * 资源信息
     */
    private TEResourceUtil res = null;
    
    /**
     * Both flags are recomputed on every performBussinessProcess call, so they hold the result for
     * the element of the most recent call.
     */
    private boolean isSupportEth = false;
    private boolean isSupportSDSwitch = false;

    /**
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param user user
     * @param ipAddress ipAddress
     * @return outputData outputData
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
    	
        // When the element supports the Ethernet-domain attribute, one extra command and an int
        // output named ethdomain are appended to the sub-function.
        isSupportEth= TESpecialAttrMgr.getInstance().isNESupport(neid,"TE_FUNC_ERPS", "TE_ATTR_ERPS_SUPPORT_ETHDOMAIN");
        if(isSupportEth){
        	QxMapping qxMapping = new QxMapping();
			qxMapping.setContent("NSCMD_CFG_PTN_ERPS_GET_ETHTYPE");
			int cnt =  subFunc.getQxMappingCount();
			// The serial number is one past the current mapping count, so the new command is
			// ordered after the existing ones; with 3 mappings it gets serial 4.
			qxMapping.setSerialno(cnt + 1);
			subFunc.addQxMapping(qxMapping);
			Param param = new Param();
	        param.setType("int");
	        param.setName("ethdomain");
	        subFunc.getOutput().addParam(param);
        }
        
        // The count is read again here, so with both capabilities the two commands get consecutive
        // serials, e.g. 4 and 5 after 3 existing mappings.
        isSupportSDSwitch = TESpecialAttrMgr.getInstance().isNESupport(neid,"TE_FUNC_ERPS", "ERPS_SUPPORT_SDWITCHSTATUS");
        if(isSupportSDSwitch){
        	QxMapping qxMapping = new QxMapping();
        	qxMapping.setContent("NSCMD_CFG_ETHN_ERPS_GET_SDSWITCH");
			int cnt =  subFunc.getQxMappingCount();
			qxMapping.setSerialno(cnt + 1);
			subFunc.addQxMapping(qxMapping);
			Param param = new Param();
	        param.setType("byte");
	        param.setName("sdswitchstatus");
	        subFunc.getOutput().addParam(param);
        }
       
        // The base class receives the sub-function as modified above; the appended mappings and
        // parameters stay on that subFunc object.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * @return al
     * 过滤错误码列表(由子类override提供具体过滤错误码列表)
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call; handleMessage passes it to the base handler as the
        // error codes to filter.
        ArrayList al = new ArrayList();

        // 参数错误
        al.add(Integer.valueOf(38662));

        al.add(Integer.valueOf(44102));

        // 电平检测 errorcode
        al.add(Integer.valueOf(44092));

        // 公告牌类型错误
        al.add(Integer.valueOf(37898));
        
        return al;
    }

    /**
     * @param neid 网元ID
     * @param operationList 透传的QX接口
     * @param subfunc sunfunc 子功能
     * 处理查询消息返回结果
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // The four-argument base handler is given the filter list; the loop below reads and
        // modifies the outputData it leaves behind.
        super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());

        int size = outputData.getBussinessParams().getRowParamsCount();
        String rplName = "/";
        
        for (int i = 0; i < size; i++)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
            // Rows that carry errors get no name columns.
            if (rowParams.getRowErrorsCount() != 0)
            {
                continue;
            }
            // Slot ids are parsed as decimal; a non-numeric value throws NumberFormatException and
            // stops the whole loop.
            int eSlotid = Integer.parseInt(rowParams.getParam("eastslotid").getValue());
            int wSlotid = Integer.parseInt(rowParams.getParam("westslotid").getValue());
            int rSlotid = Integer.parseInt(rowParams.getParam("rplslotid").getValue());

            // If either the east or the west board is missing from configuration data, the row
            // gets no added names at all, including the RPL ones.
            if ((null == TEConfigurationDataMgr.getInstance().getBoard(neid, eSlotid))
                || (null == TEConfigurationDataMgr.getInstance().getBoard(neid, wSlotid)))
            {
                continue;
            }
            rowParams.addParam("eastBoardName", TEConfigurationDataMgr.getInstance().getBoard(neid, eSlotid)
                .getBoardName());
            rowParams.addParam("westBoardName", TEConfigurationDataMgr.getInstance().getBoard(neid, wSlotid)
                .getBoardName());

            //读取view中东向端口名称
            int eBoardType = TENEListMgr.getInstance().getNE(neid).getBoard(eSlotid).getBoardType();
            // Port names are resolved from the slot, the board type taken from the NE list and the
            // port id of the row.
            int ePortID = Integer.parseInt(rowParams.getParam("eastPortId").getValue());
            String ePortName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, eSlotid, eBoardType,
                ePortID, 16);
            rowParams.addParam("eastPortName", ePortName);
            
            //读取view中西向端口名称
            int wBoardType = TENEListMgr.getInstance().getNE(neid).getBoard(wSlotid).getBoardType();
            int wPortID = Integer.parseInt(rowParams.getParam("westPortId").getValue());
            String wPortName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, wSlotid, wBoardType,
                wPortID, 16);
            rowParams.addParam("westPortName", wPortName);

            // 0xFFFF 表示未配置RPL
            if (rSlotid == 0xFFFF)
            {
                // With no RPL configured, the slot is blanked and the port shown as "-", and
                // placeholder rplBoardName and rplPortName columns are still added so every such
                // row has them.
                rowParams.getParam("rplslotid").setValue("");
                rowParams.getParam("rplPortId").setValue("-");
                rowParams.addParam("rplBoardName", "");
                rowParams.addParam("rplPortName", "-");
            }
            else
            {
                // If the RPL board is not in configuration data, neither rplBoardName nor
                // rplPortName is added to the row.
                if(null != TEConfigurationDataMgr.getInstance().getBoard(neid, rSlotid))
                {
                    rplName = TEConfigurationDataMgr.getInstance().getBoard(neid, rSlotid).getBoardName();
                    rowParams.addParam("rplBoardName", rplName);
                    
                    //读取端口名称
                    int rplBoardType = TENEListMgr.getInstance().getNE(neid).getBoard(rSlotid).getBoardType();
                    int rplPortID = Integer.parseInt(rowParams.getParam("rplPortId").getValue());
                    String rplPortName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, rSlotid, rplBoardType,
                        rplPortID, 16);
                    rowParams.addParam("rplPortName", rplPortName);
                }
            }
            
        }

    }

    /**
     * 获取删除对话框描述栏
     * @param rowparams 行参数
     * @return String 删除对象描述栏
     */
    @Override
	public String getDetailStr(RowParams rowparams)
    {
        //资源文件需根据网元和语言获取
        StringBuffer filePath = new StringBuffer();
        // Builds the relative path ip/ptn/res/erps/erps_<language>.ini with the platform
        // separator, using the current system language; the file is resolved for the element in
        // the inherited neid field.
        filePath.append("ip").append(File.separator).append("ptn").append(File.separator).append("res")
                .append(File.separator).append("erps").append(File.separator).append("erps_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        
        com.huawei.nglct.common.datainterface.Param[] params = rowparams.getParam();

        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        StringBuffer strBuf = new StringBuffer();
        // An ERPS id of "0" is labelled with the sub-function description; any other id gives
        // "<erpsid label>: <id>".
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
