/*
 * Returns the content of one stored test file. The requested name is joined to the NE's base path
 * and must both stay inside that directory and be a known file for the NE line before
 * getFileBytesContent reads it. On rejection the response holds an empty byte array, and the
 * rejection code is returned through writeLog.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetTestFileInfoReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNGetTestFileInfoRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile.TEASNTestDataUtil;

import java.io.File;
import java.io.IOException;

/**
 * 获取测试文件内容
 * 
 * 
 */
public class TEASNGetTestFileInfoHandler
    extends
        TEASNHandlerAbstractEx<AsnASNGetTestFileInfoReq, AsnASNGetTestFileInfoRsp>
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
    protected int handleRequestImpl(AsnASNGetTestFileInfoReq req,AsnASNGetTestFileInfoRsp rsp)
    {
        int neID = req.neID.intValue();
        int lineID = req.lineID.intValue();
        String fileName = new String(req.fileName);
        String basePath = TEASNTestDataUtil.getAbstractPath(neID);
        String absFileName = basePath + fileName;
        // Set in advance so that the rejection path never sends null content.
        rsp.fileInfo = "".getBytes();
        // The path check runs first, so fileExists is consulted only for names that stay inside
        // the base; "../x.im" is refused without a lookup.
        if (!isInsideBase(basePath, absFileName)
            || !TEASNTestDataUtil.fileExists(neID, lineID, fileName))
        {
            return writeLog(1090744440);
        }

        rsp.fileInfo = TEASNTestDataUtil.getFileBytesContent(absFileName);
        return writeLog();
    }

    @Override
    protected boolean isNeedWriteLog()
    {
        return false;
    }

    /**
     * Follows the same containment rule as the export handler, but takes a path that is already
     * joined.
     */
    private static boolean isInsideBase(String basePath, String absFileName)
    {
        try
        {
            File base = new File(basePath).getCanonicalFile();
            File target = new File(absFileName).getCanonicalFile();
            return target.toPath().startsWith(base.toPath())
                && !target.equals(base);
        }
        catch (IOException e)
        {
            return false;
        }
    }
}
