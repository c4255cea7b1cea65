/*
 * Adds a QinQ inlink on one slot together with a reverse link whose ports and VLANs are swapped,
 * and can then set default VLAN priorities on the link it added. performBussinessProcess picks the
 * double-VLAN or single-VLAN commands depending on whether the first row has an operateType param.
 * It sends both commands in one batch and stops at the first nonzero fault code. When both succeed
 * and cVlanPri is non-empty, setVlanPri reads back the slot's QinQ links to find the link ID and
 * sends one priority command. setVlanPri relies on the slotID field that performBussinessProcess
 * stores from the row, so it must run afterwards.
 */
package com.huawei.nglct.nemgr.ip.sdh.service_v2r6c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 添加Qinq剥离关系（入链路和反向出链路）.
 */
public class TEAddStrip extends TEETHServiceCommonLogBean {
	
	/**
	 * Gets a RowErrors entry for each fault that stops processing; each entry carries an
	 * "errorBbj" param made of the NE id followed by "ADD SVLAN" or "Set Priority".
	 */
	private ArrayList rowErrorList = new ArrayList();

	/**
	 * Link types that setVlanPri accepts from the link query; outputs whose linkType has any other
	 * value are skipped.
	 */
	public static final String TYPE_QINQINLINKSL = "6";
    public static final String TYPE_QINQINLINKSL_DOUBLE = "7";
	
    

