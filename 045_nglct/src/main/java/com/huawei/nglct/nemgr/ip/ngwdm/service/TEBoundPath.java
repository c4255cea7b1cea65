/*
 * Turns replies to VCTrunk bound-path queries into sorted output rows and one overall result
 * message. performBussinessProcess stores the requested slot in the slotID field and then
 * delegates to the inherited processing. handleMessage hands each accepted operation to
 * parseVCTrunk, which folds every reply output into one map shared across all operations and keyed
 * by VCTrunk number, and returns the error rows. Error rows are added as they arrive, and the
 * merged VCTrunks are added after sorting. writeLog reads slotID, so it only gets the real slot if
 * performBussinessProcess ran first on the same instance.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrSuperBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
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
public class TEBoundPath extends TEVBMgrSuperBean {

    /**
     * 查询vctrunk与trunk口绑定
     */
    private static final int NSCMD_ETHN_GET_VCTRUNK_PATH = 0x783C;
    
    /**
     * Second accepted reply command; its outputs go through the same parseVCTrunk path as the
     * first.
     */
    private static final int NSCMD_ETHN_GET_VCTRUNK_PATH_EX = 0x8593;
    
    /**
     * Slot taken from the request by performBussinessProcess, read later by writeLog; it stays -1
     * if the request carried no slotID parameter.
     */
    int slotID = -1;
    
    /**
     * 同一槽位组合不存在的错误码
     */
    private static final int SLOTOVER = 0x9901;
    
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
        final Datainterface memeryData, final String user, final String ipAddress) {
        // Set before delegating because parseVCTrunk reads the neid field when it enriches error
        // rows.
        this.neid = neid;
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        Param[] paramArr = rowParams[0].getParam();
        int len = paramArr.length;
        String name;
        String value;
        // Starts at index 1, so the first parameter of the first row is never checked. If slotID
        // appears twice, the last one wins. A non-numeric value makes parseInt throw before super
        // is called.
        for (int i = 1; i < len; i++) {
            name = paramArr[i].getName();
            value = paramArr[i].getValue();
            if (name.equalsIgnoreCase("slotID")) {
                slotID = Integer.parseInt(value);
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subFunc) {
        // A fresh BussinessParams is installed first, so rows from an earlier call on this bean
        // are not kept.
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);
        
        Operation operation = null;
        HashMap vctrunkMap = new HashMap();
        boolean hasFault = false;
        boolean hasSucc = false;
        ArrayList errList = null;
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            operation = (Operation) operationList.get(i);
            // Any other command id is logged and skipped, and it does not count as a fault or a
            // success.
            if (NSCMD_ETHN_GET_VCTRUNK_PATH != operation.getCmdid()
                && NSCMD_ETHN_GET_VCTRUNK_PATH_EX != operation.getCmdid()) {
                TELogFactory.getNormalLogger().error(
                    "handleMessage() " + "SFUN_QUERY_BOUNDPATH got an invalid cmd: " + operation.getCmdid());
                continue;
            } else {
                // vctrunkMap is shared by all operations, so a VCTrunk reported by several
                // operations ends up as one merged entry.
                errList = this.parseVCTrunk(operation, vctrunkMap);
            }
            // 有错误码或错误信息
            if (!errList.isEmpty()) {
                hasFault = true;
                int errNum = errList.size();
                for (int errIndex = 0; errIndex < errNum; errIndex++) {
                    bussinessParams.addRowParams((RowParams) errList.get(errIndex));
                }
            }
            // 只要有一个正常，则正常
            if (!vctrunkMap.isEmpty()) {
                // The map only grows, so once any VCTrunk is parsed every later operation also
                // counts as a success.
                hasSucc = true;
            }
        }
        ArrayList returnList = new ArrayList(vctrunkMap.size());
        Iterator it = vctrunkMap.values().iterator();
        while (it.hasNext()) {
            returnList.add(it.next());
        }
        // Relies on the natural ordering of TEVCTrunk; the output holds error rows first, then
        // VCTrunks in sorted order.
        Collections.sort(returnList);
        // 转换返回给界面的数据
        TEVCTrunk vctrunk = null;
        List rows = null;
        int size1 = returnList.size();
        for (int i = 0; i < size1; i++) {
            vctrunk = (TEVCTrunk) returnList.get(i);
            // One VCTrunk may expand into several rows, and all of them are appended in order.
            rows = vctrunk.toRowParams();
            int rowNum = rows.size();
            for (int j = 0; j < rowNum; j++) {
                bussinessParams.addRowParams((RowParams) rows.get(j));
            }
        }
        vctrunkMap.clear();
        returnList.clear();
        
        // 所有命令处理完后统一设置错误信息
        outputData.setErrorMessage(new ErrorMessage());
        if (!hasFault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if (!hasSucc) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
    }

    /**
     * 解析VCTrunk绑定通道的查询结果
     * @param operation 查询命令
     * @param vctrunkMap 按VCTrunk编号保存的解析结果
     * @return 错误行列表
     */
    private ArrayList parseVCTrunk(final Operation operation, final HashMap vctrunkMap) {
        // For each output, an error row returned by TEIPUtils.handleRowError is enriched and
        // collected. Otherwise the named parts are read and merged into vctrunkMap. Only the error
        // rows are returned.
        ArrayList errList = new ArrayList();
        Output output = null;
        TEVCTrunk vctrunk = null;
        RowParams errRow = null;
        Param errParam = null;
        int slotid = -1;
        int boardtype = -1;
        // 添加保存neid和neName
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        
        int vctrunkNum = operation.getOutputCount();
        for (int j = 0; j < vctrunkNum; j++) {
            output = operation.getOutput(j);
            // 1.获取错误返回信息
            errRow = TEIPUtils.handleRowError(output);
            // 2.若没有错误信息，则解析返回的其他信息
            if (errRow != null) {
                
                // Adds neid, nename, slotid and boardname to the first row error so the caller can
                // see which network element and board failed.
                errParam = new Param("neid", "" + this.neid);
                errRow.getRowErrors(0).addParam(errParam);
                errParam = new Param("nename", "" + neObj.getNEName());
                errRow.getRowErrors(0).addParam(errParam);
                
                // The slot comes from the request's slotID input part, not from the reply. It is
                // also used to look up the board type, and from that the board name.
                slotid = Integer.parseInt(operation.getInput().getPart("slotID").getValue());
                errParam = new Param("slotid", "" + slotid);
                errRow.getRowErrors(0).addParam(errParam);
                
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                errParam = new Param("boardname", ""
                    + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
                errRow.getRowErrors(0).addParam(errParam);
                errList.add(errRow);
                continue;
            }
            
            // The first fault code is compared with SLOTOVER as decimal text. On a match the
            // output is skipped with nothing recorded, and it is not added as an error row.
            String errCode = output.getFault(0).getCode();
            // 同一槽位组合不存在，执行完
            if (String.valueOf(SLOTOVER).equals(errCode)) {
                continue;
            }
            
            Part part = null;
            int vctrunkNo = -1;
            int level = -1;
            int direction = -1;
            int pathNum = -1;
            String pathStr = null;
            int iValue = -1;
            // Reading starts at part 1, so part 0 is never read as a field.
            int k = 1;
            int partNum = output.getPartCount();
            for (; k < partNum; k++) {
                iValue = -1;
                part = output.getPart(k);
                // The path list is kept as a raw string and decoded further down, not parsed as a
                // number.
                if ("pathList".equalsIgnoreCase(part.getName())) {
                    pathStr = part.getValue();
                    continue;
                }
                try {
                    // Only INT or BYTE parts are parsed. Any other type, a value that cannot be
                    // parsed, or an unknown name ends the loop, and values read before that are
                    // kept while the rest stay -1.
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
            vctrunk = (TEVCTrunk) vctrunkMap.get(vctrunkNo);
            if (null == vctrunk) {
                vctrunk = new TEVCTrunk();
                vctrunkMap.put(vctrunkNo, vctrunk);
            }
            // 将pathList按二个长度解析
            byte[] pathBytes = null;
            // A missing path list becomes an empty array, so the VCTrunk is still recorded, just
            // with no paths.
            if (null == pathStr) {
                // 没有路径，也要上报Lable成功，显示为无而已
                pathBytes = new byte[0];
            } else {
                pathBytes = IOStreamConvertor.getByteArrayFromString(pathStr);
            }
            if (pathNum < 0) {
                // With no pathNum part, the count comes from the byte length. For example, 6 bytes
                // give 3 paths.
                pathNum = pathBytes.length / 2;
            }
            // vctrunk and level are overwritten by each later output for the same key, but the
            // path lists keep growing.
            vctrunk.vctrunk = vctrunkNo;
            vctrunk.level = level;
            
            ArrayList pathList = new ArrayList(pathNum);
            // Each path takes two bytes, and reading stops when fewer than two remain. For
            // example, pathNum 4 with 5 bytes reads paths at offsets 0 and 2, then stops because 5
            // is not greater than 5.
            for (int pathIndex = 0; (pathIndex < pathNum) && (pathBytes.length > (pathIndex * 2 + 1)); pathIndex++) {
                int pathNo = IOStreamConvertor.readUnsignedShort(pathBytes, pathIndex * 2);
                pathList.add(Integer.valueOf(pathNo));
            }
            // 0表示上下行都有数据，2为下行，1为上行
            if (2 == direction || 0 == direction) {
                // Direction 0 adds the same paths to both lists. Any value other than 0, 1 or 2
                // adds to neither list, but the VCTrunk entry is still kept.
                vctrunk.downLinkList.addAll(pathList);
            }
            if (1 == direction || 0 == direction) {
                vctrunk.upLinkList.addAll(pathList);
            }
            
        }
        return errList;
    }
    
    /**
     * neid and slotID are copied into final locals so the anonymous logger can read them when it
     * asks for the operation description.
     */
    @Override
    public void writeLog(int neid, final SubFunc subfunc, final Datainterface inputData, final String user,
        final String ipAddress, final Datainterface outputData) {
        
        // 创建匿名内部类取得操作描述
        final int sneid = neid;
        final int sslotID = slotID;
        TEWriteLogCommonImpl writeLog = new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return operationDescribtion(sneid, sslotID);
            }
        };
        writeLog.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * Builds a relative resource path from File.separator and the current language, loads the
     * resource for that network element, and labels it with the shelf board name of the slot.
     */
    private String operationDescribtion(int neid, int slotID) {
        StringBuffer operDesc = new StringBuffer();
        StringBuffer filePath = new StringBuffer(36);
        filePath.append("ip").append(File.separator).append("ngwdm").append(File.separator).append("res").append(
            File.separator).append("ipservice").append(File.separator).append("ethernetInfo_").append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        // The result is the board name, a colon, then five localized labels separated by commas.
        operDesc.append(TEBoardUtil.getShelfBoardName(neid, slotID)).append(':').append(
            res.getString("vctrunkPort")).append(',').append(res.getString("level")).append(',').append(
            res.getString("pathDirection")).append(',').append(res.getString("boundPath")).append(',').append(
            res.getString("boundPathCount"));
        return operDesc.toString();
    }
	   /**
	    * Returns a one-element list that holds SLOTOVER, the same code parseVCTrunk skips without
	    * recording an error.
	    */
	   @Override
	   public ArrayList getFilterErrorCodeList()
	    {
	  	  ArrayList temp=new ArrayList();
	  	  temp.add(Integer.valueOf(SLOTOVER));
	  	  return temp;
	    }
    
}
