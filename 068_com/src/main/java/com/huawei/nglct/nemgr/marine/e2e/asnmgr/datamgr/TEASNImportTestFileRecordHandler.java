/*
 * Imports uploaded test files for an NE line after a rights check. Each file gets a new name built
 * from its content: neID, lineID, the test type and creatNewNMFileName, plus the suffix of the
 * uploaded name. It is written into the NE's base directory with creatFile. A successful write is
 * registered as a test record and listed in fileSucceedNameList. A failure goes to the extra
 * return list under the uploaded name. getDetailStr logs the uploaded names.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNImportTestFileReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNImportTestFileRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNReturn;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNReturnList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNTestFile;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNTestFileList;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile.TEASNFileUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile.TEASNOneTestData;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile.TEASNTestDataUtil;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.math.BigInteger;

/**
 * 导入测试数据处理
 * 
 * 
 */
public class TEASNImportTestFileRecordHandler
    extends
        TEASNHandlerAbstractEx<AsnASNImportTestFileReq, AsnASNImportTestFileRsp>
{
    /**
     * 处理请求
     * 
     * @param req
     *            入参
     * @param rsp
     *            出参
     * @return 处理结果
     */
    @Override
    protected int handleRequestImpl(AsnASNImportTestFileReq req,
        AsnASNImportTestFileRsp rsp)
    {
        int neID = req.neID.intValue();
        if (!TESecurityVerifyUtil.checkRight(neID, userID, cmdID))
        {
            return writeLog(1090615377);
        }
        int lineID = req.lineID.intValue();
        AsnASNTestFileList fileList = req.fileList;
        AsnASNReturnList asnASNReturnList = new AsnASNReturnList();
        int size = fileList.size();
        for (int i = 0; i < size; i++)
        {
            AsnASNTestFile file = (AsnASNTestFile) fileList.get(i);
            byte[] fileData = file.fileInfo;
            // Apart from its suffix, the uploaded name plays no part: for neID 7 and lineID 3 with
            // content of test type 1, the result is "7_3_1_<generated>.<suffix>".
            String fileName = neID + "_" + lineID + "_"
            		+ TEASNFileUtil.getFileTestType(fileData) + "_"
            		+ TEASNFileUtil.creatNewNMFileName(fileData, neID) + "."
            		+ TEASNTestDataUtil.getFileSuffixTypeStr(new String(file.fileName));
            // A non-zero creatFile result marks the failure, and the entry names the file by its
            // uploaded name rather than the generated one.
            int ret = TEASNFileUtil.creatFile(TEASNTestDataUtil.getAbstractPath(neID),fileName, fileData);
            if (0 != ret)
            {
                AsnASNReturn asnSingleReturn = new AsnASNReturn();
                asnSingleReturn.operObj = file.fileName;
                asnSingleReturn.isSuccess = false;
                asnSingleReturn.retCode = BigInteger.valueOf(ret);
                asnASNReturnList.add(asnSingleReturn);
            }
            else
            {
                // The record is added only after the file has been written, so every listed
                // success has a file on disk.
                TEASNOneTestData testFile = new TEASNOneTestData(neID, lineID,
                    0, false, fileName);
                TEASNTestDataUtil.addTestRecord(testFile);
                rsp.fileSucceedNameList.add(fileName.getBytes());
            }
        }
        
        // Called even when the list is empty, after every file has been tried.
        addExtraReturnListToRsp(asnASNReturnList);
        return writeLog();
    }

    /**
     * 获取具体操作内容
     * 
     * @param req
     *            请求
     * @return 操作内容
     */
    @Override
    protected String getDetailStr(AsnASNImportTestFileReq req)
    {
        // Produces "ne:<name>;lineid:<id>;fileName:a,b;"; the last uploaded name ends with ";".
        StringBuilder sb = new StringBuilder();
        TENE ne = TENEListMgr.getInstance().getNE(req.neID.intValue());
        sb.append(res.getString("ne")).append(':').append(ne.getNEName())
            .append(";");
        sb.append(res.getString("lineid")).append(':')
            .append(req.lineID.intValue()).append(";");
        sb.append(res.getString("fileName")).append(':');
        AsnASNTestFileList fileList = req.fileList;
        for (int i = 0, size = fileList.size(); i < size - 1; i++)
        {
            AsnASNTestFile file = (AsnASNTestFile) fileList.get(i);
            sb.append(new String(file.fileName)).append(",");
        }
        AsnASNTestFile file = (AsnASNTestFile) fileList.get(fileList.size() - 1);
        sb.append(new String(file.fileName)).append(";");
        return sb.toString();
    }

}
