/*
 * Creates VLAN switch links between a source port and a sink port on one board of a network
 * element, and describes the result for the operation log. performBussinessProcess reads the slot
 * and ports from the first row into fields and expands the source and sink VLAN lists. It builds
 * one link command per VLAN pair, or two when the direction is bidirection, then sends them in
 * batches of fifty before handling the replies and writing the log. Without a direction param it
 * hands the whole request to the inherited default processing. getDetailInfo reads the same fields
 * and the stored inputData, so it depends on performBussinessProcess having run first on the same
 * instance.
 */
package com.huawei.nglct.nemgr.ip.sdh.service;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TECreateEVPLBean extends TECommonWriteLogBean {

    /**
     * slotID
     */
    int slotID = -1;

    /**
     * 源端口
     */
    int srcPort = -1;

    /**
     * 目的端口
     */
    int snkPort = -1;
    
    
    /**
     * VLan ID - 65535 ,means all VLAN ID 
     */
    private static final String FFFF = "65535";
    
    /**
     * 批量下发的条件
     */
    private static final int BASE_NUM = 50;
    
    /**
     * 预处理数据，执行业务缺省流程， 主要是调用底层组下发命令，可以根据需要重写此方法
     * 
     * @param neid
     *            网元Id
     * @param subFunc
     *            子功能
     * @param inputData
     *            输入参数
     * @param memeryData 需要存储在缓存中的数据
     * @param user
     *            用户名
     * @param ipAddress
     *            IP地址
     * @return 输出参数
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // getDetailInfo later reads neid and inputData from these fields.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;

        operationList = new ArrayList();
        outputData = new Datainterface();
        String direction = "";
        String srcCVlan = "";
        String snkCVlan = "";

        // Only the first row is read, so later rows have no effect on the commands built here.
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

        Param[] paramArr = rowParams[0].getParam();
        
        //取得创vlan 业务的目的端口，源端口，板卡id
        int len = paramArr.length;
        // Starts at index 0, so every param of the row is checked for slot or port.
        for (int i = 0; i < len; i++)
        {
            String name = paramArr[i].getName();
            String value = paramArr[i].getValue();

            if (name.equalsIgnoreCase("slotID"))
            {
                slotID = Integer.parseInt(value);
            }
            if (name.equalsIgnoreCase("srcPort"))
            {
                srcPort = Integer.parseInt(value);
            }

            if (name.equalsIgnoreCase("snkPort"))
            {
                snkPort = Integer.parseInt(value);
            }
        }
        
        // Without a direction param, none of the VLAN expansion below takes place.
        Param param = rowParams[0].getParam("direction");
        if (null != param)
        {
            direction = param.getValue();
        } else
        {
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }

        srcCVlan = rowParams[0].getParam("srcCVlan").getValue();
        snkCVlan = rowParams[0].getParam("snkCVlan").getValue();
        
        // Example: srcCVlan "10-12" and snkCVlan "20-22" expand to [10,11,12] and [20,21,22]. An
        // empty value or "-" expands to ["65535"].
        ArrayList srcCVlanArr = paresVlan(srcCVlan);
        ArrayList snkCVlanArr = paresVlan(snkCVlan);
        
        // This fills operationList, which was reset to a new list at the start of this method.
        getCreateServiceOper(srcCVlanArr, snkCVlanArr, direction);
       
        if (null == operationList || operationList.size() == 0)
        {
            // An empty command list gets the message for code 0, and nothing is sent.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
            
        }
        
        
        // 发送消息给网元，由于一次下发的条数有受限制，需要分多次下发
        int result = -1;
        // operationList is replaced by each batch before sendMessage, which takes only neid.
        // tmpList keeps the full list for handleMessage.
        ArrayList tmpList = operationList;
        TIME_OUT = BASE_NUM;
        boolean flg =  false;
        
        // i steps by 50, and the last batch is cut at n, so 120 commands give subLists [0,50),
        // [50,100) and [100,120).
        for(int i=0,m=BASE_NUM,n=tmpList.size(); i < n; i = i + m) {
            operationList = new ArrayList();
            if(i + m > n){
            	operationList.addAll(tmpList.subList(i, n));
            }else{
            	operationList.addAll(tmpList.subList(i, i+m));
            }
            result = sendMessage(neid);
            // The first failing batch only sets flg, and sending continues. A second failure
            // stores its error message, writes the log if logging is enabled, and returns without
            // calling handleMessage.
            if(0 != result){
	            if(flg){
	            	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
	            	if(this.isNeedOperationlog())
					{
						writeLog(neid, subFunc, inputData, user,
	                    	ipAddress, outputData);
					}
	            	return outputData;
	            }else{
	            	flg = true;
	            }
            }
        }
        
        // Replies are handled against the full command list, not just the last batch.
        handleMessage(neid, tmpList, subFunc, getFilterErrorCodeList());
        
        // 是否需要生成操作日志
         if (this.isNeedOperationlog())
         {
         writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
         }

        return outputData;
    }
    
    /**
     * 传入字符串类型的Vlan
     * @param vlan
     * @return
     */
    private ArrayList paresVlan(String vlan) {
        // Returns VLAN IDs as strings in input order, so "1,3-5" gives [1,3,4,5]. Ranges are
        // inclusive, a range whose start exceeds its end (such as "5-3") adds nothing, and
        // duplicates are kept.
        ArrayList resultList = new ArrayList();

        if ("".equals(vlan) || "-".equals(vlan)) {
        	//当是“-” 或 “”时，也是全部业务，此时，直接设置为65535，作为全部业务的判断 
            resultList.add(resultList.size(), "65535");
            return resultList;
        }

        String[] strArr = vlan.split(",");

        int len = strArr.length;
        for (int i = 0; i < len; i++) {
	                int b = strArr[i].indexOf("-");
	                // Only a dash after the first character marks a range. A token that starts
	                // with "-" is kept whole.
	                if (0 < b) {
	                    String[] range = strArr[i].split("-");
	                    int range1 = Integer.parseInt(range[0]);
	                    int range2 = Integer.parseInt(range[1]);
	                    for (int j = range1; j <= range2; j++) {
	                        resultList.add(resultList.size(), ""+j);
	                    }
	                } else {
	                    resultList.add(resultList.size(), strArr[i]);
	                }
        }
        
        return resultList;
    }

    /**
     * Pairs VLANs by position, source index i with sink index i. The sink list must be at least as
     * long as the source list, or get(i) throws IndexOutOfBoundsException; extra sink entries are
     * ignored.
     */
    private void getCreateServiceOper(ArrayList srcCVlanArr, ArrayList snkCVlanArr, String direction) {

        Operation oper = null;
        
        for(int i = 0, len = srcCVlanArr.size(); i < len; i++){
        
	        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_VLANSWITCHLINK");
	
	        Input input = oper.getInput();
	        input.setPartValue("slotid", Integer.toString(slotID));
	        input.setPartValue("linkID", "0");
	        input.setPartValue("srcPort", Integer.toString(srcPort));
	        input.setPartValue("srcCVlan", (String)srcCVlanArr.get(i));
	        input.setPartValue("snkPort", Integer.toString(snkPort));
	        input.setPartValue("snkCVlan", (String)snkCVlanArr.get(i));
	        operationList.add(oper);
	        
	        // For bidirection, a second command swaps the ports and VLANs. VLAN 10 on the source
	        // port to VLAN 20 on the sink port also gets 20 on the sink port to 10 on the source
	        // port, so operationList holds two commands per pair.
	        if ("bidirection".equals(direction)) {
	            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_VLANSWITCHLINK");
	            input = oper.getInput();
	            input.setPartValue("slotid", Integer.toString(slotID));
	            input.setPartValue("linkID", "0");
	            input.setPartValue("srcPort", Integer.toString(snkPort));
	            input.setPartValue("srcCVlan", (String)snkCVlanArr.get(i));
	            input.setPartValue("snkPort", Integer.toString(srcPort));
	            input.setPartValue("snkCVlan", (String)srcCVlanArr.get(i));
	            operationList.add(oper);
	        }
        
        }
    }

    /**
     * 创建业务操作日志中不需要加上操作成功或操作失败-只需详细日志
     */
    protected boolean isSingletonLog()
    {
        return true;
    }

    /**
     * 获取创建VLAN业务详细信息
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        // The text is built from the slot and port fields and from the stored inputData.
        StringBuffer operDesc = new StringBuffer();
        String evplSrcPortName = "";
        // Example: port 4 becomes PORT4, and port 32770 becomes VCTRUNK2.
        if(32768 > srcPort){
            evplSrcPortName = "PORT"+srcPort;
        }else{
            evplSrcPortName = "VCTRUNK"+(srcPort- 32768);
        }
        String evplSnkPortName = "";
        if(32768 > snkPort){
            evplSnkPortName = "PORT"+snkPort;
        }else{
            evplSnkPortName = "VCTRUNK"+(snkPort- 32768);
        }
        
        StringBuffer filePath = new StringBuffer(29);
        // The board and VLAN labels come from ethernetInfo_<language>.ini, loaded for neid.
        filePath.append("ip").append(File.separator).append("sdh").append(File.separator)
        		.append(TEPathManager.RESOURCE_PROFILE_PATH).append("service").append(File.separator)
        		.append("ethernetInfo_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        
        operDesc
                .append(res.getString("board")).append(':').append(TEBoardUtil.getShelfBoardName(neid, slotID)).append(',') 
                .append(res.getString("srcPort")).append(':')
                .append(evplSrcPortName).append(',')
                .append(res.getString("snkPort")).append(':')
                .append(evplSnkPortName);
        
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        String operationLog1 = "";
        String operationLog2 = "";
        String operationLog3 = "";
        String operationLog4 = "";
        int serviceDirection = 0;
        
        String vlanValue = "";
        
        // Whether each label is used is decided by the first row alone. Later rows only add values
        // to labels already chosen.
        if(null!=rowParams.getParam("srcCVlan")){
            vlanValue = rowParams.getParam("srcCVlan").getValue();
            // A VLAN field is logged only when it is set and means neither 65535 nor "-" (all VLANs).
            if(!"".equals(vlanValue) && !"-".equals(vlanValue) && !FFFF.equals(vlanValue)){
                operationLog1 = "," + res.getString("src_CVlan") + ":";
            }
        }
        
        
        if(null!=rowParams.getParam("snkCVlan")){
            vlanValue = rowParams.getParam("snkCVlan").getValue();
            if(!"".equals(vlanValue) && !"-".equals(vlanValue) && !FFFF.equals(vlanValue)){
                operationLog2 = "," + res.getString("snk_CVlan") + ":";
            }
        }
        
        if(null!=rowParams.getParam("srcSVlan")){
            vlanValue = rowParams.getParam("srcSVlan").getValue();
            if(!"".equals(vlanValue) && !"-".equals(vlanValue) && !FFFF.equals(vlanValue)){
                operationLog3 = "," + res.getString("src_SVlan") + ":";
            }
        }
        
        if(null!=rowParams.getParam("snkSVlan")){
            vlanValue = rowParams.getParam("snkSVlan").getValue();
            if(!"".equals(vlanValue) && !"-".equals(vlanValue) && !FFFF.equals(vlanValue)){
                operationLog4 = "," + res.getString("snk_SVlan") + ":";
            }
        }

        //To judge if the service is bidirection
        if(inputData.getBussinessParams().getRowParamsCount() > serviceDirection + 1){
            rowParams = inputData.getBussinessParams().getRowParams(serviceDirection+1);
            if(srcPort == Integer.parseInt(rowParams.getParam("snkPort").getValue()) 
                        && snkPort == Integer.parseInt(rowParams.getParam("srcPort").getValue())){
                serviceDirection++;
            }
        }
        
        StringBuffer operationLog1SB = new StringBuffer(operationLog1);
        StringBuffer operationLog2SB = new StringBuffer(operationLog2);
        StringBuffer operationLog3SB = new StringBuffer(operationLog3);
        StringBuffer operationLog4SB = new StringBuffer(operationLog4);
        
        int size = inputData.getBussinessParams().getRowParamsCount() - 1;

        // Example: four rows of a bidirectional service give indices 0 and 2, while three one-way
        // rows give indices 0, 1 and 2.
        for (int index = 0; index <= size; index = index + serviceDirection + 1)
        {
            rowParams = inputData.getBussinessParams().getRowParams(index);
            if (!"".equals(operationLog1))
            {
                String srcCVlan = rowParams.getParam("srcCVlan").getValue();
                operationLog1SB.append(',').append(srcCVlan);
            }
            if (!"".equals(operationLog2))
            {
                String snkCVlan = rowParams.getParam("snkCVlan").getValue();
                operationLog2SB.append(',').append(snkCVlan);
            }
            if (!"".equals(operationLog3))
            {
                String srcSVlan = rowParams.getParam("srcSVlan").getValue();
                operationLog3SB.append(',').append(srcSVlan);
            }
            if (!"".equals(operationLog4))
            {
                String snkSVlan = rowParams.getParam("snkSVlan").getValue();
                operationLog4SB.append(',').append(snkSVlan);
            }
        }
        operationLog1 = operationLog1SB.toString();
        operationLog2 = operationLog2SB.toString();
        operationLog3 = operationLog3SB.toString();
        operationLog4 = operationLog4SB.toString();
        
        // Each chosen label ends in ":" and every value is prefixed with ",", so ",<label>:,10,11"
        // becomes ",<label>:10,11". A label that was never chosen stays empty.
        operDesc.append(operationLog1.replaceFirst(":,", ":"))
            .append(operationLog2.replaceFirst(":,", ":"))
            .append(operationLog3.replaceFirst(":,", ":"))
            .append(operationLog4.replaceFirst(":,", ":"));

        // A bidirectional service ends its description with the serviceDirection1 text.
        if (1 == serviceDirection)
        {
            operDesc.append(',').append(res.getString("serviceDirection1"));
        }

        return operDesc.toString();
    }
}
