/*
 * Copies a single file, or the contents of a directory tree into a destination directory, with
 * copyDict and createnewfolder calling each other to walk down one level at a time.
 */
package com.huawei.vmf.adapter.framework.trapadmin.pkgsupport;

import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.common.common.FileGenerator;

import java.io.File;
import java.io.IOException;

import org.springframework.util.FileCopyUtils;

public class CopyFile {
    public static void copyFile(File src, File dest) throws IOException {

        FileCopyUtils.copy(src, dest);

    }

    /**
     * The dest directory must already exist, because only its children are created. If src is not
     * a directory or cannot be listed, listFiles gives null and nothing is copied, with no error.
     */
    public static void copyDict(File src, File dest) throws IOException {// 复制文件夹
        File[] file = src.listFiles();// 将文件夹src下的文件全部放入数组
        if (null != file) {
            for (int i = 0; i < file.length; i++) {
                if (file[i].isFile()) {  // 复制文件
                    File sourceDemo = FileGenerator.generate(FileUtil.getFilePath(src)+"/" + file[i].getName());
                    File destDemo = FileGenerator.generate(FileUtil.getFilePath(dest)+"/" + file[i].getName());
                    copyFile(sourceDemo, destDemo);
                }
                if (file[i].isDirectory()) {// 复制目录
                    File sourceDemo = FileGenerator.generate(FileUtil.getFilePath(src)+"/" + file[i].getName());
                    File destDemo = FileGenerator.generate(FileUtil.getFilePath(dest)+"/" + file[i].getName());
                    // mkdirs returns false when the directory already exists or cannot be made,
                    // and then that whole subtree is skipped. Copying onto an existing tree
                    // therefore refreshes only the files at its top level.
                    boolean flg = destDemo.mkdirs();
                    createnewfolder(sourceDemo, destDemo, flg);
                }
            }
        }
    }

    /**
     * 仅当目标目录新建成功时递归复制子目录
     */
    private static void createnewfolder(File sourceDemo, File destDemo, boolean flg) throws IOException {
        if (flg) {
            copyDict(sourceDemo, destDemo);
        }
    }
}
