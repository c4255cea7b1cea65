/*
 * Handles the TL1 query of the VLAN unicast filter table for one VB. It builds the query AID from
 * the row's slot and VB id, then adjusts the replies before they become display rows.
 * handleMessage reads the VB id from the first command's AID and appends physicalport and
 * oldstatus parts to data block 2 of each successful reply, then calls convertToDatainterface.
 * convertParamValue derives display values for oldstatus, vlanid, vbport and physicalport, looking
 * port names up in the per-NE VB link-port cache from TENEVBContainer. Rows whose FLTRMODE is
 * neither absent nor FORWARD are hidden, and the empty-table reply text is listed as an error code
 * to filter.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.vlanunicast;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice.TELinkPortInfo;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice.TENEVBContainer;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice.TEVBInfoList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 查询VLAN单播过滤表
 *
 */
public class TEQueryVLANUnicast extends TETL1NEExplorerBean
{

    /**
     * VB实体前缀
     */
    private static final String STRING_VB = "VB";

    /**
     * “STATIC”字符串，MACSTATE的缺省值
     */
    private static final String STRING_STATIC = "STATIC";

    /**
     * 端口号偏移
     */
    private static final int VBPORT_FLAG = 28672;

    /**
     * 查询单播过滤表，回显为空
     */
    private static final String QUERYRESULT_NULL = "SPECIFIED OBJECT ENTITY DOES NOT EXIST, Retrieving result is empty";

