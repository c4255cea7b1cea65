package com.huawei.baize.resource.excel.model.style.elem;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;

/**
 * 生效的列级别的样式定义
 */
@Builder
@Getter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class EffectiveCellStyle {

    /**
     * 列头样式
     */
    @NonNull
    private ExcelCellStyle headStyle;

    /**
     * 行样式
     */
    @NonNull
    private ExcelCellStyle rowStyle;
}
