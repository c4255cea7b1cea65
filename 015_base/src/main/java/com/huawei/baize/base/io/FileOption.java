package com.huawei.baize.base.io;

/**
 * 文件列举/复制选项
 */
public enum FileOption {
    /** 复制时覆盖已存在的目标 */
    COPY_OVERWRITE,

    /** 只获取文件，不包括目录 */
    ONLY_FILE,

    /** 只获取空目录，不包括文件 */
    ONLY_EMPTY_DIR
}