    /**
     * 转换参数类型的值为TL1用的值，如果有不需要转换参数值的参数，返回true或内部自己处理
     * 
     * @param part
     *            参数
     * @return 是否转换了参数
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        Param slotParam = null;
        Param vlanidParam = null;
        String slotID = "";
        String tempStr = "";
        int intSlotID = 0;
        if (part.getName().equalsIgnoreCase("AID"))
        {
            slotParam = rowparams.getParam("slotid");
            vlanidParam = rowparams.getParam("vbid");
            tempStr = "";
            // Without both slotid and vbid, the AID becomes an empty string, yet true is still
            // returned so the superclass leaves it alone.
            if (null != slotParam && null != slotParam.getValue() && null != vlanidParam && null != vlanidParam.getValue())
            {
                // 槽位号 从NM转成对应shfl，slot
                tempStr = slotParam.getValue();
                intSlotID = Integer.parseInt(tempStr);
                slotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, intSlotID);
                // 始节点VB-<shflm>-<slot>-<vbid>
                tempStr = STRING_VB + "-" + slotID + "-" + vlanidParam.getValue();
            }
            part.setValue(tempStr);
            return true;
        }
        else
        {
            return super.convertPartValue(part, rowparams);
        }
    }

    /**
     * 获取执行完命令的参数（主接口操作时用），执行结果会存储到一个内部变量中
     * 
     * @param neid
     *            网元ID
     * @param operationList
     *            所有TL1命令及其执行结果
     * @param subfunc
     *            执行的子功能
     * @param filterErrorCodeList
     *            需要过滤的错误码列表
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        TL1Operation operation = null;
        OutMsg output = null;
        Part part = null;
        String vbid = "";
        // The VB list is fetched once per call and reused for every reply lookup below.
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(neid);
        TELinkPortInfo linkPortInfo = null;
        String lpNo = "";
        int listlen = operationList.size();
        for (int i = 0; i < listlen; i++)
        {
            operation = (TL1Operation)operationList.get(i);
            // vbid is taken only from the first operation's AID (element 3 of the parsed AID) and
            // is then reused, so every operation in the list is matched against that one VB.
            if (vbid.equals(""))
            {
                part = operation.getInMsg().getPart("AID");
                String[] aidstrs = TETL1CommonUtil.parseAID(part.getValue(), this.neid);
                vbid = aidstrs[3];
            }
            int outputlen = operation.getOutMsgCount();
            for (int j = 0; j < outputlen; j++)
            {
                output = operation.getOutMsg(j);
                // Only replies with completion code 0 get the extra parts; failed replies reach
                // convertToDatainterface unchanged.
                if (output.getFault().getCompletionCode() == 0)
                {
                    //物理端口取值
                	part = new Part();
    				part.setName("physicalport");
                	// The reply's VBLP value is used directly as the link-port number here,
                	// whereas convertParamValue adds VBPORT_FLAG to the FWDVBLP index before its
                	// lookup.
                	lpNo = output.getMsgBlock().getPart("VBLP").getValue();
                	//根据lpNo在容器中获取相应Vb链路端口信息
                	 linkPortInfo = null;
                	// When the cache has no link port for this VB and number, physicalport is set
                	// to "0".
                	if(vbInfoList.getLinkPortInfoByLpNo(vbid, lpNo)!=null){
                		linkPortInfo = vbInfoList.getLinkPortInfoByLpNo(vbid, lpNo);
                		part.setValue(linkPortInfo.getPortName());
                	}else{
                		part.setValue("0");
                	}
					// Both new parts go into data block 2 of the same reply, next to the parts the
					// reply already carries.
					output.getMsgBlock().getDataBlock(2).addPart(part);
					
					//旧状态取值
					part = new Part();
    				part.setName("oldstatus");
                	
					part.setValue("0");
					output.getMsgBlock().getDataBlock(2).addPart(part);

                }
            }
        }
        // Conversion runs after the loop, so it sees the parts added above; filterErrorCodeList is
        // passed through as received.
        outputData = convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }

    /**
     * 转换参数的值（用于回显）
     * 
     * @param oldParam
     *            原有的参数对象
     * @param partmap
     *            TL1输出参数列表
     * @return 转换过参数的新参数对象
     */
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        Part part = null;
        String tempStr = "";
        String vbidStr = "";
        String vblpStr = "";
        int vblpId = -1;
        TELinkPortInfo linkPortInfo = null;
        // The VB list is fetched on every call, before the parameter name is checked, including
        // calls handed to the superclass.
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(neid);
        // 老状态取值
        if (oldParam.getName().equals("oldstatus"))
        {
            part = (Part)partmap.get("MACSTATE");
            //报文没有回显MACSTATE参数的，默认给STATIC
            tempStr = STRING_STATIC;
            if(part != null && part.getValue() != null)
            {
                tempStr = part.getValue();
            }            

            // The incoming Param is updated in place and returned, not copied.
            oldParam.setValue(tempStr);
            return oldParam;
        }
        else if(oldParam.getName().equals("vlanid"))
        {
            part = (Part)partmap.get("VLANID");
            //报文没有回显VLANID参数的，默认给-
            tempStr = "-";
            if(part != null && part.getValue() != null)
            {
                tempStr = part.getValue();
            }            

            oldParam.setValue(tempStr);
            return oldParam;            
        }
        else if (oldParam.getName().equals("vbport"))
        {
            // vbport shows element 4 of the array parseAID returns for FWDVBLP, with no offset
            // applied; if FWDVBLP is absent, the value becomes an empty string.
            part = (Part)partmap.get("FWDVBLP");
            tempStr = "";
            if (part!=null&&part.getValue()!=null)
            {
                tempStr = part.getValue();
                String[] aidstrs = TETL1CommonUtil.parseAID(tempStr, neid);
                tempStr = aidstrs[4];
            }
            oldParam.setValue(tempStr);
            return oldParam;
        }
		//物理端口取值
		else if (oldParam.getName().equals("physicalport")) {
			// physicalport is also derived from FWDVBLP: element 3 supplies the VB id and element
			// 4 the port index used for the cache lookup.
			part = (Part)partmap.get("FWDVBLP");
            tempStr = "";
            if (part!=null&&part.getValue()!=null)
            {
                tempStr = part.getValue();
                String[] aidstrs = TETL1CommonUtil.parseAID(tempStr, neid);
                vbidStr = aidstrs[3];
            	vblpStr = aidstrs[4];
                /**************************************************************************
                 * 		             获取对应vb链路端口后获取id
                 * 获取物理端口和VBLP(forwardvblp)是对应的，所以通过VBLP找到物理portid
                 * 故此规则为：vblpid+偏移
                 *************************************************************************/                
                vblpId = Integer.parseInt(vblpStr) + VBPORT_FLAG;
                // Example: an index of "5" becomes 5 + 28672 = 28677, and the port name cached
                // under that VB id and "28677" is shown; with no match, the value is "0".
                vblpStr = String.valueOf(vblpId);
                linkPortInfo = null;            
            	if(vbInfoList.getLinkPortInfoByLpNo(vbidStr, vblpStr)!=null){
            		linkPortInfo = vbInfoList.getLinkPortInfoByLpNo(vbidStr, vblpStr);
            		oldParam.setValue(linkPortInfo.getPortName());
            	}else{
            		oldParam.setValue("0");
            	}            	
            }
            // When FWDVBLP is missing, oldParam is returned with its incoming value unchanged.
            return oldParam;
        }
        else
        {
            return super.convertParamValue(oldParam, partmap);
        }
    }

    /**
     * 判断是否需要过滤的行数据, 匹配规则后可执行后续处理操作，若返回true，则该条数据被过滤不显示。
     * 
     * @param partmap
     *            行数据
     * @return boolean 是否需要过滤，默认不过滤
     */
    @Override
    protected boolean isFilterRowData(java.util.HashMap partmap)
    {
        // Rows with no FLTRMODE part, or a null value, are kept as well as FORWARD rows (case
        // ignored); any other mode is hidden.
        Part aidPart = (Part)partmap.get("FLTRMODE");
        // 只保留FLTRMODE为FORWARD的数据
        if (aidPart == null || aidPart.getValue() == null || aidPart.getValue().equalsIgnoreCase("FORWARD"))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * 获取需要过滤的错误码
     * 
     * @return 错误码，无需过滤应返回null
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, holding only the empty-table reply text, so that reply
        // is among the error codes filtered.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(QUERYRESULT_NULL);
        return errorCodeList;
    }

}
