/*
 * Applies pending NMS patch directories to a network element's installed pnp package. A
 * constructor resolves the element and its device type name, failing if the name is missing.
 * processPnppPatch then looks beside the version directory under the pnp root for a "_NMS_PATCH"
 * and a "_NMS_RES_PATCH" directory. The first is overlaid onto the package directory; the res
 * subtree of the second is moved into the resource path under a type_version_ prefix. Each patch
 * directory is deleted after it is applied, and errors are logged rather than thrown.
 */
package com.huawei.trans.datamgr.pnpp;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.file.CopyFileUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.datamgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.file.FileHelper;
import com.huawei.vmf.common.pnp.service.PnppDirInfo;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.FileSystemUtils;

/**
 *处理网元的pnppzip包,只需模型文件补丁包处理
 *
 */
public class TEPnpPatchProcessor {
    private static final Logger logger = LoggerFactory.getLogger(TEPnpProcessor.class);

    /**
     * Set once by a constructor; every patch path is built from its type and version.
     */
    private TETransNE ne; // 需要处理的网元
    /**
     * Checked for null in iniDevTypeInfo, so after construction it is never null.
     */
    private String devTypeName; // 网元的模型名称
    private static final String PNP_RES_PATCH_SUFFIX = "_NMS_RES_PATCH";

    private FileHelper fileHelper = new TEFileHelperImpl();
    
    /**
     * @param neID
     * @throws NemgrException
     */
    public TEPnpPatchProcessor(final int neID) throws NemgrException {
        // The element is looked up by its id.
        this.ne = TEServiceCenter.getTENEListIF().getNE(neID);
        iniDevTypeInfo();
    }

    /**
     * @param nemo
     * @throws NemgrException
     */
    public TEPnpPatchProcessor(TETransNE nemo) throws NemgrException {
        this.ne = nemo;
        iniDevTypeInfo();
    }

    /**
     * @throws NemgrException
     */
    private void iniDevTypeInfo() throws NemgrException {
        // Resolves the model name for the element's type; a null name throws 1090596385, so no
        // processor exists without a name.
        devTypeName = TEServiceCenter.getMOTypeService().getDevTypeName(ne.getNeType());

        if (devTypeName == null) {
            throw new NemgrException(1090596385,
                    "The " + ne.toString() + " is not find the devTypeName");
        }
    }

    /**
     * @return 补丁目录是否存在
     */
    public boolean existPnppNMSPatch() {

        // For model "X" and element version "V1" this is PNP_DIR/<regular X>/V1_NMS_PATCH, a
        // sibling of the installed version directory.
        File pnpPatchDir = new File(PnpConstants.PNP_DIR + File.separator
                + PnpConstants.regularDevType(devTypeName) + File.separator
                + ne.getVersion() + "_NMS_PATCH");

        logger.info("Pnp nms patch:" + pnpPatchDir.toString() + " exist is:" + pnpPatchDir.exists());

        if (pnpPatchDir.exists()) {
            return true;
        }

        return false;
    }

    /**
     * @return 资源补丁目录是否存在
     */
    public boolean existPnppNMSResPatch() {

        File pnpPatchDir = new File(PnpConstants.PNP_DIR + File.separator
                + PnpConstants.regularDevType(devTypeName) + File.separator
                + ne.getVersion() + PNP_RES_PATCH_SUFFIX);

        logger.info("Pnp nms res patch:" + pnpPatchDir.toString() + " exist is:" + pnpPatchDir.exists());

        if (pnpPatchDir.exists()) {
            return true;
        }

        return false;
    }

    /**
     * Applies the nms patch and the nms res patch of the ne's pnp package, if present.
     */
    public void processPnppPatch() {
        // Patches are applied only when a package for this type and version already exists;
        // otherwise they stay on disk untouched.
        if (!TEServiceCenter.getPnpHandlerService().existPackage(devTypeName, ne.getVersion())) {
            return;
        }

        // The model patch runs before the resource patch, and each catches its own VMFException,
        // so a failure in one does not skip the other.
        if (existPnppNMSPatch()) {
            try {
                Result<Object> result = patchPnpp();
                logger.info("PnppNMSPatch[" + ne.getDevID() + "] " + result.toString());
            } catch (VMFException e) {
                logger.error("Process nms patch failed for[" + ne.getDevID() + "]", e);
            }
        }

        if (existPnppNMSResPatch()) {
            try {
                Result<Object> result = patchResPnpp();
                logger.info("patchPnppRes[" + ne.getDevID() + "] " + result.toString());
            } catch (VMFException e) {
                logger.error("Process nms res patch failed for[" + ne.getDevID() + "]", e);
            }
        }
    }

    private Result<Object> patchResPnpp() throws VMFException {
        // Only the res subfolder of the resource patch directory is moved.
        File pnpResPatchDir = new File(PnpConstants.PNP_DIR + File.separator
                + PnpConstants.regularDevType(devTypeName) + File.separator
                + ne.getVersion() + PNP_RES_PATCH_SUFFIX + File.separator + "res");
        PnppDirInfo pnppdir = TEServiceCenter.getPnpHandlerService()
                .getPnppDirInfo(devTypeName, ne.getVersion());
        
        // Presence of the package directory info gates the move; without it FAILED is returned and
        // the patch directory is kept.
        if (pnppdir != null) {
            // Builds the rename prefix, e.g. "X_V1_" for regular type X and version V1, the same
            // form decompressAndMove uses.
            StringBuilder sb = new StringBuilder();
            sb.append(PnpConstants.regularDevType(devTypeName));
            sb.append("_");
            sb.append(ne.getVersion());
            sb.append("_");
            
            fileHelper.moveAndRenameFiles(null, pnpResPatchDir, 
                    new File(PnpConstants.RES_ABSOLUTEPATH), sb.toString());
            // The whole patch directory, not just its res subfolder, is removed.
            boolean delPatchDir = FileSystemUtils.deleteRecursively(pnpResPatchDir);
            logger.info(pnpResPatchDir.getPath() + " delete:" + delPatchDir);

            return Result.SUCESS();
        }

        return Result.FAILED();
    }

    /**
     * 
     * 功能描述: patchPnpp
     *
     * @return Result
     * @throws VMFException  VMFException
     */
    private Result<Object> patchPnpp() throws VMFException {
        File pnpPatchDir = new File(PnpConstants.PNP_DIR + File.separator
                + PnpConstants.regularDevType(devTypeName) + File.separator
                + ne.getVersion() + "_NMS_PATCH");

        PnppDirInfo pnppdir = TEServiceCenter.getPnpHandlerService()
                .getPnppDirInfo(devTypeName, ne.getVersion());

        // Patch files are copied over the package directory, replacing files of the same name.
        boolean copyPatch = CopyFileUtil.copyDirectoryOverlayFile(pnpPatchDir.getPath(), pnppdir.getDir().getPath());
        // The patch directory is deleted only after a successful copy, so a failed copy leaves it
        // for the next call to retry.
        if (copyPatch) {
            boolean delPatchDir = FileSystemUtils.deleteRecursively(pnpPatchDir);
            logger.info(pnpPatchDir.getPath() + " delete:" + delPatchDir);

            return Result.SUCESS();
        }

        return Result.FAILED("Copy patch from " + pnpPatchDir.getPath()
                + " to " + pnppdir.getDir().getPath() + " failed.");
    }

}
