/*
 * Handles an upload-baseline request for one OCAE line. It reads lineID and baseLineType from the
 * first request row and leaves the NE exchange to the inherited performBussinessProcess. It then
 * reads the reply back from the inherited outputData field. If the NE reports a baseline, the code
 * builds an NM-side file name from the stem of the NE file name and rewrites the reply's fileName
 * for the client. When that name differs from the stored baseline, it fetches the file from the
 * NE, replaces the stored baseline, adds a test record and removes the fetched temporary file. If
 * the NE has no baseline, the stored baseline is deleted and a single error row is returned.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.ocae.file.TESLMOCAEDataMgr;
import com.huawei.nglct.otdr.TESLMFileUtil;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import org.slf4j.Logger;

public class TEOcaeLineUploadBaseLineBean extends TENEExplorerBean
{
    private Logger log = TELogFactory.getNormalLogger();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {    
        // These are the inherited fields. The reply is read back from outputData once the super
        // call returns.
        this.neid = neid;
        this.inputData = inputData;       
        this.subfunc = subFunc;
        
        this.outputData = new Datainterface();      
        
        // Only the first request row is used; an empty row list makes get(0) throw.
        RowParams row = (RowParams)inputData.getBussinessParams().getRowParamList().get(0);
        
        log.info("MARINE ------receive uploadbaseline request------");
        log.info("MARINE ------neID->" + neid + "  phyNEID->" + TESLMOTDRDataMgr.getRealNEID(neid));
        
        int indexID = -1;
        Param param = null;
        param = row.getParam("lineID");     
        // A missing lineID returns at once, before any NE request and without reaching writeLog.
        if (null == param)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.<Datainterface>getErrorMessage(1090646019));
            return outputData;
        }
        else
        {
            // A non-numeric value makes parseInt throw NumberFormatException.
            indexID = Integer.parseInt(param.getValue()); 
        }
        
        log.info("MARINE ------indexID->" + indexID);
        
        param = row.getParam("baseLineType");
        if (null == param)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.<Datainterface>getErrorMessage(1090646019));
            return outputData;
        }
        int baseLineType = Integer.parseInt(param.getValue());
        
        log.info("MARINE ---- baseLineType->" + baseLineType);
        
        super.performBussinessProcess(neid, subfunc, inputData, memeryData, user, ipAddress);  
        
        // The reply error code is parsed as an int, and 0 means the NE exchange succeeded. Any
        // other value skips all baseline handling and returns the super call's output unchanged
        // after writeLog.
        int performResult = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        log.info("MARINE ------uploadbaseline result->" + performResult);
        
        if (0 == performResult)
        {
            log.info("MARINE ------begin to process ne response data------");
            // Every reply value below (hasBaseLine, fileName, neFileTime, lineID) is taken from
            // the first reply row.
            RowParams rspRow = outputData.getBussinessParams().getRowParams()[0];
            
            //get hasBaseLine parameter from rspRow
            int hasBaseLine = Integer.parseInt(rspRow.getParam("hasBaseLine").getValue());
            log.info("MARINE ------hasBaseLine->" + hasBaseLine);
            
            // Only the value 1 counts as having a baseline; any other value takes the delete
            // branch.
            if (hasBaseLine == 1)
            {            
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                ne.getNEVersion();
                param = outputData.getBussinessParams().getRowParams()[0].getParam("fileName");
                //get file name from outputData.
                String newBLName = param.getValue().trim();
                log.info("MARINE ------fileName->" + newBLName);
                // The trimmed name is written back, so the reply carries it without surrounding
                // spaces.
                param.setValue(newBLName);
                
                //get file time from outputData
                param = outputData.getBussinessParams().getRowParams()[0].getParam("neFileTime");
                String neFileTime = param.getValue().trim();
                log.info("MARINE ------neFileTime->" + neFileTime);
                // The NE time from the reply is replaced by the file name up to its first '.'. For
                // example, "abc.xyz" gives "abc". A name with no '.' gives an indexOf of -1, and
                // substring throws.
                neFileTime = newBLName.substring(0, newBLName.indexOf("."));
                log.info("MARINE ---- neFileTime->" + neFileTime);
                String nmFileTime = TESLMOTDRDataMgr.convertNEFileTimeToNMFileTime(neFileTime, neid);    
                log.info("MARINE ------convert neFileTime to nmFileTime->" + nmFileTime);
                // isBaseLine feeds the name conversion; the other three flags are passed to
                // addTestRecord.
                boolean isBaseLine = true;
                boolean isSaved = true;
                boolean isTmp = false;
                boolean isComplete = true;
                // The NM file name is built from the lineID in the reply. Lookups, fetch and
                // delete use indexID from the request.
                param = outputData.getBussinessParams().getRowParams()[0].getParam("lineID");
                int lineId = Integer.parseInt(param.getValue());
                log.info("MARINE ---- lineId->" + lineId);
    
                // This is the currently stored baseline name for the requested line and type. It
                // is compared with the new NM name further down.
                String oldBLName = TESLMOCAEDataMgr.getBaseLineFileName(neid, indexID, baseLineType);
                //when old base line exist, need to replace it.              
                String fileSuffixType = TESLMOTDRDataMgr.getFileSuffixTypeStr(newBLName);               
                String nmNewBLName = TESLMOCAEDataMgr.convertNEFileNameToNMFileName(lineId, baseLineType, nmFileTime, 
                    isBaseLine, fileSuffixType);   
                
                log.info("Marine UploadBaseLine Convert Time. fileName: " + nmNewBLName);   
                
                // The client-facing name replaces fileName in the reply whether or not a fetch
                // follows.
                String clientNewBLName = TESLMOCAEDataMgr.convertNMUTCFileNameToAppletFileName(nmNewBLName, neid);
                
                log.info("Marine UploadBaseLine Convert Time. fileName: " + clientNewBLName);
                
                outputData.getBussinessParams().getRowParams()[0].getParam("fileName").setValue(clientNewBLName);
                
                // An identical name means this baseline is already stored, so nothing is fetched.
                // A null oldBLName never equals, which forces a fetch.
                if (!nmNewBLName.equals(oldBLName))
                {
                    log.info("MARINE ---- BEGIN to get file from ne.");
                    int result = TESLMOCAEDataMgr.getFileFromNE(neid, indexID, -1, newBLName);
                    
                    log.info("MARINE ------get file from ne result->" + result);
                    
                    if (result == 0)
                    {
                        log.info("MARINE ---- succeeded to get file from ne");
                        // If a file with the new NM name already exists, the old baseline is kept
                        // and no test record is added. The fetched temporary file is still
                        // deleted.
                        if(!TESLMOCAEDataMgr.fileExists(neid, indexID, nmNewBLName))
                        {
                            log.info("MARINE ---- DELETE current base line");
                            // The existing baseline of this type is removed before the fetched
                            // file is copied under its NM name and recorded.
                            TESLMOCAEDataMgr.deleteBaseLine(neid, indexID, baseLineType);
                            log.info("MARINE ------convertNEFileNameToNMFileName   nmNewBLName->" + nmNewBLName);
                            TESLMOCAEDataMgr.copyNewFile(neid, newBLName, nmNewBLName);                   
                            //add test record.
                            TESLMOCAEDataMgr.addTestRecord(neid, indexID, baseLineType, nmNewBLName, isSaved,
                                    isTmp, isComplete);
                        }
                        
                        //delete the temporary file fetched from ne
                        log.info("MARINE ---- delete file from ne. fileName->" + newBLName);
                        // The temporary file lies in the real-NE directory under its NE-side name.
                        // It is deleted on every successful fetch.
                        TESLMFileUtil.deleteFile(
                            TESLMOCAEDataMgr.getAbstractPath(TESLMOCAEDataMgr.getRealNEID(neid)), newBLName);
                        
                    }
                    else
                    {
                        // A failed fetch replaces the success message with one built from the
                        // fetch result. The client file name already written to the reply stays in
                        // place.
                        outputData.setErrorMessage(TEErrorResourceUtil.<Datainterface>getErrorMessage(result));
                        log.info("MARINE ---- failed to get file from ne");
                    }
                }
            }
            else
            {
                log.info("MARINE ---- line does not have a base line");
                // The NE holds no baseline for this line, so the locally stored one of this type
                // is dropped.
                TESLMOCAEDataMgr.deleteBaseLine(neid, indexID, baseLineType);  
                
                // The error row carries code 42793 and the params neid, copies of every request
                // param and nename.
                RowErrors rowErr = new RowErrors();
                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setErrorcode("42793");
                errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(42793));
                rowErr.setErrorMessage(errorMessage);
                
                Param errParam = new Param();
                errParam.setName("neid");
                errParam.setValue(neid + ""); 
                rowErr.addParam(errParam);
                
                Param tmpParam = null;
                int rowLen = row.getParamCount();
                // Every request param is copied, so the client can tell which line the error
                // belongs to.
                for (int i = 0; i < rowLen; i++)
                {
                    tmpParam = row.getParam(i);
                    errParam = new Param(tmpParam.getName(), tmpParam.getValue());
                    rowErr.addParam(errParam);
                }
                
                TENE neObj = TENEListMgr.getInstance().getNE(neid);
                errParam = new Param("nename", neObj.getNEName());
                rowErr.addParam(errParam);
                
                RowParams errRow = new RowParams();
                errRow.addRowErrors(rowErr);
                // Existing reply rows are cleared, so the error row is the only row returned.
                outputData.getBussinessParams().clearRowParams();
                outputData.getBussinessParams().addRowParams(errRow);
                
                // The overall message is built with code 2 for this NE and replaces the earlier
                // success code.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));              
            }
        }
        
        // The operation log is written for every path that got past the two parameter checks.
        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        return outputData;
    }
}
