/*
 * Rewrites bound-path query replies into readable text before they are converted to output data.
 * The only outputs changed are those with no nonzero fault code that also carry both a slotid part
 * and a boundpath part. For each of these, the boundpath value is decoded into two-byte path ids,
 * zeros are dropped and the rest are sorted. The part is then rewritten as the slot board's
 * service level followed by the ids in parentheses. The service level comes from the board type,
 * looked up through the configuration manager and the shared board-support XML data.
 */
package com.huawei.nglct.nemgr.ngwdm.inversemultifexing;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能描述: 查询绑定路径的Bean，将NE返回的绑定路径转换为显示字符串
 * 
 */
public class TEQueryBoundPathBean extends TECommonWriteLogBean
{
    private static final int errorCode0 = 38662;
    private static final int errorCode2 = 39326;
    private static final int VOID_VALUE = 0 ;
    
    TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(int neid, ArrayList operationList,SubFunc subfunc,
                              ArrayList filterErrorCodeList) {
        
        TEParseInverseMultifexingBoardTypeXML m_instance 
            = TEParseInverseMultifexingBoardTypeXML.getInstance(neid);
        // A null or empty operation list skips decoding but still reaches the conversion step at
        // the end.
        if(null != operationList && 0 != operationList.size()){
        int m = operationList.size(); 
        for(int i = 0; i < m; i++){
            Operation operation = (Operation)operationList.get(i);
            if(null != operation){
                Output[] outputes = operation.getOutput();
                int n = outputes.length; 
                for(int j = 0; j < n; j++){
                    Output output = outputes[j];
                    // flag stays true only when every fault code is "0". A single nonzero code
                    // skips this output and leaves its boundpath unchanged.
                    boolean flag = true;
                    int errorCount = output.getFaultCount();
                    for(int k = 0; k < errorCount; k++){
                        if(!"0".equals(output.getFault(k).getCode())){
                            flag = false;
                            break;
                        }
                    }
                    if(!flag){
                        continue;
                    }
                    String strSlotid = output.getPartValue("slotid");
                    String strBoundpath = output.getPartValue("boundpath");
                    // An output missing either part is left as it is.
                    if(null == strSlotid || null == strBoundpath){
                        continue;
                    }
                    int slotId = Integer.parseInt(strSlotid);
                    int boardType = mgr.getBoardType(neid, slotId);
                    String serviceLevel = m_instance.getServiceLevel(boardType);
                    // 解析绑定路径id
                    List tmpList = new ArrayList();
                    // 绑定路径为 b1,b2,b3,b4,0,0，需要解析返回结果
                    byte[] bValue = strBoundpath.getBytes();
                    // Each path id takes two bytes. The loop stops when fewer than two bytes
                    // remain, so an odd trailing byte is ignored; for example, seven bytes give
                    // three ids.
                    int nCount = 2;
                    int nParaSize = bValue.length;
                    int nPos = 0;
                    while (nPos + nCount <= nParaSize)
                    {
                        byte[] bTmp = new byte[2];
                        System.arraycopy(bValue, nPos + 0, bTmp, 0, 2);
                        int pathId 
                            = IOStreamConvertor.readPositiveShort(bTmp, 0);
                        // Zero ids are not kept, so they never appear in the displayed list.
                        if (0 != pathId)
                        {
                            tmpList.add(new Integer(pathId));
                        }
                        nPos = nPos + nCount;
                        
                    }
                    // 对绑定路径从小到大排序
                    Collections.sort(tmpList);
                    
                    // 转换成字符串
                    StringBuffer sb = new StringBuffer();
                    // The ids are joined by commas with no trailing comma. For example, ids 5 and
                    // 2 with service level "L" become "L(2,5)", and an empty list becomes "L()".
                    int len = tmpList.size();
                    for(int l = 0;l<len - 1;l++){
                        sb.append(tmpList.get(l)).append(",");
                    }
                    if(len > 0){
                        sb.append(tmpList.get(tmpList.size() - 1));
                    }
                    String str = serviceLevel + "(" + sb.toString() + ")";
                    // The readable text replaces the raw part value in the output object itself,
                    // so the conversion below sees the rewritten value.
                    output.setPartValue("boundpath", str);
                    tmpList.clear();
                }
            }
        }
        }
        // Conversion runs on the modified operationList, and its result is stored in outputData.
        outputData = TEDataConverter.convertToDatainterface(
            neid, subfunc, operationList, filterErrorCodeList);
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list holding the two codes from the class constants is built on every call.
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(new Integer(errorCode0));
        filterErrorCodeList.add(new Integer(errorCode2));
        return filterErrorCodeList;
    }

    protected boolean isSingletonLog() {
        return true;
    }

}
