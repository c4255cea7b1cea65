package com.huawei.u2020.u2020ipcommon.cbb.pub.model;

import java.util.Map;

import lombok.Data;

/**
 * 聚合文件(pub)记录：文件名到文件版本号(Etag)的映射，版本号为空表示文件已删除
 */
@Data
public class PubFileModel {
    private Map<String, String> files;
}
