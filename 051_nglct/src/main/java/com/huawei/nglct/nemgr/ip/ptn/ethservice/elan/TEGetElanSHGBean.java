/*
 * Reads a device reply listing, per service, a split group number and its member ports, and turns
 * it into output rows. handleMessage runs handleboardlist on the first operation only. That method
 * walks each output, stops at the first non-zero fault code, and otherwise fills one four-column
 * string row per output (service index, split ID, port count, decoded port list). handlePortdata
 * then copies those rows into the result table. The error message is set from the returned code,
 * using neid from the base class.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 设置ELAN分割组之后，获取互连板卡的分割组号的类
 */
public class TEGetElanSHGBean extends TENEExplorerBean {
	
	/**
	 * 后台任务获取远端数据并处理<br/>
	 * 
	 * @param neid NEID<br/>
	 *            操作NEID<br/>
	 * @param operationList 函数功能<br/>
	 *            <br/>
	 * @param subfunc 函数功能<br/>
	 *            <br/>
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		// Returns 0 or the first non-zero fault code; code 38662 also comes back as 0, but then
		// the table was not filled because parsing stopped at that output.
		int retCode = handleboardlist(operationList);// 数据处理
 // 异常处理
		if (retCode != 0) {
			setErrorDate(retCode);
			return;
		}

		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
				0));

	}

	
	/**
	 *解析反馈数据，并塞入到输出参数对象中
	 * */
	private int handleboardlist(ArrayList operationList)
	{
            int retCode = 0;

            //获取操作对象的指针
            Operation operation = (Operation) operationList.get(0);
            Output outputArr[] = operation.getOutput();
            int len = outputArr.length;
            // One row per output with columns service index, split ID, port count and port list; a
            // column whose part is absent stays null.
            String portdatastr[][] = new String[len][4];
            // Shared across all parts and outputs: portdata is decoded with the count set by the
            // most recent portNumber part. So portNumber must come before portdata within an
            // output, and a later output without portNumber reuses the earlier count.
            int portnum = 0;

            // 遍历反馈数据且循环处理
            for (int j = 0; j < len; j++) {
                Output output = outputArr[j];
                // Only the first fault of each output is read, and its code must parse as an
                // integer.
                retCode = Integer.valueOf(output.getFault()[0].getCode());
                //处理错误代码
                if (retCode != 0) {
                    //该错误码也视为成功
                    if (retCode == 38662) {
                        // Code 38662 is mapped to 0, but the return below still happens, so
                        // outputs after it are not parsed and handlePortdata is not called.
                        retCode = 0;
                    }

                    return retCode;
                }
                
                //获取Part部分的List
                Part partArr[] = output.getPart();
                int len2 = partArr.length;
                //解析Part部分的数据
                for (int k = 0; k < len2; k++) {
                    Part part = partArr[k];
                    String name = part.getName();
                    String value = part.getValue();
                    if (name.equalsIgnoreCase("serviceIndex") && (value != null)) {
                        //获取服务号部分数据
                        portdatastr[j][0] = value;
                    } else if (name.equalsIgnoreCase("splitid") && (value != null)) {
                        //获取分割组号
                        portdatastr[j][1] = value;
                    } else if (name.equalsIgnoreCase("portNumber") && (value != null)) {
                        //获取portnumber端口数目的值
                        portnum = Integer.valueOf(value);
                        portdatastr[j][2] = Integer.toString(portnum);
                    } else if (name.equalsIgnoreCase("portdata") && (value != null)) {
                        String portstr = null;
                        int index = 0;

                        //获取端口号数目部分的值
                        for (int i = 0; i < portnum; i++) {
                            // Each port takes 6 hex digits, 2 for a type and 4 for an ID, written
                            // as "type,id" and joined with "|". Example: portNumber 2 and portdata
                            // "0100050200A0" give "1,5|2,160".
                            int portdatalength = 4;
                            int porttypelength = 2;
                            int idbegindex = index + porttypelength;
                            if (i == 0) {
                                portstr = Integer.toString(Integer.valueOf(value.substring(index, idbegindex), 16).intValue())
                                        + ","
                                        + Integer.toString(Integer.valueOf(value.substring(idbegindex, idbegindex + portdatalength), 16)
                                                .intValue());
                            } else {
                                portstr = portstr
                                        + "|"
                                        + Integer.toString(Integer.valueOf(value.substring(index, idbegindex), 16).intValue())
                                        + ","
                                        + Integer.toString(Integer.valueOf(value.substring(idbegindex, idbegindex + portdatalength), 16)
                                                .intValue());
                            }

                            // Advances by 6 characters to the next port record.
                            index = index + porttypelength + portdatalength;
                        }

                        portdatastr[j][3] = portstr;
                    }
                }
            }
        // Only reached when no output returned a non-zero fault code.
        handlePortdata(portdatastr);
		return retCode;

	}
	/**
	 * Copies each parsed row into a fresh table in the same order. A null port list becomes an
	 * empty string so every row has a portdata column, while the other three columns pass through
	 * as they are, null included.
	 */
	private void handlePortdata(String portstr[][]) {

		BussinessParams businessParam = new BussinessParams();
		for (int i = 0; i < portstr.length; i++) {

			RowParams rtnRowParams = new RowParams();
			rtnRowParams.addParam("serviceIndex",
					portstr[i][0]);
			rtnRowParams.addParam("splitid",
					portstr[i][1]);
			rtnRowParams.addParam("portNumber",
					portstr[i][2]);

			if (null != portstr[i][3])
				rtnRowParams.addParam("portdata",
						portstr[i][3]);
			else
				rtnRowParams.addParam("portdata", "");

			businessParam.addRowParams(rtnRowParams);

		}

		outputData.setBussinessParams(businessParam);
	}

	/**
	 * 异常错误码设置<br/>
	 * 
	 * @param retCode
	 *            异常码<br/>
	 */
	private void setErrorDate(int retCode) {

		// Uses the neid field of the base class, not a parameter.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
				retCode));
	}
    /**
     * 写入操作日志。<br/>
     * 不要在写入操作日志的时候进行内存数据的修改。<br/>
     * 
     * @param neid 网元id<br/>
     * @param subfunc 当前模式描述<br/>
     * @param inputData 传入的数据对象<br/>
     * @param user 用户名<br/>
     * @param ipAddress IP地址<br/>
     * @param outputData 执行主功能后产生结果的数据对象<br/>
     */
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
		TEOperationLogUtility.setOperaStr("");
		TEOperationLogUtility.writeLog(neid, subfunc, inputData, user,
				ipAddress, outputData);
	}


}
