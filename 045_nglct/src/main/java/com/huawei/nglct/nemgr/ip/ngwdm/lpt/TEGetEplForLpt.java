/*
 * Lists EPL links usable for LPT, one output row per two-way link, each carrying its LPT enable
 * flag. handleMessage filters the VLAN-switch replies down to untagged links between a physical
 * port and a VC trunk. parseVlanSwitchLink turns them into TEEVPL objects, and coupleEPL, with
 * findCoupleEpl and isCoupleEpl, pairs opposite one-way links into two-way ones. LPT-flag replies
 * fill portMap, which returnData reads while building rows and then clears. Row errors from the
 * replies are added as rows ahead of the link rows, and the overall error message tells whether
 * there were errors, successes or both.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.lpt;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  查询用于LPT的EPL业务
 *
 */
public class TEGetEplForLpt extends TENEExplorerBean
{
    /** VLAN 为65535的话，就是VT。*/
    private static final String VLAN_NULL = "65535";

    /**NSCMD_ETHN_GET_VLANSWITCHLINK */ 
    private static final int NSCMD_ETHN_GET_VLANSWITCHLINK = 0x7AD3;

    /**
     * Command whose replies map each port to its LPT enable value in portMap.
     */
    private static final int NSCMD_CFG_GET_LPTFLAG = 0x75B9; 
    
	/** 最大VC trunk的端口值*/
	private static final int VCTRUNK = 32768;
	
	/** Mapping between port and lptEnable **/
    private HashMap portMap = new HashMap();
    
    /**双向标志位 */
    private static final int BIDIRECTION = 1;
    /** 禁用 */
    private static final String DISABLE="0";
    
	/**
	 * The two commands may arrive in either order, because the LPT flags are read only in
	 * returnData, after the loop.
	 */
	public void handleMessage(int neid, ArrayList operationList, SubFunc subFunc)
	{
	    // 业务参数
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        
        Operation operation = null;
        /** 是否有错 */
        boolean bHasFault = false;
        /** 是否成功 */
        boolean bHasSucc = false;
        /** 错误列表 */ 
        ArrayList errList = null;  
        /** L2VPN EPL列表 */ 
        ArrayList eplList = new ArrayList();
        /** Output */
        Output output = null;
        /** 返回List */
        ArrayList returnList = new ArrayList();
        
        int size = operationList.size();
        
        for (int i = 0 ; i < size ; i++)
        {
            operation = (Operation)operationList.get(i);
            // EPL Link信息查询
            if (NSCMD_ETHN_GET_VLANSWITCHLINK == operation.getCmdid())
            {
                // Walks backwards so that removeOutput does not shift outputs still to be visited.
                for (int j = operation.getOutputCount() - 1 ; j >= 0 ; j--)
                {
                    output = operation.getOutput(j);
                    // Failed rows carry no port values; they are kept for parseVlanSwitchLink.
                    if (!"0".equals(output.getFault(0).getCode()))
                    {
                        continue;
                    }

                    int srcPort = Integer.parseInt(output.getPartValue("srcPort"));
                    int snkPort = Integer.parseInt(output.getPartValue("snkPort"));
                    // Keeps only links whose two VLANs are both 65535 and where exactly one port
                    // is above VCTRUNK. Example: src 3, snk 32769 is kept; src 3, snk 5 and src
                    // 32769, snk 32770 are removed. A port equal to 32768 fails both range tests.
                    if ((!VLAN_NULL.equals(output.getPartValue("srcVlan")))
                        || (!VLAN_NULL.equals(output.getPartValue("snkVlan")))
                        || ((VCTRUNK < srcPort) && (VCTRUNK < snkPort))
                        || ((VCTRUNK > srcPort) && (VCTRUNK > snkPort)))
                    {
                        operation.removeOutput(j);
                    }
                }

                // 解析EPL
                errList = parseVlanSwitchLink(operation, eplList);

                // 出错时处理
                if (errList.size() > 0)
                {
                    // Only VLAN-switch row errors set bHasFault; LPT-flag replies are never
                    // checked for faults.
                    bHasFault = true;
                    
                    int errNum = errList.size();
                    for (int errIndex = 0 ; errIndex < errNum ; errIndex++)
                    {
                        bussinessParams.addRowParams((RowParams)errList.get(errIndex));
                    }
                }
                
                // eplList keeps growing across VLAN-switch operations, so a second such operation
                // pairs every link seen so far again, and coupleEPL's result replaces returnList.
                if (eplList.size() > 0)
                {
                    bHasSucc = true;
                }
                
                // EPL双向处理
                returnList = coupleEPL(eplList);
                
            }
            // LPT使能查询
            if ( NSCMD_CFG_GET_LPTFLAG == operation.getCmdid())
            {
                // Every output is stored, whatever its fault code, keyed by the port string; since
                // the walk runs from the last output down, the first output for a repeated port is
                // the one that stays.
                for (int j = operation.getOutputCount() - 1 ; j >= 0 ; j--)
                {
                    output = operation.getOutput(j);

                    String port = output.getPartValue("port");
                    String lptEnable = output.getPartValue("W32BRD_ATTR_LPTENABLE");
                    portMap.put(port, lptEnable);
                }
            }
            
        }
        // If no VLAN-switch operation was received, returnList is empty here.
        returnData(returnList, bussinessParams);
        outputData.setErrorMessage(new ErrorMessage());
        // Message code 0 means no row failed, 2 means rows failed and no link was parsed, and 1
        // means both happened; the empty ErrorMessage set just above is always replaced.
        if (!bHasFault)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        else if (!bHasSucc)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
	}
	
