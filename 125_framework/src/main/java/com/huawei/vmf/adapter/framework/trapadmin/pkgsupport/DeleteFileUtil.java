/*
 * Deletes a file or a whole directory tree by path, using Spring's FileSystemUtils, and logs when
 * the path does not exist.
 */
package com.huawei.vmf.adapter.framework.trapadmin.pkgsupport;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.FileSystemUtils;

/**
 * 删除文件或目录
 *
 */
public class DeleteFileUtil {
    /** 日志变量 */
    private static final Logger logger = LoggerFactory.getLogger(DeleteFileUtil.class);

    /**
     * 递归删除文件或目录
     *
     * @param fileOrFolderName 文件或目录路径
     * @return 是否删除成功
     */
    public static boolean delete(String fileOrFolderName) {
        File file = FileGenerator.generate(fileOrFolderName);
        // A missing path counts as a failure (false), not as already deleted.
        if (!file.exists()) {
            logger.error("delete file error:" + CommonUtil.getRelativePath(fileOrFolderName) + " file not exist");
            return false;
        }

        // The result of deleteRecursively is returned as is, and for a directory it removes the
        // contents before the directory itself.
        return FileSystemUtils.deleteRecursively(file);
    }

}
