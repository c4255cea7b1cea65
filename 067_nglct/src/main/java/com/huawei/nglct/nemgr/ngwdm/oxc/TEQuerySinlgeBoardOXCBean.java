/*
 * Queries the optical cross-connections of one board and turns each reply output straight into a
 * display row, with no sorting or caching. handleMessage first collects error rows with
 * TEDataConverter.joinOperation. It then adds one RowParams per output, filled only when the row
 * passes both handleRowError and the fault-code check. Any collected errors go into a final extra
 * row, and the overall message is chosen from the success and fault flags. getFilterErrorCodeList
 * supplies code 38662, and writeLog logs the subfunction's description for the NE.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 
 * 功能描述 单板光交换查询
 *
 */
public class TEQuerySinlgeBoardOXCBean extends TENEExplorerBean
{
    // 查询结果为空时返回的过滤错误码
    private static final int FIND_NULL_ERROR_CODE = 38662;

    /**
     * 
     * 根据接口返回封装相关信息
     * 
     * @param neid neid
     * @param operationList operationList
     * @param subfunc subfunc
     * @param filterErrorCodeList filterErrorCodeList
     */
    @Override
    public void handleMessage(
            int neid, 
            ArrayList operationList, 
            SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        // The NE is looked up once and reused for every row. Its getBoard results are used
        // directly, so a board must exist at every slot a reply names.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        TEWaveLengthInfoStaticData waveLeninfo = 
            TEWaveLengthInfoStaticData.getInstance();

        if (null != operationList && operationList.size() > 0)
        {
        	
        	 // Errors are gathered from the whole operation list before the rows are walked. A
        	 // non-empty result sets fault and becomes the last row of the reply.
        	 ArrayList errorData = 
             TEDataConverter.joinOperation(neid, subfunc, operationList, filterErrorCodeList);
            Operation operation = null;
            RowParams rowparams = null;
            Param param;
            Output output = null;
            // A new Datainterface is built on every call, replacing any earlier outputData.
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            boolean succ = false;
            boolean fault = false;
            boolean row_succ = false;
            int len = operationList.size();
            for (int i = 0; i < len; i++)
            {
                operation = (Operation)operationList.get(i);
                TEDataConverter.handleSpecialStr(operation);

                // An operation with no outputs counts as success.
                if (0 == operation.getOutputCount())
                {
                    succ = true;
                }

                int size = operation.getOutputCount();
                for (int row = 0; row < size; row++)
                {
                    output = operation.getOutput(row);
                    // A RowParams is created and appended for every output, so rejected or faulted
                    // outputs show up as empty rows. The row count always equals the total output
                    // count.
                    rowparams = new RowParams();
                    row_succ = TEDataConverter.handleRowError(output, filterErrorCodeList);

                    if (row_succ)
                    {
                        succ = true;
                        boolean flag = false;

                        // 判断 是否 successfully 是否返回错误码 并过滤
                        int errorSize = output.getFaultCount();
                        // Unlike the fault check in the station query, any non-zero code here,
                        // even a filtered one, leaves the row empty.
                        for (int a = 0; a < errorSize; a++)
                        {
                            if (0 != Integer.parseInt(output.getFault(a).getCode()))
                            {
                                flag = true;
                                break;
                            }
                        }

                        if (!flag)
                        {
                            // 源槽
                            int srcSlot = Integer.parseInt(output.getPartValue("srcSlot"));
                            TEBoard srcBoard = ne.getBoard(srcSlot);
                            String srcBdTypeName = srcBoard.getBoardTypeName();
                            String srcSlotStr = TEWDMOXCCommon.getName(
                                neid, srcSlot, srcBdTypeName);
                            param = new Param("srcSlot", srcSlotStr);
                            rowparams.addParam(param);
                            
                            param = new Param("srcSlotId", String.valueOf(srcSlot));
                            rowparams.addParam(param);

                            // 源光口
                            String srcPort = output.getPartValue("srcPort");
                            // Port names are looked up with the slot ID taken from the board
                            // object, not from the reply value.
                            String srcPortName = TEConfigurationDataMgr.getInstance().
                            						getPortName(neid, srcBoard.getSlotID(), srcBoard.getBoardType(),
                    								Integer.parseInt(srcPort));
                            param = new Param("srcPort", srcPortName);
                            rowparams.addParam(param);
                            
                            // 源波段
                            String srcWaveBand = output.getPartValue("srcBand");
                            // The band is emitted only as its raw code, with no band-name column.
                            param = new Param("srcBand", srcWaveBand);
                            rowparams.addParam(param);
                            
                            // 源波序号
                            String srcWaveLenNOa = output.getPartValue("srcWaveLenNO");
                            String srcWaveLenInfo = waveLeninfo.getNumberWaveLengthFrequency(
                                Integer.parseInt(srcWaveBand), 
                                Integer.parseInt(srcWaveLenNOa));
                            param = new Param("srcWaveLenNO", srcWaveLenInfo);
                            rowparams.addParam(param);
                            
                            // 宿槽
                            int sinkSlot = Integer.parseInt(output.getPartValue("sinkSlot"));
                            TEBoard sinkBoard = ne.getBoard(sinkSlot);
                            String sinkBdTypeName = sinkBoard.getBoardTypeName();
                            String sinkSlotStr = TEWDMOXCCommon.getName(
                                neid, sinkSlot, sinkBdTypeName);
                            param = new Param("sinkSlot", sinkSlotStr);
                            rowparams.addParam(param);
                            
                            param = new Param("sinkSlotId", String.valueOf(sinkSlot));
                            rowparams.addParam(param);

                            // 宿光口
                            String sinkPort = output.getPartValue("sinkPort");
                            String sinkPortName = TEConfigurationDataMgr.getInstance()
                            				.getPortName(neid, sinkBoard.getSlotID(), sinkBoard.getBoardType(),
									Integer.parseInt(sinkPort));
                            param = new Param("sinkPort", sinkPortName);
                            rowparams.addParam(param);
                            
                            // 宿波段
                            String sinkWaveBand = output.getPartValue("sinkBand");
                            param = new Param("sinkBand", sinkWaveBand);
                            rowparams.addParam(param);
                            
                            // 宿波序号
                            String sinkWaveLenNOa = output.getPartValue("sinkWaveLenNO");
                            String sinkWaveLenInfo = waveLeninfo.getNumberWaveLengthFrequency(
                                Integer.parseInt(sinkWaveBand), 
                                Integer.parseInt(sinkWaveLenNOa));
                            param = new Param("sinkWaveLenNO", sinkWaveLenInfo);
                            rowparams.addParam(param);
                        }
                      } 
                    // Appended whether or not it was filled.
                    outputData.getBussinessParams().addRowParams(rowparams);
                    row_succ = false;
                }
            }
            // All collected RowErrors share one extra row, added after the data rows.
            if(null != errorData && 0 != errorData.size())
            {
                fault = true;
                
                // 添加错误数据
                rowparams = new RowParams();
                
                int size = errorData.size();
                
                for (int i = 0; i < size; i++)
                {
                    rowparams.addRowErrors((RowErrors)errorData.get(i));
                }
                
                outputData.getBussinessParams().addRowParams(rowparams);
            }
            
            outputData.setErrorMessage(new ErrorMessage());
            // Example outcomes: good rows and no errors give code 0; errors and no successful row
            // give code 2; both, or neither, give code 1.
            if (succ && (!fault))
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

            }
            else if ((!succ) && fault)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }

        }
        else
        {
            outputData = null;
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList errorCodeList = new ArrayList();
        // The boxed Integer equals the autoboxed int that contains checks in the converter.
        errorCodeList.add(new Integer(FIND_NULL_ERROR_CODE));
        return errorCodeList;
    }
    
    /**
     * Operation logging is requested for every caller address.
     */
    public boolean isNeedOperationlog(String ipAddress)
    {
        return true;
    }

	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
		// Final copies let the anonymous TEWriteLogCommonImpl read the subfunction and NE ID when
		// it builds the operation description.
		final SubFunc subfunction = subfunc;
		final int neID = neid;
		TEWriteLogCommonImpl writeLogImpl = new TEWriteLogCommonImpl(){
			public String getOperationDescribtion()
			{
				return subfunction.getSubFuncDes(neID);
			}
		};
		// Writing is delegated, and the description comes from the override above.
		writeLogImpl.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
	}
}