	/**
	 * 清空行参数的值
	 * @param rowparam
	 */
    private void setRowParam(RowParams rowparam)
    {
        rowparam.getParam("vcTrunk").setValue("");
        rowparam.getParam("direction").setValue("");
        rowparam.getParam("lptThrough").setValue("");
    }
    
    /**
     * 组装返回数据
     * @param returnList
     * @param bussinessParams
     */
    private void returnData(ArrayList returnList, BussinessParams bussinessParams)
    {
        // Builds one row per two-way link; one-way links produce no row. Afterwards portMap and
        // the given list are cleared.
        RowParams rowparams = null;
        Param param = null;
        TEEVPL link = null;
        
        int size = returnList.size();
        
        // 处理业务参数
        for (int i = 0 ; i < size; i++)
        {
            link = (TEEVPL)returnList.get(i);
            
            // 只处理双向链路
            if (BIDIRECTION == link.direction)
            {
                rowparams = new RowParams();
                
                // A port below VCTRUNK is named PORTn; any other port is a VC trunk named by its
                // offset. For example, 32770 gives vctrunkid "32770" and vcTrunk "VCTRUNK2", and
                // 32768 itself gives "VCTRUNK0".
                if (VCTRUNK > link.srcPort)
                {
                    param = new Param("portid", "" + link.srcPort);
                    rowparams.addParam(param);
                    
                    param = new Param("port", "PORT" + link.srcPort);
                    rowparams.addParam(param);
                }
                else
                {
                    param = new Param("vctrunkid", "" + link.srcPort);
                    rowparams.addParam(param);
                    
                    // VCTRUNK去掉基数就是VCTRUNK ID
                    param = new Param("vcTrunk", "VCTRUNK" + (link.srcPort - VCTRUNK));
                    rowparams.addParam(param);
                }
                
                // The sink is handled the same way; after the filter in handleMessage one end is
                // normally a port and the other a VC trunk, so each row gets one pair of params of
                // each kind.
                if (VCTRUNK > link.snkPort)
                {
                    param = new Param("portid", "" + link.snkPort);
                    rowparams.addParam(param);
                    
                    param = new Param("port", "PORT" + link.snkPort);
                    rowparams.addParam(param);
                }
                else
                {
                    param = new Param("vctrunkid", "" + link.snkPort);
                    rowparams.addParam(param);
                    
                    // VCTRUNK去掉基数就是VCTRUNK ID
                    param = new Param("vcTrunk", "VCTRUNK" + (link.snkPort - VCTRUNK));
                    rowparams.addParam(param);
                }
                
                // 单双向
                param = new Param("direction", "" + link.direction);
                rowparams.addParam(param);
                
                // LPT使能，若为空，则指定为disable
                int portid = link.srcPort;
                // The LPT flag is looked up for the physical end: the source, unless it is above
                // VCTRUNK, in which case the sink. Example: src 32769, snk 5 looks up "5". A port
                // with no LPT reply gets DISABLE.
                if(VCTRUNK < portid)
                {
                    portid = link.snkPort;
                }
                String lptEnable = (String)portMap.get("" + portid);
                if (null != lptEnable)
                {
                    param = new Param("W32BRD_ATTR_LPTENABLE", lptEnable);
                }
                else
                {
                    param = new Param("W32BRD_ATTR_LPTENABLE", DISABLE);
                }
                rowparams.addParam(param);
                
                // 参数组加入业务参数
                bussinessParams.addRowParams(rowparams);
            }
        }
        // 清除map数据
        portMap.clear();
        // 清除list数据
        returnList.clear();
    }

    /**
     * 创建list各项数据
     * @param port
     * @param bussinessParams
     */
    private void createRow(String port, BussinessParams bussinessParams)
    {
        RowParams rowparams = null;
        Param param = null;
        
        rowparams = new RowParams();
        
        // 端口ID
        param = new Param("port", "PORT" + port);
        rowparams.addParam(param);
        
        // VC trunk
        param = new Param("vcTrunk", "");
        rowparams.addParam(param);
        
        // 方向
        param = new Param("derection", "");
        rowparams.addParam(param);
        
        // lptThrough
        param = new Param("lptThrough", "");
        rowparams.addParam(param);
        
        // 加入业务参数
        bussinessParams.addRowParams(rowparams);        
    }
	