	/**
	 * 添加Qinq剥离关系<br>
	 *
	 * @param neid nodeID
	 * @param subFunc SubFunc
	 * @param inputData 前台输入
	 * @param memeryData 前台数据
	 * @param user 用户名
	 * @param ipAddress 用户IP地址
	 * @return Datainterface 返回结果
	 */
    @Override
    @SuppressWarnings("unchecked")
	public Datainterface performBussinessProcess(int neid,SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData,String user,String ipAddress)
	{
    	this.neid = neid;
        // The output starts with the message for code 0, so a run that meets no error returns it
        // unchanged.
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(0);
        this.outputData.setErrorMessage(bigErr);
        this.inputData  = inputData;
        RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];
        // Both ports are parsed before the try block, so a non-numeric port escapes to the caller
        // instead of being logged below.
        this.srcPort = Integer.valueOf(rowParams.getParam("srcPort").getValue()).intValue();
        this.snkPort = Integer.valueOf(rowParams.getParam("snkPort").getValue()).intValue();
        Param[] paramArr = rowParams.getParam();
        try {
	        ArrayList operList = new ArrayList();
	        Operation oper = null;
	        // The presence of operateType, whatever its value, selects the double-VLAN commands,
	        // and those name the slot part "slotid" while the single-VLAN commands use "slotID".
	        Param param = rowParams.getParam("operateType");
	        if (null != param)
			 oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQINLINK_DOUBLEVLAN");
	        else
	         oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQINLINK_SINGLEVLAN");
	        Input input=oper.getInput();
			int len=paramArr.length;
		    // Starting at index 1 skips the row's first param; every other param is copied by name
		    // into the inlink input, so row names must match the command's part names, and slotID
		    // is also kept in the field for setVlanPri.
		    for(int i=1;i<len;i++)
	        {
		      String name=paramArr[i].getName();
		      String value=paramArr[i].getValue();	
		        if(name.equalsIgnoreCase("slotID"))
		        {
		            this.slotID = Integer.valueOf(value).intValue();
		            if (null != param)
		            	input.setPartValue("slotid",value);
		            else
		              input.setPartValue("slotID",value);
		        }else{
		            input.setPartValue(name,value);    
		        }
	        }
		    // A clone is queued so oper can be reassigned to the reverse-link command without
		    // touching the queued inlink.
		    operList.add(oper.clone());
		    if (null != param)
	            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQELINK_DOUBLEVLAN");
	        else
		     	oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQELINK_SINGLEVLAN");
	        input=oper.getInput();
	        // The reverse link keeps the slot and link ID but swaps the ends: a row with srcPort
	        // 1, srcSVlan 100, snkPort 2, snkSVlan 200 gives srcPort 2, srcSVlan 200, snkPort 1,
	        // snkSVlan 100.
	        if (null != param)
	        	input.setPartValue("slotid",rowParams.getParam("slotID").getValue());
	        else
	          input.setPartValue("slotID",rowParams.getParam("slotID").getValue());
	        input.setPartValue("linkID",rowParams.getParam("linkID").getValue());
	        input.setPartValue("srcPort",rowParams.getParam("snkPort").getValue());
	        input.setPartValue("srcCVlan",rowParams.getParam("snkCVlan").getValue());
	        input.setPartValue("srcSVlan",rowParams.getParam("snkSVlan").getValue());
	        input.setPartValue("snkPort",rowParams.getParam("srcPort").getValue());
	        input.setPartValue("snkCVlan",rowParams.getParam("srcCVlan").getValue());
	        input.setPartValue("snkSVlan",rowParams.getParam("srcSVlan").getValue());
	        operList.add(oper.clone());
	        // Both links go to the NE in one call; a nonzero return code sets the overall error,
	        // but the fault scan below still runs on the returned operations.
	        OperationResult resultStrip = TENECommMgr.getInstance().sendCommand(neid,operList,10);
	        if(resultStrip.retCode != 0)
	        {
	        	bigErr = TEErrorResourceUtil.getErrorMessage(resultStrip.retCode);
	            outputData.setErrorMessage(bigErr);
	        }
	        // Both operations, the inlink and the reverse link, are scanned for faults.
	        for(int k=0;k<operList.size();k++)
	        {
	        Operation tmpOperStrip=(Operation)operList.get(k);
	        Output[] outputArrStrip = tmpOperStrip.getOutput();
	        int len1 = outputArrStrip.length;
	        for(int i=0;i<len1;i++)
	        {
	            Output output = outputArrStrip[i];
	            Fault[] faultArr = output.getFault();
	            int len2 = faultArr.length;
	            for(int j=0;j<len2;j++)
	            {
	                Fault fault = faultArr[j];
	                // A fault code that is not an integer throws NumberFormatException, which the
	                // catch below logs before the method goes on to the operation log.
	                int code = Integer.parseInt(fault.getCode());
	                if(code != 0)
	                {
	                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
	                    RowErrors rowError = new RowErrors();
	                    Param errorParam = new Param("errorBbj",neid + "ADD SVLAN");
	                    rowError.addParam(errorParam);
	                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,code));
	                    this.rowErrorList.add(rowError);
	                    bigErr = TEErrorResourceUtil.getErrorMessage(code);
	                    this.outputData.setErrorMessage(bigErr);
	                    // Returning here skips both the priority step and writeLog, so a failed
	                    // add leaves no operation log entry.
	                    return this.outputData;
	                }
	            }
	         }
	        }
	       	// Priorities are set only when both links were added without a fault and cVlanPri is
	       	// non-empty.
	       	String cVlanPri = rowParams.getParam("cVlanPri").getValue();
	        if(null != cVlanPri && !"".equals(cVlanPri))
	        {
	        	setVlanPri(rowParams);
	        }
        }catch (NumberFormatException e) {
        	TELogFactory.getNormalLogger().error("TEAddStrip Failed:\n",e);
		}
		catch (IndexOutOfBoundsException e) {
	        TELogFactory.getNormalLogger().error("TEAddStrip Failed:\n",e);
		}
		// isNeedOperationlog returns true in this class, so the log is written whenever execution
		// reaches here, including after a caught exception.
		if(this.isNeedOperationlog())
        {
            writeLog(neid,subFunc,inputData,user,ipAddress,this.outputData);
        }
        return this.outputData;
	}
	
	
	
    @SuppressWarnings("unchecked")
	private void setVlanPri(RowParams rowParam)
    {
    	// Counts the matching links found; only linkID[0] is filled and used.
    	int count=0;
    	String[] linkID = new String[2];
		ArrayList operList = new ArrayList();
		// Reads back the slot's QinQ links so the ID of the link just added can be found; the
		// request uses the slotID field and linkID 0.
		Operation oper  = TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_GET_QINQLINK");
        Input input = oper.getInput();
        input.setPartValue("slotID",""+this.slotID);
        input.setPartValue("linkID","0");
        operList.add(oper);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, 10);
        // A failed query leaves outputData as it is, so the add still reports success but no
        // priority is set.
        if(0 != result.retCode)
        {
            return ;
        }
        Operation tmpOper = (Operation)operList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for(int i=0;i<len;i++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for(int j=0;j<len2;j++)
            {
                Fault fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());
                if(code != 0)
                {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj",neid + "ADD SVLAN");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,code));
                    this.rowErrorList.add(rowError);
                    return ;
                }
            }
            Part[] partArr = output.getPart();
            String linkType = Definitions.getParam(partArr,"linkType").getValue();
            // A link matches when each of its ports and SVLANs equals either the row's src or snk
            // value, in any order, so both the inlink and its reverse qualify; for a row with
            // srcPort 1 and snkPort 2, a link 2→1 passes the port checks as well as 1→2.
            if(TYPE_QINQINLINKSL.equals(linkType) || TYPE_QINQINLINKSL_DOUBLE.equals(linkType))
            {
                String srcPort = Definitions.getParam(partArr,"srcPort").getValue();
                if(!rowParam.getParam("srcPort").getValue().equals(srcPort) &&
                   !rowParam.getParam("snkPort").getValue().equals(srcPort))
                {
                    continue;
                }
                String snkPort = Definitions.getParam(partArr,"snkPort").getValue();
                if(!rowParam.getParam("srcPort").getValue().equals(snkPort) &&
                   !rowParam.getParam("snkPort").getValue().equals(snkPort))
                {
                    continue;
                }
                String srcSVlan = Definitions.getParam(partArr,"srcSVlan").getValue();
                if(!rowParam.getParam("srcSVlan").getValue().equals(srcSVlan) &&
                   !rowParam.getParam("snkSVlan").getValue().equals(srcSVlan))
                {
                    continue;
                }
                String snkSVlan = Definitions.getParam(partArr,"snkSVlan").getValue();
                if(!rowParam.getParam("srcSVlan").getValue().equals(snkSVlan) &&
                   !rowParam.getParam("snkSVlan").getValue().equals(snkSVlan))
                {
                    continue;
                }
                linkID[count] = Definitions.getParam(partArr, "linkID").getValue();
                count++;
                // The search stops at the first match, so linkID[0] holds whichever qualifying
                // link the NE listed first.
                if(1 == count)
                {
                    break;
                }	
             }
        }
        // With no matching link there is nothing to update, and the method returns without setting
        // an error.
        if(0 == count)
        {
            return ;
        }
    	ArrayList operListPri = new ArrayList();
		// One command sets both cVlanPri and sVlanPri on the found link; sVlanPri is read from the
		// same row.
		Operation operPri1 = TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_SET_QINQINLINKDEFVLANPRI");
        Input inputPri1 = operPri1.getInput();
        inputPri1.setPartValue("slotid","" + this.slotID);
        inputPri1.setPartValue("linkID",linkID[0]);
        inputPri1.setPartValue("cVlanPri",rowParam.getParam("cVlanPri").getValue());
        inputPri1.setPartValue("sVlanPri",rowParam.getParam("sVlanPri").getValue());
        operListPri.add(operPri1);
		OperationResult resultPri = TENECommMgr.getInstance().sendCommand(neid, operListPri, 10);
		// A transport failure here replaces the success message in outputData, although both links
		// were already created.
		if(resultPri.retCode != 0)
		{
			ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultPri.retCode);
		    this.outputData.setErrorMessage(bigErr);
		    return ;
		}
		int size =operListPri.size();
		for(int i=0;i<size;i++)
		{
			Operation tmpOperPri=(Operation)operListPri.get(0);
		    outputArr = tmpOperPri.getOutput();
		    int len1 = outputArr.length;
		      for(int k=0;k<len1;k++)
		      {
		          Output outputPri = outputArr[k];
		          Fault[] faultArrPri = outputPri.getFault();
		          int len3 = faultArrPri.length;
		          for (int l = 0; l < len3; l++) {
		              Fault faultPri = faultArrPri[l];
		              int rstCode = Integer.parseInt(faultPri.getCode());
		              // The first nonzero fault code records a "Set Priority" row error, sets the
		              // overall error, and ends the method.
		              if (rstCode != 0) {
		                  TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid,
		                                                                                               rstCode));
		                  RowErrors rowError = new RowErrors();
		                  Param errorParam = new Param("errorBbj",neid + "Set Priority");
		                  rowError.addParam(errorParam);
		                  rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,rstCode));
		                  this.rowErrorList.add(rowError);
		                  ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(rstCode);
		                  this.outputData.setErrorMessage(bigErr);
		                  return ;
		              }
		          }
		      }
		}
    }
    
	/**
	 * 是否需要记录操作日志
	 *
	 * @return true 需要
	 */
	@Override
	public boolean isNeedOperationlog()
	{
		return true;
	}	

}
