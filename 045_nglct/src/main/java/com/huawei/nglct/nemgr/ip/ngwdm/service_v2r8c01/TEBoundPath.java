/*
 * Queries the VCTRUNK bound paths of one board and turns the device replies into result rows.
 * performBussinessProcess reads slotID and writelog from the first input row. For the query
 * sub-functions it also expands that row into one row per possible VCTRUNK before handing off to
 * the parent. handleMessage feeds each path reply through parseVCTrunk, which fills a map of
 * TEVCTrunk objects keyed by VCTRUNK number, then writes error rows, the sorted VCTRUNK rows and
 * an overall result code. The slotID and res fields carry state from these calls into parseVCTrunk
 * and getSinleDetailInfo.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service_v2r8c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.ip.TEIPDescription;
import com.huawei.nglct.nelist.model.ip.TEIpModel;
import com.huawei.nglct.nemgr.ip.ngwdm.service.TEIPUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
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

public class TEBoundPath extends TECommonWriteLogBean{
   
    private String operObj  = "";
    /**
     * Only a writelog=false input parameter changes this, and nothing here sets it back to true;
     * isNeedOperationlog returns it.
     */
    private boolean writeLog = true;
    /**
     * Board slot from the slotID input parameter; it stays -1 until one is read, and the VCTRUNK
     * row expansion only runs for values of 1 or more. parseVCTrunk also passes it to row error
     * handling.
     */
    int slotID = -1;
    /**
     * Resource strings loaded by getFileRes at the start of handleMessage; null before that.
     */
    private TEResourceUtil res = null;
    
    
    private static final String VCTRUNK_NAME = "vctrunk";
    /**
     * Number given to the first VCTRUNK row: row index i gets i + 0x8001, so row 0 gets 32769 and
     * row 2 gets 32771.
     */
    private static final int VCTRUNK_BASE_VALUE = 0x8001;
    
    /**
     * 处理请求
     * @param neid 网元id
     * @param subFunc 子功能信息
     * @param inputData 输入参数
     * @param memeryData 内存
     * @param user 用户id
     * @param ipAddress 客户端ip
     * @return 输出结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {

        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        
        // Only the first row is scanned for control parameters, and the param at index 0 is
        // skipped.
        Param[] paramArr = rowParams[0].getParam();
        
        int len = paramArr.length;
        
        for(int i=1; i<len; i++){
            String name = paramArr[i].getName();
            String value = paramArr[i].getValue();
            if(name.equalsIgnoreCase("slotID")){
                // A non-numeric slotID makes Integer.parseInt throw NumberFormatException.
                slotID = Integer.parseInt(value);
            }
            if(name.equalsIgnoreCase("writelog")){
                if(value.equals("false")){
                    writeLog = false;
                }
            }
            
        }
        if(2108744 == subFunc.getCode() || subFunc.getCode()==100011){

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            
            TEBoard boardObj = null;
            TEIpModel getIpModel = null;
            Param vcTrunk = new Param();
            
            int maxVctrunkNum = 0;

            // maxVctrunkNum stays 0 unless the NE, board, IP model, its VCTRUNK resource and its
            // bind list all exist. With 0, no rows are added or numbered, though the empty vctrunk
            // param is still appended to row 0.
            if(null!=neObj && slotID>=1){
                boardObj = neObj.getBoard(slotID);
                if(null != boardObj){
                    getIpModel = TEIPDescription.getInstance().getIPModel(boardObj.getBoardType());
                    if(null != getIpModel && null!=getIpModel.getEthVctrunkRes() && null!=getIpModel.getEthVctrunkRes().getBindXcList())
                    {
                        maxVctrunkNum=getIpModel.getEthVctrunkRes().getMaxVctrunkNum();
                    }
                }
            }
            
            vcTrunk.setName(VCTRUNK_NAME);
            vcTrunk.setValue("");
            
            // Added before cloning so that every clone carries its own vctrunk param.
            rowParams[0].addParam(vcTrunk);
            
            
            // Clones row 0 until there are maxVctrunkNum rows; for example, 1 input row and a
            // maximum of 4 gives rows 0 to 3. Rows already beyond the maximum are kept but left
            // unnumbered.
            while(inputData.getBussinessParams().getRowParamsCount()<maxVctrunkNum)
            {
                
                inputData.getBussinessParams().addRowParams((RowParams)rowParams[0].clone());
            }
            
            RowParams[] temprowParams = inputData.getBussinessParams().getRowParams();
            
            for (int vci = 0; vci < maxVctrunkNum; vci++)
            {
                Param[] temParam = temprowParams[vci].getParam();
                // Scans from the end so the vctrunk param just appended is the one set, not an
                // earlier param of the same name.
                for (int pari = temprowParams[vci].getParamCount() - 1; pari >= 0; pari--)
                {
                    if (temParam[pari].getName().equals(VCTRUNK_NAME))
                    {
                        temParam[pari].setValue(String.valueOf(vci + VCTRUNK_BASE_VALUE));
                        break;
                    }
                }
            }
        }
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * 处理子命令返回
     * @param neid 网元id
     * @param operList 命令列表
     * @param subfunc 子功能清单
     */
    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(int neid, ArrayList operList,
            SubFunc subfunc) {
        // Loads res before parsing so the TEVCTrunk rows and getSinleDetailInfo can use it.
        getFileRes();
        // Any other sub-function code goes to the parent handler unchanged.
        if(subfunc.getCode()==2108744 || subfunc.getCode()==2136088 || subfunc.getCode()==100011){
            BussinessParams bussinessParams = new BussinessParams();
            outputData.setBussinessParams(bussinessParams);
            
            Operation operation = null;
            
            HashMap vctrunkMap = new HashMap();
            
            boolean hasFault = false;
            boolean hasSucc =false;
            
            ArrayList errList = new ArrayList();
            
            for(int i=0, size=operList.size(); i<size; i++){
                operation = (Operation)operList.get(i);
                
                if(operation.getName().equals("NSCMD_ETHN_GET_VCTRUNK_PATH")||operation.getName().equals("NSCMD_ETHN_GET_VCTRUNK_REALPATH"))
                {
                    parseVCTrunk(operation, vctrunkMap, errList);
                }   
                else
                {
                    TELogFactory.getNormalLogger().error("handleMessage() SFUN_QUERY_BOUNDPATH got an invalid cmd: "
                                + operation.getCmdid());
                }
            }
            
            // Error rows go into the output ahead of all VCTRUNK rows.
            if(!errList.isEmpty()){
                hasFault = true;
                int errNum = errList.size();
                for(int errIndex=0; errIndex<errNum; errIndex++)
                    bussinessParams.addRowParams((RowParams)errList.get(errIndex));
            }
            
            if(!vctrunkMap.isEmpty())
                hasSucc = true;

            ArrayList returnList = new ArrayList(vctrunkMap.size());
            
            for(Iterator it=vctrunkMap.values().iterator(); it.hasNext();){
                returnList.add(it.next());
            }
            
            // Collections.sort uses TEVCTrunk's natural ordering, so row order comes from its
            // compareTo and not from map iteration order.
            Collections.sort(returnList);
            
            TEVCTrunk vctrunk = null;
            List rows = null;
            
            // The slot is read again from the slotid param of the first input row; it must be
            // present and numeric.
            Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
                            
            int slotID = Integer.parseInt(slotidParam.getValue());
            
            for(int i=0, size=returnList.size(); i<size; i++){
                vctrunk = (TEVCTrunk)returnList.get(i);
                vctrunk.setNeid(neid);
                vctrunk.setSlotID(slotID);
                vctrunk.setRes(res);
                rows = vctrunk.toRowParams();
                
                for(int j=0, rowNum=rows.size(); j<rowNum; j++){
                    bussinessParams.addRowParams((RowParams)rows.get(j));
                }
            }
            
            
            vctrunkMap.clear();
            returnList.clear();
            outputData.setErrorMessage(new ErrorMessage());
            
            // 0: 成功, 2: 失败, 1: 部分成功
            if(!hasFault){
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            }else if(!hasSucc){
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            }else{
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
        }else
        	super.handleMessage(neid, operList, subfunc);
    }
	
    
    /**
     * Parses each output of one path reply. An output that TEIPUtils.handleRowError turns into an
     * error row goes to errList. Otherwise its parts give a VCTRUNK number, level, direction, path
     * count and path string, and the decoded path numbers are added to that number's TEVCTrunk in
     * vctrunkMap, which is created on first sight. Several outputs for the same VCTRUNK therefore
     * accumulate into one object.
     */
    @SuppressWarnings("unchecked")
    private void parseVCTrunk(Operation operation, HashMap vctrunkMap, ArrayList errList){
        Output output = null;
        Part part = null;
        TEVCTrunk vctrunk = null;
        RowParams errRow = null;
        RowParams temperrRow =null;
        boolean sameErr = false;
        
        for(int j=0, vctrunkNum=operation.getOutputCount(); j<vctrunkNum; j++){
            output = operation.getOutput(j);
            
            if((errRow=TEIPUtils.handleRowError(neid, slotID, output)) != null)
            {
                int errsize = errList.size();
                for(int erri=0;erri<errsize;erri++)
                {
                    temperrRow = (RowParams) errList.get(erri);
                    // Only the first row error code of each row is compared.
                    if(temperrRow.getRowErrors(0).getErrorMessage().getErrorcode().equals(errRow.getRowErrors(0).getErrorMessage().getErrorcode()))
                    {
                        sameErr = true;
                        break;
                    }
                }
                if(!sameErr)
                {
                    errList.add(errRow);
                }
                
            }else{
            
                int vctrunkNo = -1;
                int level = -1;
                int direction = -1;
                int pathNum = -1;
                boolean usedChannel = false;
                String pathStr = null;
                
                // Part 0 is skipped; reading starts at index 1.
                for(int k=1, partNum=output.getPartCount(); k<partNum; k++){
                    part = output.getPart(k);
                    
                    
                    // pathList and usedChannel both carry the path string, and whichever comes
                    // last wins; the flag decides which pair of lists receives the paths.
                    if("pathList".equalsIgnoreCase(part.getName())){
                        pathStr = part.getValue();
                        usedChannel = false;
                        continue;
                    }
                    
                    if("usedChannel".equalsIgnoreCase(part.getName())){
                        pathStr = part.getValue();
                        usedChannel = true;
                        continue;
                    }
                    
                    int intValue = -1;
                    
                    try{
                        // A part that is not INT or BYTE, fails to parse or has an unknown name
                        // stops reading the rest of this output's parts, but the values read so
                        // far are still used below.
                        if(!"INT".equalsIgnoreCase(part.getType()) && !"BYTE".equalsIgnoreCase(part.getType())){
                            TELogFactory.getNormalLogger().error("setPropValue() invalid type="+part.getName()+","+part.getType());
                            break;
                        }
                        intValue = Integer.parseInt(part.getValue());
                  
                    }catch(NumberFormatException nfe){
                        TELogFactory.getNormalLogger().error("setPropValue() parsing: "
                            +part.getName()+","+part.getType(), nfe);
                        break;
                    }
                    

                    
                    if("vctrunk".equalsIgnoreCase(part.getName())){
                        vctrunkNo = intValue;
                    }else if("level".equalsIgnoreCase(part.getName())){
                        level = intValue;
                    }else if("direction".equalsIgnoreCase(part.getName())){
                        direction = intValue;
                    }else if("pathNum".equalsIgnoreCase(part.getName())){
                        pathNum = intValue;
                    }else{
                        // 未知参数，结束本条输出的解析
                        TELogFactory.getNormalLogger().error("setPropValue() invalid name="+part.getName());
                        break;
                    }

                }
                                
                // A missing VCTRUNK number is only logged, and processing continues with -1.
                if(vctrunkNo < 0)
                    TELogFactory.getNormalLogger().error("parseVCTrunk() invalid vctrunk");
                
                byte[] pathBytes = null;
                
                // An output without a path string is skipped before any TEVCTrunk is created for
                // it.
                if(null==pathStr || 0 == pathStr.length()){
                    continue;
                }
                // getBytes uses the platform default charset; the string is read as four
                // characters per path.
                pathBytes = pathStr.getBytes();
                
                vctrunk = (TEVCTrunk)vctrunkMap.get(vctrunkNo);
                if(null == vctrunk){
                    vctrunk = new TEVCTrunk();
                    vctrunkMap.put(vctrunkNo, vctrunk);
                }
                
                // Without a pathNum part the count comes from the string length; for example, 12
                // characters give 3 paths.
                if(pathNum < 0)
                    pathNum = pathBytes.length / 4;
                ArrayList pathList = new ArrayList(pathNum);
                
                // Stops at pathNum or when the string runs short; for example, 8 characters with
                // pathNum 5 yield 2 paths, because index 2 fails 8 > 9.
                for(int pathIndex=0; pathIndex<pathNum && pathBytes.length>(pathIndex*4+1); pathIndex++){
                    int pathNo = bytesChangeToTen(pathBytes, pathIndex);
                    pathList.add(Integer.valueOf(pathNo));
                }
                
                if(pathList.isEmpty()){
                    continue;
                }
                
                // Direction 0 feeds both down-link and up-link lists, 2 only the down-link lists
                // and 1 only the up-link lists. Any other value adds no paths, but number and
                // level are still stored.
                if(2 == direction || 0 == direction){
                    if(usedChannel)
                        vctrunk.useddownLinkList.addAll(pathList);
                    else
                        vctrunk.downLinkList.addAll(pathList);
                }
                
                if(1 == direction || 0 == direction){
                    if(usedChannel)
                        vctrunk.usedupLinkList.addAll(pathList);
                    else
                        vctrunk.upLinkList.addAll(pathList);
                }
                
                // Each output overwrites number and level on the shared object.
                vctrunk.vctrunk = vctrunkNo;
                vctrunk.level = level;
            }
        }
    }

    @Override
    public boolean isNeedOperationlog() {
        // Because writeLog is never set back to true, one writelog=false request turns off
        // operation logging for this instance from then on.
        if (writeLog) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Decodes the path at pathIndex from its four-character group. The characters at offsets 2 and
     * 3 go through IOStreamConvertor.hexChangeToTen and are combined as high*16+low, while offsets
     * 0 and 1 are ignored; for pathIndex 1 it reads bytes 6 and 7. An array that is too short
     * throws ArrayIndexOutOfBoundsException.
     */
    public int bytesChangeToTen(byte[] pathBytes, int pathIndex) {
        int number =0;
        final int STARTNUM=2;
        final int ENDNUM = 3;
        
        number=IOStreamConvertor.hexChangeToTen(pathBytes[pathIndex*4+STARTNUM])*16
        +IOStreamConvertor.hexChangeToTen(pathBytes[pathIndex*4+ENDNUM]);
        
        return number;
    }
    protected boolean isSingletonLog() {
        return true;
    }
    
    /**
     * Builds the path ip/ngwdm/ + RESOURCE_PROFILE_PATH + ipmgr/evplres_<language>.ini from the
     * current system language and loads it into res for the inherited neid.
     */
    private void getFileRes(){
        StringBuffer filePath = new StringBuffer(25);
        filePath.append("ip").append(File.separator)
                .append("ngwdm").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("ipmgr").append(File.separator)
                .append("evplres_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        res = TEGetFilePath.getResource(
                neid, filePath);
    }
    
    /**
     * Builds an operation description: the shelf/board name for neid and slotID, a colon, then six
     * comma-separated resource labels. rParamsArr is not read, and res must already have been
     * loaded by getFileRes.
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr){
        StringBuffer operDesc = new StringBuffer();
        operDesc.append(TEBoardUtil.getShelfBoardName(neid, slotID))
                .append(':')
                .append(res.getString("vctrunkPort"))
                .append(',')
                .append(res.getString("level"))
                .append(',')
                .append(res.getString("pathDirection"))
                .append(',')
                .append(res.getString("boundPath"))
                .append(',')
                .append(res.getString("boundPathCount"))
                .append(',')
                .append(res.getString("usedChannel"));
        return operDesc.toString();
    }
}
