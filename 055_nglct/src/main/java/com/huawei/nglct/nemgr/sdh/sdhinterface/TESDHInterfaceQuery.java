/*
 * Queries SDH port attributes and tidies the reply for display. Before the inherited handling
 * runs, handleMessage drops telecom loopback queries for paths other than 1 when the element
 * supports single-channel telecom loopback. After it, the rows in outputData are cleaned: zero
 * path params are removed, rows whose port is 0 are deleted, and an empty port name is filled from
 * the bracketed text of the portname param. isNeedExpandOperObj names the attributes whose
 * operation objects are expanded, and getFilterErrorCodeList supplies the error codes the
 * conversion should ignore.
 */
package com.huawei.nglct.nemgr.sdh.sdhinterface;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TESDHInterfaceQuery extends TEGenCfgQueryBean
{

    /**
     * 该端口属性是否需要展开操作，下列属性需要展开，其它属性不需要展开
     * @param attrId String 端口属性ID
     * @return boolean true需要展开操作；false不需要展开操作
     */
    @Override
    public boolean isNeedExpandOperObj(String attrId)
    {
        //是否需要展开操作对象
        if (attrId.equals("SDHPORT_ATTR_LASERSWITCH") 
            || attrId.equals("SDHVC4_ATTR_OPTICALLOOPBACK")
            || attrId.equals("SDHVC4_ATTR_LOOPBACK")
            || attrId.equals("SDHVC3_ATTR_LOOPBACK")
            || attrId.equals("SDHPORT_ATTR_REGSTATE")
            || attrId.equals("SDHPORT_ATTR_LSRDISTANCE")
            || attrId.equals("SDHPORT_ATTR_SRCACTIVITY") 
            || attrId.equals("SDHPORT_ATTR_SNKACTIVITY")
            || attrId.equals("SDHVC4_ATTR_SRCSTAPID")
            || attrId.equals("SDHVC4_ATTR_SRCAPIDMODE")
            || attrId.equals("SDHVC4_ATTR_SNKSRAPID")
            || attrId.equals("SDHVC4_ATTR_SNKAPIDMODE")
            || attrId.equals("SDHVC4_ATTR_SNKRAPID")
            || attrId.equals("W32PORT_ATTR_PRBSTEST")
            ||attrId.equals("SDHPORT_ATTR_OHMODE")
            ||attrId.equals("SDHPORT_ATTR_MULTIMSP")
            ||attrId.equals("SDHVC12_ATTR_LOOPBACK")
            ||attrId.equals("TELECOM_ATTR_LOOPBACK")
            ||attrId.equals("PDHPATH_ATTR_LOOPBACKMODE")
            ||attrId.equals("W32PORT_ATTR_ST_SERVICETYPE_3")
            ||attrId.equals("SDHPORT_ATTR_NAME"))
        {
            // Matching is exact and case-sensitive against the fixed IDs listed; any other ID,
            // including one with different casing, returns false.
            return true;
        }

        return false;
    }

    /**
     * 过滤不适用的命令
     * @param operationList List 操作对象List
     * @param slotid int 端口所在的单板ID
     * @param boardType int 端口所在的单板类型
     */
    public void filterOperationList(List operationList, int slotid, int boardType)
    {
        //调用域隔离过滤方法
        super.filterOprationBySDHDomain(operationList, neid, slotid, boardType); 
    }
                     
    /**
     * 由于下发某些命令可能会因为端口不支持而返回错误，这些错误码会影响属性值的显示，
     * 指定一些错误码需要在转换结果的时候对其进行过滤，以免出现错误提示
     * @return ArrayList 需要过滤的错误码列表
     */
    public ArrayList getFilterErrorCodeList()
    {
        // A fresh list of the nine codes is built on every call, so changes a caller makes to it
        // do not carry over.
        ArrayList codeList = new ArrayList();
        codeList.add(new Integer(40004));
        codeList.add(new Integer(38662));
        codeList.add(new Integer(38737));
        codeList.add(new Integer(38671));
        codeList.add(new Integer(38684));
        codeList.add(new Integer(39997));
        codeList.add(new Integer(38664));
        codeList.add(new Integer(37898));
        codeList.add(new Integer(39170));

        return codeList;
    }
    /**
     * 处理设备消息
     * @param neid int 当前网元ID
     * @param subfunc SubFunc 功能块对象
     * @param operationList ArrayList 下发命令列表
     * @param filterErrorCodeList ArrayList 错误码过滤列表
     */
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList)
    {
        // Trims operationList before it is passed to the parent, so the parent sees only the
        // telecom loopback queries that were kept.
        filterTelecomOption(neid, operationList);//针对1D1/1E1服务板话音板开环环回动态过滤通道参数
    	//根据错误码是否为0，转换成特定表格数据格式
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);

        // 对输出的结果集进行参数过滤
        BussinessParams bus = outputData.getBussinessParams();
        RowParams[] rows = bus.getRowParams();
        RowParams row = null;
        
        Param param = null;
        /*
         * 过滤掉port参数为0的行；
         * 如果SDHPORT_ATTR_NAME为空，
         * 则需要从portname参数中截取括号中的参数，作为SDHPORT_ATTR_NAME的值。
         */
        String portName = "";
        
        // rows is taken once before any removal, so iterating from the end keeps index i pointing
        // at the same row in both rows and bus after later rows are removed.
        for(int i = rows.length - 1; i >= 0; i--)
        {
            row = rows[i];
            param = row.getParam("path");
            
            //如果参数path的值为0，则过滤该参数
            if(param != null && param.getValue().equals("0"))
            {
                // Only the path param is dropped; the row itself stays.
                row.removeParam(param);
            }
            
            param = row.getParam("port");
            
            //如果参数port的值为0，则过滤掉包含此参数的行，即过滤掉无效端口
            if (param != null && "0".equals(param.getValue()))
            {
                // A port value of 0 removes the whole row, and the name fill-in below is skipped
                // for it.
                bus.removeRowParams(i);
            }
            else
            {
                //SDHPORT_ATTR_NAME为空时，需要从“portname参数”中取出“SDHPORT_ATTR_NAME”的值
                if(null != row.getParam("SDHPORT_ATTR_NAME") && 
                        "".equals(row.getParam("SDHPORT_ATTR_NAME").getValue()))
                {
                    portName = row.getParam("portname").getValue();
                    
                    // Empty and UNKNOWN names are left alone. Otherwise the text from just after
                    // the first ( up to the last character is taken, so P1(east) gives east;
                    // without a ( the whole name minus its last character is used.
                    if(null != portName && !portName.equals("") && !portName.equals("UNKNOWN"))
                    {
                        //截取括号中的“SDHPORT_ATTR_NAME”的值
                        portName = portName.substring(portName.indexOf("(") + 1, 
                                portName.length() - 1);
                        
                        row.getParam("SDHPORT_ATTR_NAME").setValue(portName);
                    }
                }
            }
    
        }

    }
    
    /**
     * 网元支持“话音板开环环回”单通道属性时，过滤掉通道参数不为1的话音板环回查询指令
     * @param neid
     * @param operationList
     */
	private void filterTelecomOption(int neid, ArrayList operationList) {

		// Only elements with the single-channel telecom loopback attribute are filtered; all
		// others keep every query.
		if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_ATTR_TELECOM_LOOPBACK", "TE_TELECOM_LOOPBACK_ONE_CHANNEL")) {
			// Matches are gathered first and removed after the loop, so the list is not modified
			// while it is being indexed.
			ArrayList delOperationList = new ArrayList();//待删除的操作列表
			Operation oper;
			int size = operationList.size();
	        for(int i = 0; i < size; i++)
	        {
	            oper = (Operation)operationList.get(i);
	            if("NSCMD_RTN_CFG_GET_RADIO_TELECOMLOOP".equals(oper.getName()))
	            {
	                Input input = oper.getInput();
	                // Any path value other than the exact text 1 removes the command; for example,
	                // 2 or 01 would both be dropped.
	                String pathValue = input.getPart("path").getValue();
	                // 只保留通道参数为1的指令，过滤掉其它指令
	                if (!"1".equals(pathValue))
	                {
	                    delOperationList.add(oper);
	                }
	            }
	        }
	        operationList.removeAll(delOperationList);
		}
	}
}
