package com.huawei.baize.resource.xml;

import com.huawei.baize.resource.ResourcePath;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * XML解析路径以及属性前缀
 */
@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class XmlPathParam {
    /**
     * 资源路径
     */
    private ResourcePath path;

    /**
     * 属性前缀
     */
    private String attributePrefix;

    /**
     * 值字段名称
     */
    private String textName;
}
