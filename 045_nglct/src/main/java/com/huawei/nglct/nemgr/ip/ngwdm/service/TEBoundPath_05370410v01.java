/*
 * Parses VCTrunk bound-path replies for one function code and hands every other function code to
 * the inherited explorer handling. For that code, handleMessage passes each operation carrying the
 * single accepted command id to parseVCTrunk. parseVCTrunk merges each output into a map shared
 * across operations and keyed by VCTrunk number, and returns any error rows unchanged. Error rows
 * are added first, then the merged VCTrunks in sorted order, followed by one overall result
 * message.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Function 查询VCTrunk绑定的通道
 * 
 *
 */
public class TEBoundPath_05370410v01 extends TENEExplorerBean {
	
	/**
     * 查询绑定通道的功能码
     */
    private static final int SFUN_QUERY_BOUNDPATH = 0x2D48;
    /**
     * 查询vctrunk与trunk口绑定
     */
    private static final int NSCMD_ETHN_GET_VCTRUNK_PATH = 0x783C;
    
    /**
     * Builds new output rows only when the function code matches. Otherwise the whole call goes to
     * the parent handler.
     */
    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subFunc) {
    	if (subFunc.getCode() == SFUN_QUERY_BOUNDPATH) {
    		BussinessParams bussinessParams = new BussinessParams();
	        outputData.setBussinessParams(bussinessParams);
	        
	        Operation operation = null;
	        HashMap vctrunkMap = new HashMap();
	        boolean isFault = false;
	        boolean isSucc = false;
	        ArrayList errList = null;
	        int size = operationList.size();
	        for (int i = 0; i < size; i++) {
	            operation = (Operation) operationList.get(i);
	            // Only one reply command is accepted here. Other command ids are logged and
	            // ignored, and they count as neither fault nor success.
	            if (NSCMD_ETHN_GET_VCTRUNK_PATH != operation.getCmdid()) {
	                TELogFactory.getNormalLogger().error(
                        "handleMessage() " + "SFUN_QUERY_BOUNDPATH got an invalid cmd: " + operation.getCmdid());
	                continue;
	            } else {
	                errList = this.parseVCTrunk(operation, vctrunkMap);
	            }
	            // 有错误码或错误信息
	            if (!errList.isEmpty()) {
	                // Error rows go into the output right away, so they come before every VCTrunk
	                // row.
	                isFault = true;
	                int errNum = errList.size();
	                for (int errIndex = 0; errIndex < errNum; errIndex++) {
	                    bussinessParams.addRowParams((RowParams) errList.get(errIndex));
	                }
	            }
	            // 只要有一个正常，则正常
	            if (!vctrunkMap.isEmpty()) {
	            	// Because the map accumulates across operations, this stays true once any
	            	// earlier operation has parsed a VCTrunk.
	            	isSucc = true;
	            }
	        }
	        ArrayList returnList = new ArrayList(vctrunkMap.size());
	        Iterator it = vctrunkMap.values().iterator();
	        while (it.hasNext()) {
	            returnList.add(it.next());
	        }
	        // Sorting uses TEVCTrunk's natural ordering, so the VCTrunk rows come out in that
	        // order and not in reply order.
	        Collections.sort(returnList);
	        // 转换返回给界面的数据
	        TEVCTrunk vctrunkObj = null;
	        List rows = null;
	        int size1 = returnList.size();
	        for (int i = 0; i < size1; i++) {
	            vctrunkObj = (TEVCTrunk) returnList.get(i);
	            rows = vctrunkObj.toRowParams();
	            int rowNum = rows.size();
	            for (int j = 0; j < rowNum; j++) {
	                bussinessParams.addRowParams((RowParams) rows.get(j));
	            }
	        }
	        vctrunkMap.clear();
	        returnList.clear();
	        
	        // 0 when there were no error rows at all, 2 when there were error rows and no VCTrunk,
	        // and 1 when there were both.
	        outputData.setErrorMessage(new ErrorMessage());
	        if (!isFault) {
	            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
	        } else if (!isSucc) {
	            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
	        } else {
	            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
	        }
    	} else {
    		// Every other function code is handled entirely by TENEExplorerBean.
    		super.handleMessage(neid, operationList, subFunc);
    	}
        
    }
    
    /**
     * 解析VCTrunk绑定通道的查询结果
     * @param operation 查询命令
     * @param vctrunkMap 按VCTrunk编号保存的解析结果
     * @return 错误行列表
     */
    private ArrayList parseVCTrunk(final Operation operation, final HashMap vctrunkMap) {
        // Error outputs are collected as returned by TEIPUtils.handleRowError, without adding
        // network element or board details. Every other output is merged into vctrunkMap.
        ArrayList errList = new ArrayList();
        Output output = null;
        TEVCTrunk vctrunkObj = null;
        RowParams errRow = null;
        
        int vctrunkNum = operation.getOutputCount();
        for (int j = 0; j < vctrunkNum; j++) {
            output = operation.getOutput(j);
            // 1.获取错误返回信息
            errRow = TEIPUtils.handleRowError(output);
            // 2.若没有错误信息，则解析返回的其他信息
            if (errRow != null) {
                // The error row is passed on as is, and the rest of this output is not parsed.
                errList.add(errRow);
                continue;
            }
            Part part = null;
            int vctrunkNo = -1;
            int level = -1;
            int direction = -1;
            int pathNum = -1;
            String pathStr = null;
            int iValue = -1;
            // Reading starts at part 0, so every part of the output is checked.
            int k = 0;
            int partNum = output.getPartCount();
            for (; k < partNum; k++) {
                iValue = -1;
                part = output.getPart(k);
                if ("pathList".equalsIgnoreCase(part.getName())) {
                    pathStr = part.getValue();
                    continue;
                }
                try {
                    // Parts must be INT or BYTE. A wrong type, a bad number or an unknown name
                    // stops reading this output's parts, and fields not yet read stay -1.
                    if ("INT".equalsIgnoreCase(part.getType()) || "BYTE".equalsIgnoreCase(part.getType())) {
                        iValue = Integer.parseInt(part.getValue());
                    } else {
                        TELogFactory.getNormalLogger().error(
                            "setPropValue() invalid type="
                                + part.getName() + "," + part.getType());
                        break;
                    }
                } catch (NumberFormatException nfe) {
                    TELogFactory.getNormalLogger().error(
                        "setPropValue() parsing: "
                            + part.getName() + "," + part.getType(), nfe);
                    break;
                }
                
                if ("vctrunk".equalsIgnoreCase(part.getName())) {
                    vctrunkNo = iValue;
                } else if ("level".equalsIgnoreCase(part.getName())) {
                    level = iValue;
                } else if ("direction".equalsIgnoreCase(part.getName())) {
                    direction = iValue;
                } else if ("pathNum".equalsIgnoreCase(part.getName())) {
                    pathNum = iValue;
                } else {
                    TELogFactory.getNormalLogger().error(
                        "setPropValue() invalid name="
                            + part.getName());
                    break;
                }
                
            }
            if (vctrunkNo < 0) {
                TELogFactory.getNormalLogger().error("parseVCTrunk() invalid vctrunk");
            }
            // 同一个VCTrunk可能返回多条记录，因此先从已有结果中查找
            vctrunkObj = (TEVCTrunk) vctrunkMap.get(vctrunkNo);
            // Several outputs with the same VCTrunk number share one entry, and a missing vctrunk
            // part files the entry under -1.
            if (null == vctrunkObj) {
            	vctrunkObj = new TEVCTrunk();
            	vctrunkMap.put(vctrunkNo, vctrunkObj);
            }
            // 将pathList按二个长度解析
            byte[] paths = null;
            if (null == pathStr) {
                // 没有路径，也要上报Lable成功，显示为无而已
                paths = new byte[0];
            } else {
                paths = IOStreamConvertor.getByteArrayFromString(pathStr);
            }
            // With no pathNum part, the byte length decides the count. For example, 4 bytes give 2
            // paths.
            if (pathNum < 0) {
                pathNum = paths.length / 2;
            }
            vctrunkObj.vctrunk = vctrunkNo;
            vctrunkObj.level = level;
            
            ArrayList pathList = new ArrayList(pathNum);
            // Each path is read as an unsigned short at an even offset. The length check stops the
            // loop early when the reported count is larger than the bytes allow.
            for (int pathIndex = 0; (pathIndex < pathNum) && (paths.length > (pathIndex * 2 + 1)); pathIndex++) {
                int pathNo = IOStreamConvertor.readUnsignedShort(paths, pathIndex * 2);
                pathList.add(Integer.valueOf(pathNo));
            }
            // 0表示上下行都有数据，2为下行，1为上行
            if (2 == direction || 0 == direction) {
            	// Direction 2 adds to the downlink list, 1 to the uplink list and 0 to both. Any
            	// other direction adds no paths.
            	vctrunkObj.downLinkList.addAll(pathList);
            }
            if (1 == direction || 0 == direction) {
            	vctrunkObj.upLinkList.addAll(pathList);
            }
            
        }
        return errList;
    }
    
}
