/*
 * Queries ERPS detail for one network element and turns raw hex fields of the reply into readable
 * columns. performBussinessProcess reads four capability flags into fields and, depending on them,
 * appends MEP, internode, multifailure and service-VLAN commands and outputs before delegating to
 * the base class. handleMessage relies on those same fields to decide what to decode, so
 * performBussinessProcess must run first on the same instance. It converts the replies itself,
 * rewrites port MEP data in an old single-MEP layout or a new two-port layout (sending one extra
 * query per MEP for its direction), and compresses the VLAN list into ranges.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 * ERPS详情查询业务处理类 <br/>
 */
public class TEERPSQueryDetailBean extends TENEExplorerBean
{
    /**
     * 资源信息
     */
    private TEResourceUtil res = null;

    /**
     * These flags carry state from performBussinessProcess to handleMessage; the decoding blocks
     * read them as left by the last query.
     */
    private boolean isSupportMEP = false;
    private boolean isSupportMEPNew = false;
    private boolean isSupportVlanList = false;
    private boolean isERPSInternodeMultifailure = false;
    
    /**
     * 根据网元属性追加查询命令和输出参数后提交查询
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param user user
     * @param ipAddress ipAddress
     * @return outputData
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        //初始化 ERPS挂载MEP属性
        isSupportMEP = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ERPS",
            "TE_ATTR_ERPS_SUPPORT_MEP");
        // Each flag is a separate element capability check under the ERPS function.
        isSupportMEPNew  = TESpecialAttrMgr.getInstance().isNESupport(neid, 
        		"TE_FUNC_ERPS", "TE_ATTR_ERPS_SUPPORT_MEP_NEW");
        isSupportVlanList = TESpecialAttrMgr.getInstance().isNESupport(neid, 
        		"TE_FUNC_ERPS", "TE_ATTR_ERPS_SUPPORT_VLANLIST");
        isERPSInternodeMultifailure = TESpecialAttrMgr.getInstance().isNESupport(neid, 
        		"TE_FUNC_ERPS", "ATTR_ERPS_SUPPORT_INTERNODE_MULTIFAILURE");
      
        // ERPS 挂载MEP属性
        if (isSupportMEP || isSupportMEPNew)
        {
            // cnt is read once before any command is added, so the appended commands take fixed
            // serials cnt+1 to cnt+4 relative to the original count.
            Param param = new Param();
        	int cnt =  subFunc.getQxMappingCount();
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_CFG_ETHN_ERPS_GET_PORTMEP");
            qxMapping.setSerialno(cnt + 1);
            subFunc.addQxMapping(qxMapping);
            
            param.setType("int");
            param.setName("mepnum");
            subFunc.getOutput().addParam(param);
            param = new Param();
            param.setType("prototype");
            param.setName("portmepinfo");
            subFunc.getOutput().addParam(param);

            
            // Since && binds tighter than ||, this reads (!new) || (new && vlanlist) ||
            // multifailure; an element with only the new MEP attribute and neither other attribute
            // gets no internode or multifailure commands.
            if (!isSupportMEPNew 
            	||isSupportMEPNew 
            	&& isSupportVlanList
            	|| isERPSInternodeMultifailure)
            {
                //Internode和Multifailure属性
                qxMapping = new QxMapping();
                qxMapping.setContent("NSCMD_CFG_ETHN_ERPS_GET_INTERNODE");
                qxMapping.setSerialno(cnt + 2);
            	subFunc.addQxMapping(qxMapping);

                qxMapping = new QxMapping();
                qxMapping.setContent("NSCMD_CFG_ETHN_ERPS_GET_MULTIFAILURE");
                qxMapping.setSerialno(cnt + 3);
            	subFunc.addQxMapping(qxMapping);

                param = new Param();
                param.setType("byte");
                param.setName("internode");
                subFunc.getOutput().addParam(param);
                
                param = new Param();
                param.setType("byte");
                param.setName("multifailure");
                subFunc.getOutput().addParam(param);
            }
            // The VLAN commands are only reachable inside the MEP block, so an element with the
            // VLAN-list attribute but no MEP attribute gets no VLAN query.
            if(isSupportVlanList)
            {
            	QxMapping qxMapping1 = new QxMapping();
                qxMapping1.setContent("NSCMD_CFG_ETHN_ERPS_GET_SERVICEVLAN");
                qxMapping1.setSerialno(cnt + 4);
            	subFunc.addQxMapping(qxMapping1);

                 param = new Param();
                 param.setType("int");
                 param.setName("vlannum");
                 subFunc.getOutput().addParam(param);
            	
                param = new Param();
                param.setType("prototype");
                param.setName("vlanlist");
                subFunc.getOutput().addParam(param);
            }
        }

        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /** 
     * 
     * @param neid 网元ID
     * @param operationList 透传的QX接口
     * @param subfunc sunfunc 子功能
     * @param filterErrorCodeList 过滤错误码列表
     * 处理查询消息返回结果
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {

    	// The reply is converted directly instead of through the base handleMessage, replacing
    	// outputData with the converted result.
    	outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    	
       //ERPS挂载MEP属性
    	if(isSupportMEP && !isSupportMEPNew)
        {
            RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
            RowParams rowParams = null;
            for(int i = rowParamses.length-1; i >=0 ; i-- )
            {
                rowParams = rowParamses[i];
                //有错误的行不处理
                if(rowParams.getRowErrorsCount() > 0)
                {
                    continue;
                }
                // Rows lacking either MEP column are left unchanged.
                if (rowParams.getParam("mepnum")!=null
                   && rowParams.getParam("portmepinfo") != null )
                {
                    String mepinfonum = rowParams.getParam("mepnum").getValue();
                    // The count is parsed as decimal; a non-numeric value throws
                    // NumberFormatException.
                    int mepnum = Integer.valueOf(mepinfonum);
                    // In the old format, any MEP count other than 1 clears portmepinfo and moves
                    // on to the next row.
                    if(mepnum != 1)
                    {
                        rowParams.getParam("portmepinfo").setValue("");
                        continue;
                    }
                    
                	String portMepInfo = rowParams.getParam("portmepinfo").getValue();
                	
                	// The first 10 hex characters (port data) are skipped and the next 20 hold
                	// mdid (8), maid (8) and mepid (4); MEP characters 0000000100000002000A become
                	// "1-2-10". A value shorter than 30 characters makes substring throw.
                	int portdatalength = 10;
                	int mepdatalength = 20;
                	String mepInfo = portMepInfo.substring(portdatalength, portdatalength + mepdatalength);
                    
                    // mdid and maid are parsed as long because 8 hex digits can exceed the int
                    // range, e.g. FFFFFFFF is 4294967295.
                    long mdid = Long.valueOf(mepInfo.substring(0, 8), 16);
                    long maid = Long.valueOf(mepInfo.substring(8, 16), 16);
                    int mepid = Integer.valueOf(mepInfo.substring(16, 20), 16);
                    rowParams.getParam("portmepinfo").setValue(
                            mdid + "-" + maid + "-" + mepid);
                }
            }
        }
        
        if (isSupportMEPNew)
        {
            RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
            RowParams rowParams = null;
            for(int i = rowParamses.length-1; i >=0 ; i-- )
            {
                rowParams = rowParamses[i];
                //有错误的行不处理
                if(rowParams.getRowErrorsCount() > 0)
                {
                    continue;
                }
                if (rowParams.getParam("mepnum")!=null
                   && rowParams.getParam("portmepinfo") != null )
                {
                    String mepinfonum = rowParams.getParam("mepnum").getValue();
                    int mepnum = Integer.valueOf(mepinfonum);
                    // A count outside 1..2 skips only this row, which keeps its raw
                    // portmepinfo.
                    if(mepnum > 2 || mepnum < 1)
                    {
                        continue;
                    }
                    
                    String portMepInfoArry = rowParams.getParam("portmepinfo").getValue();
                    
                    //十六进制字符: 端口信息 10 (slotid 4 + 2 + portid 4), mdid 8 + maid 8 + mepid 4
                    int length = 30;
                	int portdatalength = 10;
                	int mepdatalength = 20;
                    
                    //第一个port的MEP信息
                    String portMepInfo1 = portMepInfoArry.substring(0, length);
                    // Port data is slot id in characters 0-4 and port id in 6-10, with 4-6
                    // skipped; "0003000005" gives "3-5".
                    String portInfo1 = portMepInfo1.substring(0, portdatalength);
                    int slotId1 = Integer.valueOf(portInfo1.substring(0, 4), 16);
                    int portId1 = Integer.valueOf(portInfo1.substring(6, 10), 16);
                    // The decoded values go into new columns portinfo1, portmepinfo1 and
                    // direction1, leaving portmepinfo to be cleared below.
                    rowParams.addParam( new com.huawei.nglct.common.datainterface.Param("portinfo1",slotId1 + "-"+portId1) );
                    
                    String mepInfo1 = portMepInfo1.substring(portdatalength, portdatalength + mepdatalength);
                    long mdid1 = Long.valueOf(mepInfo1.substring(0, 8), 16);
                    long maid1 = Long.valueOf(mepInfo1.substring(8, 16), 16);
                    int mepid1 = Integer.valueOf(mepInfo1.substring(16, 20), 16);
                    
    	            // Each MEP costs one extra element query; direction1 is an empty string if
    	            // that query cannot be built or does not succeed.
    	            rowParams.addParam( new com.huawei.nglct.common.datainterface.Param("portmepinfo1",mdid1 + "-"+maid1 + "-"+mepid1) );
    	            
    	            //查询MEP的方向信息
    	            String direction = queryMepDirection(String.valueOf(mdid1),String.valueOf(maid1),String.valueOf(mepid1)); 
    	            rowParams.addParam( new com.huawei.nglct.common.datainterface.Param("direction1",direction) );
    	            
                    //判断是否有第二个port的MEP信息
                    if(portMepInfoArry.length() > length)
                    {
                        // The second block is characters 30-60; anything past 60 is ignored, and a
                        // value longer than 30 but shorter than 60 characters makes substring
                        // throw.
                        String portMepInfo2 = portMepInfoArry.substring(length, length + length);
                        
                        String portInfo2 = portMepInfo2.substring(0, portdatalength);
                        int slotId2 = Integer.valueOf(portInfo2.substring(0, 4), 16);
                        int portId2 = Integer.valueOf(portInfo2.substring(6, 10), 16);
        	            rowParams.addParam( new com.huawei.nglct.common.datainterface.Param("portinfo2",slotId2 + "-"+portId2) );
        	            
        	            String mepInfo2 = portMepInfo2.substring(portdatalength, portdatalength + mepdatalength);
                        long mdid2 = Long.valueOf(mepInfo2.substring(0, 8), 16);
                        long maid2 = Long.valueOf(mepInfo2.substring(8, 16), 16);
                        int mepid2 = Integer.valueOf(mepInfo2.substring(16, 20), 16);

        	            rowParams.addParam( new com.huawei.nglct.common.datainterface.Param("portmepinfo2",mdid2 + "-"+maid2 + "-"+mepid2) );
        	            
                        //查询MEP的方向信息
        	            String direction2 = queryMepDirection(String.valueOf(mdid2),String.valueOf(maid2),String.valueOf(mepid2)); 
        	            rowParams.addParam( new com.huawei.nglct.common.datainterface.Param("direction2",direction2) );
                    }
                    
                    // Once decoded into the numbered columns, the raw portmepinfo value is
                    // blanked.
                    rowParams.getParam("portmepinfo").setValue(
                            "");
                }
            }
        }
        

		// VLAN decoding uses the same flag combination under which the VLAN command was added in
		// performBussinessProcess.
		if(isSupportVlanList && (isSupportMEP || isSupportMEPNew))
        {
            RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
            RowParams rowParams = null;
            for( int i = rowParamses.length -1; i >= 0; i-- )
            {
                rowParams = rowParamses[i];
                if (rowParams.getRowErrorsCount() > 0 )
                {
                	continue;
                }

                com.huawei.nglct.common.datainterface.Param vlanNumParam = rowParams.getParam("vlannum");
                // A missing or empty vlannum, or a count of zero or less below, clears vlanlist.
                if (vlanNumParam == null || vlanNumParam.getValue() == null || vlanNumParam.getValue().equals(""))
                {
                	rowParams.getParam("vlanlist").setValue("");
                }
                else
                {
               	 	int vlanNum = Integer.parseInt(vlanNumParam.getValue());
                    if(vlanNum  <= 0)
                    {
                        rowParams.getParam("vlanlist").setValue("");
                    }
                    else
                    {                   	
                    	// Each VLAN id occupies 4 hex characters of the raw list.
                    	int length = 4;
                    	String vlanListStr = parseVlanList(rowParams.getParam("vlanlist").getValue(), vlanNum, length);
                        rowParams.getParam("vlanlist").setValue(vlanListStr); 
                    }
                }
                
            } 
        }
        
    }
    
    /**
     * Builds one MEP query with the decimal mdid, maid and mepid strings, sends it, and on result
     * 0 reads the direction part from the first output of the same operation; if the factory gives
     * no operation or the send does not return 0, returns an empty string.
     */
    private String queryMepDirection(String mdId, String maId, String mepId) 
	{
		ArrayList operations = new ArrayList();
        String direction = "";

		Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_ETHSRVOAM_MEP");
		if (operation != null) 
		{
			Input input = operation.getInput();
			input.getPart("mdid").setValue(mdId);
			input.getPart("maid").setValue(maId);
			input.getPart("mepid").setValue(mepId);
			operations.add(operation);
			int result = sendMessage(neid, operations);
			if (result == 0) 
			{
				Operation oper = (Operation) operations.get(0);
				Output out = oper.getOutput(0);
				direction = out.getPartValue("direction");
			}
		}
		return direction;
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
        // Uses the same resource path as the ERPS list query; here the label is always "<erpsid
        // label>: <id>", with no special case for id "0".
        filePath.append("ip").append(File.separator).append("ptn").append(File.separator).append("res")
                .append(File.separator).append("erps").append(File.separator).append("erps_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(res.getString("erpsid")).append(": ");

        com.huawei.nglct.common.datainterface.Param[] params = rowparams.getParam();
        String erpsID = Datainterface.getParam(params, "erpsid").getValue();

        strBuf.append(erpsID);

        return strBuf.toString();
    }

    /**
     * Adds one code to the list returned by the base class, so the base filters are kept.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList al = super.getFilterErrorCodeList();

        al.add(new Integer(44102));

        return al;
    }
    
    /**
     * Reads tagnum fixed-width hex fields, drops zero values, merges runs of consecutive ids and
     * joins them with commas; "000A000B000C0000000F" with tagnum 5 and interval 4 gives 10, 11,
     * 12, 15 and returns "10-12,15".
     */
    private String parseVlanList(String valueStr, int tagnum, int interval)
    {
        if (valueStr == null || valueStr.length() == 0)
        {
            return "";
        }
        else
        {
            ArrayList strList = new ArrayList();

            int index = 0;
            for (int i = 0; i < tagnum; i++)
            {
                // A string shorter than tagnum * interval characters makes substring throw.
                int tmp = Integer.parseInt(valueStr.substring(index, index + interval), 16);
                if (tmp != 0)
                {
                    strList.add(Integer.valueOf(tmp));
                }
                index += interval;
            }
            ArrayList allList = new ArrayList();
            ArrayList dstlist = new ArrayList();
            int pathNumCounter;

            // 连续的VLAN合并为一段
            int size = strList.size();
            for (int i = 0; i < size; i++)
            {
                pathNumCounter = ((Integer) strList.get(i)).intValue();
                // A value extends the current run only if it is exactly one more than the run's
                // last value, so unsorted or repeated ids start new runs, e.g. 5, 5 gives "5,5".
                if (dstlist.isEmpty() || ((Integer) dstlist.get(dstlist.size() - 1)).intValue() + 1 == pathNumCounter)
                {
                    dstlist.add(Integer.valueOf(pathNumCounter));
                }
                else
                {
                    allList.add(dstlist);
                    dstlist = new ArrayList();
                    dstlist.add(Integer.valueOf(pathNumCounter));
                }

                // The last run is stored when the final element is reached; if every field was
                // zero the list stays empty and "" is returned below.
                if (i == size - 1)
                {
                    allList.add(dstlist);
                }
            }

            StringBuilder strBuilder = new StringBuilder();

            int size1 = allList.size();
            for (int i = 0; i < size1; i++)
            {
                dstlist = (ArrayList) allList.get(i);
                if (dstlist.size() == 1)
                {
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

            // Drops the leading comma, since every run is written with a comma before it.
            return strBuilder.toString().substring(1, strBuilder.toString().length());
        }
    }
    
}