	/**
	 * 解析EPL数据
	 * @param operationTemp
	 * @param eplList
	 * @return 错误行列表
	 */
	private ArrayList parseVlanSwitchLink(Operation operationTemp, ArrayList eplList)
    {
        // handleRowError returns null for fault code 0 and for the no-record codes, so those
        // outputs become links; every other output becomes an error row.
        ArrayList errList = new ArrayList();
        Output outputTemp = null;
        TEEVPL link = null;
        RowParams errRow = null;
        int linkNum = operationTemp.getOutputCount();
        
        for (int j = 0; j < linkNum; j++)
        {
            outputTemp = operationTemp.getOutput(j);
            errRow = TEIPUtils.handleRowError(outputTemp);
            
            if (null != errRow)
            {
                errList.add(errRow); 
            }
            else
            {
                link = new TEEVPL();
                // Every part of the output is passed to setPropValue; the fields read later
                // (srcPort, snkPort, upLinkID) are not set anywhere else in this method.
                for (int k = 0,partNum = outputTemp.getPartCount();k < partNum;k++) 	
                {
                    link.setPropValue(outputTemp.getPart(k));
                }
               
                // Direction is forced to one-way so that coupleEPL alone decides the pairing.
                link.direction = 0;    //设置为单向 
                link.linkType  = 0;    //目前接口上查询无类型数据
                                  
                // A link without a positive upLinkID is logged and dropped, and is not reported as
                // an error row.
                if (link.upLinkID > 0)
                {
                    eplList.add(link);
                }
                else
                {
                    TELogFactory.getNormalLogger().error("parseVlanSwitchLink() invalid link=" + link);
                }
            }
        }
        
        return errList;
    }
    
    /**
     * EPL关联
     * @param eplList
     * @return 合并后的链路列表
     */
    private ArrayList coupleEPL(ArrayList eplList)
    {
        // Works on a copy so that eplList keeps its order and size, although the TEEVPL objects,
        // and their coupledFlag, are shared with it.
        ArrayList resultList = new ArrayList();
        ArrayList tempEplList = new ArrayList();
        TEEVPL cur = null;
        TEEVPL newLink = null;
        
        // 创建临时表
        tempEplList.addAll(eplList);

        // 遍历每个表项
        int curIndex = 0;
        int foundIndex = 0;
        // curIndex advances only when cur stays in the list, because removing cur moves the next
        // link into its slot.
        while (curIndex < tempEplList.size())
        {
            cur = (TEEVPL)tempEplList.get(curIndex);
            
            // 若为双向，直接加到返回表
            if (BIDIRECTION == cur.direction)
            {
                resultList.add(cur);
                tempEplList.remove(curIndex);
                
                continue;
            }
            
            foundIndex = findCoupleEpl(cur, tempEplList, curIndex + 1);
            if (foundIndex >= 0)
            {
                // 双向合并，生成双向连接
                newLink = new TEEVPL(cur);
                newLink.direction = BIDIRECTION;
                newLink.downLinkID = ((TEEVPL)tempEplList.get(foundIndex)).upLinkID;
                newLink.coupledFlag = true;
                ((TEEVPL)tempEplList.get(foundIndex)).coupledFlag = true;
                 // 将双向链路加入返回表
                resultList.add(newLink);

                // 删除单向链路临时表中的该链路
                tempEplList.remove(curIndex);
            }
            else
            {
                curIndex++;
            }
        }
        // 遍历单向链路表，将单向加入返回表
        for (curIndex = 0; curIndex < tempEplList.size(); curIndex++)
        {
            // Links left over that are not flagged as coupled are returned as one-way; flagged
            // partners are skipped.
            cur = (TEEVPL)tempEplList.get(curIndex);
            if (cur.coupledFlag)
            {
                continue;
            }
            cur.direction = 0;
            resultList.add(cur);
        }
        return resultList; 
    }
    
    /**
     * 查找可与seed合并为双向的链路
     * @param seed
     * @param linkList
     * @param fromIndex
     * @return 找到的下标，未找到返回-1
     */
    private int findCoupleEpl(TEEVPL seed, ArrayList linkList, int fromIndex)
    {
        // Linear scan from fromIndex, so only links after the seed are tried; returns the first
        // match, or -1.
        for (int foundIndex = fromIndex; foundIndex < linkList.size(); foundIndex++)
        {
            if (isCoupleEpl(seed, (TEEVPL)linkList.get(foundIndex)))
            {
                return foundIndex;
            }
        }
        return -1;
    }
    
    /**
     * 是否满足双链路合并条件
     * @param first
     * @param second
     * @return
     */
    private boolean isCoupleEpl(TEEVPL first, TEEVPL second)
    {
        // Two links pair when their endpoints are swapped; VLANs, link IDs and flags are not
        // compared.
        if(first.srcPort == second.snkPort && first.snkPort == second.srcPort)
        {
            return true;
        }
        return false;
    }

}
